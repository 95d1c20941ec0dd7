/*
 * Drives the daily tip from start to end: creating the home screen must arm exactly one alarm for
 * AlarmReceiver about a day ahead, firing it must post a notification whose text is one of the "2
 * Line" tips in the database, and the notification's intent must reopen home, which then shows
 * that tip in a toast.
 */
package com.branelio.learndriving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alarm.AlarmReceiver;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import helper.DatabaseAccess;
import helper.SignsList;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

/** The home screen schedules the daily tip, which posts a notification that opens home. */
@RunWith(RobolectricTestRunner.class)
public class DailyTipTest {

    @Test
    public void homeSchedulesTipWhoseNotificationOpensHomeWithIt() throws Exception {
        IndexActivity home = Robolectric.setupActivity(IndexActivity.class);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) home.getSystemService(Context.ALARM_SERVICE));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(1, scheduled.size());
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(scheduled.get(0).operation).getSavedIntent().getComponent().getClassName());
        // Allows 60 s of slack, since the alarm time was taken when the home screen was created,
        // before this line ran.
        assertTrue(scheduled.get(0).getTriggerAtMs() >= System.currentTimeMillis() + AlarmManager.INTERVAL_DAY - 60000);

        alarms.fireAlarm(scheduled.get(0));
        // Runs the posted work, the receiver's broadcast handling included, before the
        // notification is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // After the fire, exactly one alarm must still be scheduled for the next day.
        assertEquals(1, alarms.getScheduledAlarms().size());

        // The tip is looked up by the notification id its receiver posts under.
        Notification tip = shadowOf((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1212);
        assertEquals("Shair of the Day", tip.extras.getCharSequence(Notification.EXTRA_TITLE_BIG).toString());
        String text = tip.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString();
        DatabaseAccess db = DatabaseAccess.getInstance(home);
        db.open();
        SignsList tips = db.getPoems("2 Line");
        db.close();
        // Requires at least 120 tips in that category, and the posted text must match one of their
        // question texts.
        assertTrue(tips.size() >= 120);
        assertTrue(tips.stream().anyMatch(t -> t.getQuestion().equals(text)));

        Intent[] opened = shadowOf(tip.contentIntent).getSavedIntents();
        // The last saved intent is the one the notification actually opens.
        Intent open = opened[opened.length - 1];
        assertEquals(IndexActivity.class.getName(), open.getComponent().getClassName());
        Robolectric.buildActivity(IndexActivity.class, open).setup();
        // Opening home with that intent must toast the same tip text the notification carried.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }
}
