/*
 * Turns a received broadcast that carries "title" and "message" extras into a notification that
 * reopens the app's launch activity. onReceive hands straight to showNotification. That method
 * builds the launch intent and wraps it in a PendingIntent, then adds the app icon as the large
 * icon when the icon can be loaded.
 */
package com.sytera.activities;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.sytera.R;

public class AlarmReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		showNotification(context, intent);
	}

	private void showNotification(Context context, Intent intent) {
		String packageName = context.getPackageName();
		PackageManager pm = context.getPackageManager();

		// The message is also passed on to the launch intent as its NotificationId extra.
		String message = (String) intent.getExtras().get("message");

		Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
		launchIntent.putExtra("NotificationId", message);
		launchIntent.putExtra("fromNotification", true);
		// CLEAR_TOP with SINGLE_TOP delivers the intent to an existing launch activity instance
		// instead of stacking a new one on top.
		launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// Request code 0 with FLAG_CANCEL_CURRENT makes each new notification replace the previous
		// pending intent, so a tap carries the latest extras.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				launchIntent, PendingIntent.FLAG_CANCEL_CURRENT);

		String title = (String) intent.getExtras().get("title");

		NotificationCompat.Builder builder = new NotificationCompat.Builder(
				context)
				.setAutoCancel(true).setContentTitle(title)
				.setContentText(message).setSmallIcon(R.drawable.ic_notif)
				.setWhen(System.currentTimeMillis())
				.setContentIntent(pendingIntent);

		// If reading the app icon fails, only the large icon is dropped and the notification is
		// still posted.
		try {
			ApplicationInfo ai = pm.getApplicationInfo(packageName,
					PackageManager.GET_META_DATA);
			int resID = ai.icon;
			builder.setLargeIcon(BitmapFactory.decodeResource(
					context.getResources(), resID));
		} catch (Exception e) {
			e.printStackTrace();
		}

		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The fixed id 0 makes each alarm replace the notification shown before it, rather than
		// adding another one.
		nm.notify(0, builder.build());
	}
}
