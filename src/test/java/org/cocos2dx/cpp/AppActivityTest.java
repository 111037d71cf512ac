/*
 * Resolves the package's launch intent, checks that it targets AppActivity, then starts that
 * activity with it and expects the sync progress layout's root to be a ProgressBar.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher would. README's start command runs this test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	@Test
	public void launcherOpensAppActivityShowingSyncProgress() {
		// This package name must match the build's application id, or getLaunchIntentForPackage
		// returns null and the next line fails.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.jalteto.games.guessthewrestler");
		assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());

		Activity activity = Robolectric.buildActivity(AppActivity.class, launch).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The first child of the content frame is the inflated layout's root view.
		assertTrue(content.getChildAt(0) instanceof ProgressBar);
	}
}
