package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

import com.talnodex.games.util.LIIUtils;

/**
 * The launcher activity. The engine's own activity is not part of this project, so this one only
 * shows the sync progress layout.
 */
public class AppActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LIIUtils.getProgressLayout(this));
	}
}
