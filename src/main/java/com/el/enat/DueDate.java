/*
 * Computes a pregnancy due date on the Ethiopian calendar and schedules reminder alarms from a
 * start date typed as day, month and year. A button click parses the three fields into a Joda
 * DateTime in the Ethiopic chronology, adds 280 days, and shows either the elapsed time with the
 * due date or a message. It then saves both the typed fields and the shown texts so that onCreate
 * can restore them. When the reminder box is checked, the click and the box's own listener each
 * set monthly and visit broadcasts to PregnancyReciever through AlarmManager. Unchecking the box
 * cancels the ones the listener stored.
 */
package com.el.enat;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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

/**
 * Keeps the parsed dates and the views in fields, so the click handler, the box listener and
 * currentmonth can share them. tdy and LMP are set again on every click.
 */
public class DueDate  extends AppCompatActivity {

    /**
     * This is the start date plus 280 days, set on each click that parses. It stays null until the
     * first such click, and currentmonth reads it, so currentmonth must only run after it is
     * assigned.
     */
    private DateTime Due;
    /**
     * Fades a view from full opacity to 20%. One instance is built here and reused for every
     * click.
     */
    private AlphaAnimation buttonclick;
    DateTime tdy ;
    DateTime LMP;

    TextView txtEDDEthio;
    EditText txtDay;
    EditText txtMonth;
    EditText txtYear;
    TextView Display;
    /**
     * This text goes in front of the formatted date in currentmonth. The click assigns it before
     * either call to currentmonth.
     */
    String dueDateLabel;
    CheckBox reminder;
    Context context;
    Intent intent;

    /**
     * Uses the Ethiopic chronology in the default time zone and is shared by every date built
     * here. Because of that, now, the entered date and the offsets all compare and subtract on the
     * same calendar and clock.
     */
    public static Chronology chron_eth = EthiopicChronology.getInstance();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yewelidken);

        buttonclick = new AlphaAnimation(1F, 0.2F);

        // Find the toolbar view inside the activity layout
        Toolbar toolbar = (Toolbar) findViewById(R.id.duedate_toolbar);
        // Sets the Toolbar to act as the ActionBar for this Activity window.
        setSupportActionBar(toolbar);
        toolbar.setTitle("የወሊድ ቀን ማስያ");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Each view is looked up once here and kept in a field that both handlers and currentmonth
        // use later.
        txtDay = (EditText) findViewById(R.id.day);
        txtMonth = (EditText) findViewById(R.id.month);
        txtYear = (EditText) findViewById(R.id.year);
        txtEDDEthio = (TextView) findViewById(R.id.duedate);
        Display = (TextView) findViewById(R.id.display);
        Button dueButton = (Button) findViewById(R.id.calculate);
        reminder = (CheckBox) findViewById(R.id.checkBox);

        // The reminder flag lives in the default preferences under "checked", apart from the
        // "duedate" file that holds the typed fields and texts. Both handlers reuse boxEditor, and
        // apply() writes in the background.
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        final SharedPreferences.Editor boxEditor = defaultSharedPreferences.edit();

        // The box is checked only when a stored true is found; a missing key leaves it unchecked.
        // The box is set here, before its listener is attached further down, so restoring it
        // schedules and cancels nothing.
        if(defaultSharedPreferences.contains("checked") && defaultSharedPreferences.getBoolean("checked", false))
            reminder.setChecked(true);
        else
            reminder.setChecked(false);

        // Restores what the last click saved under the same five keys. Each key defaults to an
        // empty string on first launch, which leaves the views blank.
        final SharedPreferences settings = getSharedPreferences("duedate", MODE_PRIVATE);
        String strtxt = settings.getString("DD", "");
        txtEDDEthio.setText(strtxt);

        final String ddy = settings.getString("dy", "");
        txtDay.setText(ddy);

        final String dmnth = settings.getString("mnth", "");
        txtMonth.setText(dmnth);

        final String dyr = settings.getString("yr", "");
        txtYear.setText(dyr);


        final String hwl = settings.getString("hwlng", "");
        Display.setText(hwl);

        // Intents and PendingIntents below are built on the application context rather than on
        // this activity.
        final Context cntxt= getApplicationContext();

        dueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(buttonclick);
                 //this is for button animation
                try {

                    // Now includes the current time of day, while LMP is midnight of the entered
                    // date. So an entered date of today is already before tdy and takes the
                    // elapsed-time branch with zero days.
                    tdy = DateTime.now(chron_eth);
                    // Bad input throws here, before any text is written. Control then jumps
                    // straight to the catch, so no result text from this click appears.
                    LMP = getEnteredEthiopianDate();
                    dueDateLabel = "የምትወልጅበት ቀን";
                    // The due date is 280 days after the start. Example: day 1 of month 1 gives
                    // day 11 of month 10 of the same year, since 270 days cover nine 30-day
                    // months.
                    Due = LMP.plusDays(280);
                    // There are three outcomes. A start in the past with a due date also past
                    // gives the overdue message. A start in the past with a due date not yet
                    // reached gives the elapsed time and the due date. A start after now gives a
                    // message and the due date.
                    if (LMP.isBefore(tdy)) {
                        // A due date before now means more than 280 days have passed. The elapsed
                        // line is cleared so that only the red message remains.
                        if (Due.isBefore(tdy)) {
                            Display.setText("");
                            txtEDDEthio.setText("ባስገባሽው ቀን መሰረት እስካሁን መውለድ አለብሽ::"+"ያ ካልሆነ እባክሽ አካባቢሽ ወዳለ የጤና ተቋም ሂጂ::");
                            txtEDDEthio.setTextColor(Color.RED);
                        } else {
                            // Counts whole days from midnight of the start to now, then splits
                            // them into 30-day months, 7-day weeks and leftover days. Example: 105
                            // days gives 3 months with 15 left, which is 2 weeks and 1 day.
                            int d = (Days.daysBetween(LMP, tdy).getDays());
                            int m = d / 30;
                            int w = (d % 30) / 7;
                            int d2 = (d % 30) % 7;

                            Display.setText(" አሁን  " + Integer.toString(m)
                                    + "  ወር፣ " + Integer.toString(w) + "  ሳምንት፣"
                                    + " ከ " + Integer.toString(d2) + "  ቀን ሆኖሻል::");
                            // Needs Due and dueDateLabel to have been assigned above in this
                            // click, since currentmonth reads both.
                            currentmonth();
                            // Resets the color that an earlier error or overdue click may have
                            // turned red.
                            txtEDDEthio.setTextColor(Color.BLACK);
                        }

                    } else {
                        // txtEDDEthio turns red before currentmonth writes the due date into it,
                        // so in this branch the due date itself shows in red.
                        Display.setText("ገና አላረገሽም");
                        txtEDDEthio.setTextColor(Color.RED);
                        currentmonth();
                    }
                }catch(IllegalFieldValueException | NumberFormatException e){
                    // On a parse error the elapsed line is cleared and the error text goes in red.
                    // Due and dueDateLabel keep whatever values an earlier click gave them.
                    txtEDDEthio.setText("እባክሽ ትክክለኛ ቀን፣ ወርና ዓመተ ምህረት ማስገባትሽን አረጋግጪ：：");
                    txtEDDEthio.setTextColor(Color.RED);
                    Display.setText("");
                }
                // Saving happens after every click, success or error, so the next onCreate shows
                // the same texts, an error message included.
                SharedPreferences.Editor editor= getSharedPreferences("duedate", MODE_PRIVATE).edit();
                editor.putString("DD",txtEDDEthio.getText().toString());
                editor.putString("dy",txtDay.getText().toString());
                editor.putString("mnth",txtMonth.getText().toString());
                editor.putString("yr",txtYear.getText().toString());
                editor.putString("hwlng",Display.getText().toString());
                editor.apply();

               //beginning of alarms

                try {
                    // This block runs after the save above. A parse error here therefore changes
                    // no stored text; it only puts the error into the elapsed line.
                    if(reminder.isChecked()) {
                        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

                        // These locals shadow the fields of the same names and are parsed again
                        // from the same text fields. An input that failed above fails here too.
                        DateTime tdy = DateTime.now(chron_eth);
                        DateTime LMP = getEnteredEthiopianDate();
                        // Month k is due at LMP plus 30 × (k − 1) days, so month 10 falls at day
                        // 270. The eight visits fall at days 80, 138, 180, 208, 236, 250, 264 and
                        // 278.
                        DateTime afterMonth2 = LMP.plusDays(30);
                        DateTime afterMonth3 = LMP.plusDays(60);
                        DateTime afterMonth4 = LMP.plusDays(90);
                        DateTime afterMonth5 = LMP.plusDays(120);
                        DateTime afterMonth6 = LMP.plusDays(150);
                        DateTime afterMonth7 = LMP.plusDays(180);
                        DateTime afterMonth8 = LMP.plusDays(210);
                        DateTime afterMonth9 = LMP.plusDays(240);
                        DateTime afterMonth10 = LMP.plusDays(270);
                        DateTime alarmpv1 = LMP.plusDays(80);
                        DateTime alarmpv2 = LMP.plusDays(138);
                        DateTime alarmpv3 = LMP.plusDays(180);
                        DateTime alarmpv4 = LMP.plusDays(208);
                        DateTime alarmpv5 = LMP.plusDays(236);
                        DateTime alarmpv6 = LMP.plusDays(250);
                        DateTime alarmpv7 = LMP.plusDays(264);
                        DateTime alarmpv8 = LMP.plusDays(278);

                        // Month 1 fires at LMP itself, kept as raw milliseconds. For an entered
                        // date of today, midnight is already past but after now minus one day, so
                        // the alarm is set with a past time, which AlarmManager delivers at once.
                        Long afterMonth1 = LMP.getMillis();
                        // Stores the reminder as on whenever a click schedules alarms, so the box
                        // comes back checked after a restart.
                        boxEditor.putBoolean("checked", true);
                        boxEditor.apply();

                        //all intents and pendingintents for pregnancyreciever
                        Intent intentpreg1 = new Intent(cntxt, PregnancyReciever.class);
                        intentpreg1.putExtra("month", 1);
                        // Request codes 1 to 10 match the month number; the visits below use 11
                        // to 18. With FLAG_UPDATE_CURRENT, a repeat click gets the same
                        // PendingIntent back, so set() replaces its alarm instead of adding a
                        // second one.
                        PendingIntent pendingIntentPreg1 = PendingIntent.getBroadcast(cntxt, 1, intentpreg1, PendingIntent.FLAG_UPDATE_CURRENT);
                        // Example: with LMP 100 days ago, months 1 to 4 (days 0 to 90) are skipped
                        // and months 5 to 10 are set. Visit 1 at day 80 is skipped and visits 2 to
                        // 8 are set.
                        if (LMP.isAfter(tdy.minusDays(1))) alarmManager.set(AlarmManager.RTC_WAKEUP, afterMonth1, pendingIntentPreg1);

                        Intent intentpreg2 = new Intent(cntxt, PregnancyReciever.class);
                        intentpreg2.putExtra("month", 2);
                        // PendingIntent matching ignores extras, so only the distinct request code
                        // keeps each month's broadcast separate. With equal codes every month
                        // would reuse one PendingIntent, and FLAG_UPDATE_CURRENT would overwrite
                        // its month extra.
                        PendingIntent pendingIntentPreg2 = PendingIntent.getBroadcast(cntxt, 2, intentpreg2, PendingIntent.FLAG_UPDATE_CURRENT);
                        if (afterMonth2.isAfter(tdy.minusDays(1))) alarmManager.set(AlarmManager.RTC_WAKEUP, afterMonth2.getMillis(), pendingIntentPreg2);

                        Intent intentpreg3 = new Intent(cntxt, PregnancyReciever.class);
                        intentpreg3.putExtra("month", 3);
                        PendingIntent pendingIntentPreg3 = PendingIntent.getBroadcast(cntxt, 3, intentpreg3, PendingIntent.FLAG_UPDATE_CURRENT);
                        if (afterMonth3.isAfter(tdy.minusDays(1))) alarmManager.set(AlarmManager.RTC_WAKEUP, afterMonth3.getMillis(), pendingIntentPreg3);

                        Intent intentpreg4 = new Intent(cntxt, PregnancyReciever.class);
                        intentpreg4.putExtra("month", 4);
                        PendingIntent pendingIntentPreg4 = PendingIntent.getBroadcast(cntxt, 4, intentpreg4, PendingIntent.FLAG_UPDATE_CURRENT);
                        if (afterMonth4.isAfter(tdy.minusDays(1))) alarmManager.set(AlarmManager.RTC_WAKEUP, afterMonth4.getMillis(), pendingIntentPreg4);

                        Intent intentpreg5 = new Intent(cntxt, PregnancyReciever.class);
                        intentpreg5.putExtra("month", 5);
                        PendingIntent pendingIntentPreg5 = PendingIntent.getBroadcast(cntxt, 5, intentpreg5, PendingIntent.FLAG_UPDATE_CURRENT);
                        if (afterMonth5.isAfter(tdy.minusDays(1))) alarmManager.set(AlarmManager.RTC_WAKEUP, afterMonth5.getMillis(), pendingIntentPreg5);

                        Intent intentpreg6 = new Intent(cntxt, PregnancyReciever.class);
                        intentpreg6.putExtra("month", 6);
                        PendingIntent pendingIntentPreg6 = PendingIntent.getBroadcast(cntxt, 6, intentpreg6, PendingIntent.FLAG_UPDATE_CURRENT);
                        if (afterMonth6.isAfter(tdy.minusDays(1))) alarmManager.set(AlarmManager.RTC_WAKEUP, afterMonth6.getMillis(), pendingIntentPreg6);

                        Intent intentpreg7 = new Intent(cntxt, PregnancyReciever.class);
                        intentpreg7.putExtra("month", 7);
                        PendingIntent pendingIntentPreg7 = PendingIntent.getBroadcast(cntxt, 7, intentpreg7, PendingIntent.FLAG_UPDATE_CURRENT);
                        if (afterMonth7.isAfter(tdy.minusDays(1))) alarmManager.set(AlarmManager.RTC_WAKEUP, afterMonth7.getMillis(), pendingIntentPreg7);

                        Intent intentpreg8 = new Intent(cntxt, PregnancyReciever.class);
                        intentpreg8.putExtra("month", 8);
                        PendingIntent pendingIntentPreg8 = PendingIntent.getBroadcast(cntxt, 8, intentpreg8, PendingIntent.FLAG_UPDATE_CURRENT);
                        if (afterMonth8.isAfter(tdy.minusDays(1))) alarmManager.set(AlarmManager.RTC_WAKEUP, afterMonth8.getMillis(), pendingIntentPreg8);

                        Intent intentpreg9 = new Intent(cntxt, PregnancyReciever.class);
                        intentpreg9.putExtra("month", 9);
                        PendingIntent pendingIntentPreg9 = PendingIntent.getBroadcast(cntxt, 9, intentpreg9, PendingIntent.FLAG_UPDATE_CURRENT);
                        if (afterMonth9.isAfter(tdy.minusDays(1))) alarmManager.set(AlarmManager.RTC_WAKEUP, afterMonth9.getMillis(), pendingIntentPreg9);

                        Intent intentpreg10 = new Intent(cntxt, PregnancyReciever.class);
                        intentpreg10.putExtra("month", 10);
                        PendingIntent pendingIntentPreg10 = PendingIntent.getBroadcast(cntxt, 10, intentpreg10, PendingIntent.FLAG_UPDATE_CURRENT);
                        // Month 10, at day 270, is the last monthly alarm. It falls ten days
                        // before the computed due date.
                        if (afterMonth10.isAfter(tdy.minusDays(1))) alarmManager.set(AlarmManager.RTC_WAKEUP, afterMonth10.getMillis(), pendingIntentPreg10);


                        // A month or a visit is scheduled only if its time is after this moment
                        // minus one day, so one more than a day past is skipped and does not fire
                        // at once.
                        if (alarmpv1.isAfter(tdy.minusDays(1))) {
                            // Unlike the months, a visit builds its Intent and PendingIntent only
                            // when its time passes the check.
                            Intent intentpv1 = new Intent(cntxt, PregnancyReciever.class);
                            intentpv1.putExtra("prenatalvisit", 1);
                            PendingIntent pendingIntentPV1 = PendingIntent.getBroadcast(cntxt, 11, intentpv1, PendingIntent.FLAG_UPDATE_CURRENT);//for prenatal visit alarm each visit must have different id
                            alarmManager.set(AlarmManager.RTC_WAKEUP, alarmpv1.getMillis(), pendingIntentPV1); //for prenatal visit alarm


                        }
                        if (alarmpv2.isAfter(tdy.minusDays(1))) {
                            Intent intentpv2 = new Intent(cntxt, PregnancyReciever.class);
                            intentpv2.putExtra("prenatalvisit", 2);
                            PendingIntent pendingIntentPV2 = PendingIntent.getBroadcast(cntxt, 12, intentpv2, PendingIntent.FLAG_UPDATE_CURRENT);//for prenatal visit alarm each visit must have different id
                            alarmManager.set(AlarmManager.RTC_WAKEUP, alarmpv2.getMillis(), pendingIntentPV2); //for prenatal visit alarm
                        }
                        if (alarmpv3.isAfter(tdy.minusDays(1))) {
                            Intent intentpv3 = new Intent(cntxt, PregnancyReciever.class);
                            intentpv3.putExtra("prenatalvisit", 3);
                            PendingIntent pendingIntentPV3 = PendingIntent.getBroadcast(cntxt, 13, intentpv3, PendingIntent.FLAG_UPDATE_CURRENT);//for prenatal visit alarm each visit must have different id
                            alarmManager.set(AlarmManager.RTC_WAKEUP, alarmpv3.getMillis(), pendingIntentPV3); //for prenatal visit alarm
                        }
                        if (alarmpv4.isAfter(tdy.minusDays(1))) {
                            Intent intentpv4 = new Intent(cntxt, PregnancyReciever.class);
                            intentpv4.putExtra("prenatalvisit", 4);
                            PendingIntent pendingIntentPV4 = PendingIntent.getBroadcast(cntxt, 14, intentpv4, PendingIntent.FLAG_UPDATE_CURRENT);//for prenatal visit alarm each visit must have different id
                            alarmManager.set(AlarmManager.RTC_WAKEUP, alarmpv4.getMillis(), pendingIntentPV4); //for prenatal visit alarm
                        }
                        if (alarmpv5.isAfter(tdy.minusDays(1))) {
                            Intent intentpv5 = new Intent(cntxt, PregnancyReciever.class);
                            intentpv5.putExtra("prenatalvisit", 5);
                            PendingIntent pendingIntentPV5 = PendingIntent.getBroadcast(cntxt, 15, intentpv5, PendingIntent.FLAG_UPDATE_CURRENT);//for prenatal visit alarm each visit must have different id
                            alarmManager.set(AlarmManager.RTC_WAKEUP, alarmpv5.getMillis(), pendingIntentPV5); //for prenatal visit alarm
                        }
                        if (alarmpv6.isAfter(tdy.minusDays(1))) {
                            Intent intentpv6 = new Intent(cntxt, PregnancyReciever.class);
                            intentpv6.putExtra("prenatalvisit", 6);
                            PendingIntent pendingIntentPV6 = PendingIntent.getBroadcast(cntxt, 16, intentpv6, PendingIntent.FLAG_UPDATE_CURRENT);//for prenatal visit alarm each visit must have different id
                            alarmManager.set(AlarmManager.RTC_WAKEUP, alarmpv6.getMillis(), pendingIntentPV6); //for prenatal visit alarm
                        }
                        if (alarmpv7.isAfter(tdy.minusDays(1))) {
                            Intent intentpv7 = new Intent(cntxt, PregnancyReciever.class);
                            intentpv7.putExtra("prenatalvisit", 7);
                            PendingIntent pendingIntentPV7 = PendingIntent.getBroadcast(cntxt, 17, intentpv7, PendingIntent.FLAG_UPDATE_CURRENT);//for prenatal visit alarm each visit must have different id
                            alarmManager.set(AlarmManager.RTC_WAKEUP, alarmpv7.getMillis(), pendingIntentPV7); //for prenatal visit alarm
                        }
                        if (alarmpv8.isAfter(tdy.minusDays(1))) {
                            Intent intentpv8 = new Intent(cntxt, PregnancyReciever.class);
                            intentpv8.putExtra("prenatalvisit", 8);
                            PendingIntent pendingIntentPV8 = PendingIntent.getBroadcast(cntxt, 18, intentpv8, PendingIntent.FLAG_UPDATE_CURRENT);//for prenatal visit alarm each visit must have different id
                            alarmManager.set(AlarmManager.RTC_WAKEUP, alarmpv8.getMillis(), pendingIntentPV8); //for prenatal visit alarm
                        }
                    }//end of alarm


                }catch(IllegalFieldValueException | NumberFormatException e){
                    // This is reached only when the box is checked and the fields do not parse.
                    // The earlier catch has already cleared this view, so the stored elapsed text
                    // stays empty while this message shows.
                    Display.setText("እባክሽ ትክክለኛ ቀን፣ ወርና ዓመተ ምህረት ማስገባትሽን አረጋግጪ：：");
                }
            }

        });
        // Works apart from the button: checking schedules from the fields as they are at that
        // moment, and unchecking cancels. Because it is attached after the restore above, only
        // later changes reach it.
        reminder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            // A check fills each PendingIntent field, and a later uncheck reads it. The fields
            // belong to this listener object, so they start null again whenever onCreate builds a
            // new one.
            private PendingIntent pendingIntentPreg1;
            // Fetched once, when onCreate creates this listener.
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            private PendingIntent pendingIntentPreg2;
            private PendingIntent pendingIntentPreg3;
            private PendingIntent pendingIntentPreg4;
            private PendingIntent pendingIntentPreg5;
            private PendingIntent pendingIntentPreg6;
            private PendingIntent pendingIntentPreg7;
            private PendingIntent pendingIntentPreg8;
            private PendingIntent pendingIntentPreg9;
            private PendingIntent pendingIntentPV1;
            private PendingIntent pendingIntentPV2;
            private PendingIntent pendingIntentPV3;
            private PendingIntent pendingIntentPV4;
            private PendingIntent pendingIntentPV5;
            private PendingIntent pendingIntentPV6;
            private PendingIntent pendingIntentPV7;
            private PendingIntent pendingIntentPV8;
            private PendingIntent pendingIntentPreg10;

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                try {

                    // Only checking parses the fields, so unchecking cancels and writes "checked"
                    // even with an empty or invalid field. Checking with one ends in the catch:
                    // nothing is scheduled and "checked" is not written.
                    DateTime tdy = DateTime.now(chron_eth);
                    DateTime LMP = isChecked ? getEnteredEthiopianDate() : tdy;
                    // Uses the same offsets as the click handler: months every 30 days from LMP,
                    // visits from day 80 to day 278.
                    DateTime afterMonth2 = LMP.plusDays(30);
                    DateTime afterMonth3 = LMP.plusDays(60);
                    DateTime afterMonth4 = LMP.plusDays(90);
                    DateTime afterMonth5 = LMP.plusDays(120);
                    DateTime afterMonth6 = LMP.plusDays(150);
                    DateTime afterMonth7 = LMP.plusDays(180);
                    DateTime afterMonth8 = LMP.plusDays(210);
                    DateTime afterMonth9 = LMP.plusDays(240);
                    DateTime afterMonth10 = LMP.plusDays(270);
                    DateTime alarmpv1 = LMP.plusDays(80);
                    DateTime alarmpv2 = LMP.plusDays(138);
                    DateTime alarmpv3 = LMP.plusDays(180);
                    DateTime alarmpv4 = LMP.plusDays(208);
                    DateTime alarmpv5 = LMP.plusDays(236);
                    DateTime alarmpv6 = LMP.plusDays(250);
                    DateTime alarmpv7 = LMP.plusDays(264);
                    DateTime alarmpv8 = LMP.plusDays(278);

                    Long afterMonth1 = LMP.getMillis();

                    // This matches isChecked, since the box has already changed state when the
                    // listener runs.
                    if (reminder.isChecked()) {
                        boxEditor.putBoolean("checked", true);
                        boxEditor.apply();

                        //all intents and pendingintents for pregnancyreciever
                        Intent intentpreg1 = new Intent(cntxt, PregnancyReciever.class);
                        intentpreg1.putExtra("month", 1);
                        // The request code and intent equal those in the click handler, so this
                        // returns the same PendingIntent the click uses. A later cancel therefore
                        // stops the alarm whichever handler set it.
                        pendingIntentPreg1 = PendingIntent.getBroadcast(cntxt, 1, intentpreg1, PendingIntent.FLAG_UPDATE_CURRENT);
                        if (LMP.isAfter(tdy.minusDays(1))) alarmManager.set(AlarmManager.RTC_WAKEUP, afterMonth1, pendingIntentPreg1);

                        Intent intentpreg2 = new Intent(cntxt, PregnancyReciever.class);
                        intentpreg2.putExtra("month", 2);
                        pendingIntentPreg2 = PendingIntent.getBroadcast(cntxt, 2, intentpreg2, PendingIntent.FLAG_UPDATE_CURRENT);
                        if (afterMonth2.isAfter(tdy.minusDays(1))) alarmManager.set(AlarmManager.RTC_WAKEUP, afterMonth2.getMillis(), pendingIntentPreg2);

                        Intent intentpreg3 = new Intent(cntxt, PregnancyReciever.class);
                        intentpreg3.putExtra("month", 3);
                        pendingIntentPreg3 = PendingIntent.getBroadcast(cntxt, 3, intentpreg3, PendingIntent.FLAG_UPDATE_CURRENT);
                        if (afterMonth3.isAfter(tdy.minusDays(1))) alarmManager.set(AlarmManager.RTC_WAKEUP, afterMonth3.getMillis(), pendingIntentPreg3);

                        Intent intentpreg4 = new Intent(cntxt, PregnancyReciever.class);
                        intentpreg4.putExtra("month", 4);
                        pendingIntentPreg4 = PendingIntent.getBroadcast(cntxt, 4, intentpreg4, PendingIntent.FLAG_UPDATE_CURRENT);
                        if (afterMonth4.isAfter(tdy.minusDays(1))) alarmManager.set(AlarmManager.RTC_WAKEUP, afterMonth4.getMillis(), pendingIntentPreg4);

                        Intent intentpreg5 = new Intent(cntxt, PregnancyReciever.class);
                        intentpreg5.putExtra("month", 5);
                        pendingIntentPreg5 = PendingIntent.getBroadcast(cntxt, 5, intentpreg5, PendingIntent.FLAG_UPDATE_CURRENT);
                        if (afterMonth5.isAfter(tdy.minusDays(1))) alarmManager.set(AlarmManager.RTC_WAKEUP, afterMonth5.getMillis(), pendingIntentPreg5);

                        Intent intentpreg6 = new Intent(cntxt, PregnancyReciever.class);
                        intentpreg6.putExtra("month", 6);
                        pendingIntentPreg6 = PendingIntent.getBroadcast(cntxt, 6, intentpreg6, PendingIntent.FLAG_UPDATE_CURRENT);
                        if (afterMonth6.isAfter(tdy.minusDays(1))) alarmManager.set(AlarmManager.RTC_WAKEUP, afterMonth6.getMillis(), pendingIntentPreg6);

                        Intent intentpreg7 = new Intent(cntxt, PregnancyReciever.class);
                        intentpreg7.putExtra("month", 7);
                        pendingIntentPreg7 = PendingIntent.getBroadcast(cntxt, 7, intentpreg7, PendingIntent.FLAG_UPDATE_CURRENT);
                        if (afterMonth7.isAfter(tdy.minusDays(1))) alarmManager.set(AlarmManager.RTC_WAKEUP, afterMonth7.getMillis(), pendingIntentPreg7);

                        Intent intentpreg8 = new Intent(cntxt, PregnancyReciever.class);
                        intentpreg8.putExtra("month", 8);
                        pendingIntentPreg8 = PendingIntent.getBroadcast(cntxt, 8, intentpreg8, PendingIntent.FLAG_UPDATE_CURRENT);
                        if (afterMonth8.isAfter(tdy.minusDays(1))) alarmManager.set(AlarmManager.RTC_WAKEUP, afterMonth8.getMillis(), pendingIntentPreg8);

                        Intent intentpreg9 = new Intent(cntxt, PregnancyReciever.class);
                        intentpreg9.putExtra("month", 9);
                        pendingIntentPreg9 = PendingIntent.getBroadcast(cntxt, 9, intentpreg9, PendingIntent.FLAG_UPDATE_CURRENT);
                        if (afterMonth9.isAfter(tdy.minusDays(1))) alarmManager.set(AlarmManager.RTC_WAKEUP, afterMonth9.getMillis(), pendingIntentPreg9);

                        Intent intentpreg10 = new Intent(cntxt, PregnancyReciever.class);
                        intentpreg10.putExtra("month", 10);
                        pendingIntentPreg10 = PendingIntent.getBroadcast(cntxt, 10, intentpreg10, PendingIntent.FLAG_UPDATE_CURRENT);
                        if (afterMonth10.isAfter(tdy.minusDays(1))) alarmManager.set(AlarmManager.RTC_WAKEUP, afterMonth10.getMillis(), pendingIntentPreg10);


                        // A visit more than a day past leaves its field untouched. The field may
                        // still be null, or may hold the PendingIntent from an earlier check.
                        if (alarmpv1.isAfter(tdy.minusDays(1))) {
                            Intent intentpv1 = new Intent(cntxt, PregnancyReciever.class);
                            intentpv1.putExtra("prenatalvisit", 1);
                            pendingIntentPV1 = PendingIntent.getBroadcast(cntxt, 11, intentpv1, PendingIntent.FLAG_UPDATE_CURRENT);//for prenatal visit alarm each visit must have different id
                            alarmManager.set(AlarmManager.RTC_WAKEUP, alarmpv1.getMillis(), pendingIntentPV1);


                        }
                        if (alarmpv2.isAfter(tdy.minusDays(1))) {
                            Intent intentpv2 = new Intent(cntxt, PregnancyReciever.class);
                            intentpv2.putExtra("prenatalvisit", 2);
                            pendingIntentPV2 = PendingIntent.getBroadcast(cntxt, 12, intentpv2, PendingIntent.FLAG_UPDATE_CURRENT);//for prenatal visit alarm each visit must have different id
                            alarmManager.set(AlarmManager.RTC_WAKEUP, alarmpv2.getMillis(), pendingIntentPV2); //for prenatal visit alarm
                        }
                        if (alarmpv3.isAfter(tdy.minusDays(1))) {
                            Intent intentpv3 = new Intent(cntxt, PregnancyReciever.class);
                            intentpv3.putExtra("prenatalvisit", 3);
                            pendingIntentPV3 = PendingIntent.getBroadcast(cntxt, 13, intentpv3, PendingIntent.FLAG_UPDATE_CURRENT);//for prenatal visit alarm each visit must have different id
                            alarmManager.set(AlarmManager.RTC_WAKEUP, alarmpv3.getMillis(), pendingIntentPV3); //for prenatal visit alarm
                        }
                        if (alarmpv4.isAfter(tdy.minusDays(1))) {
                            Intent intentpv4 = new Intent(cntxt, PregnancyReciever.class);
                            intentpv4.putExtra("prenatalvisit", 4);
                            pendingIntentPV4 = PendingIntent.getBroadcast(cntxt, 14, intentpv4, PendingIntent.FLAG_UPDATE_CURRENT);//for prenatal visit alarm each visit must have different id
                            alarmManager.set(AlarmManager.RTC_WAKEUP, alarmpv4.getMillis(), pendingIntentPV4); //for prenatal visit alarm
                        }
                        if (alarmpv5.isAfter(tdy.minusDays(1))) {
                            Intent intentpv5 = new Intent(cntxt, PregnancyReciever.class);
                            intentpv5.putExtra("prenatalvisit", 5);
                            pendingIntentPV5 = PendingIntent.getBroadcast(cntxt, 15, intentpv5, PendingIntent.FLAG_UPDATE_CURRENT);//for prenatal visit alarm each visit must have different id
                            alarmManager.set(AlarmManager.RTC_WAKEUP, alarmpv5.getMillis(), pendingIntentPV5); //for prenatal visit alarm
                        }
                        if (alarmpv6.isAfter(tdy.minusDays(1))) {
                            Intent intentpv6 = new Intent(cntxt, PregnancyReciever.class);
                            intentpv6.putExtra("prenatalvisit", 6);
                            pendingIntentPV6 = PendingIntent.getBroadcast(cntxt, 16, intentpv6, PendingIntent.FLAG_UPDATE_CURRENT);//for prenatal visit alarm each visit must have different id
                            alarmManager.set(AlarmManager.RTC_WAKEUP, alarmpv6.getMillis(), pendingIntentPV6); //for prenatal visit alarm
                        }
                        if (alarmpv7.isAfter(tdy.minusDays(1))) {
                            Intent intentpv7 = new Intent(cntxt, PregnancyReciever.class);
                            intentpv7.putExtra("prenatalvisit", 7);
                            pendingIntentPV7 = PendingIntent.getBroadcast(cntxt, 17, intentpv7, PendingIntent.FLAG_UPDATE_CURRENT);//for prenatal visit alarm each visit must have different id
                            alarmManager.set(AlarmManager.RTC_WAKEUP, alarmpv7.getMillis(), pendingIntentPV7); //for prenatal visit alarm
                        }
                        if (alarmpv8.isAfter(tdy.minusDays(1))) {
                            Intent intentpv8 = new Intent(cntxt, PregnancyReciever.class);
                            intentpv8.putExtra("prenatalvisit", 8);
                            pendingIntentPV8 = PendingIntent.getBroadcast(cntxt, 18, intentpv8, PendingIntent.FLAG_UPDATE_CURRENT);//for prenatal visit alarm each visit must have different id
                            alarmManager.set(AlarmManager.RTC_WAKEUP, alarmpv8.getMillis(), pendingIntentPV8); //for prenatal visit alarm
                        }
                    } else {
                        // Cancels only the PendingIntents stored in this listener's fields by an
                        // earlier check. A field that no check set (a past visit, or a box restored
                        // checked) is null and skipped.
                        boxEditor.putBoolean("checked", false);
                        boxEditor.apply();
                        // Cancelling removes the alarm that matches the PendingIntent. The field
                        // itself is kept, so a later check simply overwrites it.
                        if (pendingIntentPV1 != null) alarmManager.cancel(pendingIntentPV1);
                        if (pendingIntentPV2 != null) alarmManager.cancel(pendingIntentPV2);
                        if (pendingIntentPV3 != null) alarmManager.cancel(pendingIntentPV3);
                        if (pendingIntentPV4 != null) alarmManager.cancel(pendingIntentPV4);
                        if (pendingIntentPV5 != null) alarmManager.cancel(pendingIntentPV5);
                        if (pendingIntentPV6 != null) alarmManager.cancel(pendingIntentPV6);
                        if (pendingIntentPV7 != null) alarmManager.cancel(pendingIntentPV7);
                        if (pendingIntentPV8 != null) alarmManager.cancel(pendingIntentPV8);
                        if (pendingIntentPreg1 != null) alarmManager.cancel(pendingIntentPreg1);
                        if (pendingIntentPreg2 != null) alarmManager.cancel(pendingIntentPreg2);
                        if (pendingIntentPreg3 != null) alarmManager.cancel(pendingIntentPreg3);
                        if (pendingIntentPreg4 != null) alarmManager.cancel(pendingIntentPreg4);
                        if (pendingIntentPreg5 != null) alarmManager.cancel(pendingIntentPreg5);
                        if (pendingIntentPreg6 != null) alarmManager.cancel(pendingIntentPreg6);
                        if (pendingIntentPreg7 != null) alarmManager.cancel(pendingIntentPreg7);
                        if (pendingIntentPreg8 != null) alarmManager.cancel(pendingIntentPreg8);
                        if (pendingIntentPreg9 != null) alarmManager.cancel(pendingIntentPreg9);
                        if (pendingIntentPreg10 != null) alarmManager.cancel(pendingIntentPreg10);
                    }
                }catch(IllegalFieldValueException | NumberFormatException e){
                    // The box stays visibly checked while the error text shows in the elapsed
                    // line.
                    Display.setText("እባክሽ ትክክለኛ ቀን፣ ወርና ዓመተ ምህረት ማስገባትሽን አረጋግጪ：：");
                }
            }
        });
    }

    /**
     * Parses the three text fields as integers and builds midnight of that date in the Ethiopic
     * chronology. An empty or non-numeric field throws NumberFormatException. A month outside 1 to
     * 13, or a day past the month's length (such as 31, or a thirteenth-month day beyond its 5 or
     * 6 days), throws IllegalFieldValueException. Every caller catches exactly these two.
     */
    private DateTime getEnteredEthiopianDate() {
        int day = Integer.parseInt(txtDay.getText().toString());
        int month = Integer.parseInt(txtMonth.getText().toString());
        int year = Integer.parseInt(txtYear.getText().toString());
        return new DateTime(year, month, day, 0, 0, 0, 0, chron_eth);
    }



    /**
     * Writes dueDateLabel, a month label, and Due's day and year into txtEDDEthio. The label is
     * chosen by Due's month number in the Ethiopic chronology; for example, day 11 of month 10 in
     * 2010 gives the month-10 label followed by "11, 2010". It reads the fields, so Due and
     * dueDateLabel must be set first.
     */
    private void currentmonth() {
        // Month numbers from this chronology lie in 1 to 13, so one branch always matches and the
        // text is always replaced.
        if (Due.getMonthOfYear() == 1) {
            txtEDDEthio.setText(dueDateLabel + ": መስከረም "
                    + Due.getDayOfMonth() + ", " + Due.getYear());
        } else if (Due.getMonthOfYear() == 2) {
            txtEDDEthio.setText(dueDateLabel + ": ጥቅምት "
                    + Due.getDayOfMonth() + ", " + Due.getYear());
        } else if (Due.getMonthOfYear() == 3) {
            txtEDDEthio.setText(dueDateLabel + ": ህዳር "
                    + Due.getDayOfMonth() + ", " + Due.getYear());
        } else if (Due.getMonthOfYear() == 4) {
            txtEDDEthio.setText(dueDateLabel + ": ታህሳስ "
                    + Due.getDayOfMonth() + ", " + Due.getYear());
        } else if (Due.getMonthOfYear() == 5) {
            txtEDDEthio.setText(dueDateLabel + ": ጥር "
                    + Due.getDayOfMonth() + ", " + Due.getYear());
        } else if (Due.getMonthOfYear() == 6) {
            txtEDDEthio.setText(dueDateLabel + ": የካቲት "
                    + Due.getDayOfMonth() + ", " + Due.getYear());
        } else if (Due.getMonthOfYear() == 7) {
            txtEDDEthio.setText(dueDateLabel + ": መጋቢት "
                    + Due.getDayOfMonth() + ", " + Due.getYear());
        } else if (Due.getMonthOfYear() == 8) {
            txtEDDEthio.setText(dueDateLabel + ": ሚያዝያ "
                    + Due.getDayOfMonth() + ", " + Due.getYear());
        } else if (Due.getMonthOfYear() == 9) {
            txtEDDEthio.setText(dueDateLabel + ": ግንቦት "
                    + Due.getDayOfMonth() + ", " + Due.getYear());
        } else if (Due.getMonthOfYear() == 10) {
            txtEDDEthio.setText(dueDateLabel + ": ሰኔ "
                    + Due.getDayOfMonth() + ", " + Due.getYear());
        } else if (Due.getMonthOfYear() == 11) {
            txtEDDEthio.setText(dueDateLabel + ": ሐምሌ "
                    + Due.getDayOfMonth() + ", " + Due.getYear());
        } else if (Due.getMonthOfYear() == 12) {
            txtEDDEthio.setText(dueDateLabel + ": ነሐሴ "
                    + Due.getDayOfMonth() + ", " + Due.getYear());
        } else if (Due.getMonthOfYear() == 13) {
            // Month 13 has only 5 or 6 days, so the day number shown in this branch is at most 6.
            txtEDDEthio.setText(dueDateLabel + ": ጳጉሜ "
                    + Due.getDayOfMonth() + ", " + Due.getYear());
        }
    }

}
