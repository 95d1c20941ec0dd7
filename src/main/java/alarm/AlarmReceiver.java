/*
 * On each alarm broadcast, picks one random entry of the "2 Line" set from the database, posts its
 * text as an expanded-text notification, and then schedules the next alarm through AlarmCalss.
 */
package alarm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.branelio.learndriving.IndexActivity;
import com.branelio.learndriving.R;
import com.branelio.learndriving.SplashActivity;

import helper.DatabaseAccess;
import helper.SignsList;

import java.util.Random;

public class AlarmReceiver extends BroadcastReceiver {
	Context context;
	String header;
	private int maxLim=0;
	private int randomNo;
	private SignsList poems;
	
	@Override
	public void onReceive(Context context, Intent intent) { 		
		this.context=context;
		Random r = new Random();
		maxLim=120;
		// nextInt(120) gives 0 to 119, so the loaded list needs at least 120 entries for every
		// draw to be in range.
		randomNo = r.nextInt(maxLim);
		DatabaseAccess mydb = DatabaseAccess.getInstance(context);
		mydb.open();
		 poems=mydb.getPoems("2 Line");
		mydb.close();
		showBigTextNotification(poems.get(randomNo).getQuestion());

		// The next alarm is set only after this one has loaded and shown its entry.
		AlarmCalss.setAlarmTime(context);
	}
	
	
	
	
	/**
	 * Tapping opens IndexActivity with NOTIFICATION set to true and the text under SHAIR, placed
	 * above the parent stack declared for SplashActivity.
	 */
	public void showBigTextNotification(String msg){
		 NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		 NotificationCompat.BigTextStyle notiStyle = new NotificationCompat.BigTextStyle();
		 notiStyle.setBigContentTitle("Shair of the Day");
		 notiStyle.setSummaryText("Urdu on Image");
		 Bitmap remote_picture = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

		 notiStyle.bigText(msg);
		 Intent resultIntent = new Intent(context,IndexActivity.class);
		
		 Bundle b = new Bundle();
		 b.putBoolean("NOTIFICATION",true);
		 b.putString("SHAIR",msg);

		 resultIntent.putExtras(b);
		 TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);


		 stackBuilder.addParentStack(SplashActivity.class);

		 stackBuilder.addNextIntent(resultIntent);
		 // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
		 // extras with the newest text.
		 PendingIntent resultPendingIntent =
		 stackBuilder.getPendingIntent(
				 0,
		            PendingIntent.FLAG_UPDATE_CURRENT
		        );
		 Notification noti = new NotificationCompat.Builder(context)
		 .setSmallIcon(R.mipmap.ic_launcher)
				.setAutoCancel(true)
				.setLargeIcon(remote_picture)
		 .setContentIntent(resultPendingIntent)
		 .setStyle(notiStyle).build();


		// The defaults are OR-ed into the already built notification's fields, keeping whatever
		// the builder set.
		noti.defaults |= Notification.DEFAULT_VIBRATE;
		noti.defaults |= Notification.DEFAULT_SOUND;
		noti.defaults |= Notification.DEFAULT_LIGHTS;
		noti.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
		 // The fixed id 1212 makes each new notification replace the previous one instead of
		 // adding another.
		 mNotificationManager.notify(1212, noti); 
	}
	

}
