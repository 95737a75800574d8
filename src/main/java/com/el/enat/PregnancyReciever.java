/*
 * Turns one received broadcast into at most two status-bar notifications, using the integer extras
 * "prenatalvisit" and "month" from its intent. A visit value of 1 to 8 posts a notification under
 * id 11 that opens Prenatal. A month value of 1 to 9 posts one under the month's own id that opens
 * pregnancyMonthByAlarm with the month in "ant", and month 10 posts id 10 and opens Birth. The two
 * checks run one after the other rather than as alternatives, so an intent carrying both values
 * produces two notifications. Every notification plays the default sound and disappears when
 * tapped.
 */
package com.el.enat;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

/**
 * Has no fields, so each call to onReceive works only from the intent it is given and nothing
 * carries over between broadcasts.
 */
public class PregnancyReciever extends BroadcastReceiver {


    /**
     * Every branch builds its notification the same way: a PendingIntent for the target activity,
     * a builder with icon, title, ticker and text, then sound, tap action and auto-cancel, and
     * finally NotificationManager.notify. Values outside the handled ranges, such as 0, 9 for a
     * visit or 11 for a month, match no branch and post nothing.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null bundle means the intent carries no extras at all, and the method then does
        // nothing.
        Bundle extras = intent.getExtras();
        if (extras != null){
            // Bundle.getInt returns 0 when the key is absent, and 0 matches no visit branch, so an
            // intent with only "month" posts only the month notification.
            int prenatalvisit = extras.getInt("prenatalvisit");
            // The same default of 0 applies here, so an intent carrying only "prenatalvisit" skips
            // the whole month chain.
            int month = extras.getInt("month");

            // Visit values are tested in an else-if chain, so at most one visit notification is
            // posted per broadcast.
            if(prenatalvisit == 1){
                // Visit notifications open Prenatal with no extras, so that screen gets no visit
                // number from this intent.
                Intent notIntent = new Intent(context,Prenatal.class);
                // The request code equals the visit number, 1 here, so each visit has its own
                // PendingIntent slot. With flags of 0, an existing matching PendingIntent is
                // returned as it is rather than rebuilt.
                final PendingIntent pendingintent = PendingIntent.getActivity(context,1,notIntent,0);

                // All eight visit branches use the same ticker and content text and differ only in
                // their title and request code.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.email)
                        .setContentTitle("ቅድመ ወሊድ ክትትል አንድ")
                        .setTicker("እናት መረጃ")
                        .setContentText("በሚቀጥሉት ሁለት ቀናት ውስጥ ወደ ጤና ተቋም መሄድ ይኖርብሻል");

                // Tapping the notification fires the PendingIntent above and so starts Prenatal.
                builder.setContentIntent(pendingintent);
                // Only the default sound is requested; vibration and lights are not part of this
                // default set.
                builder.setDefaults(Notification.DEFAULT_SOUND);
                // Auto-cancel removes the notification from the status bar once the user taps it.
                builder.setAutoCancel(true);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // All visit notifications share id 11, so visit 2 arriving while visit 1 is still
                // shown replaces it instead of adding a second entry. Because 11 is above the
                // month ids 1 to 10, a visit notification and a month notification never replace
                // each other.
                manager.notify(11,builder.build());
            }
            else if(prenatalvisit == 2){
                Intent notIntent = new Intent(context,Prenatal.class);
                // Request code 2 keeps this PendingIntent apart from visit 1's, since the two
                // underlying intents are otherwise identical and would match the same
                // PendingIntent.
                final PendingIntent pendingintent = PendingIntent.getActivity(context,2,notIntent,0);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.email)
                        .setContentTitle("ቅድመ ወሊድ ክትትል ሁለት")
                        .setTicker("እናት መረጃ")
                        .setContentText("በሚቀጥሉት ሁለት ቀናት ውስጥ ወደ ጤና ተቋም መሄድ ይኖርብሻል");

                builder.setContentIntent(pendingintent);
                builder.setDefaults(Notification.DEFAULT_SOUND);
                builder.setAutoCancel(true);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // This uses the same id 11 as visit 1, so the newer visit takes over whatever
                // visit notification is still on screen.
                manager.notify(11,builder.build());
            }
            else if(prenatalvisit == 3){
                Intent notIntent = new Intent(context,Prenatal.class);
                // This follows the same rule as the other visits: the request code equals the
                // visit number.
                final PendingIntent pendingintent = PendingIntent.getActivity(context,3,notIntent,0);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.email)
                        .setContentTitle("ቅድመ ወሊድ ክትትል ሶስት")
                        .setTicker("እናት መረጃ")
                        .setContentText("በሚቀጥሉት ሁለት ቀናት ውስጥ ወደ ጤና ተቋም መሄድ ይኖርብሻል");

                builder.setContentIntent(pendingintent);
                builder.setDefaults(Notification.DEFAULT_SOUND);
                builder.setAutoCancel(true);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.notify(11,builder.build());
            }
            else if(prenatalvisit == 4){
                Intent notIntent = new Intent(context,Prenatal.class);
                final PendingIntent pendingintent = PendingIntent.getActivity(context,4,notIntent,0);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.email)
                        .setContentTitle("ቅድመ ወሊድ ክትትል አራት")
                        .setTicker("እናት መረጃ")
                        .setContentText("በሚቀጥሉት ሁለት ቀናት ውስጥ ወደ ጤና ተቋም መሄድ ይኖርብሻል");

                builder.setContentIntent(pendingintent);
                builder.setDefaults(Notification.DEFAULT_SOUND);
                builder.setAutoCancel(true);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.notify(11,builder.build());
            }
            else if(prenatalvisit == 5){
                Intent notIntent = new Intent(context,Prenatal.class);
                final PendingIntent pendingintent = PendingIntent.getActivity(context,5,notIntent,0);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.email)
                        .setContentTitle("ቅድመ ወሊድ ክትትል አምስት")
                        .setTicker("እናት መረጃ")
                        .setContentText("በሚቀጥሉት ሁለት ቀናት ውስጥ ወደ ጤና ተቋም መሄድ ይኖርብሻል");

                builder.setContentIntent(pendingintent);
                builder.setDefaults(Notification.DEFAULT_SOUND);
                builder.setAutoCancel(true);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.notify(11,builder.build());
            }
            else if(prenatalvisit == 6){
                Intent notIntent = new Intent(context,Prenatal.class);
                final PendingIntent pendingintent = PendingIntent.getActivity(context,6,notIntent,0);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.email)
                        .setContentTitle("ቅድመ ወሊድ ክትትል ስድስት")
                        .setTicker("እናት መረጃ")
                        .setContentText("በሚቀጥሉት ሁለት ቀናት ውስጥ ወደ ጤና ተቋም መሄድ ይኖርብሻል");

                builder.setContentIntent(pendingintent);
                builder.setDefaults(Notification.DEFAULT_SOUND);
                builder.setAutoCancel(true);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.notify(11,builder.build());
            }
            else if(prenatalvisit == 7){
                Intent notIntent = new Intent(context,Prenatal.class);
                final PendingIntent pendingintent = PendingIntent.getActivity(context,7,notIntent,0);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.email)
                        .setContentTitle("ቅድመ ወሊድ ክትትል ሰባት")
                        .setTicker("እናት መረጃ")
                        .setContentText("በሚቀጥሉት ሁለት ቀናት ውስጥ ወደ ጤና ተቋም መሄድ ይኖርብሻል");

                builder.setContentIntent(pendingintent);
                builder.setDefaults(Notification.DEFAULT_SOUND);
                builder.setAutoCancel(true);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.notify(11,builder.build());
            }
            else if(prenatalvisit == 8){
                Intent notIntent = new Intent(context,Prenatal.class);
                final PendingIntent pendingintent = PendingIntent.getActivity(context,8,notIntent,0);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.email)
                        .setContentTitle("ቅድመ ወሊድ ክትትል ስምንት")
                        .setTicker("እናት መረጃ")
                        .setContentText("በሚቀጥሉት ሁለት ቀናት ውስጥ ወደ ጤና ተቋም መሄድ ይኖርብሻል");

                builder.setContentIntent(pendingintent);
                builder.setDefaults(Notification.DEFAULT_SOUND);
                builder.setAutoCancel(true);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Visit 8 is the highest value handled; a broadcast with 9 or more gets no visit
                // notification.
                manager.notify(11,builder.build());
            }


            // Month handling is independent of the visit chain above, so both chains are checked
            // on every broadcast with extras.
            if(month == 1){
                // Months 1 to 9 all open the same pregnancyMonthByAlarm screen and differ only in
                // the "ant" extra, title, text, request code and id.
                Intent notIntent = new Intent(context,pregnancyMonthByAlarm.class);
                // This extra is the only value in the intent that tells the opened screen which
                // month to show.
                notIntent.putExtra("ant",1);
                // Request code 1 repeats the visit-1 code, but the two PendingIntents target
                // different classes, so the system keeps them separate. Extras are ignored when
                // PendingIntents are matched, and flags of 0 reuse a match. A month-2 request
                // built with this same code would therefore return this PendingIntent carrying
                // "ant" 1. The per-month code prevents that.
                final PendingIntent pendingintent = PendingIntent.getActivity(context,1,notIntent,0);

                // Each month has its own title and content text, while the ticker is shared with
                // the visit notifications.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.email)
                        .setContentTitle("ወር አንድ")
                        .setTicker("እናት መረጃ")
                        .setContentText("ለርግዝናሽ እንኳን ደስ አለሽ");

                builder.setContentIntent(pendingintent);
                builder.setDefaults(Notification.DEFAULT_SOUND);
                builder.setAutoCancel(true);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // The notification id equals the month, so each month gets its own slot. For
                // example, month 3 arriving while month 2 is still shown adds a second entry
                // rather than replacing it.
                manager.notify(1,builder.build());
            }
            else if(month == 2){
                Intent notIntent = new Intent(context,pregnancyMonthByAlarm.class);
                // Here "ant" is 2. Paired with request code 2 below, tapping delivers 2 to
                // pregnancyMonthByAlarm.
                notIntent.putExtra("ant",2);
                final PendingIntent pendingintent = PendingIntent.getActivity(context,2,notIntent,0);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.email)
                        .setContentTitle("ወር ሁለት")
                        .setTicker("እናት መረጃ")
                        .setContentText("አንደኛ ወርሽን ጨርሰሽ ሁለተኛ ወርሽን ይዘሻል");

                builder.setContentIntent(pendingintent);
                builder.setDefaults(Notification.DEFAULT_SOUND);
                builder.setAutoCancel(true);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Id 2 is replaced only by another month-2 notification, for example a repeated
                // broadcast for the same month.
                manager.notify(2,builder.build());
            }
            else if(month == 3){
                Intent notIntent = new Intent(context,pregnancyMonthByAlarm.class);
                notIntent.putExtra("ant",3);
                final PendingIntent pendingintent = PendingIntent.getActivity(context,3,notIntent,0);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.email)
                        .setContentTitle("ወር ሶስት")
                        .setTicker("እናት መረጃ")
                        .setContentText("ሁለተኛ ወርሽን ጨርሰሽ ሶስተኛ ወርሽን ይዘሻል");

                builder.setContentIntent(pendingintent);
                builder.setDefaults(Notification.DEFAULT_SOUND);
                builder.setAutoCancel(true);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Id 3 follows the same per-month slot rule, so months 1 to 9 can all be on screen
                // together.
                manager.notify(3,builder.build());
            }
            else if(month == 4){
                Intent notIntent = new Intent(context,pregnancyMonthByAlarm.class);
                notIntent.putExtra("ant",4);
                final PendingIntent pendingintent = PendingIntent.getActivity(context,4,notIntent,0);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.email)
                        .setContentTitle("ወር አራት")
                        .setTicker("እናት መረጃ")
                        .setContentText("ሶስተኛ ወርሽን ጨርሰሽ አራተኛ ወርሽን ይዘሻል");

                builder.setContentIntent(pendingintent);
                builder.setDefaults(Notification.DEFAULT_SOUND);
                builder.setAutoCancel(true);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.notify(4,builder.build());
            }
            else if(month == 5){
                Intent notIntent = new Intent(context,pregnancyMonthByAlarm.class);
                notIntent.putExtra("ant",5);
                // Request code and "ant" are both 5 here; keeping them equal keeps the extra
                // correct.
                final PendingIntent pendingintent = PendingIntent.getActivity(context,5,notIntent,0);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.email)
                        .setContentTitle("ወር አምስት")
                        .setTicker("እናት መረጃ")
                        .setContentText("አራተኛ ወርሽን ጨርሰሽ አምስተኛ ወርሽን ይዘሻል");

                builder.setContentIntent(pendingintent);
                builder.setDefaults(Notification.DEFAULT_SOUND);
                builder.setAutoCancel(true);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.notify(5,builder.build());
            }
            else if(month == 6){
                Intent notIntent = new Intent(context,pregnancyMonthByAlarm.class);
                notIntent.putExtra("ant",6);
                final PendingIntent pendingintent = PendingIntent.getActivity(context,6,notIntent,0);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.email)
                        .setContentTitle("ወር ስድስት")
                        .setTicker("እናት መረጃ")
                        .setContentText("አምስተኛ ወርሽን ጨርሰሽ ስድስተኛ ወርሽን ይዘሻል");

                builder.setContentIntent(pendingintent);
                builder.setDefaults(Notification.DEFAULT_SOUND);
                builder.setAutoCancel(true);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Id 6 does not clash with visit 6, because visit notifications always use id 11.
                manager.notify(6,builder.build());
            }
            else if(month == 7){
                Intent notIntent = new Intent(context,pregnancyMonthByAlarm.class);
                notIntent.putExtra("ant",7);
                final PendingIntent pendingintent = PendingIntent.getActivity(context,7,notIntent,0);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.email)
                        .setContentTitle("ወር ሰባት")
                        .setTicker("እናት መረጃ")
                        .setContentText("ስድስተኛ ወርሽን ጨርሰሽ ሰባተኛ ወርሽን ይዘሻል");

                builder.setContentIntent(pendingintent);
                builder.setDefaults(Notification.DEFAULT_SOUND);
                builder.setAutoCancel(true);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.notify(7,builder.build());
            }
            else if(month == 8){
                Intent notIntent = new Intent(context,pregnancyMonthByAlarm.class);
                notIntent.putExtra("ant",8);
                final PendingIntent pendingintent = PendingIntent.getActivity(context,8,notIntent,0);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.email)
                        .setContentTitle("ወር ስምንት")
                        .setTicker("እናት መረጃ")
                        .setContentText("ሰባተኛ ወርሽን ጨርሰሽ ስምንተኛ ወርሽን ይዘሻል");

                builder.setContentIntent(pendingintent);
                builder.setDefaults(Notification.DEFAULT_SOUND);
                builder.setAutoCancel(true);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Month 8 posts under id 8; only a later month-8 broadcast replaces it.
                manager.notify(8,builder.build());
            }
            else if(month == 9){
                Intent notIntent = new Intent(context,pregnancyMonthByAlarm.class);
                notIntent.putExtra("ant",9);
                final PendingIntent pendingintent = PendingIntent.getActivity(context,9,notIntent,0);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.email)
                        .setContentTitle("ወር ዘጠኝ")
                        .setTicker("እናት መረጃ")
                        .setContentText("ስምንተኛ ወርሽን ጨርሰሽ ዘጠነኛ ወርሽን ይዘሻል");

                builder.setContentIntent(pendingintent);
                builder.setDefaults(Notification.DEFAULT_SOUND);
                builder.setAutoCancel(true);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Month 9 is the last month that opens pregnancyMonthByAlarm; month 10 below uses
                // a different screen.
                manager.notify(9,builder.build());
            }
            else if(month ==10){
                // Month 10 opens Birth and sends no "ant" extra.
                Intent notIntent = new Intent(context,Birth.class);
                // Request code 9 is also used by month 9. Because the target class here is Birth,
                // the system still treats this as a separate PendingIntent from month 9's.
                final PendingIntent pendingintent = PendingIntent.getActivity(context,9,notIntent,0);

                // Title, ticker and text are set the same way as for the earlier months.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.email)
                        .setContentTitle("የወሊድ ዝግጅት")
                        .setTicker("እናት መረጃ")
                        .setContentText("እንኳን ደስ አለሽ። \n በሚቀጥሉት 15 ቀናቶች ውስጥ ትወልጃለሽ");
                builder.setContentIntent(pendingintent);
                builder.setDefaults(Notification.DEFAULT_SOUND);
                builder.setAutoCancel(true);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Id 10 continues the month numbering one past month 9 and stays below the visit
                // id 11.
                manager.notify(10,builder.build());
            }

        }

    }
}
