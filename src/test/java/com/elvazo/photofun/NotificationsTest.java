/*
 * Robolectric tests for the reminder path: the first app start schedules two wake-up alarms aimed
 * at NotifReceiver, and firing one posts a notification whose tap starts MainActivity. The
 * alarms() and notifications() helpers read the shadow alarm and notification managers of the
 * application that AppHost.app() returns, so a test must call AppHost.launch() before it reads
 * them. daysFromToday turns an alarm's trigger time into a calendar-day offset, which lets the
 * test check the schedule without depending on the time of day.
 */
package com.elvazo.photofun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dorletro.NotifReceiver;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NotificationsTest {

    private static List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        AlarmManager alarmManager = (AlarmManager) AppHost.app().getSystemService(Context.ALARM_SERVICE);
        return shadowOf(alarmManager).getScheduledAlarms();
    }

    /**
     * Counts calendar days, not 24-hour spans, and takes each year as 365 days. For example, if
     * today is day 360 of 2023 and the alarm falls on day 2 of 2024, the result is 2 - 360 + 365 =
     * 7.
     */
    private static int daysFromToday(long time) {
        Calendar today = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        return then.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR) + 365 * (then.get(Calendar.YEAR) - today.get(Calendar.YEAR));
    }

    @Test
    public void theFirstStartSetsTheAlarmsOneAndSevenDaysAheadAndASecondStartNone() throws Exception {
        AppHost.launch();

        // The copy keeps the first launch's alarms as a list of their own, so it can be compared
        // after the second launch.
        List<ShadowAlarmManager.ScheduledAlarm> first = new ArrayList<>(alarms());
        assertEquals(2, first.size());
        List<Integer> days = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : first) {
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            // The shadow of the PendingIntent returns the Intent it wraps, so the test can check
            // the receiver that the alarm would fire.
            Intent fired = shadowOf(alarm.operation).getSavedIntent();
            assertEquals(NotifReceiver.class.getName(), fired.getComponent().getClassName());
            days.add(daysFromToday(alarm.getTriggerAtMs()));
        }
        // The order of the alarms is not fixed, so the test checks membership. The days list is
        // the failure message, so the actual offsets show up when the check fails.
        assertTrue(days.toString(), days.contains(1) && days.contains(7));

        AppHost.launch();
        List<ShadowAlarmManager.ScheduledAlarm> second = alarms();
        // After the second start there are still exactly two alarms, and each slot holds the very
        // same PendingIntent instance as after the first start.
        assertEquals(2, second.size());
        for (int i = 0; i < 2; i++) {
            assertSame(first.get(i).operation, second.get(i).operation);
        }
    }

    private static NotificationManager notifications() {
        return (NotificationManager) AppHost.app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void anAlarmPostsTheNotificationWhoseTapOpensTheApp() throws Exception {
        AppHost.launch();
        // Either alarm will do, since both fire the same receiver.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().get(0);

        alarm.operation.send();
        // Sending only queues the broadcast; idling the looper delivers it to the receiver.
        AppHost.idle(Duration.ofSeconds(1));

        List<Notification> posted = shadowOf(notifications()).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        // The notification must name a channel that the manager knows; on Android 8 and later, one
        // without such a channel is not shown.
        assertNotNull(notifications().getNotificationChannel(notification.getChannelId()));
        assertEquals(AppHost.app().getString(R.string.app_name), shadowOf(notification).getContentTitle().toString());
        List<String> texts = new ArrayList<>();
        // The text may be any of the ten variants, so the test accepts whichever one the receiver
        // picked.
        for (int id : new int[]{R.string.notif_text1, R.string.notif_text2, R.string.notif_text3, R.string.notif_text4, R.string.notif_text5,
                R.string.notif_text1_new, R.string.notif_text2_new, R.string.notif_text3_new, R.string.notif_text4_new, R.string.notif_text5_new}) {
            texts.add(AppHost.app().getString(id));
        }
        assertTrue(texts.contains(shadowOf(notification).getContentText().toString()));

        // This drops the activities started during launch, so the next read returns only the one
        // that the tap starts.
        shadowOf(AppHost.app()).clearNextStartedActivities();
        notification.contentIntent.send();
        AppHost.idle(Duration.ofSeconds(1));

        Intent opened = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
