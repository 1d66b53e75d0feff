/*
 * Result overlay for a finished level. loadResources must run before show or key handling, since
 * it builds every sprite, label, button and the tip panel that later code dereferences. setStats
 * and setShowContinueButton belong before show, because onShown lays out from the flag and the
 * intro chain reads the stats later. The chain runs from resetSprites' wait on titleSprite to
 * IntroCallback, then StartCallback, which calls playEnterAnimation and maybeSpawn. ToggleCallback
 * removes the four button touch targets, and refresh adds them back.
 */
package scene;

import android.view.KeyEvent;

import com.valberia.devilhunter.GameApp;

import javax.microedition.khronos.opengles.GL10;

import action.DelayedAction;
import action.Sequence;
import action.WaitAction;
import ads.AdManager;
import ads.GameSounds;
import ads.GameTextures;
import app.levels.LevelInfo;
import control.GameController;
import game.ui.AnimatedButton;
import sprites.Sprite;
import sprites.AnimatedSprite;
import listener.DialogListener;
import popup.Dialog;
import popup.TipPanel;
import text.TextLabel;
import camera.Camera;

import java.util.Random;

/**
 * Overlay with score and best-score counters, three pairs of empty and earned stars, and up to
 * four buttons. Their handlers defer work through postToUi.
 */
public class BattleScene extends BaseScene{

    /**
     * Gap between stacked buttons, as a fraction of the quit button's height.
     */
    private static final float INSET = 0.1f;
    /**
     * Gap as a fraction of sprite size: between title rows, between the titles and their counters,
     * and between stars.
     */
    private static final float SPACE = 0.3f;

    private Sprite titleSprite;
    TextLabel scoreText;
    TextLabel bestScoreText;
    Sprite subtitleSprite;
    AnimatedButton restartButton;
    AnimatedButton continueButton;
    AnimatedButton quitButton;
    AnimatedButton moreGamesButton;

    /**
     * Filled by setStats and only drawn once the intro callbacks fire.
     */
    int starCount = 0;
    int bestScore = 0;
    int score = 0;

    /**
     * Read in layoutButtons, so a change takes effect on the next show.
     */
    private boolean showContinueButton = true;

    /**
     * Parallel to emptyStars, length 3. ShowButtonsTask indexes it up to starCount, so
     * starCount must stay within 0..3.
     */
    final AnimatedSprite[] earnedStars = new AnimatedSprite[3];
    private final AnimatedSprite[] emptyStars = new AnimatedSprite[3];

    /**
     * Null until showDialog, which is why every use here and in ToggleCallback checks it first.
     */
    Dialog dialog = null;
    TipPanel tipPanel = null;

    public BattleScene(GameController controller,
                          Camera camera) {
        super(controller, camera);
    }

    /**
     * Stacks the two title rows, the star row and the buttons, separated by half gaps. With height
     * 1000, title 100, star 80, button 60, four buttons and scale 1: h is 30, spacing 6, space is
     * 1000 - 230 - 15 - 95 - 240 = 420, y is (420 - 18 - 75) * 0.1 + 75 = 107.7, z is 447.7, and
     * the buttons land at 447.7, 513.7, 579.7 and 645.7.
     */
    private void layoutButtons(){
        int index = 0;
        int buttonCount = showContinueButton ? 4 : 3;
        float h = titleSprite.getHeight() * SPACE;
        float spacing = quitButton.getHeight() * INSET;
        float minTop = 75.0f * GameApp.screenScale;
        float halfGap = 0.5f * h;

        float space = getHeight() - (titleSprite.getHeight() * 2 + h * 1)
                - halfGap
                - (emptyStars[0].getHeight() + halfGap)
                - quitButton.getHeight() * buttonCount;
        // From here buttonCount counts the gaps between buttons, not the buttons.
        buttonCount--;
        // a tenth of the free space goes above the titles, at least the minimum top margin
        float y = (space - buttonCount * spacing - minTop) * 0.1f + minTop;
        // Top of the first button slot, below both title rows, the star row and two half gaps.
        float z = titleSprite.getHeight() * 2 + h * 1 + y + halfGap + (emptyStars[0].getHeight() + halfGap);

        // Star row y: below the titles plus half a gap, then down by half of the star height less
        // its inset.
        float y1 = halfGap + (titleSprite.getHeight() * 2 + h * 1 + y) + (emptyStars[0].getHeight()
                - emptyStars[0].getInset()) / 2;

        h = titleSprite.getHeight() * SPACE;
        // Titles end half a gap left of centre and the counters start half a gap right of it,
        // aligned to the bottom of each title row.
        titleSprite.setPosition(camera.getWidth() / 2 - h / 2 - titleSprite.getWidth(), y + (h + titleSprite.getHeight()) * 0);
        subtitleSprite.setPosition(camera.getWidth() / 2 - h / 2 - titleSprite.getWidth(), y +(h + titleSprite.getHeight()) * 1);
        bestScoreText.setPosition(camera.getWidth() / 2 + h / 2, titleSprite.getY() + titleSprite.getHeight() - bestScoreText.getHeight());
        scoreText.setPosition(camera.getWidth() / 2 + h / 2, subtitleSprite.getY() + subtitleSprite.getHeight() - bestScoreText.getHeight());

        for(int i = 0; i < earnedStars.length; i++){
            // Only y changes here. x was fixed in loadResources, and each earned star follows its
            // empty one.
            emptyStars[i].setPosition(emptyStars[i].getX(), y1);
            earnedStars[i].setPosition(emptyStars[i].getX(), y1);
        }

        float buttonHeight = continueButton.getHeight();
        // When shown, continue takes slot 0. Otherwise it is moved to x = camera width and
        // disabled, and the other buttons shift up one slot.
        if(showContinueButton){
            continueButton.setPosition((camera.getWidth() - continueButton.getWidth()) * 0.5f,
                    z + 0 * (buttonHeight + spacing));
            continueButton.setEnabled(true);
            index = 1;
        } else {
            continueButton.setPosition(camera.getWidth(), 0);
            continueButton.setEnabled(false);
        }
        // index++ uses the slot before advancing, so restart, more games and quit take consecutive
        // slots after continue's.
        restartButton.setPosition((camera.getWidth() - restartButton.getWidth()) * 0.5f, z + index++ * (buttonHeight + spacing));
        moreGamesButton.setPosition((camera.getWidth() - moreGamesButton.getWidth()) / 2, z + index++ * (buttonHeight + spacing));
        quitButton.setPosition((camera.getWidth() - quitButton.getWidth()) * 0.5f, z + index++ * (buttonHeight + spacing));
    }

    /**
     * Sets the titles, counters and stars to alpha 0 and resets them before each intro. The wait
     * on titleSprite is what starts the callback chain that fills the counters and animates the
     * stars.
     */
    private void resetSprites(){
        titleSprite.setAlpha(0);
        subtitleSprite.setAlpha(0);
        titleSprite.reset();
        subtitleSprite.reset();

        bestScoreText.setAlignment(0);
        scoreText.setAlignment(0);
        scoreText.setAlpha(0);
        bestScoreText.setAlpha(0);
        bestScoreText.reset();
        scoreText.reset();

        for(int i = 0; i < earnedStars.length; i++){
            emptyStars[i].setAlpha(0);
            earnedStars[i].setAlpha(0);
            emptyStars[i].reset();
            earnedStars[i].reset();
        }

        titleSprite.addAction(new WaitAction(0.2f, new IntroCallback(this)));
        bestScoreText.addAction(new WaitAction(0.2f));
    }

    @Override
    protected void onEnter() {}

    @Override
    public void loadResources(){
        titleSprite = new Sprite(0, 0, GameTextures.INSTANCE.getTexture(297));
        sceneNode.getFrontLayer().attachChild(titleSprite);
        
        subtitleSprite = new Sprite(0, 0, GameTextures.INSTANCE.getTexture(298));
        sceneNode.getFrontLayer().attachChild(subtitleSprite);
        
        bestScoreText = new TextLabel(GameSounds.INSTANCE.getHotFont(), "", 0.5f);
        bestScoreText.setScaleCenter(0, 0);
        bestScoreText.setScale(GameApp.screenScale * 0.8f);
        sceneNode.getFrontLayer().attachChild(bestScoreText);
        
        scoreText = new TextLabel(GameSounds.INSTANCE.getHotFont(), "", 0.5f);
        scoreText.setScaleCenter(0, 0);
        scoreText.setScale(GameApp.screenScale * 0.8f);
        sceneNode.getFrontLayer().attachChild(scoreText); 
        
        // Handlers by button: continue → RetryTask, restart → ResultTask, quit → ContinueTask,
        // more games → ShopTask.
        continueButton = new AnimatedButton(0, 0, GameTextures.INSTANCE.getTexture(
                358), 1, false, new RetryTask(this));
        sceneNode.getFrontLayer().attachChild(continueButton);
        sceneNode.addTouchTarget(continueButton);
        
        restartButton = new AnimatedButton(0, 0,
                GameTextures.INSTANCE.getTexture(290), 3, false, new ResultTask(this));
        sceneNode.getFrontLayer().attachChild(restartButton);
        sceneNode.addTouchTarget(restartButton);

        quitButton = new AnimatedButton(0, 0, GameTextures.INSTANCE.getTexture(
                291), 2, false, new ContinueTask(this));
        sceneNode.getFrontLayer().attachChild(quitButton);
        sceneNode.addTouchTarget(quitButton);
        
        moreGamesButton = new AnimatedButton(0, 0, GameTextures.INSTANCE.getTexture(
                360), 0, false, new ShopTask(this));
        sceneNode.getFrontLayer().attachChild(moreGamesButton);
        sceneNode.addTouchTarget(moreGamesButton);

        // Centres three stars with gaps of 0.3 star widths. With camera width 800 and star width
        // 60, the gap is 18 and the row is 216 wide, so x is 292, 370 and 448.
        for(int i = 0; i < earnedStars.length; i++){
            emptyStars[i] = new AnimatedSprite(0, 0,
                    GameTextures.INSTANCE.getTextureRegion(274));
            emptyStars[i].setScaleCenter(
                    emptyStars[i].getWidth() / 2, emptyStars[i].getWidth() / 2);

            float gap = emptyStars[i].getWidth() * SPACE;
            float x = camera.getWidth() / 2 -
                    ((emptyStars[i].getWidth() * earnedStars.length) + gap * 2) / 2;
            x += (gap + emptyStars[i].getWidth()) * i;

            emptyStars[i].setPosition(x, 0);
            emptyStars[i].setTileIndex(1);
            sceneNode.getFrontLayer().attachChild(emptyStars[i]);

            // The earned star copies the empty one's x and starts invisible.
            earnedStars[i] = new AnimatedSprite(x, 0, GameTextures.INSTANCE.getTextureRegion(274));
            earnedStars[i].setScaleCenter(emptyStars[i].getWidth() / 2, emptyStars[i].getWidth() / 2);
            earnedStars[i].setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
            earnedStars[i].setAlpha(0);
            sceneNode.getFrontLayer().attachChild(earnedStars[i]);
        }

        // Created and opened here. onKeyDown, onShown, maybeSpawn and ToggleCallback all call it
        // without a null check.
        tipPanel = new TipPanel(this);
        tipPanel.open();
    }

    /**
     * Called from StartCallback. It gives every empty star a delayed sequence, then defers
     * ShowButtonsTask, which animates the earned stars below starCount.
     */
    final void playEnterAnimation()
    {
        for(int i = 0; i < earnedStars.length; i++){
            emptyStars[i].addAction(new Sequence(new NoopCallback(this)
                    , new DelayedAction(0.3f)
                    , new WaitAction(0.2f)));
        }

        GameApp.currentGameApp.postToUi(new ShowButtonsTask(this));
    }

    /**
     * tryShow holds when an existing dialog is closed, or when the ad config is not ready and the
     * tip panel is closed. With a fresh Random, nextFloat of 0.65 or less then schedules
     * ToggleCallback 2.5 s later on quitButton. The interstitial depends only on ads being
     * enabled, not on tryShow.
     */
    final void maybeSpawn(){
        boolean tryShow = (dialog != null && !dialog.isOpen())
                || (!AdManager.instance.getConfig().isReady() && !tipPanel.isOpen());
        if(tryShow && (new Random().nextFloat() <= 0.65f)){
            quitButton.addAction(new DelayedAction(2.5f, new ToggleCallback(this)));
        }
        if(AdManager.instance.isAdmobEnabled()){
            AdManager.instance.showDefaultInterstitial();
        }
    }

    /**
     * bestScore is read by IntroCallback, score by StartCallback and stars by ShowButtonsTask, all
     * after show.
     */
    public void setStats(int score, int bestScore, int stars){
        this.score = score;
        this.bestScore = bestScore;
        this.starCount = stars;
    }

    /**
     * Each call replaces the previous dialog reference and opens the new dialog.
     */
    public final void showDialog(DialogListener listener){

        dialog = new Dialog(this, listener);
        dialog.open();
    }

    /**
     * Raises the level's stored score only when the new one is higher. With 100 stored, a score of
     * 120 stores 120, while 100 or 90 leaves 100.
     */
    public void capAtLeast(LevelInfo levelInfo, int score)
    {
        if(score > levelInfo.getScore()){
            levelInfo.setScore(score);
        }
    }

    public final void setShowContinueButton(boolean visible){
        showContinueButton = visible;
    }

    /**
     * Back is always consumed. The tip panel closes first, then a visible dialog. Only when
     * neither is visible does BackTask leave the overlay, deferred through postToUi.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if(keyCode == KeyEvent.KEYCODE_BACK){

            if(tipPanel.isVisible()){
                tipPanel.dismiss();
            } else if(dialog != null && dialog.isVisible()){
                dialog.dismiss();
            } else {
                GameApp.currentGameApp.postToUi(new BackTask(this));
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Runs from show after the child scene is pushed. A leftover tip panel or dialog is dismissed
     * before layout and the sprite reset, so each showing starts fresh.
     */
    @Override   
    protected void onShown(){
        super.onShown();
        quitButton.reset();
        if(dialog != null && dialog.isVisible()){
            dialog.dismiss();
        }
        if(tipPanel.isVisible()){
            tipPanel.dismiss();
        }
        layoutButtons();
        resetSprites();
        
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

    /**
     * Adds back the four button touch targets that ToggleCallback removes.
     */
    @Override
    public void refresh()
    {
        sceneNode.addTouchTarget(continueButton);
        sceneNode.addTouchTarget(restartButton);
        sceneNode.addTouchTarget(quitButton);
        sceneNode.addTouchTarget(moreGamesButton);
    }
}
