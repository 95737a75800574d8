/*
 * Shows a toolbar with an up arrow above swipeable pages of eleven fragments, each with a tab
 * title given in the same call that adds it. onCreate inflates the layout, installs the toolbar as
 * the action bar, fills the ViewPager through setupViewPager, and then links the TabLayout to the
 * pager.
 */
package com.el.enat;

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

public class Pregnancycomplication extends AppCompatActivity {
    /**
     * These views are looked up once in onCreate and kept for the life of the activity.
     */
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregnancycomplication);

        toolbar=(Toolbar)findViewById(R.id.pregcomplication_toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns a bar here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewPager=(ViewPager)findViewById(R.id.pregcomplication_viewpager);
        // The adapter is attached before the tabs are linked, so setupWithViewPager can read all
        // eleven titles when it builds the tabs.
        setupViewPager(viewPager);

        tabLayout=(TabLayout)findViewById(R.id.pregcomplication_tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes to the parent activity declared for this screen and is handled here, so the
        // support action bar does not navigate up again; other items fall through to super.
        if (item.getItemId() == android.R.id.home) {
            NavUtils.navigateUpFromSameTask(this);
            return true;
        } return super.onOptionsItemSelected(item);
    }

    /**
     * Page and tab order follow the order of the addFragment calls, so the first call becomes
     * position 0 and the leftmost tab.
     */
    private void setupViewPager(ViewPager viewpager){
        pnViewPagerAdapter adapter= new pnViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new Pregdangersign(),"አደገኛ ምልክቶች");
        adapter.addFragment(new Diabetes(),"ስኳር");
        adapter.addFragment(new Anemia(),"ደም ማነስ");
        adapter.addFragment(new preeclampsia(),"ፕሪ-ኢክላምዢዓ");
        adapter.addFragment(new Miscarriege(),"ውርጃ");
        adapter.addFragment(new Preturmbirth(),"ያለጊዜው መውለድ");
        adapter.addFragment(new Malaria(),"ወባ");
        adapter.addFragment(new HIV(),"ኤች.አይ.ቪ/ኤድስ");
        adapter.addFragment(new Placentaprevia(),"የእንግዴ ልጅ አቀማመጥ");
        adapter.addFragment(new EctopicPregnancy(),"ከማህፀን ውጪ እርግዝና");
        adapter.addFragment(new Amnioticfluidshortage(),"የእንሽርት ውሃ ማነስ");
        viewpager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists. addFragment appends to both, so index i in
     * one list always pairs with index i in the other.
     */
    class pnViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        public pnViewPagerAdapter(FragmentManager manager){
            super(manager);
        }
        @Override
        public Fragment getItem(int position){
            // Returns the instance added earlier. FragmentPagerAdapter asks for it only when the
            // fragment manager does not already hold a fragment for that position.
            return mFragmentList.get(position); }
        @Override
        public int getCount() {return mFragmentList.size();}
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);}
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position); }
    }
}
