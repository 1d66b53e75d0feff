/*
 * Builds the main map screen: a title, a settings panel, play, rate, share and more-games buttons,
 * and sound and music toggles, all on one stage layer. It also owns the level select scene and the
 * extra panel, and forwards pause, resume, release and key presses to them. Everything visual is
 * created in onCreate, which must run before onEnter because onEnter uses the stage and toggles.
 * The billing store is created in the constructor, and DelayedLoadScene reads it after its frame
 * delay.
 */
package app.scene;

import ads.AdManager;
import ads.GameSounds;
import ads.GameTextures;
import android.content.Context;
import android.view.KeyEvent;
import engine.AssetSource;
import base.Button;
import base.SaveStore;
import control.GameController;
import core.Scene;
import extra.ExtraPanel;
import game.ui.AnimatedButton;
import game.ui.ToggleButton;
import sprites.Sprite;
import layer.Layer;
import overlay.Overlay;

public class LevelMapScene extends Scene {

    /**
     * Set by the constructor, so it refers to the most recently constructed map scene; it is not
     * cleared on release.
     */
    public static LevelMapScene instance = null;
    ToggleButton musicToggle;
    ToggleButton soundToggle;
    final LevelSelectScene levelSelect;
    final ExtraPanel extraPanel;
    final SaveStore billing;
    private Layer stage;
    private Sprite title;
    private Button settingsPanel;
    private AnimatedButton playButton;
    private AnimatedButton rateButton;
    private AnimatedButton shareButton;
    private AnimatedButton moreGamesButton;


    /**
     * Only the child scenes and the billing store are made here; the stage and controls are null
     * until onCreate runs.
     */
    public LevelMapScene(GameController controller, Context context, AssetSource assetSource) {
        super(controller, context, assetSource);
        instance = this;
        levelSelect = new LevelSelectScene(this, context, this.controller);
        extraPanel = new ExtraPanel(this, context, this.controller);
        billing = new SaveStore("com.valberia.devilhunter", 13, 0);
    }

    /**
     * Reads playButton's size and settingsPanel's position, so it must run after all controls are
     * created.
     */
    private void layoutButtons() {
        // Screen 480 and play width 100 give play x = 190, rate x = 90 and more-games x = 290.
        playButton.setPosition((screen.getWidth() - playButton.getWidth()) / 2.0F, 1.9F * playButton.getHeight());
        rateButton.setPosition(screen.getWidth() / 2.0F - playButton.getWidth() * 1.5F, playButton.getY() + playButton.getHeight() * 0.7F);
        moreGamesButton.setPosition(screen.getWidth() / 2.0F + 0.5F * playButton.getWidth(), playButton.getY() + 1.0F * playButton.getHeight());
        // The toggle column stacks downward from just below the settings panel. With a toggle
        // height of 40 the gap is 6: sound sits 6 below the panel, music 46 below sound, and share
        // 92 below sound.
        float gap = 0.15F * soundToggle.getHeight();
        float left = 0.02F * soundToggle.getWidth();
        float top = settingsPanel.getY() + settingsPanel.getHeight() + gap;
        soundToggle.setPosition(left, top);
        musicToggle.setPosition(left, top + 1.0F * (soundToggle.getHeight() + gap));
        shareButton.setPosition(left, top + 2.0F * (gap + soundToggle.getHeight()));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The level select scene gets first chance at a key and the extra panel gets second, but
        // each only while active. Whatever neither consumes goes to the base scene.
        if ((this.levelSelect != null) && (this.levelSelect.isActive()) && (this.levelSelect.onKeyDown(keyCode, event)))
            return true;
        if ((this.extraPanel != null) && (this.extraPanel.isActive()) && (this.extraPanel.onKeyDown(keyCode, event)))
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onEnter() {
        controller.setLayer(stage);
        // Both toggles use index 0 for "on" and 1 for "off", and the two differently written
        // conditions give the same mapping.
        soundToggle.select(GameSounds.INSTANCE.isSoundOn() ? 0 : 1);
        musicToggle.select(!GameSounds.INSTANCE.isMusicOn()? 1 : 0);
        AdManager.instance.showDefaultBottomBanner();
    }

    @Override
    protected void onExit() {
    }

    @Override
    protected void onPause() {
        this.levelSelect.pause();
        this.extraPanel.pause();
    }

    @Override
    protected void onResume() {
        this.levelSelect.resume();
        this.extraPanel.resume();
    }

    @Override
    protected void onCreate() {
        // The stage must exist before any control is attached, and it is also the layer that
        // onEnter hands to the controller.
        this.stage = new DelayedLoadScene(this, 1);
        this.title = new Sprite(0.0F, 0.0F, GameTextures.INSTANCE.getTexture(1));
        // Centers the title horizontally at the top edge; the texture size has to be known before
        // the width can be read.
        this.title.setPosition((this.screen.getWidth() - this.title.getWidth()) / 2.0F, 0.0F);
        this.stage.attachChild(new Overlay(this.title));
        this.settingsPanel = new PauseMenuHideTask(this, GameTextures.INSTANCE.getTexture(308));
        // Each control is registered both in the stage's touch areas and as a stage child. Keep
        // both when adding controls.
        this.stage.getTouchAreas().add(this.settingsPanel);
        this.stage.attachChild(this.settingsPanel);
        this.playButton = new AnimatedButton(0.0F, 0.0F, GameTextures.INSTANCE.getTexture(3), 1, false, new HelpButtonAction(this));
        this.stage.getTouchAreas().add(this.playButton);
        this.stage.attachChild(this.playButton);
        this.soundToggle = new ToggleButton(0.0F, 0.0F, GameTextures.INSTANCE.getTextureRegion(303), 0, 3, new SoundToggleAction(this));
        this.stage.getTouchAreas().add(this.soundToggle);
        this.stage.attachChild(this.soundToggle);
        this.musicToggle = new ToggleButton(0.0F, 0.0F, GameTextures.INSTANCE.getTextureRegion(326), 1, 2, new MusicToggleAction(this));
        this.stage.getTouchAreas().add(this.musicToggle);
        this.stage.attachChild(this.musicToggle);
        this.rateButton = new AnimatedButton(0.0F, 0.0F, GameTextures.INSTANCE.getTexture(284), 5, false, new OpenMarketPageTask(this));
        this.stage.getTouchAreas().add(this.rateButton);
        this.stage.attachChild(this.rateButton);
        this.shareButton = new AnimatedButton(0.0F, 0.0F, GameTextures.INSTANCE.getTexture(304), 5, new ShareGameTask(this));
        this.stage.getTouchAreas().add(this.shareButton);
        this.stage.attachChild(this.shareButton);
        this.moreGamesButton = new AnimatedButton(0.0F, 0.0F, GameTextures.INSTANCE.getTexture(285), 2, false, new PlayAction(this));
        this.stage.getTouchAreas().add(this.moreGamesButton);
        this.stage.attachChild(this.moreGamesButton);
        // Layout runs only after every button and toggle exists, because it reads their sizes.
        layoutButtons();
        // The level select scene is initialised before its saved page state is loaded.
        this.levelSelect.init();
        this.levelSelect.loadPageState();
        this.extraPanel.init();
    }

    @Override
    protected void releaseScene() {
        this.levelSelect.release();
        this.extraPanel.release();
        // After release, getLayer returns null until onCreate runs again.
        this.stage = null;
    }

    @Override
    public Layer getLayer() {
        return this.stage;
    }

    public final Button getSettingsPanel() {
        return this.settingsPanel;
    }

    /**
     * Returns the extra panel under its GameController type.
     */
    public final GameController getExtraPanel() {
        return this.extraPanel;
    }
}
