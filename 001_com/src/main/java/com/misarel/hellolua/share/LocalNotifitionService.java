/*
 * Runs a background service that queues scheduled local notifications and posts each one once its
 * time has passed. Callers start the service with an intent carrying a serialized message, and
 * onStart appends it to a static list. A timer thread checks that list every second, removes one
 * due message, and shows it as a notification that opens MainActivity. The list is shared between
 * the main thread and the timer thread, so both sides lock on it.
 */
package com.misarel.hellolua.share;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.misarel.AndroidAnimal.R;
import com.misarel.hellolua.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LocalNotifitionService extends Service
{
	// <--notification list
	static List<NotificationMessage> messageList = new ArrayList<NotificationMessage>();

	/**
	 * Created in onCreate and cancelled in onDestroy, so the polling stops with the service.
	 */
	private Timer timer;

	@Override
	public IBinder onBind(Intent arg0) {
		// Returning null means the service cannot be bound; it is only started.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.d("NotificationUtil", "onCreate");

		// Passing true makes the timer thread a daemon, so it does not keep the process alive. The
		// task runs at once and then every 1000 ms.
		timer = new Timer(true);
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				NotificationMessage message = checkPushStatue();
				if (null != message)
				{
					showNotification(message);
				}
			}
		}, 0, 1 * 1000);
	}

	@Override
	public void onDestroy() {
		if (null != timer) {
			timer.cancel();
			timer = null;
		}
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		Log.d("NotificationUtil", "onStart");

		// The intent can be null when the system restarts the service, and then nothing is queued.
		if (null != intent) {
			NotificationMessage message = (NotificationMessage) intent.getSerializableExtra(NotificationUtil.kSerializableKey);

			synchronized (messageList) {
				messageList.add(message);
			}
			Log.d("NotificationUtil", message.getMark() + " / " + message.getTitle());
		}
	}

	// message check
	public NotificationMessage checkPushStatue() {
		// Each mark is compared with this millisecond wall-clock time, so a mark of 0 or any past
		// time counts as due right away.
		long currentTime = System.currentTimeMillis();

		synchronized (messageList) {
		if (messageList.size() > 0)//some message is set
		{
			for (int i = 0; i < messageList.size(); i++)
			{
				// Only the first due message is removed per call. If three are due, they are shown
				// on three ticks, one second apart.
				if (messageList.get(i).getMark() < currentTime)
				{
					NotificationMessage message = messageList.get(i);
					messageList.remove(i);
					return message;
				}
			}
		}
		}

		return null;
	}

	public void showNotification(NotificationMessage message) {
		Notification notif = new Notification(
				R.drawable.icon_new,
				message.getMessage(),
				System.currentTimeMillis());
		// The notification is removed when the user taps it.
		notif.flags |= Notification.FLAG_AUTO_CANCEL;
		Intent i = new Intent(Intent.ACTION_MAIN);
		i.setClassName(this, MainActivity.class.getName());
		i.addCategory(Intent.CATEGORY_LAUNCHER);
		// Tapping the notification brings the existing task forward, or starts one, at the
		// launcher activity.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		PendingIntent pending = PendingIntent.getActivity(this, 0, i, 0);

		notif.setLatestEventInfo(this,
				message.getTitle(),
				message.getMessage(),
				pending);

		NotificationManager mgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// From API 26 a notification without a channel is dropped, so it goes on the local channel
		// of AlarmManagerReceiver's voice 0.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Creating a channel that already exists with the same id adds no second channel, so
			// calling this on every notification is harmless.
			mgr.createNotificationChannel(new NotificationChannel("local_notify_0", "重要通知", NotificationManager.IMPORTANCE_HIGH));
			// recoverBuilder turns the legacy notification back into a builder so a channel id can
			// be attached.
			notif = Notification.Builder.recoverBuilder(this, notif).setChannelId("local_notify_0").build();
		}
		// Id 0 is used every time, so each new notification replaces the one before it.
		mgr.notify(0, notif);

		Log.d("NotificationUtil", message.getMessage());
	}
}
