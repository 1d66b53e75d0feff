package scene;

import android.view.KeyEvent;

import javax.microedition.khronos.opengles.GL10;

import action.Tint;
import ads.GameTextures;
import control.GameController;
import layer.Layer;
import node.SceneNode;
import shapes.RectangleShape;
import camera.Camera;
import viewstate.CameraState;

/**
 * Overlay scene pushed on top of the controller's current layer. show and hide are final so the
 * push, camera save and restore, and the shown flag stay paired.
 */
public abstract class BaseScene {

    protected Layer previousScene;

    private boolean shown = false;
    private RectangleShape background;
    private float height;

    protected final GameController controller;
    protected final Camera camera;
    protected final SceneNode sceneNode;
    private CameraState savedState;

    public BaseScene(GameController controller, Camera camera){
        this.controller = controller;
        this.camera = camera;
        sceneNode = new SceneNode(camera);

        int width = (int)camera.getWidth();
        int height = (int)camera.getHeight();
        background = new RectangleShape(0, 0, width, height,
                GameTextures.INSTANCE.getVertexBuffer(width, height));
        // Alpha blending with a black colour at half alpha makes the background a dimming layer
        // over whatever lies beneath.
        background.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        background.setColor(0, 0, 0, 0.5f);
        sceneNode.getBackLayer().attachChild(background);

        // Height is captured once here, so getHeight ignores later camera changes, while getWidth
        // reads the camera each time.
        this.height = camera.getHeight();
    }

    public boolean isShown(){
        return shown;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public float getHeight(){ return height; }

    public float getWidth(){ return camera.getWidth(); }

    public Layer getSceneNode(){
        return sceneNode;
    }

    protected abstract void onEnter();

    protected abstract void loadResources();

    protected void onShown(){
        controller.onSceneShown();
    }

    protected void onHidden(){
        controller.onSceneHidden();
    }

    public void refresh(){}



    public void enter(){
        onEnter();
    }

    public final void show(){

        Layer layer = controller.getCurrentLayer();
        // A no-op if the scene is already shown or the controller has no current layer, so
        // repeated calls never push twice.
        if(!shown && layer != null){
            sceneNode.reset();
            sceneNode.setVisible(false);

            // Kept so hide can set the earlier child scene back. Null makes hide clear the child
            // scene instead.
            previousScene = layer.getChildScene();
            layer.setChildScene(sceneNode, false, true, true);
            // Saved before resetView so hide can restore the earlier view.
            savedState = camera.saveState();
            camera.resetView();

            // Start fully transparent before the Tint action runs.
            background.setAlpha(0);
            background.addAction(new Tint(0.5f, 0.0f, 0.5f));
            shown = true;

            onShown();
        }
    }

    public final void hide(){

        Layer layer = controller.getCurrentLayer();

        // shown is only cleared inside this branch, so a hide with no current layer leaves the
        // scene marked as shown.
        if(shown && layer != null){

            if(previousScene != null){
                layer.setChildScene(previousScene, false, false, false);
            } else {
                layer.clearChildScene();
            }

            // Null if show never got past its guard.
            if(savedState != null){
                camera.restoreState(savedState);
            }

            shown = false;
            onHidden();
        }
    }

    public final void load(){
        loadResources();
    }
}
