/*
 * Displays a pregnancy month in three tabbed pages, selected by the integer extra "month" of the
 * starting intent. onCreate sets up the toolbar with an up arrow, then calls setupViewPager to
 * choose the title and load the month's three fragments into a ViewPagerAdapter. Only after that
 * is the TabLayout attached to the pager, so the tabs take their labels from that adapter. Up
 * navigation goes to the parent activity through NavUtils.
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

public class pregnancyMonthByPos extends AppCompatActivity {
    private Toolbar toolbar;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregnancy_month_by_pos);

        // The action bar only exists after setSupportActionBar, which is why the home and up
        // settings follow it.
        toolbar = (Toolbar)findViewById(R.id.fpregnancyMonthByPos_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewPager = (ViewPager)findViewById(R.id.fpregnancyMonthByPos_viewpager);
        // The adapter has to be in place before setupWithViewPager, because the tabs are created
        // from its page titles.
        setupViewPager(viewPager,getIntent());
        tabLayout = (TabLayout)findViewById(R.id.fmone_tabs);
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow. Every other menu item falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A missing "month" key reads as 0 through Bundle.getInt. Zero, or any number other than 1 to
     * 9, skips every branch, leaving the default title and a pager with no adapter. A null extras
     * bundle does the same.
     */
    private void setupViewPager(ViewPager viewPager, Intent intent) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        Bundle extra = intent.getExtras();

        if (extra != null) {
            int monthNumber = extra.getInt("month");
            // Each branch checks its own value, so at most one executes. With month = 7, only the
            // seventh runs: it sets that title, then adds three fragments at positions 0, 1 and 2
            // under the shared tab titles. setAdapter comes after the adds, so the pager counts
            // all three pages at once.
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
     * Fragments and titles are kept in two lists. Both grow only through addFragment, so each
     * fragment's index also indexes its title.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        /**
         * A fragment is requested only for a position the FragmentManager lacks, and that same
         * instance is reused afterwards. An index beyond the list throws
         * IndexOutOfBoundsException.
         */
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }
        @Override
        public int getCount() {
            // The count equals the number of added fragments, which is 3 after any branch above.
            return mFragmentList.size();
        }
        /**
         * All three pages are added before the adapter reaches the pager, so no
         * notifyDataSetChanged is needed.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // This supplies the tab label for a position, matching getItem through the shared
            // indices.
            return mFragmentTitleList.get(position);
        }
    }
}
