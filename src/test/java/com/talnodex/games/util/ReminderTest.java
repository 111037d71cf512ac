/*
 * Drives the daily reminder through LIIUtils.scheduleAlarm, deScheduleAlarm and the AlarmReciever
 * broadcast receiver, checking the alarm left in Robolectric's AlarmManager and the notification
 * posted under id 1. The receiver's message depends on values in the Cocos2dxPrefsFile
 * preferences, which the tests write before each receive and which the receiver may update with a
 * bonus. Robolectric gives each test a fresh application, so alarms, notifications and preferences
 * do not carry over between tests.
 */
package com.talnodex.games.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.jalteto.games.guessthewrestler.R;

import java.util.Calendar;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

/**
 * The daily reminder alarm, and the notification that it posts.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	/**
	 * The same preferences file the receiver reads; commit() is used below so values are written
	 * before the receiver runs.
	 */
	private final SharedPreferences prefs = app.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);

	@Test
	public void scheduleAlarmLeavesOneDailyAlarmFromTomorrow() {
		// Scheduling twice must replace the first alarm, not add one: after 20:30 then 07:05,
		// exactly one alarm remains and it fires at 07:05.
		LIIUtils.scheduleAlarm(app, 20, 30);
		LIIUtils.scheduleAlarm(app, 7, 5);

		// The expected first trigger is tomorrow at the given time whatever the current time is,
		// so the check does not depend on when the test runs.
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DAY_OF_MONTH, 1);
		tomorrow.set(Calendar.HOUR_OF_DAY, 7);
		tomorrow.set(Calendar.MINUTE, 5);
		tomorrow.set(Calendar.SECOND, 0);
		tomorrow.set(Calendar.MILLISECOND, 0);
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(1, alarms.getScheduledAlarms().size());
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		// Both sides are cut to whole seconds, so only a sub-second difference is tolerated.
		assertEquals(tomorrow.getTimeInMillis() / 1000, alarm.getTriggerAtMs() / 1000);
		// The repeat interval is one day: 24 × 60 × 60 × 1000 = 86400000 ms.
		assertEquals(86400000L, alarm.getIntervalMs());
	}

	@Test
	public void deScheduleAlarmLeavesNone() {
		LIIUtils.scheduleAlarm(app, 20, 30);
		LIIUtils.deScheduleAlarm(app);
		assertEquals(0, alarms.getScheduledAlarms().size());
		// A second cancel with nothing scheduled must not throw.
		LIIUtils.deScheduleAlarm(app);
	}

	@Test
	public void alarmPostsTheReminderThatOpensTheGame() throws Exception {
		prefs.edit().putInt("TOTAL_COIN_COUNT", 15).commit();
		LIIUtils.scheduleAlarm(app, 20, 30);
		// Fires the alarm's PendingIntent as the system would; idling the main looper then
		// delivers the broadcast to the receiver before the notification is read.
		alarms.peekNextScheduledAlarm().operation.send();
		ShadowLooper.idleMainLooper();

		Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
		assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
		// With 15 coins saved the offered bonus is 25, and that same 25 must be stored under
		// APP_BONUS_OFFER.
		assertEquals("Not enough coin??? Here is 25 coin for you.Collect now!!!", text(notification));
		assertEquals(R.drawable.icon, notification.icon);
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		// Tapping the notification must open AppActivity, the launcher activity.
		assertEquals(AppActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
		assertEquals(25, prefs.getInt("APP_BONUS_OFFER", 0));
	}

	@Test
	public void messageFollowsTheSavedProgress() {
		// A finished game gives one of two messages, chosen by GAME_FINISH_MAIL_SHOWN.
		prefs.edit().putBoolean("USER_FINISHED_GAME", true).putBoolean("GAME_FINISH_MAIL_SHOWN", true).commit();
		assertEquals("Want to play the puzzle while we send you the next update :).", receive());
		prefs.edit().putBoolean("GAME_FINISH_MAIL_SHOWN", false).commit();
		assertEquals("Seems like you have finished all the puzzles.Want more puzzle level???", receive());

		// With 10 coins the bonus is 30; here and with 15 coins earlier, the bonus plus the saved
		// coins comes to 40. The purchase counter changes only the wording: 2 gives the low-coin
		// text, 3 the bonus text.
		prefs.edit().putBoolean("USER_FINISHED_GAME", false).putInt("TOTAL_COIN_COUNT", 10).putInt("USER_PURCHASE_COUNTER", 2).commit();
		assertEquals("Not enough coin??? Here is 30 coin for you.Collect now!!!", receive());
		prefs.edit().putInt("USER_PURCHASE_COUNTER", 3).commit();
		assertEquals("30 coin for you.Collect your bonus now!!!", receive());

		// At 40 coins no bonus is offered, and the earlier APP_BONUS_OFFER value of 7 must stay
		// untouched.
		prefs.edit().putInt("TOTAL_COIN_COUNT", 40).putInt("APP_BONUS_OFFER", 7).commit();
		assertEquals("Don't give up now, have fun playing the puzzle.", receive());
		assertEquals(7, prefs.getInt("APP_BONUS_OFFER", 0));
	}

	/**
	 * Calls the receiver directly with an empty Intent, skipping the alarm, and reads back
	 * notification 1, which each call replaces.
	 */
	private String receive() {
		new AlarmReciever().onReceive(app, new Intent());
		return text(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1));
	}

	private static String text(Notification notification) {
		return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
	}
}
