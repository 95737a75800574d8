/*
 * Checks the due-date screen through Robolectric by typing a day, month and year into three
 * fields, then either clicking calculate or ticking the reminder box. Each test reads back the
 * screen's TextViews, or the alarms held by the shadow AlarmManager. fixToday pins Joda's clock
 * before every test and freeToday releases it after, so each expected text and trigger time relies
 * on that order. Expected dates are built in DueDate.chron_eth, the same chronology the screen's
 * own calculations use. A second activity, built after a calculation and never clicked, shows what
 * the screen keeps between starts.
 */
package com.el.enat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The due date, its texts and saved inputs, and the pregnancy reminders. "Now" is
 * fixed at 11 Tahsas (month 4) 2019, noon.
 */
@RunWith(RobolectricTestRunner.class)
public class DueDateTest {
    static final String ERROR = "እባክሽ ትክክለኛ ቀን፣ ወርና ዓመተ ምህረት ማስገባትሽን አረጋግጪ：：";

    @Before
    public void fixToday() {
        // The clock must be fixed before the test body builds any activity; otherwise the
        // time-since text and the set of reminders still in the future would change from day to
        // day.
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2019, 4, 11, 12, 0, 0, 0, DueDate.chron_eth).getMillis());
    }

    @After
    public void freeToday() {
        // Returns Joda to the system clock so the fixed time does not leak into later tests in the
        // same JVM.
        DateTimeUtils.setCurrentMillisSystem();
    }

    /**
     * Only fills the fields and never clicks, so the caller decides whether the calculation is
     * started by the button or by the checkbox.
     */
    static void enter(android.app.Activity screen, String day, String month, String year) {
        ((EditText) screen.findViewById(R.id.day)).setText(day);
        ((EditText) screen.findViewById(R.id.month)).setText(month);
        ((EditText) screen.findViewById(R.id.year)).setText(year);
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Each call builds a fresh activity, so several calls in one test share only what the screen
     * saves between starts.
     */
    private DueDate calculate(String day, String month, String year) {
        DueDate screen = Robolectric.buildActivity(DueDate.class).setup().get();
        enter(screen, day, month, year);
        screen.findViewById(R.id.calculate).performClick();
        return screen;
    }

    @Test
    public void dueDateAndTimeSinceAreShownAndComeBackOnTheNextStart() {
        calculate("1", "1", "2019");
        // This activity gets no input and no click, so every value checked below must come from
        // what the first screen saved.
        DueDate next = Robolectric.buildActivity(DueDate.class).setup().get();

        assertEquals("የምትወልጅበት ቀን: ሰኔ 11, 2019", text(next, R.id.duedate));
        // assertEquals compares the whole string, so the doubled spaces must match the screen's
        // output exactly.
        assertEquals(" አሁን  3  ወር፣ 1  ሳምንት፣ ከ 3  ቀን ሆኖሻል::", text(next, R.id.display));
        assertEquals("1", text(next, R.id.day));
        assertEquals("1", text(next, R.id.month));
        assertEquals("2019", text(next, R.id.year));
    }

    @Test
    public void pastDueFutureAndInvalidDates() {
        DueDate pastDue = calculate("1", "1", "2018");
        // Only the start is checked, because the past-due message may carry more text after this
        // sentence.
        assertTrue(text(pastDue, R.id.duedate).startsWith("ባስገባሽው ቀን መሰረት እስካሁን መውለድ አለብሽ::"));
        assertEquals("", text(pastDue, R.id.display));

        DueDate future = calculate("1", "5", "2019");
        assertEquals("ገና አላረገሽም", text(future, R.id.display));
        assertEquals("የምትወልጅበት ቀን: ጥቅምት 5, 2020", text(future, R.id.duedate));

        assertEquals(ERROR, text(calculate("", "1", "2019"), R.id.duedate));
        // A day of 31 gets the same error as an empty day, so it is rejected rather than rolled
        // into the next month.
        assertEquals(ERROR, text(calculate("31", "1", "2019"), R.id.duedate));
    }

    @Test
    public void tickingSchedulesTheComingRemindersAndUntickingCancelsThem() {
        DueDate screen = Robolectric.buildActivity(DueDate.class).setup().get();
        // 223 days back: months 1 to 8 and visits 1 to 4 are past and are not set.
        enter(screen, "3", "9", "2018");
        CheckBox box = screen.findViewById(R.id.checkBox);
        box.setChecked(true);

        // Midnight of the entered day, the base from which every expected trigger time is counted.
        DateTime lmp = new DateTime(2018, 9, 3, 0, 0, 0, 0, DueDate.chron_eth);
        Map<String, Long> expected = new HashMap<>();
        for (int n = 9; n <= 10; n++) {
            // Month n fires 30 × (n − 1) days after the base: month 9 at 240 days and month 10 at
            // 270, both after the 223 days already passed.
            expected.put("month " + n, lmp.plusDays(30 * (n - 1)).getMillis());
        }
        // Indexed by visit number minus one. Visit 4 at day 208 is before day 223 and is skipped;
        // visit 5 at day 236 is the first one set.
        int[] visitDays = {80, 138, 180, 208, 236, 250, 264, 278};
        for (int v = 5; v <= 8; v++) {
            expected.put("prenatalvisit " + v, lmp.plusDays(visitDays[v - 1]).getMillis());
        }
        ShadowAlarmManager alarms = shadowOf((AlarmManager) screen.getSystemService(Context.ALARM_SERVICE));
        assertEquals(expected, scheduled(alarms, PregnancyReciever.class, "month", "prenatalvisit"));

        // The click handler sets the same reminders again, under the same request codes; unticking
        // cancels them all and skips the visits that it never set.
        screen.findViewById(R.id.calculate).performClick();
        assertEquals(expected, scheduled(alarms, PregnancyReciever.class, "month", "prenatalvisit"));
        // A newly built screen shows the box ticked, so the ticked state is saved as well as acted
        // on.
        assertTrue(((CheckBox) Robolectric.buildActivity(DueDate.class).setup().get()
                .findViewById(R.id.checkBox)).isChecked());

        box.setChecked(false);
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    /** Each scheduled alarm as "key value" of its intent's extra, to its time. */
    static Map<String, Long> scheduled(ShadowAlarmManager alarms, Class<?> receiver, String... keys) {
        // Keys are "key value", so two alarms with the same key and value collapse into one entry,
        // with the later time kept.
        Map<String, Long> found = new HashMap<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            // Every scheduled alarm must target the given receiver, or the whole check fails here.
            assertEquals(receiver.getName(), intent.getComponent().getClassName());
            for (String key : keys) {
                // An intent carrying both keys adds two entries; a key that is absent adds none.
                if (intent.hasExtra(key)) {
                    found.put(key + " " + intent.getIntExtra(key, 0), alarm.triggerAtTime);
                }
            }
        }
        return found;
    }
}
