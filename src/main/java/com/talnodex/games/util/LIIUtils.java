/*
 * Sets and cancels the daily repeating alarm whose broadcast AlarmReciever turns into a reminder
 * notification. It also exposes this app's resources through static getters: the notification icon
 * and title, animations, the progress layout, and strings such as ad, store, share and service
 * ids. Most getters read a string from the given Activity or Application resources; the icon,
 * animation and layout getters return resource ids and ignore their argument. scheduleAlarm calls
 * deScheduleAlarm first, and both build the same broadcast PendingIntent, so the cancel matches
 * the alarm being replaced.
 */
package com.talnodex.games.util;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.jalteto.games.guessthewrestler.R;

import java.util.Calendar;

import org.cocos2dx.cpp.AppActivity;

public class LIIUtils	{




	/**
	 * Cancels the alarm by rebuilding a PendingIntent equal to the scheduled one (same receiver
	 * class, request code 0); a failure is logged and not rethrown.
	 */
	public static void deScheduleAlarm(Context mContext){
		Log.e("deScheduleAlarm","deScheduleAlarm");
		// Cancel the alarm here.
		AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
		Intent iAlarm = new Intent(mContext, AlarmReciever.class);
		PendingIntent pi = PendingIntent.getBroadcast(mContext, 0, iAlarm, 0);
		try {
			am.cancel(pi);
		} catch (Exception e) {
			Log.e("scheduleAlarm", "AlarmManager update was not canceled. " + e.toString());
		}
	}

	/**
	 * Schedules the reminder for hour:min tomorrow, repeating daily; hour is 24-hour time, e.g. 20
	 * and 30 first fire at 20:30:00 the next day.
	 */
	public static void scheduleAlarm(Context mContext, int hour, int min) {
		deScheduleAlarm(mContext);

		// Set the alarm here.
		AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
		Intent iAlarm = new Intent(mContext, AlarmReciever.class);
		PendingIntent pi = PendingIntent.getBroadcast(mContext, 0, iAlarm, 0);
		try {
			am.cancel(pi);
		} catch (Exception e) {
			Log.e("scheduleAlarm", "AlarmManager update was not canceled. " + e.toString());
		}

		// get calendar instance to be able to select what time notification should be scheduled
		Calendar calendar = Calendar.getInstance();
		// Adding one to the day of month relies on the lenient Calendar rolling over, e.g. 31
		// January becomes 1 February; starting tomorrow keeps the first trigger in the future even
		// when today's hour:min has already passed.
		calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, min);

		calendar.set(Calendar.SECOND, 0);

		// RTC_WAKEUP wakes the device at that wall-clock time, and INTERVAL_DAY repeats the
		// broadcast every day until it is cancelled.
		am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pi);
	}



	/**
	 * Used by AlarmReciever for the notification icon; the context is not read.
	 */
	public static int getNotifiSmallIcon(Context mContext)	{
		return R.drawable.icon;
	}

	/**
	 * Uses the same app_name string as getAppName, so the notification title matches the app name.
	 */
	public static CharSequence getNotifiContentTitle(Context mContext) {
		return mContext.getResources().getString(R.string.app_name);
	}

	//Return the sync progress layout.
	public static int getProgressLayout(AppActivity appActivity)	{
		return R.layout.syncprogress;
	}

	//Vungle Utils
	public static String getVungleAppId(Activity mCocos2dxActivity) {
		return mCocos2dxActivity.getResources().getString(R.string.vungle_appid);
	}

	//AdColony Utils
	public static String getAdColonyAppId(Activity mCocos2dxActivity) {
		return mCocos2dxActivity.getResources().getString(R.string.adc_appid);
	}

	public static String getAdColonyZoneId(Activity mCocos2dxActivity) {
		return mCocos2dxActivity.getResources().getString(R.string.adc_zid);
	}

	public static int getSlideUpAnimation(Activity mCocos2dxActivity) {
		return R.anim.slide_up;
	}

	public static int getSlideDownAnimation(Activity mCocos2dxActivity) {
		return R.anim.slide_down;
	}

	public static String getNoVideoAdWarning(Activity mCocos2dxActivity) {
		return mCocos2dxActivity.getResources().getString(R.string.novidadwarn);
	}

	public static String getAppName(Activity mCocos2dxActivity) {
		return mCocos2dxActivity.getResources().getString(R.string.app_name);
	}

	public static String getShareAppText(Activity mCocos2dxActivity) {
		return mCocos2dxActivity.getResources().getString(R.string.shareapptext);
	}

	public static String getShareHelpText(Activity mCocos2dxActivity) {
		return mCocos2dxActivity.getResources().getString(R.string.sharehelpappstxt);
	}

	public static String getShareAnyIdeaText(Activity mCocos2dxActivity) {
		return mCocos2dxActivity.getResources().getString(R.string.anyideatxt);
	}

	public static CharSequence getAskHelpText(Activity mCocos2dxActivity) {
		return mCocos2dxActivity.getResources().getString(R.string.askhelptxt);
	}

	public static CharSequence getExitText(Activity mCocos2dxActivity) {
		return mCocos2dxActivity.getResources().getString(R.string.exittxt);
	}

	/**
	 * Returns the same drawable as the notification small icon.
	 */
	public static int getAppIconId(Activity mCocos2dxActivity) {
		return R.drawable.icon;
	}

	/**
	 * Builds the completion text with the installed version name appended; if the package lookup
	 * or string build throws, only the base finishalltxt text is returned.
	 */
	public static String getFinishedAllText(Activity mCocos2dxActivity) {
		String returntxt = "";
		try {
			PackageInfo info = mCocos2dxActivity.getPackageManager().getPackageInfo(mCocos2dxActivity.getPackageName(), 0);
			returntxt = mCocos2dxActivity.getResources().getString(R.string.finishalltxt)+" #GooglePlay version: "+info.versionName;
		}catch (Exception e) {
			returntxt = mCocos2dxActivity.getResources().getString(R.string.finishalltxt);
		}


		return returntxt;
	}

	public static String getSupportEmail(Activity mCocos2dxActivity) {
		return mCocos2dxActivity.getResources().getString(R.string.support_email);
	}

	//InApp Purchase
	public static String getLowCoinWarnText(Activity mCocos2dxActivity) {
		return mCocos2dxActivity.getResources().getString(R.string.lowcoinwarn);
	}

	public static String getInAppErrorText(Activity mCocos2dxActivity) {
		return mCocos2dxActivity.getResources().getString(R.string.iapuperror);
	}

	public static CharSequence getOkText(Activity mCocos2dxActivity) {
		return mCocos2dxActivity.getResources().getString(R.string.ok);
	}

	//AdMob Utils
	public static String getAdMobPubId1(Activity mCocos2dxActivity) {
		return mCocos2dxActivity.getResources().getString(R.string.admob_pub1);
	}

	public static String getAdMobPubId2(Activity mCocos2dxActivity) {
		return mCocos2dxActivity.getResources().getString(R.string.admob_pub2);
	}

	public static String getAdMobDefaultBannerId(Activity mCocos2dxActivity) {
		return mCocos2dxActivity.getResources().getString(R.string.bannerhome_adid_1);
	}




	/**
	 * The default interstitial comes from the first numbered interstitial string, just as the
	 * default banner uses the first banner string.
	 */
	public static String getAdmobDefaultInterstitialId(Activity mCocos2dxActivity) {
		return mCocos2dxActivity.getResources().getString(R.string.interstitial_adid_1);
	}

	public static String getIapSetupError(Activity mCocos2dxActivity) {
		return mCocos2dxActivity.getResources().getString(R.string.iabsetuperror);
	}

	//SETTINGS SEQ
	public static String getAppUrl(Activity mCocos2dxActivity) {
		return mCocos2dxActivity.getResources().getString(R.string.apphttp_url);
	}

	public static String getAppStoreCompanyLink(Activity mCocos2dxActivity) {
		return mCocos2dxActivity.getResources().getString(R.string.appstore_companylink);
	}

	public static String getStoreUnavilable(Activity mCocos2dxActivity) {
		return mCocos2dxActivity.getResources().getString(R.string.settings_toast_unavailable);
	}


	/**
	 * These two take the Application rather than an Activity, so only an application context is
	 * needed to read these ids.
	 */
	public static String getGCMID(Application mApplication) {
		return  mApplication.getResources().getString(R.string.gcm_id);
	}

	public static String getBatchApiKey(Application mApplication) {
		return mApplication.getResources().getString(R.string.batchapi_key);
	}


}
