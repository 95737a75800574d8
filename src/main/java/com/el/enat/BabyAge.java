/*
 * Shows a baby's age from a birth date typed as Ethiopian day, month and year, and can schedule
 * postnatal-visit and immunization broadcasts to BabyAgeReciever at fixed day offsets from that
 * date. onCreate restores the last inputs, the last result text and the reminder state from
 * preferences, then wires two listeners. The calculate button computes and shows the age, saves
 * the inputs and result, and schedules the alarms when the checkbox is ticked. Toggling the
 * checkbox either schedules the same set of alarms or cancels the ones it created. Both paths read
 * the date through getEnteredEthiopianDate and show one fixed error message when parsing fails.
 */
package com.el.enat;

import static android.app.AlarmManager.RTC_WAKEUP;
import static android.app.PendingIntent.FLAG_UPDATE_CURRENT;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import org.joda.time.Chronology;
import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.IllegalFieldValueException;
import org.joda.time.chrono.EthiopicChronology;

public class BabyAge extends AppCompatActivity {
    /**
     * Fades from full to 20% opacity and is started on the calculate button at each press as click
     * feedback.
     */
    private AlphaAnimation buttonclick;
    Context context;

    /**
     * Ethiopic calendar in the default time zone, shared by every instance. All dates here are
     * read and built in it, so day and month numbers follow that calendar's rules.
     */
    private static Chronology chron_eth = EthiopicChronology.getInstance();

    EditText txtDay, txtMonth, txtYear;
    TextView Display;
    String dueDateLabel;
    /**
     * Birth date and current moment from the latest calculation, assigned by the click listener.
     */
    DateTime BD, tdy;
    CheckBox reminder;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_babyage);
        // Created once here and reused on every press of the button.
        buttonclick = new AlphaAnimation(1f, 0.2f);
        Toolbar toolbar = (Toolbar) findViewById(R.id.duedate_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtDay = (EditText) findViewById(R.id.day);
        txtMonth = (EditText) findViewById(R.id.month);
        txtYear = (EditText) findViewById(R.id.year);
        Display = (TextView) findViewById(R.id.display);
        Button result = (Button) findViewById(R.id.calculate);
        reminder = (CheckBox) findViewById(R.id.checkBox);
        // The reminder flag is kept in the default preferences, while the inputs and result go to
        // the separate "duedate" file. This editor is captured by both listeners below.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        // The box is restored before its listener is attached at the end of onCreate, so restoring
        // a ticked state does not schedule alarms by itself.
        if (prefs.contains("checked") && prefs.getBoolean("checked", false)) {
            reminder.setChecked(true);
        } else {
            reminder.setChecked(false);
        }
        // A missing key falls back to the given default, so the first launch shows blank fields
        // and no result.
        SharedPreferences shared = getSharedPreferences("duedate", MODE_PRIVATE);
        String retrieved = (shared.getString("dy", ""));
        txtDay.setText(retrieved);
        retrieved = (shared.getString("mnth", ""));
        txtMonth.setText(retrieved);
        retrieved = (shared.getString("yr", ""));
        txtYear.setText(retrieved);
        retrieved = (shared.getString("hwlng", ""));
        Display.setText(retrieved);
        // Application context, made final so the anonymous listeners can build intents and
        // PendingIntents with it. It shadows the field of the same name.
        final Context context = getApplicationContext();
        result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fade starts before any work, so the feedback shows even when the input is
                // rejected.
                view.startAnimation(buttonclick);
                try {
                    // Current instant in Ethiopic fields. The entered date is midnight, so a birth
                    // date of today is still before now and gives zero days.
                    tdy = DateTime.now(chron_eth);
                    // Throws NumberFormatException for blank or non-numeric fields and
                    // IllegalFieldValueException for an out-of-range day or month. Both are caught
                    // below.
                    BD = getEnteredEthiopianDate();
                    if (BD.isBefore(tdy)) {
                        // Counts whole days between birth midnight and now. A partial day is
                        // dropped.
                        Days duration = Days.daysBetween(BD, tdy);
                        int day = duration.getDays();
                        // Splits the days into 30-day months, then weeks, then leftover days. For
                        // example, 100 days gives month 3 with remainder 10, so week 1 and days 3.
                        int month = (day / 30);
                        int week = ((day % 30) / 7);
                        int days = (((day % 30)) % 7);
                        // Shows the three counts between fixed labels. The checks that follow may
                        // overwrite this text.
                        Display.setText(" \u12a0\u1201\u1295 \u120d\u1305\u123d:  " + Integer.toString(month) + "  \u12c8\u122d\u1363  " + Integer.toString(week) + "  \u1233\u121d\u1295\u1275\u1363  " + Integer.toString(days) + "  \u1240\u1295 \u1206\u1296\u1273\u120d/\u1206\u1297\u1273\u120d::");
                        // Exactly 365 days and more than 365 days each replace the breakdown with
                        // their own fixed message.
                        if (day == 365) {
                            Display.setText(" \u12a0\u1201\u1295 \u120d\u1305\u123d 1 \u12a0\u1218\u1275 \u1206\u1296\u1273\u120d/\u1206\u1297\u1273\u120d:: \u1208\u1290\u1260\u1228\u1295 \u1246\u12ed\u1273 \u12a5\u1293\u1218\u1235\u130d\u1293\u1208\u1295");
                        } else if (day > 365) {
                            Display.setText(" \u12ed\u1205 \u1218\u1308\u120d\u1308\u12eb \u120d\u1306 \u12a0\u1295\u12f5 \u12a0\u1218\u1275 \u12a5\u1235\u12aa\u121e\u120b\u12cd/\u1275 \u12f5\u1228\u1235 \u1265\u127b \u1290\u12cd \u12a0\u1308\u120d\u130d\u120e\u1275 \u12e8\u121a\u1230\u1320\u12cd::");
                        }
                    } else {
                        // Reached when the entered date is not before now, that is, a future date.
                        // A fixed message is shown instead of an age.
                        Display.setText("\u1308\u1293 \u12a0\u120d\u12c8\u1208\u12f5\u123d\u121d");
                    }
                } catch (IllegalFieldValueException e) {
                    // Both parse failures show the same fixed message. The input is still saved
                    // below.
                    Display.setText("\u12a5\u1263\u12ad\u123d \u1275\u12ad\u12ad\u1208\u129b \u1240\u1295\u1363 \u12c8\u122d\u1293 \u12d3\u1218\u1270 \u121d\u1205\u1228\u1275 \u121b\u1235\u1308\u1263\u1275\u123d\u1295 \u12a0\u1228\u130b\u130d\u132a\uff1a\uff1a");
                } catch (NumberFormatException e) {
                    Display.setText("\u12a5\u1263\u12ad\u123d \u1275\u12ad\u12ad\u1208\u129b \u1240\u1295\u1363 \u12c8\u122d\u1293 \u12d3\u1218\u1270 \u121d\u1205\u1228\u1275 \u121b\u1235\u1308\u1263\u1275\u123d\u1295 \u12a0\u1228\u130b\u130d\u132a\uff1a\uff1a");
                }
                ///////////////////////////////////////////////////////////////////////////////////////saving the input
                SharedPreferences.Editor inputEditor = getSharedPreferences("duedate", MODE_PRIVATE).edit();
                // Runs after the calculation whatever its outcome, so an error message left in the
                // display is restored on the next launch as well.
                inputEditor.putString("dy", txtDay.getText().toString());
                inputEditor.putString("mnth", txtMonth.getText().toString());
                inputEditor.putString("yr", txtYear.getText().toString());
                inputEditor.putString("hwlng", Display.getText().toString());
                // apply writes in the background, so the click handler is not blocked.
                inputEditor.apply();
                ///////////////////////////////setting alarm//////////////////////////////
                try {
                    // An unticked box schedules nothing here. Cancelling is left to the checkbox
                    // listener.
                    if (reminder.isChecked()) {
                        AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
                        DateTime CEDC = DateTime.now(chron_eth);
                        // The date is parsed a second time, so invalid input reaches this block's
                        // own catch and shows the same message again.
                        DateTime ECD = getEnteredEthiopianDate();
                        // Offsets from birth in days are 0, 2, 6 and 41 for postnatal visits, and
                        // 0, 41, 69, 97 and 269 for immunizations. ECDPIPV4 and ECDPIIMM2 both
                        // fall on day 41.
                        DateTime ECDPIPV2 = ECD.plusDays(2);
                        DateTime ECDPIPV3 = ECD.plusDays(6);
                        DateTime ECDPIPV4 = ECD.plusDays(41);
                        DateTime ECDPIIMM2 = ECD.plusDays(41);
                        DateTime ECDPIIMM3 = ECD.plusDays(69);
                        DateTime ECDPIIMM4 = ECD.plusDays(97);
                        DateTime ECDPIIMM5 = ECD.plusDays(269);
                        Long ECDMillis = ECD.getMillis();
                        // Records the reminder as on, so the box is restored ticked on the next
                        // launch.
                        editor.putBoolean("checked", true);
                        editor.apply();
                        // Each alarm is set only if its time is later than exactly 24 hours before
                        // now. At 15:00, a birth date of today (midnight) passes, and since that
                        // time has already gone the alarm fires at once. Yesterday's midnight is
                        // earlier than yesterday 15:00, so it is skipped.
                        if (ECD.isAfter(CEDC.minusDays(1))) {
                            Intent intent = new Intent(context, BabyAgeReciever.class);
                            intent.putExtra("postnatalvisit", 1);
                            // Each alarm has its own request code: 11 to 14 for visits and 1 to 5
                            // for immunizations. With FLAG_UPDATE_CURRENT a repeated press reuses
                            // the same PendingIntent with fresh extras, and set replaces its
                            // earlier alarm instead of adding another.
                            PendingIntent PIPV1 = PendingIntent.getBroadcast(context, 11,intent, FLAG_UPDATE_CURRENT);
                            // RTC_WAKEUP wakes the device at that wall-clock time.
                            alarm.set(RTC_WAKEUP, ECDMillis, PIPV1);
                        }
                        if (ECDPIPV2.isAfter(CEDC.minusDays(1))) {
                            Intent intent = new Intent(context, BabyAgeReciever.class);
                            intent.putExtra("postnatalvisit", 2);
                            PendingIntent PIPV2 = PendingIntent.getBroadcast(context, 12, intent, FLAG_UPDATE_CURRENT);
                            alarm.set(RTC_WAKEUP,ECDPIPV2.getMillis() , PIPV2);
                        }
                        if (ECDPIPV3.isAfter(CEDC.minusDays(1))) {
                            Intent intent = new Intent(context, BabyAgeReciever.class);
                            intent.putExtra("postnatalvisit", 3);
                            PendingIntent PIPV3 = PendingIntent.getBroadcast(context, 13, intent, FLAG_UPDATE_CURRENT);
                            alarm.set(RTC_WAKEUP,ECDPIPV3.getMillis(), PIPV3);
                        }
                        if (ECDPIPV4.isAfter(CEDC.minusDays(1))) {
                            Intent intent = new Intent(context, BabyAgeReciever.class);
                            intent.putExtra("postnatalvisit", 4);
                            PendingIntent PIPV4 = PendingIntent.getBroadcast(context, 14, intent, FLAG_UPDATE_CURRENT);
                            alarm.set(RTC_WAKEUP, ECDPIPV4.getMillis(), PIPV4);
                        }
                        // Immunization 1 shares the birth time with postnatal visit 1 but uses
                        // request code 1, so the two broadcasts stay separate.
                        if (ECD.isAfter(CEDC.minusDays(1))) {
                            Intent intent = new Intent(context, BabyAgeReciever.class);
                            intent.putExtra("immunization", 1);
                            PendingIntent PIIMM1 = PendingIntent.getBroadcast(context, 1,intent, FLAG_UPDATE_CURRENT);
                            alarm.set(RTC_WAKEUP,ECDMillis, PIIMM1);
                        }
                        if (ECDPIIMM2.isAfter(CEDC.minusDays(1))) {
                            Intent intent = new Intent(context, BabyAgeReciever.class);
                            intent.putExtra("immunization", 2);
                            PendingIntent PIIMM2 = PendingIntent.getBroadcast(context, 2,intent, FLAG_UPDATE_CURRENT);
                            alarm.set(RTC_WAKEUP, ECDPIIMM2.getMillis() , PIIMM2);
                        }
                        if (ECDPIIMM3.isAfter(CEDC.minusDays(1))) {
                            Intent intent = new Intent(context, BabyAgeReciever.class);
                            intent.putExtra("immunization", 3);
                            PendingIntent PIIMM3 = PendingIntent.getBroadcast(context, 3,intent, FLAG_UPDATE_CURRENT);
                            alarm.set(RTC_WAKEUP, ECDPIIMM3.getMillis(), PIIMM3);
                        }
                        if (ECDPIIMM4.isAfter(CEDC.minusDays(1))) {
                            Intent intent = new Intent(context, BabyAgeReciever.class);
                            intent.putExtra("immunization", 4);
                            PendingIntent PIIMM4 = PendingIntent.getBroadcast(context, 4, intent, FLAG_UPDATE_CURRENT);
                            alarm.set(RTC_WAKEUP, ECDPIIMM4.getMillis(), PIIMM4);
                        }
                        if (ECDPIIMM5.isAfter(CEDC.minusDays(1))) {
                            Intent intent = new Intent(context, BabyAgeReciever.class);
                            intent.putExtra("immunization", 5);
                            PendingIntent PIIMM5 = PendingIntent.getBroadcast(context, 5, intent, FLAG_UPDATE_CURRENT);
                            alarm.set(RTC_WAKEUP,ECDPIIMM5.getMillis(), PIIMM5);
                        }

                    }

                } catch (IllegalFieldValueException e) {
                    Display.setText("\u12a5\u1263\u12ad\u123d \u1275\u12ad\u12ad\u1208\u129b \u1240\u1295\u1363 \u12c8\u122d\u1293 \u12d3\u1218\u1270 \u121d\u1205\u1228\u1275 \u121b\u1235\u1308\u1263\u1275\u123d\u1295 \u12a0\u1228\u130b\u130d\u132a\uff1a\uff1a");
                } catch (NumberFormatException e) {
                    Display.setText("\u12a5\u1263\u12ad\u123d \u1275\u12ad\u12ad\u1208\u129b \u1240\u1295\u1363 \u12c8\u122d\u1293 \u12d3\u1218\u1270 \u121d\u1205\u1228\u1275 \u121b\u1235\u1308\u1263\u1275\u123d\u1295 \u12a0\u1228\u130b\u130d\u132a\uff1a\uff1a");
                }
            }
        });
        reminder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Hold the PendingIntents this listener created across its calls, so a later untick
            // can cancel them. Each stays null until its alarm is scheduled here.
            PendingIntent PIPV1, PIPV2, PIPV3, PIPV4, PIIMM1, PIIMM2, PIIMM3, PIIMM4, PIIMM5;
            // Obtained once, when the listener is built inside onCreate.
            AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    DateTime CEDC = DateTime.now(chron_eth);
                    // Unchecking needs no date, so it does not parse the fields.
                    DateTime ECD = isChecked ? getEnteredEthiopianDate() : CEDC;
                    // When the box is unticked, these offsets are computed from now but are not
                    // used.
                    DateTime ECDPIPV2 = ECD.plusDays(2);
                    DateTime ECDPIPV3 = ECD.plusDays(6);
                    DateTime ECDPIPV4 = ECD.plusDays(41);
                    DateTime ECDPIIMM2 = ECD.plusDays(41);
                    DateTime ECDPIIMM3 = ECD.plusDays(69);
                    DateTime ECDPIIMM4 = ECD.plusDays(97);
                    DateTime ECDPIIMM5 = ECD.plusDays(269);
                    Long ECDMillis = ECD.getMillis();
                    // Same value as isChecked. When ticked, this repeats the click handler's
                    // schedule with the same offsets, request codes and 24-hour cut-off, and
                    // stores each PendingIntent in the fields above.
                    if (reminder.isChecked()) {
                        editor.putBoolean("checked", true);
                        editor.apply();
                        if (ECD.isAfter(CEDC.minusDays(1))) {
                            Intent intent = new Intent(context, BabyAgeReciever.class);
                            intent.putExtra("postnatalvisit", 1);
                            PIPV1 = PendingIntent.getBroadcast(context, 11,intent, FLAG_UPDATE_CURRENT);
                            alarm.set(RTC_WAKEUP,ECDMillis, PIPV1);
                        }
                        if (ECDPIPV2.isAfter(CEDC.minusDays(1))) {
                            Intent intent = new Intent(context, BabyAgeReciever.class);
                            intent.putExtra("postnatalvisit", 2);
                            PIPV2 = PendingIntent.getBroadcast(context, 12, intent, FLAG_UPDATE_CURRENT);
                            alarm.set(RTC_WAKEUP,ECDPIPV2.getMillis() , PIPV2);
                        }
                        if (ECDPIPV3.isAfter(CEDC.minusDays(1))) {
                            Intent intent = new Intent(context, BabyAgeReciever.class);
                            intent.putExtra("postnatalvisit", 3);
                            PIPV3 = PendingIntent.getBroadcast(context, 13, intent, FLAG_UPDATE_CURRENT);
                            alarm.set(RTC_WAKEUP,ECDPIPV3.getMillis(), PIPV3);
                        }
                        if (ECDPIPV4.isAfter(CEDC.minusDays(1))) {
                            Intent intent = new Intent(context, BabyAgeReciever.class);
                            intent.putExtra("postnatalvisit", 4);
                            PIPV4 = PendingIntent.getBroadcast(context, 14, intent, FLAG_UPDATE_CURRENT);
                            alarm.set(RTC_WAKEUP, ECDPIPV4.getMillis(), PIPV4);
                        }
                        if (ECD.isAfter(CEDC.minusDays(1))) {
                            Intent intent = new Intent(context, BabyAgeReciever.class);
                            intent.putExtra("immunization", 1);
                            PIIMM1 = PendingIntent.getBroadcast(context, 1,intent, FLAG_UPDATE_CURRENT);
                            alarm.set(RTC_WAKEUP,ECDMillis, PIIMM1);
                        }
                        if (ECDPIIMM2.isAfter(CEDC.minusDays(1))) {
                            Intent intent = new Intent(context, BabyAgeReciever.class);
                            intent.putExtra("immunization", 2);
                            PIIMM2 = PendingIntent.getBroadcast(context, 2,intent, FLAG_UPDATE_CURRENT);
                            alarm.set(RTC_WAKEUP, ECDPIIMM2.getMillis() , PIIMM2);
                        }
                        if (ECDPIIMM3.isAfter(CEDC.minusDays(1))) {
                            Intent intent = new Intent(context, BabyAgeReciever.class);
                            intent.putExtra("immunization", 3);
                            PIIMM3 = PendingIntent.getBroadcast(context, 3,intent, FLAG_UPDATE_CURRENT);
                            alarm.set(RTC_WAKEUP, ECDPIIMM3.getMillis(), PIIMM3);
                        }
                        if (ECDPIIMM4.isAfter(CEDC.minusDays(1))) {
                            Intent intent = new Intent(context, BabyAgeReciever.class);
                            intent.putExtra("immunization", 4);
                            PIIMM4 = PendingIntent.getBroadcast(context, 4, intent, FLAG_UPDATE_CURRENT);
                            alarm.set(RTC_WAKEUP, ECDPIIMM4.getMillis(), PIIMM4);
                        }
                        if (ECDPIIMM5.isAfter(CEDC.minusDays(1))) {
                            Intent intent = new Intent(context, BabyAgeReciever.class);
                            intent.putExtra("immunization", 5);
                            PIIMM5 = PendingIntent.getBroadcast(context, 5, intent, FLAG_UPDATE_CURRENT);
                            alarm.set(RTC_WAKEUP,ECDPIIMM5.getMillis(), PIIMM5);

                        }
                    } else {
                        // Clears the flag so the box is restored unticked on the next launch.
                        editor.putBoolean("checked", false);
                        editor.apply();
                        // Only PendingIntents held in this listener's fields are cancelled. The
                        // null checks skip any that were never created here.
                        if (PIPV1 != null) alarm.cancel(PIPV1);
                        if (PIPV2 != null) alarm.cancel(PIPV2);
                        if (PIPV3 != null) alarm.cancel(PIPV3);
                        if (PIPV4 != null) alarm.cancel(PIPV4);
                        if (PIIMM1 != null) alarm.cancel(PIIMM1);
                        if (PIIMM2 != null) alarm.cancel(PIIMM2);
                        if (PIIMM3 != null) alarm.cancel(PIIMM3);
                        if (PIIMM4 != null) alarm.cancel(PIIMM4);
                        if (PIIMM5 != null) alarm.cancel(PIIMM5);
                    }
                } catch (IllegalFieldValueException e) {
                    // Only the ticking path parses the fields, so only it can reach these
                    // handlers. They show the same fixed message as the button does.
                    Display.setText("\u12a5\u1263\u12ad\u123d \u1275\u12ad\u12ad\u1208\u129b \u1240\u1295\u1363 \u12c8\u122d\u1293 \u12d3\u1218\u1270 \u121d\u1205\u1228\u1275 \u121b\u1235\u1308\u1263\u1275\u123d\u1295 \u12a0\u1228\u130b\u130d\u132a\uff1a\uff1a");
                } catch (NumberFormatException e) {
                    Display.setText("\u12a5\u1263\u12ad\u123d \u1275\u12ad\u12ad\u1208\u129b \u1240\u1295\u1363 \u12c8\u122d\u1293 \u12d3\u1218\u1270 \u121d\u1205\u1228\u1275 \u121b\u1235\u1308\u1263\u1275\u123d\u1295 \u12a0\u1228\u130b\u130d\u132a\uff1a\uff1a");
                }
            }
        });
    }

    /**
     * Reads the three fields as decimal integers and builds midnight of that date in the Ethiopic
     * calendar. NumberFormatException or IllegalFieldValueException passes up to the callers'
     * catch blocks.
     */
    private DateTime getEnteredEthiopianDate() {
        int day = Integer.parseInt(txtDay.getText().toString());
        int month = Integer.parseInt(txtMonth.getText().toString());
        int year = Integer.parseInt(txtYear.getText().toString());
        return new DateTime(year, month, day, 0, 0, 0, 0, chron_eth);
    }
}
