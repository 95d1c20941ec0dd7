/*
 * Arms and clears one wake-up alarm that broadcasts to AlarmReceiver a day after it is set; both
 * methods rebuild the same PendingIntent so that they act on the same alarm.
 */
package alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/** Schedules AlarmReceiver, the daily tip, one day ahead. */
public class AlarmCalss {

    /**
     * Request code 0 and an intent naming only the receiver always give a matching PendingIntent,
     * so cancelAlarm finds what setAlarmTime armed, and setting again replaces the earlier alarm
     * rather than adding one.
     */
    private static PendingIntent tipIntent(Context context) {
        return PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static void setAlarmTime(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP counts from wall-clock time and wakes the device; called at 09:00 the alarm
        // falls due about 09:00 the next day.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, tipIntent(context));
    }

    public static void cancelAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(tipIntent(context));
    }
}
