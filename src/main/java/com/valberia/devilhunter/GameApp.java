/*
 * Main game activity. Its constructor records the instance statically and registers a stream
 * filter. onLoadEngine builds a camera the size of the display and a 36 fps landscape GameEngine
 * with sound and music. onSetContentView wires the render view to that engine and creates the
 * resource and ad managers. onLoadResources makes a SplashScene the director, whose layer
 * onLoadScene returns. Key presses go to the director first. On unload, sound, textures, resources
 * and ads are released, and the sound and music switches are saved with the running time that
 * GameEngine accumulates.
 */
package com.valberia.devilhunter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import ads.AdManager;
import ads.GameSounds;
import ads.GameTextures;
import ads.PreferenceStore;

import com.valberia.appext.activity.BaseGameApp;

import control.GameController;

import engine.AssetSource;

import io.StreamHandlerRegistry;

import log.LogLevel;
import log.Logger;

import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.ScreenOrientation;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;

import resolution.ResolutionPolicy;

import resource.ResourceManager;

import app.scene.SplashScene;
import camera.Camera;
import layer.Layer;

public class GameApp extends BaseGameApp {

	/**
	 * Covers the whole display in pixels; it is created in onLoadEngine and handed to the ad
	 * manager.
	 */
	private Camera camera;
	
	/**
	 * The current scene controller. It is set in onLoadResources and set back to null once
	 * unloaded; onKeyDown checks it for null.
	 */
	private GameController director;
	
	private ResourceManager resourceManager = null;
	public final ResourceManager getResourceManager() { return resourceManager; }
	
	/**
	 * Holds the most recently constructed instance, alongside BaseGameApp.currentApp, which
	 * super() sets.
	 */
	public static GameApp currentGameApp = null;
	
	public GameApp() {
		super();
		currentGameApp = this;
		// Every input stream that passes through the registry is wrapped by AssetStreamWrapper.
		StreamHandlerRegistry.register(new InputStreamTransform(this));
	}

	@Override
	public final void reportFailure(Exception e) {
		// The dialog call is posted to the UI thread, where Android dialogs are shown;
		// onCreateDialog builds id 101 as an exit dialog.
		this.runOnUiThread(new ErrorDialogRunnable(this));
		
	}

	@Override
	protected void onSetContentView() {
		super.onSetContentView();
		// Replaces the width-based scale from super.onSetContentView() with a height-based one,
		// e.g. 720 px tall gives 1.5.
		BaseGameApp.screenScale = this.getApplicationContext().getResources().getDisplayMetrics().heightPixels / 480.0f;
		
		this.setContentView(R.layout.main);
		mRenderSurfaceView = this.findViewById(R.id.game_view); 
		// Passing false asks GLSurfaceView for a configuration with no depth buffer; the engine
		// becomes the renderer.
		mRenderSurfaceView.setEGLConfigChooser(false);
		mRenderSurfaceView.setRenderer(mEngine);
		
		// Released in onUnloadResources, but only if it was created.
		resourceManager = new ResourceManager(this);
		
		AdManager.instance = new AdManager(this);
		// camera holds whatever onLoadEngine() last set, or null if it has not run.
		AdManager.instance.init(this, this.camera);
		
		// onPause, onResume, onDestroy and onUnloadResources() use AdManager.instance without a
		// null check, so it must exist first.
		vibrator = (Vibrator)this.getSystemService(Context.VIBRATOR_SERVICE);
	}
	
	@Override
    public AssetSource onLoadEngine() {
        final DisplayMetrics lMetrics = this.getApplicationContext().getResources().getDisplayMetrics();
        final float kPixelWidth = lMetrics.widthPixels;
        final float kPixelHeight = lMetrics.heightPixels;
        
        // For example, an 800x480 display gives a camera from (0,0) that is 800 wide and 480 tall;
        // depth is clipped to the range -100 to 100.
        camera = new Camera(0, 0, kPixelWidth, kPixelHeight);
        camera.setZClippingPlanes(-100f, 100f);
        
        // Engine options
        final EngineOptions engOpt = new EngineOptions(true, ScreenOrientation.LANDSCAPE, 
                                                       new ResolutionPolicy(), 
                                                       camera).setNeedsSound(true).setNeedsMusic(true);
        engOpt.getRenderOptions().disableExtensionVertexBufferObjects();
                                                       
                                                       
        // Engine
        GameEngine pEngine =  new GameEngine(this, engOpt, 36);
        	
    	Logger.setLevel(LogLevel.NONE);
    	
        return pEngine;
    }
	
	@Override
	public void onLoadResources() {
		// The null first argument is passed as shown; loadResources here comes before prepare() in
		// onLoadScene.
		director = new SplashScene(null, this, mEngine);
		director.loadResources();
		
		// Uses the same preferences name that saveSettings and restoreSettings read and write.
		PreferenceStore.initPrefs(this, "Ezjoy.DevilHunter!");

	}

	@Override
	public Layer onLoadScene() {
		// director comes from onLoadResources(), which must run before this.
		director.prepare();
		return director.getLayer();
	}

	@Override
	public void onUnloadResources() {
		// If any step throws, the steps after it are skipped and the exception is not rethrown.
		try{
			super.onUnloadResources();
			if (director != null)
			{
				director.unloadResources();
				// Setting this to null stops onKeyDown from forwarding keys and makes a repeated
				// unload skip this block.
				director = null; 
			}
			GameSounds.INSTANCE.unload(mEngine);
			GameTextures.INSTANCE.unload(mEngine.getTextureManager());
			
			if (resourceManager != null)
				resourceManager.release();
			
			AdManager.instance.release(this);
			
			// Saving settings comes after the releases above, so an earlier exception prevents
			// both the save and the running-time write.
			this.saveSettings();
			PreferenceStore.saveRunningTime(this.elapsedTime);
			
			Logger.log("Unload system resources!");
			
			Logger.log("[EXIT GAME] Loaded Texture Count : " + mEngine.getTextureManager().getLoadedTextureCount());
			Logger.log("[EXIT GAME] Loaded Buffer Object Count : " + BufferObjectManager.getActiveInstance().getLoadedBufferObjectCount());
		}catch (Exception ex){
			
		}
	}

	@Override
	public void onLoadComplete() {
	}
	
	/**
	 * Package-private so that GameEngine.onUpdate can add to it on every update; it is stored
	 * through PreferenceStore during unload.
	 */
	long elapsedTime = 0;
	
	/**
	 * Writes the current sound and music switches under the keys that restoreSettings reads;
	 * commit writes them synchronously.
	 */
	private void saveSettings() {
		SharedPreferences activityPrefs = getSharedPreferences("Ezjoy.DevilHunter!", 0);

		// Save user preferences. We need an Editor object to
		// make changes.
		SharedPreferences.Editor editor = activityPrefs.edit();
		boolean value = GameSounds.INSTANCE.isSoundOn();
		editor.putBoolean("SoundSwitch", value);
		
		value = GameSounds.INSTANCE.isMusicOn();
		editor.putBoolean("MusicSwitch", value);
		

		// Don't forget to commit your edits!!!
		editor.commit();
	}
	
	private Vibrator vibrator = null;

	/**
	 * This can only turn sound or music off; a missing key defaults to true and leaves the current
	 * state unchanged.
	 */
	public final void restoreSettings() {
		SharedPreferences activityPrefs = getSharedPreferences("Ezjoy.DevilHunter!", 0);
		boolean soundSwitch = activityPrefs.getBoolean("SoundSwitch", true);
		if (!soundSwitch)
			GameSounds.INSTANCE.turnSoundOff();
		
		
		boolean musicSwitch = activityPrefs.getBoolean("MusicSwitch", true);
		if (!musicSwitch)
			GameSounds.INSTANCE.turnMusicOff();
	}
	
	/**
	 * Only id 101 produces a dialog, and every other id returns null; both the exit button and
	 * cancelling finish the activity.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null; 
		switch (id) {
		case 101:
					AlertDialog.Builder builder = new AlertDialog.Builder(this)
						.setTitle(R.string.on_error_text)
						.setPositiveButton(R.string.on_exit, new ExitOnClickListener(this))

						.setOnCancelListener(new ExitOnCancelListener(this));

					dialog = builder.create();
					break;
					
		}
		return dialog;
	}
	
    @Override
    protected void onDestroy() {
    	
    	// Ads are destroyed before the activity's own teardown.
    	AdManager.instance.destroyAds();
    	
    	super.onDestroy();
    }
	
	

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		// If the director returns true, the key is consumed; otherwise, including when there is no
		// director, the default handling applies.
		if (director!= null && director.onKeyDown(pKeyCode, pEvent))
			return true;
		else 
			return super.onKeyDown(pKeyCode, pEvent);
	}

	@Override
	public void onPause() {
		// Ads are paused before the superclass pause and resumed after the superclass resume, so
		// the two calls mirror each other.
		AdManager.instance.pauseAds();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		AdManager.instance.resumeAds();
	}

	
	
}
