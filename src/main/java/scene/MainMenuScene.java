/*
 * Menu overlay with a title, a button column, and music and sound toggles. loadResources builds
 * them and must run before show. onShown lays them out, selects each toggle's tile from the
 * GameSounds state and may show a top banner, and onHidden hides the ads again. Each handler, like
 * the back key with HideTask, defers its work through postToUi.
 */
package scene;

import android.view.KeyEvent;

import com.valberia.devilhunter.GameApp;

import ads.AdManager;
import ads.GameSounds;
import ads.GameTextures;
import control.GameController;
import game.ui.AnimatedButton;
import game.ui.ToggleButton;
import sprites.Sprite;
import camera.Camera;

public class MainMenuScene extends BaseScene{

    private Sprite titleSprite;

    private AnimatedButton resumeButton;
    private AnimatedButton restartButton;
    private AnimatedButton leaderboardButton;
    private AnimatedButton quitButton;
    /**
     * Read by layoutButtons in onShown, so setShowRestartButton must come before show to change
     * the layout.
     */
    private boolean showRestartButton = true;

    /**
     * Package-visible so MusicToggleTask and SoundToggleTask can reselect their tiles.
     */
    ToggleButton soundToggle;
    ToggleButton musicToggle;

    public MainMenuScene(GameController controller,
                   Camera camera) {
        super(controller, camera);
    }

    /**
     * With title height 100, button height 80, screen height 1000 and restart shown: buttonCount
     * becomes 3, titleGap 120, spacing 24, inset (1000 - 100 - 120 - 240 - 48) * 0.36 = 177.12.
     * The title sits at 177.12 and the buttons at 397.12, 501.12 and 605.12. Without restart,
     * inset is 214.56 and quit sits at 538.56.
     */
    private void layoutButtons(){

        int buttonCount = showRestartButton ? 4 : 3;
        // Now equals the visible buttons: resume, quit and, when shown, restart. leaderboard is
        // always parked.
        buttonCount--;
        float titleGap = titleSprite.getHeight() * 1.2f;
        float spacing = resumeButton.getHeight() * 0.3f;

        // 36% of the leftover height goes above the title, and the other 64% is left below the
        // last button.
        float inset = (getHeight() - titleSprite.getHeight() - titleGap - resumeButton.getHeight() * buttonCount
                - (buttonCount - 1) * spacing)
                * 0.36f;
        float offs = titleGap + (titleSprite.getHeight() + inset);
        titleSprite.setPosition((camera.getWidth() - titleSprite.getWidth()) / 2, inset);

        int index = 0;
        resumeButton.setPosition((camera.getWidth() - resumeButton.getWidth()) / 2,
                index * (resumeButton.getHeight() + spacing) + offs);
        index++;
        if(showRestartButton){
            // Centring uses resumeButton's width for every button in the column.
            restartButton.setPosition((camera.getWidth() - resumeButton.getWidth()) / 2,
                    index * (resumeButton.getHeight() + spacing) + offs);
            restartButton.setEnabled(true);
            index++;
        } else {
            restartButton.setPosition(camera.getWidth(), 0);
            restartButton.setEnabled(false);
        }
        // leaderboard is never laid out on screen. It stays at x = camera width and disabled.
        leaderboardButton.setPosition(camera.getWidth(), 0);
        leaderboardButton.setEnabled(false);
        quitButton.setPosition((camera.getWidth() - resumeButton.getWidth()) / 2,
                index * (spacing + resumeButton.getHeight()) + offs);

        // Music sits in the top-right corner, and sound sits below it with a gap of 15% of the
        // music toggle's height.
        float h = musicToggle.getHeight() * 0.15f;
        musicToggle.setPosition(camera.getWidth() - musicToggle.getWidth(), 0);
        soundToggle.setPosition(musicToggle.getX(), h + (musicToggle.getY() + musicToggle.getHeight()));
    }

    public final void setShowRestartButton(boolean visible){
        showRestartButton = visible;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Back is always consumed here, and the hide runs later through postToUi.
            GameApp.currentGameApp.postToUi(new HideTask(this));
            return true;
        } else {
            return super.onKeyDown(keyCode,event);
        }
    } 

    @Override
    protected void onEnter() {
    }

    @Override
    public void loadResources(){
        titleSprite = new Sprite(0, 0, GameTextures.INSTANCE.getTexture(307));
        sceneNode.getFrontLayer().attachChild(titleSprite);
        
        // Handlers by button: resume → MenuOptionTask, restart → MenuStartTask, leaderboard →
        // NoopTask, quit → MenuExitTask.
        resumeButton = new AnimatedButton(0, 0, GameTextures.INSTANCE.getTexture(289),
                1, false, new MenuOptionTask(this));
        sceneNode.getFrontLayer().attachChild(resumeButton);
        sceneNode.addTouchTarget(resumeButton);
        
        restartButton = new AnimatedButton(0, 0, GameTextures.INSTANCE.getTexture(290),
                3, false, new MenuStartTask(this));
        sceneNode.getFrontLayer().attachChild(restartButton);
        sceneNode.addTouchTarget(restartButton);

        leaderboardButton = new AnimatedButton(0, 0, GameTextures.INSTANCE.getTexture(306),
                1, false, new NoopTask(this));
        sceneNode.getFrontLayer().attachChild(leaderboardButton);
        sceneNode.addTouchTarget(leaderboardButton);

        musicToggle = new ToggleButton(0, 0, GameTextures.INSTANCE.getTextureRegion(326),
                0, 3, new MusicToggleTask(this));
        sceneNode.getFrontLayer().attachChild(musicToggle);
        sceneNode.addTouchTarget(musicToggle);

        soundToggle = new ToggleButton(0, 0, GameTextures.INSTANCE.getTextureRegion(303),
                1, 2, new SoundToggleTask(this));
        sceneNode.getFrontLayer().attachChild(soundToggle);
        sceneNode.addTouchTarget(soundToggle);

        quitButton = new AnimatedButton(0, 0, GameTextures.INSTANCE.getTexture(291),
                2, false, new MenuExitTask(this));
        sceneNode.getFrontLayer().attachChild(quitButton);
        sceneNode.addTouchTarget(quitButton);
    }
    
    @Override
    protected void onShown(){
        // The controller is notified before layout and the toggle sync.
        super.onShown();
        layoutButtons();

        // Tile 0 means on and 1 means off, the same mapping the toggle tasks use.
        musicToggle.select(GameSounds.INSTANCE.isMusicOn() ? 0 : 1);
        soundToggle.select(GameSounds.INSTANCE.isSoundOn() ? 0 : 1);
        
        if(AdManager.instance.isAdmobEnabled()){
            AdManager.instance.showDefaultTopBanner();
        }
    }

    @Override
    protected void onHidden(){
        super.onHidden();
        if(AdManager.instance.isAdmobEnabled()){
            AdManager.instance.hideAllAds();
        }
    }
}
