/*
 * Sends explicit broadcasts straight to the reminder receivers and inspects what they post to the
 * shadow NotificationManager. send idles the main looper so that onReceive has finished before any
 * assertion runs. Notifications are looked up by ID: month 3 under 3, month 10 under 10, prenatal
 * visit 2 under 11, postnatal visit 2 under 11 and immunization 2 under 2. Each posted
 * notification's content intent is unwrapped to check which screen it opens and with which extra.
 */
package com.el.enat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * The broadcasts that the reminders send post notifications that open their
 * screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The counts asserted below assume each test starts with no posted notifications.
     */
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    private void send(Class<?> receiver, String key, int value) {
        Intent intent = new Intent(app, receiver);
        // A null key sends the intent with no extras at all, which covers the broadcast that
        // carries neither key.
        if (key != null) {
            intent.putExtra(key, value);
        }
        app.sendBroadcast(intent);
        // Broadcast delivery is queued on the main looper; without idling, nothing would be posted
        // yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent opens(Notification notification) {
        // The content intent is a PendingIntent; its saved intent names the screen that a tap
        // would open.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    private static String title(Notification notification) {
        return notification.extras.getString(Notification.EXTRA_TITLE);
    }

    @Test
    public void pregnancyMonthsAndVisitsPostNotificationsThatOpenTheirScreens() {
        send(PregnancyReciever.class, "month", 3);
        Notification month = notifications.getNotification(3);
        assertEquals("ወር ሶስት", title(month));
        assertEquals(pregnancyMonthByAlarm.class.getName(), opens(month).getComponent().getClassName());
        assertEquals(3, opens(month).getIntExtra("ant", 0));

        send(PregnancyReciever.class, "month", 10);
        // Month 10 opens Birth instead of the month screen that month 3 opens.
        assertEquals(Birth.class.getName(), opens(notifications.getNotification(10)).getComponent().getClassName());

        send(PregnancyReciever.class, "prenatalvisit", 2);
        Notification visit = notifications.getNotification(11);
        assertEquals("ቅድመ ወሊድ ክትትል ሁለት", title(visit));
        assertEquals(Prenatal.class.getName(), opens(visit).getComponent().getClassName());
        // IDs 3, 10 and 11 are all distinct, so none of the three replaced another.
        assertEquals(3, notifications.size());
    }

    @Test
    public void aBroadcastWithNeitherKeyPostsNothing() {
        send(PregnancyReciever.class, null, 0);
        send(PregnancyReciever.class, "other", 1);
        // Month 11 is past the last month that gets a notification.
        send(PregnancyReciever.class, "month", 11);
        assertEquals(0, notifications.size());
    }

    @Test
    public void postnatalVisitAndImmunizationInOneBroadcastPostBoth() {
        Intent intent = new Intent(app, BabyAgeReciever.class);
        intent.putExtra("postnatalvisit", 2);
        intent.putExtra("immunization", 2);
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();

        // One broadcast carrying two keys posts two notifications, each opening its own screen.
        assertEquals(PostPartum.class.getName(), opens(notifications.getNotification(11)).getComponent().getClassName());
        assertEquals(Immunization.class.getName(), opens(notifications.getNotification(2)).getComponent().getClassName());
        assertEquals(2, notifications.size());
    }
}
