/*
 * Turns one broadcast into up to two status-bar reminders. This Android BroadcastReceiver reads
 * two integer extras, a postnatal visit number and an immunization dose number. For each value it
 * recognises, it builds a notification that opens PostPartum or Immunization when tapped. The two
 * extras are checked independently, so one broadcast carrying both posts two notifications. Every
 * branch follows the same sequence: build the launch intent, wrap it in a PendingIntent, configure
 * the builder, then post through NotificationManager.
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

public class BabyAgeReciever extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // getExtras returns null when the broadcast was sent without extras, and the guard below
        // then makes the whole call a no-op.
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Bundle.getInt yields 0 for a missing key, and 0 matches no branch, so a broadcast
            // carrying only one of the two extras posts only that kind of reminder. For example,
            // postnatalvisit=2 with immunization=3 posts notification 11, which opens PostPartum,
            // and notification 3, which opens Immunization with ant set to 3.
            int postnatalNotifyCode = extras.getInt("postnatalvisit");
            int immunizationNotifyCode = extras.getInt("immunization");
            // Only values 1 to 4 are handled, and any other postnatal number, including negatives
            // or 5 and above, is silently ignored. The four branches differ only in the
            // PendingIntent request code, the title and the text.
            if (postnatalNotifyCode == 1) {
                int notificationCode = 1;
                Intent local = new Intent(context, PostPartum.class);
                // The request code is the visit number, which gives each visit its own
                // PendingIntent slot. With flags 0, an existing PendingIntent that matches the
                // same component and request code is returned as it is rather than rebuilt.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationCode, local, 0);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)

                        .setSmallIcon(R.drawable.email)
                        .setContentTitle("ድህረ ወሊድ ክትትል አንድ")
                        .setTicker("እናት መረጃ")
                        .setContentText("በቤት ውስጥ ከተገላገልሽ አሁኑኑ ወደጤና ተቋም መሄድ ይኖርብሻል");
                // Tapping the notification fires the PendingIntent above, which opens the
                // PostPartum screen.
                builder.setContentIntent(pendingIntent);
                //Sound
                builder.setDefaults(Notification.DEFAULT_SOUND);
                // Auto-cancel removes the notification from the status bar as soon as it is
                // tapped.
                builder.setAutoCancel(true);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Every postnatal branch posts under id 11, so a newer postnatal reminder replaces
                // any one still showing instead of stacking beside it. Id 11 stays clear of the
                // immunization ids 1 to 5.
                manager.notify(11, builder.build());
            } else if (postnatalNotifyCode == 2) {
                int notificationCode = 2;
                Intent post_natal2Intent = new Intent(context, PostPartum.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationCode, post_natal2Intent, 0);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)

                        .setSmallIcon(R.drawable.email)
                        .setContentTitle("ድህረ ወሊድ ክትትል ሁለት")
                        .setTicker("እናት መረጃ")
                        .setContentText("ነገ ለድህረ ወሊድ ክትትል ወደ ጤና ተቋም መሄድ ይኖርብሻል");
                builder.setContentIntent(pendingIntent);
                //Sound
                builder.setDefaults(Notification.DEFAULT_SOUND);
                builder.setAutoCancel(true);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.notify(11, builder.build());
            } else if (postnatalNotifyCode == 3) {
                int notificationCode = 3;
                Intent post_natal3Intent = new Intent(context, PostPartum.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationCode, post_natal3Intent, 0);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)

                        .setSmallIcon(R.drawable.email)
                        .setContentTitle("ድህረ ወሊድ ክትትል ሶስት")
                        .setTicker("እናት መረጃ")
                        .setContentText("ነገ ለድህረ ወሊድ ክትትል ወደ ጤና ተቋም መሄድ ይኖርብሻል");
                builder.setContentIntent(pendingIntent);
                //Sound
                builder.setDefaults(Notification.DEFAULT_SOUND);
                builder.setAutoCancel(true);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.notify(11, builder.build());
            } else if (postnatalNotifyCode == 4) {
                int notificationCode = 4;
                Intent post_natal4Intent = new Intent(context, PostPartum.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationCode, post_natal4Intent, 0);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.email)
                        .setContentTitle("ድህረ ወሊድ ክትትል አራት")
                        .setTicker("እናት መረጃ")
                        .setContentText("ነገ ለድህረ ወሊድ ክትትል ወደ ጤና ተቋም መሄድ ይኖርብሻል");
                builder.setContentIntent(pendingIntent);
                //Sound
                builder.setDefaults(Notification.DEFAULT_SOUND);
                builder.setAutoCancel(true);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.notify(11, builder.build());
            }
            // This is a separate if, not an else of the postnatal chain, so both reminders can
            // come from one broadcast. Only doses 1 to 5 are handled; any other value posts
            // nothing.
            if (immunizationNotifyCode == 1) {
                int notificationCode = 1;
                Intent immunizationIntent = new Intent(context, Immunization.class);
                // Dose 1 starts Immunization without an ant extra, unlike doses 2 to 5.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationCode, immunizationIntent, 0);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.email)
                        .setContentTitle("የመጀመርያ ክትባት")
                        .setTicker("እናት መረጃ")
                        .setContentText("ለርግዝናሽ እንኳን ደስ አለሽ። ዛሬ ልጅሽ የመጀመርያውን ክትባት ማግኘት አለበት");
                builder.setContentIntent(pendingIntent);
                //Sound
                builder.setDefaults(Notification.DEFAULT_SOUND);
                builder.setAutoCancel(true);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Immunization reminders use the dose number as the notification id. Reminders for
                // different doses can therefore show side by side, while a repeat of the same dose
                // replaces its earlier notification.
                manager.notify(1, builder.build());
            } else if (immunizationNotifyCode == 2) {
                int notificationCode = 2;
                Intent immunization2Intent = new Intent(context, Immunization.class);
                // The dose number travels to Immunization as the ant extra. Extras are not part of
                // PendingIntent matching, so the distinct request code on the next line is what
                // keeps this dose's intent from being confused with another dose's.
                immunization2Intent.putExtra("ant", 2);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationCode, immunization2Intent, 0);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.email)
                        .setContentTitle("ሁለተኛ ክትባት")
                        .setTicker("እናት መረጃ")
                        .setContentText("ነገ ልጅሽ ሁለተኛውን ክትባት ማግኘት አለበት");
                builder.setContentIntent(pendingIntent);
                //Sound
                builder.setDefaults(Notification.DEFAULT_SOUND);
                builder.setAutoCancel(true);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.notify(2, builder.build());
            } else if (immunizationNotifyCode == 3) {
                int notificationCode = 3;
                Intent immunization3Intent = new Intent(context, Immunization.class);
                immunization3Intent.putExtra("ant", 3);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationCode, immunization3Intent, 0);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.email)
                        .setContentTitle("ሶስተኛ ክትባት")
                        .setTicker("እናት መረጃ")
                        .setContentText("ነገ ልጅሽ ሶስተኛውን ክትባት ማግኘት አለበት");
                builder.setContentIntent(pendingIntent);
                //Sound
                builder.setDefaults(Notification.DEFAULT_SOUND);
                builder.setAutoCancel(true);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.notify(3, builder.build());
            } else if (immunizationNotifyCode == 4) {
                int notificationCode = 4;
                Intent immunization4Intent = new Intent(context, Immunization.class);
                immunization4Intent.putExtra("ant", 4);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationCode, immunization4Intent, 0);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.email)
                        .setContentTitle("አራተኛ ክትባት")
                        .setTicker("እናት መረጃ")
                        .setContentText("ነገ ልጅሽ አራተኛውን ክትባት ማግኘት አለበት");
                builder.setContentIntent(pendingIntent);
                //Sound
                builder.setDefaults(Notification.DEFAULT_SOUND);
                builder.setAutoCancel(true);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.notify(4, builder.build());
            } else if (immunizationNotifyCode == 5) {
                int notificationCode = 5;
                Intent immunization5Intent = new Intent(context, Immunization.class);
                immunization5Intent.putExtra("ant", 5);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationCode, immunization5Intent, 0);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.email)
                        .setContentTitle("አምስተኛ ክትባት")
                        .setTicker("እናት መረጃ")
                        .setContentText("ነገ ልጅሽ የመጨረሻውንና አምስተኛውን ክትባት ማግኘት አለበት");
                builder.setContentIntent(pendingIntent);
                //Sound
                builder.setDefaults(Notification.DEFAULT_SOUND);
                builder.setAutoCancel(true);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Dose 5 is the last case, and the chain has no branch beyond it.
                manager.notify(5, builder.build());
            }
        }
    }
}
