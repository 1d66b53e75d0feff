/*
 * Base activity for the game. Each instance stores itself in a static field when it is
 * constructed. It sets a global screen scale by comparing the display width with a 480-pixel
 * reference. It also passes pause and resume both to the engine's pause handler and to
 * MobclickAgent session tracking.
 */
package com.valberia.appext.activity;

import android.util.DisplayMetrics;

import com.mobclick.android.MobclickAgent;

import engine.AssetSource;

import org.anddev.andengine.ui.activity.BaseGameActivity;

public abstract class BaseGameApp extends BaseGameActivity {

	/**
	 * Holds the most recently constructed instance.
	 */
	public static BaseGameApp currentApp = null;
	public static float screenScale = 1.0f;
	
	public BaseGameApp() {
		super();
		currentApp = this;
	}
	
	@Override
	public final AssetSource getEngine() {
		return mEngine;
	}
	
	@Override
	protected void onSetContentView() {
		DisplayMetrics lMetrics = this.getApplicationContext().getResources().getDisplayMetrics();
        // For example, a display 800 px wide gives 1.667; GameApp overwrites this value with a
        // height-based one.
        BaseGameApp.screenScale = lMetrics.widthPixels / 480.0f;
        MobclickAgent.startSession(this);
	}
	
	@Override
	protected void onPause() {
		// The engine is paused before the activity's own pause handling and resumed before the
		// activity resumes.
		mEngine.getPauseHandler().pause();
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		mEngine.getPauseHandler().resume();
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
