/*
 * Drives the app's screens through Robolectric: home buttons, the two RecyclerView lists, the
 * tabbed screens, the plain text pages and Up navigation. Each click is checked by taking the next
 * started activity's intent from the shadow activity and comparing its class name. Text pages are
 * compared with their string resources rendered through Html.fromHtml, so markup is stripped on
 * both sides. Lists must be measured and laid out by hand before their rows exist.
 */
package com.el.enat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.NavUtils;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home screen, the lists, the tab screens, the text pages and Up.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static String opened(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call sees only the
        // activity started by the latest click; if nothing was started, it returns null and this
        // line throws.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private static String html(Activity screen, int string) {
        return Html.fromHtml(screen.getString(string)).toString();
    }

    private static String text(View page) {
        // Every text page and tab puts its text in a view with the same textone id.
        return ((TextView) page.findViewById(R.id.textone)).getText().toString();
    }

    /** Lays out every row, then returns the row at the position. */
    private static View row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.pregnancy_recycler_view);
        // Robolectric gives the list no size by itself. A 5000 px tall exact size fits every row,
        // so findViewHolderForAdapterPosition does not return null for any position used.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void eachHomeButtonOpensItsScreen() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Parallel arrays: the button at index i must open the screen at index i.
        int[] buttons = {R.id.btn_pregnancy, R.id.btn_featus, R.id.btn_duedate, R.id.btn_babyage,
                R.id.btn_aboutus, R.id.btn_useragreement};
        Class<?>[] screens = {pregnancy.class, Featus.class, DueDate.class, BabyAge.class,
                AboutUs.class, UserAgreement.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), opened(home));
        }
    }

    @Test
    public void theFourTopicRowsOpenTheirScreens() {
        pregnancy topics = Robolectric.buildActivity(pregnancy.class).setup().get();
        String[] titles = topics.getResources().getStringArray(R.array.pregnancymenu);
        Class<?>[] screens = {Pregsymptom.class, Pregdiscomfort.class, Pregnancynutrition.class,
                Pregnancycomplication.class};
        // Only the first four rows are checked, matched to the four topic screens in order.
        for (int i = 0; i < 4; i++) {
            View row = row(topics, i);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.preg_item_textView)).getText().toString());
            row.performClick();
            assertEquals(screens[i].getName(), opened(topics));
        }
    }

    @Test
    public void theNineMonthRowsOpenTheirMonths() {
        Featus months = Robolectric.buildActivity(Featus.class).setup().get();
        RecyclerView list = months.findViewById(R.id.pregnancy_recycler_view);
        assertEquals(9, list.getAdapter().getItemCount());
        for (int i = 0; i < 9; i++) {
            View row = row(months, i);
            assertEquals(months.getResources().getStringArray(R.array.featusmenu)[i],
                    ((TextView) row.findViewById(R.id.featus_item_textView)).getText().toString());
            row.performClick();
            Intent month = shadowOf(months).getNextStartedActivity();
            assertEquals(pregnancyMonthByPos.class.getName(), month.getComponent().getClassName());
            // The extra is the row position plus one, so the rows carry months 1 to 9.
            assertEquals(i + 1, month.getIntExtra("month", 0));
        }
    }

    @Test
    public void complicationsShowElevenTabs() {
        Pregnancycomplication screen = Robolectric.buildActivity(Pregnancycomplication.class).setup().get();
        TabLayout tabs = screen.findViewById(R.id.pregcomplication_tabs);
        assertEquals(11, tabs.getTabCount());
        assertEquals("አደገኛ ምልክቶች", tabs.getTabAt(0).getText().toString());
        assertEquals("የእንሽርት ውሃ ማነስ", tabs.getTabAt(10).getText().toString());
        ViewPager pager = screen.findViewById(R.id.pregcomplication_viewpager);
        // The first tab's page must show the danger-sign text.
        View first = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        assertEquals(html(screen, R.string.pregdangersign), text(first));
    }

    @Test
    public void aMonthShowsItsTitleAndThreeTabs() {
        Intent six = new Intent().putExtra("month", 6);
        pregnancyMonthByPos screen = Robolectric.buildActivity(pregnancyMonthByPos.class, six).setup().get();
        assertEquals(screen.getString(R.string.preg_msix), screen.getTitle().toString());
        assertEquals(3, ((TabLayout) screen.findViewById(R.id.fmone_tabs)).getTabCount());

        ViewPager pager = screen.findViewById(R.id.fpregnancyMonthByPos_viewpager);
        // Moving to the last tab and idling the main looper lets the pager settle before the tab
        // views are read.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals(html(screen, R.string.fragmonthsixmother), text(tabs.getItem(0).getView()));
        assertEquals(html(screen, R.string.fragmonthsixbaby), text(tabs.getItem(1).getView()));
        View images = tabs.getItem(2).getView();
        assertEquals("ሃያ ሁለት ሳምንት", ((TextView) images.findViewById(R.id.picweek1)).getText().toString());
        assertEquals("ሃያ ስድስት ሳምንት", ((TextView) images.findViewById(R.id.picweek5)).getText().toString());

        // The alarm screen reads its month from "ant", the same extra the pregnancy receiver puts
        // in its notification's content intent, rather than from "month".
        Intent nine = new Intent().putExtra("ant", 9);
        Activity alarm = Robolectric.buildActivity(pregnancyMonthByAlarm.class, nine).setup().get();
        assertEquals(alarm.getString(R.string.preg_mnine), alarm.getTitle().toString());
        assertEquals(3, ((TabLayout) alarm.findViewById(R.id.fpregnancyMonthByAlarm_tab)).getTabCount());

        Intent ten = new Intent().putExtra("month", 10);
        Activity none = Robolectric.buildActivity(pregnancyMonthByPos.class, ten).setup().get();
        // Month 10 is outside the nine months, so the pager is left without an adapter.
        assertNull(((ViewPager) none.findViewById(R.id.fpregnancyMonthByPos_viewpager)).getAdapter());
    }

    @Test
    public void eachTextPageShowsItsText() {
        Class<?>[] pages = {AboutUs.class, UserAgreement.class, Immunization.class, Pregsymptom.class,
                Pregdiscomfort.class, Pregnancynutrition.class, Prenatal.class, PostPartum.class, Birth.class};
        // In the same order as pages: each page must show the string at the same index.
        int[] strings = {R.string.aboutus, R.string.useragreement, R.string.immunization,
                R.string.pregsymptom, R.string.pregdiscomfort, R.string.pregnancynutrition,
                R.string.prenatal, R.string.postpartum, R.string.birth};
        for (int i = 0; i < pages.length; i++) {
            @SuppressWarnings("unchecked")
            Activity page = Robolectric.buildActivity((Class<Activity>) pages[i]).setup().get();
            // Each page's text is looked up from the decor view, so the textone view can sit
            // anywhere in the layout.
            assertEquals(html(page, strings[i]), text(page.getWindow().getDecorView()));
        }
    }

    @Test
    public void upGoesToTheParentScreen() {
        // Each pair is a screen and the parent that Up must lead to; NavUtils reads that parent
        // from the manifest entry.
        Class<?>[][] parents = {
                {DueDate.class, MainActivity.class}, {Immunization.class, MainActivity.class},
                {Birth.class, MainActivity.class}, {Pregdiscomfort.class, pregnancy.class},
                {Pregnancycomplication.class, pregnancy.class},
                {pregnancyMonthByAlarm.class, Featus.class}};
        for (Class<?>[] pair : parents) {
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) pair[0]).setup().get();
            assertEquals(pair[1].getName(), NavUtils.getParentActivityIntent(screen).getComponent().getClassName());
        }
    }
}
