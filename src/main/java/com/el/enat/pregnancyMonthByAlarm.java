/*
 * Shows one pregnancy month as three swipeable, tabbed pages, picking the month from the integer
 * extra "ant" of the launching intent. onCreate installs the toolbar as the action bar with an up
 * arrow. It then calls setupViewPager, which sets the screen title and fills a ViewPagerAdapter
 * with that month's three fragments, and only afterwards binds the TabLayout to the pager. The
 * adapter keeps its fragments and tab titles in two lists that share indices.
 */
package com.el.enat;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.NavUtils;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class pregnancyMonthByAlarm extends AppCompatActivity {
    private Toolbar toolbar;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregnancy_month_by_alarm);

        // setSupportActionBar must come first, so that getSupportActionBar returns this toolbar
        // for the two setters below.
        toolbar = (Toolbar)findViewById(R.id.fpregnancyMonthByAlarm_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewPager = (ViewPager)findViewById(R.id.fpregnancyMonthByAlarm_viewpager);
        // This runs before setupWithViewPager, so the pager already has its adapter when the tabs
        // are built from the adapter's page titles.
        setupViewPager(viewPager,getIntent());
        tabLayout = (TabLayout)findViewById(R.id.fpregnancyMonthByAlarm_tab);
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled here, and returning true marks it consumed; other items go
        // to the superclass.
        if (item.getItemId() == android.R.id.home) {
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Bundle.getInt gives 0 when "ant" is missing. Zero, any value outside 1 to 9, or an intent
     * without extras matches no branch, so the title stays unchanged and the pager gets no
     * adapter.
     */
    private void setupViewPager(ViewPager viewPager, Intent intent) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        Bundle extra = intent.getExtras();

        if (extra != null) {
            int monthNumber = extra.getInt("ant");
            // The branches test distinct values, so at most one runs. For example, ant = 4 reaches
            // only the fourth: its title is set, then the ...mother, ...baby and ...image
            // fragments are added at positions 0, 1 and 2 with the same three titles every month
            // uses. The adapter is set last, so the pager's first count sees all three pages.
            if (monthNumber == 1) {
                setTitle(R.string.preg_mone);
                adapter.addFragment(new fragmonthonemother(), "ስለ እናት");
                adapter.addFragment(new fragmonthonebaby(), "ስለ ፅንሱ");
                adapter.addFragment(new fragmonthoneimage(), "የፅንሱ ምስል");
                viewPager.setAdapter(adapter);
            }
            if (monthNumber == 2) {
                setTitle(R.string.preg_mtwo);
                adapter.addFragment(new fragmonthtwomother(), "ስለ እናት");
                adapter.addFragment(new fragmonthtwobaby(), "ስለ ፅንሱ");
                adapter.addFragment(new fragmonthtwoimage(), "የፅንሱ ምስል");
                viewPager.setAdapter(adapter);
            }
            if (monthNumber == 3) {
                setTitle(R.string.preg_mthree);
                adapter.addFragment(new fragmonththreemother(), "ስለ እናት");
                adapter.addFragment(new fragmonththreebaby(), "ስለ ፅንሱ");
                adapter.addFragment(new fragmonththreeimage(), "የፅንሱ ምስል");
                viewPager.setAdapter(adapter);
            }
            if (monthNumber == 4) {
                setTitle(R.string.preg_mfour);
                adapter.addFragment(new fragmonthfourmother(), "ስለ እናት");
                adapter.addFragment(new fragmonthfourbaby(), "ስለ ፅንሱ");
                adapter.addFragment(new fragmonthfourimage(), "የፅንሱ ምስል");
                viewPager.setAdapter(adapter);
            }
            if (monthNumber == 5) {
                setTitle(R.string.preg_mfive);
                adapter.addFragment(new fragmonthfivemother(), "ስለ እናት");
                adapter.addFragment(new fragmonthfivebaby(), "ስለ ፅንሱ");
                adapter.addFragment(new fragmonthfiveimage(), "የፅንሱ ምስል");
                viewPager.setAdapter(adapter);
            }
            if (monthNumber == 6) {
                setTitle(R.string.preg_msix);
                adapter.addFragment(new fragmonthsixmother(), "ስለ እናት");
                adapter.addFragment(new fragmonthsixbaby(), "ስለ ፅንሱ");
                adapter.addFragment(new fragmonthsiximage(), "የፅንሱ ምስል");
                viewPager.setAdapter(adapter);
            }
            if (monthNumber == 7) {
                setTitle(R.string.preg_mseven);
                adapter.addFragment(new fragmonthsevenmother(), "ስለ እናት");
                adapter.addFragment(new fragmonthsevenbaby(), "ስለ ፅንሱ");
                adapter.addFragment(new fragmonthsevenimage(), "የፅንሱ ምስል");
                viewPager.setAdapter(adapter);
            }
            if (monthNumber == 8) {
                setTitle(R.string.preg_meight);
                adapter.addFragment(new fragmontheightmother(), "ስለ እናት");
                adapter.addFragment(new fragmontheightbaby(), "ስለ ፅንሱ");
                adapter.addFragment(new fragmontheightimage(), "የፅንሱ ምስል");
                viewPager.setAdapter(adapter);
            }
            if (monthNumber == 9) {
                setTitle(R.string.preg_mnine);
                adapter.addFragment(new fragmonthninemother(), "ስለ እናት");
                adapter.addFragment(new fragmonthninebaby(), "ስለ ፅንሱ");
                adapter.addFragment(new fragmonthnineimage(), "የፅንሱ ምስል");
                viewPager.setAdapter(adapter);
            }
        }
    }

    /**
     * addFragment appends to both lists together, which keeps index i of the fragment list paired
     * with index i of the title list.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        /**
         * FragmentPagerAdapter calls this only when it holds no fragment for the position yet. A
         * position outside 0 to size-1 throws IndexOutOfBoundsException.
         */
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }
        @Override
        public int getCount() {
            // This is 3 for any month set up above.
            return mFragmentList.size();
        }
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // TabLayout reads this for each tab label, and it lines up with getItem because of the
            // paired lists.
            return mFragmentTitleList.get(position);
        }
    }
}
