/*
 * Posts the game's reminder notification when the daily alarm broadcast arrives. It reads the coin
 * total, purchase count and finished flag from the game's preference store and picks a message
 * from them. For low-coin players it first records a bonus under APP_BONUS_OFFER. Tapping the
 * notification opens AppActivity.
 */
package com.talnodex.games.util;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.NotificationCompat;

import org.cocos2dx.cpp.AppActivity;

public class AlarmReciever extends BroadcastReceiver {

	@Override
    public void onReceive(Context context, Intent intent) {
		this.createNotification(context);
    }


  private void createNotification(Context mContext) {

    // Reads the same "Cocos2dxPrefsFile" store the game writes.
    SharedPreferences settings = mContext.getApplicationContext().getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
    // Missing keys default to zero coins, zero purchases and not finished, so a fresh install
    // takes the first low-coin branch and is offered the full 40.
    int totalcoin = settings.getInt("TOTAL_COIN_COUNT", 0);
    int purchasecounter = settings.getInt("USER_PURCHASE_COUNTER", 0);
    boolean finished = settings.getBoolean("USER_FINISHED_GAME", false);
    SharedPreferences.Editor editor = settings.edit();

    Intent resultIntent = new Intent(mContext, AppActivity.class);

    String message = "";
    if (finished) {
    	boolean ismailshown = settings.getBoolean("GAME_FINISH_MAIL_SHOWN", false);
    	if (ismailshown) {
    		message = "Want to play the puzzle while we send you the next update :).";
    	}
    	else {
    		message = "Seems like you have finished all the puzzles.Want more puzzle level???";
    	}
    } else {

    	// The bonus tops the balance up to 40, e.g. 25 coins gives an award of 15; fewer than
    	// three purchases gets the wording that names the shortage, the rest a shorter bonus line.
    	if (totalcoin < 40 && purchasecounter <= 2) {
    		int award = 40 - totalcoin;
    		editor.putInt("APP_BONUS_OFFER", award);
    		message = "Not enough coin??? Here is " + award + " coin for you.Collect now!!!";
    	} else if (totalcoin < 40 && purchasecounter > 2 && purchasecounter < 5) {
    		int award = 40 - totalcoin;
    		editor.putInt("APP_BONUS_OFFER", award);
    		message = award + " coin for you.Collect your bonus now!!!";
    	} else if (totalcoin < 40 && purchasecounter >= 5) {
    		int award = 40 - totalcoin;
    		editor.putInt("APP_BONUS_OFFER", award);
    		message = award + " coin for you.Collect your bonus now!!!";
    	} else {
    		message = "Don't give up now, have fun playing the puzzle.";
    	}
    }
    // commit writes synchronously, so the stored offer exists before the notification announcing
    // it can be tapped.
    editor.commit();


    PendingIntent resultPendingIntent =
            PendingIntent.getActivity(
            		mContext,
                    0,
                    resultIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
            );

    NotificationCompat.Builder mBuilder =
            new NotificationCompat.Builder(mContext)
    				.setSmallIcon(LIIUtils.getNotifiSmallIcon(mContext))
                   	.setContentTitle(LIIUtils.getNotifiContentTitle(mContext))
                    .setContentText(message);

    mBuilder.setContentIntent(resultPendingIntent);
    // Cancel the notification after its selected
    mBuilder.setAutoCancel(true);
    // A fixed id means each new reminder replaces the previous one instead of stacking.
    int mNotificationId = 1;
    NotificationManager mNotifyMgr =
    		(NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    mNotifyMgr.notify(mNotificationId, mBuilder.build());

}


}
