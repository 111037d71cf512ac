/*
 * Checks that LIIUtils hands the game its identity, ad network ids, screen texts, layout and
 * animation ids by comparing each getter with the matching resource read from a running
 * AppActivity. Expected strings come from getString rather than literals, so editing a string
 * resource keeps these tests passing, while a getter that reads the wrong resource fails.
 */
package com.talnodex.games.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.jalteto.games.guessthewrestler.R;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The values that the shared game code asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class LIIUtilsTest {

	/**
	 * Built through setup(), so onCreate has already run and inflated the layout id that
	 * LIIUtils.getProgressLayout returns. JUnit creates a new test instance, and so a new
	 * activity, for each test.
	 */
	private final AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

	@Test
	public void appIdentity() {
		// Icon getters must return the drawable id itself, not a loaded Drawable, and the
		// notification icon and the app icon are expected to be the same resource.
		assertEquals(R.drawable.icon, LIIUtils.getNotifiSmallIcon(activity));
		assertEquals(R.drawable.icon, LIIUtils.getAppIconId(activity));
		assertEquals(activity.getString(R.string.app_name), LIIUtils.getNotifiContentTitle(activity));
		assertEquals(activity.getString(R.string.app_name), LIIUtils.getAppName(activity));
	}

	@Test
	public void adNetworkIds() {
		// Ad identifiers are plain resource strings; the default AdMob banner and interstitial
		// getters are expected to read the _1 resources.
		assertEquals(activity.getString(R.string.vungle_appid), LIIUtils.getVungleAppId(activity));
		assertEquals(activity.getString(R.string.adc_appid), LIIUtils.getAdColonyAppId(activity));
		assertEquals(activity.getString(R.string.adc_zid), LIIUtils.getAdColonyZoneId(activity));
		assertEquals(activity.getString(R.string.admob_pub1), LIIUtils.getAdMobPubId1(activity));
		assertEquals(activity.getString(R.string.admob_pub2), LIIUtils.getAdMobPubId2(activity));
		assertEquals(activity.getString(R.string.bannerhome_adid_1), LIIUtils.getAdMobDefaultBannerId(activity));
		assertEquals(activity.getString(R.string.interstitial_adid_1), LIIUtils.getAdmobDefaultInterstitialId(activity));
	}

	@Test
	public void screenTextsAndAnimations() {
		assertEquals(activity.getString(R.string.novidadwarn), LIIUtils.getNoVideoAdWarning(activity));
		assertEquals(activity.getString(R.string.shareapptext), LIIUtils.getShareAppText(activity));
		assertEquals(activity.getString(R.string.sharehelpappstxt), LIIUtils.getShareHelpText(activity));
		assertEquals(activity.getString(R.string.anyideatxt), LIIUtils.getShareAnyIdeaText(activity));
		assertEquals(activity.getString(R.string.askhelptxt), LIIUtils.getAskHelpText(activity));
		assertEquals(activity.getString(R.string.exittxt), LIIUtils.getExitText(activity));
		assertEquals(activity.getString(R.string.ok), LIIUtils.getOkText(activity));
		assertEquals(activity.getString(R.string.support_email), LIIUtils.getSupportEmail(activity));
		assertEquals(activity.getString(R.string.lowcoinwarn), LIIUtils.getLowCoinWarnText(activity));
		assertEquals(activity.getString(R.string.iapuperror), LIIUtils.getInAppErrorText(activity));
		assertEquals(activity.getString(R.string.iabsetuperror), LIIUtils.getIapSetupError(activity));
		assertEquals(activity.getString(R.string.apphttp_url), LIIUtils.getAppUrl(activity));
		assertEquals(activity.getString(R.string.appstore_companylink), LIIUtils.getAppStoreCompanyLink(activity));
		assertEquals(activity.getString(R.string.settings_toast_unavailable), LIIUtils.getStoreUnavilable(activity));
		// The layout and both animations come back as resource ids; the two loadAnimation checks
		// below also require each anim file to describe a translation, so swapping one for a fade
		// would fail.
		assertEquals(R.layout.syncprogress, LIIUtils.getProgressLayout(activity));
		assertEquals(R.anim.slide_up, LIIUtils.getSlideUpAnimation(activity));
		assertEquals(R.anim.slide_down, LIIUtils.getSlideDownAnimation(activity));
		assertTrue(AnimationUtils.loadAnimation(activity, R.anim.slide_up) instanceof TranslateAnimation);
		assertTrue(AnimationUtils.loadAnimation(activity, R.anim.slide_down) instanceof TranslateAnimation);
	}

	@Test
	public void finishedAllTextEndsWithTheVersion() {
		// Unlike the other texts, this one is not the raw resource: the finishalltxt string must
		// be followed by a space and exactly the suffix shown.
		assertEquals(activity.getString(R.string.finishalltxt) + " #GooglePlay version: 1.0", LIIUtils.getFinishedAllText(activity));
	}

	@Test
	public void pushIdsTakeTheApplication() {
		// These two getters are called with the Application rather than the activity, so they must
		// work from an application Context.
		assertEquals(activity.getString(R.string.gcm_id), LIIUtils.getGCMID(activity.getApplication()));
		assertEquals(activity.getString(R.string.batchapi_key), LIIUtils.getBatchApiKey(activity.getApplication()));
	}
}
