/*
 * Robolectric tests that drive BabyAge through its date fields, calculate button and checkbox with
 * the Joda clock frozen. They use the enter, text and scheduled helpers from DueDateTest. The
 * tests check the displayed age and that it survives a restart, the messages for edge-case dates,
 * and which BabyAgeReciever alarms get scheduled or cancelled. The Before and After pair bracket
 * every test, so each one sees the same fixed "now".
 */
package com.el.enat;

import static com.el.enat.DueDateTest.enter;
import static com.el.enat.DueDateTest.scheduled;
import static com.el.enat.DueDateTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.widget.CheckBox;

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
 * The baby's age and its reminders. "Now" is fixed at 11 Tahsas (month 4) 2019,
 * noon. The expected texts are BabyAge's own escaped literals.
 */
@RunWith(RobolectricTestRunner.class)
public class BabyAgeTest {
    /**
     * Midnight of 11/4/2019 in the Ethiopic chronology DueDate uses, so day arithmetic here
     * matches the screen's own calendar.
     */
    private final DateTime today = new DateTime(2019, 4, 11, 0, 0, 0, 0, DueDate.chron_eth);

    @Before
    public void fixToday() {
        // Freezing the clock at noon rather than midnight keeps "today" on the same calendar day
        // despite small time offsets.
        DateTimeUtils.setCurrentMillisFixed(today.plusHours(12).getMillis());
    }

    @After
    public void freeToday() {
        // Restores the real clock so the frozen time does not leak into other test classes.
        DateTimeUtils.setCurrentMillisSystem();
    }

    /**
     * Starts a fresh screen, types the date, taps calculate and returns whatever the display view
     * then shows.
     */
    private String age(String day, String month, String year) {
        BabyAge screen = Robolectric.buildActivity(BabyAge.class).setup().get();
        enter(screen, day, month, year);
        screen.findViewById(R.id.calculate).performClick();
        return text(screen, R.id.display);
    }

    @Test
    public void ageIsShownAndComesBackOnTheNextStart() {
        // Birth on 1/1/2019 with today 11/4/2019: three 30-day months and ten days have passed.
        String shown = age("1", "1", "2019");
        assertEquals(" \u12a0\u1201\u1295 \u120d\u1305\u123d:  3  \u12c8\u122d\u1363  1  \u1233\u121d\u1295\u1275\u1363  3  \u1240\u1295 \u1206\u1296\u1273\u120d/\u1206\u1297\u1273\u120d::", shown);

        // A new activity instance must restore both the result and the three inputs, so they are
        // persisted, not only held in memory.
        BabyAge next = Robolectric.buildActivity(BabyAge.class).setup().get();
        assertEquals(shown, text(next, R.id.display));
        assertEquals("1", text(next, R.id.day));
        assertEquals("1", text(next, R.id.month));
        assertEquals("2019", text(next, R.id.year));
    }

    @Test
    public void oneYearOverAYearFutureAndInvalidDates() {
        // Inputs are exactly one year back, more than a year back, a date after today, and day 31,
        // which no Ethiopic month has.
        assertEquals(" \u12a0\u1201\u1295 \u120d\u1305\u123d 1 \u12a0\u1218\u1275 \u1206\u1296\u1273\u120d/\u1206\u1297\u1273\u120d:: \u1208\u1290\u1260\u1228\u1295 \u1246\u12ed\u1273 \u12a5\u1293\u1218\u1235\u130d\u1293\u1208\u1295", age("11", "4", "2018"));
        assertEquals(" \u12ed\u1205 \u1218\u1308\u120d\u1308\u12eb \u120d\u1306 \u12a0\u1295\u12f5 \u12a0\u1218\u1275 \u12a5\u1235\u12aa\u121e\u120b\u12cd/\u1275 \u12f5\u1228\u1235 \u1265\u127b \u1290\u12cd \u12a0\u1308\u120d\u130d\u120e\u1275 \u12e8\u121a\u1230\u1320\u12cd::", age("1", "1", "2018"));
        assertEquals("\u1308\u1293 \u12a0\u120d\u12c8\u1208\u12f5\u123d\u121d", age("1", "5", "2019"));
        assertEquals("\u12a5\u1263\u12ad\u123d \u1275\u12ad\u12ad\u1208\u129b \u1240\u1295\u1363 \u12c8\u122d\u1293 \u12d3\u1218\u1270 \u121d\u1205\u1228\u1275 \u121b\u1235\u1308\u1263\u1275\u123d\u1295 \u12a0\u1228\u130b\u130d\u132a\uff1a\uff1a", age("31", "1", "2019"));
    }

    @Test
    public void tickingSchedulesVisitAndImmunizationRemindersAndUntickingCancelsThem() {
        BabyAge screen = Robolectric.buildActivity(BabyAge.class).setup().get();
        // Three days back: postnatal visits 1 and 2 and the first immunization are past.
        enter(screen, "8", "4", "2019");
        CheckBox box = screen.findViewById(R.id.checkBox);
        box.setChecked(true);

        Map<String, Long> expected = new HashMap<>();
        DateTime birth = today.minusDays(3);
        // Day offsets from birth for postnatal visits 1 to 4; with birth three days back, days 0
        // and 2 are past, so only visits 3 and 4 are expected. For example, visit 3 falls at birth
        // plus 6 days, 14/4/2019.
        int[] visitDays = {0, 2, 6, 41};
        for (int v = 3; v <= 4; v++) {
            expected.put("postnatalvisit " + v, birth.plusDays(visitDays[v - 1]).getMillis());
        }
        // Immunization 1 at day 0 is already past, so the loop starts at 2; array indexes are one
        // less than the reminder numbers.
        int[] immunizationDays = {0, 41, 69, 97, 269};
        for (int i = 2; i <= 5; i++) {
            expected.put("immunization " + i, birth.plusDays(immunizationDays[i - 1]).getMillis());
        }
        ShadowAlarmManager alarms = shadowOf((AlarmManager) screen.getSystemService(Context.ALARM_SERVICE));
        assertEquals(expected, scheduled(alarms, BabyAgeReciever.class, "postnatalvisit", "immunization"));

        // The click handler sets them again under the same request codes, at the same times.
        screen.findViewById(R.id.calculate).performClick();
        assertEquals(expected, scheduled(alarms, BabyAgeReciever.class, "postnatalvisit", "immunization"));

        // Unticking must cancel every reminder, leaving no alarm registered at all.
        box.setChecked(false);
        assertEquals(0, alarms.getScheduledAlarms().size());
    }
}
