/*
 * Turns touch gestures into level scroller movement and page swipes. onDown marks a touch in
 * progress, onScroll drags the scroller while that flag is set, and onFling or
 * onSingleTapConfirmed clear the flag and hand off to the scene. touchLocked on the scene blocks
 * both dragging and swipes.
 */
package app.scene;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    final LevelSelectScene scene;
    private final float swipeThreshold;

    public SwipeGestureListener(LevelSelectScene scene, float swipeThreshold) {
        this.scene = scene;
        this.swipeThreshold = swipeThreshold;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        scene.touching = true;
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean handled = false;
        // Flings slower than 500 horizontally, or any fling while touch is locked, return false
        // without touching any scene state.
        if (!(Math.abs(velocityX) < 500.0F) && !scene.touchLocked) {
            scene.touching = false;
            float threshold = this.swipeThreshold;
            // Only flings that are mainly horizontal and have both events count. Other flings
            // still clear touching but return false.
            boolean isHorizontal = Math.abs(velocityX) > Math.abs(velocityY);
            if (isHorizontal && e1 != null && e2 != null) {
                if (scene.scrolled) {
                    scene.scrolled = false;
                }
                // With a threshold of 100, a move from x 400 to 250 is a left swipe of 150. A net
                // move of 100 or less either way cancels, so the scene can snap back.
                float leftDistance = e1.getX() - e2.getX();
                if (leftDistance > threshold) {
                    handled = scene.onSwipeLeft(e1, e2, velocityX, velocityY);
                } else {
                    float rightDistance = e2.getX() - e1.getX();
                    if (rightDistance > threshold) {
                        handled = scene.onSwipeRight(e1, e2, velocityX, velocityY);
                    } else {
                        handled = scene.onSwipeCancel(e1, e2, velocityX, velocityY);
                    }
                }
            }
        }
        return handled;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Drags only during a touch and only when the move is no more vertical than horizontal.
        // Returning false leaves the event unconsumed.
        if ((scene.touching) && (!scene.touchLocked) && (e1 != null) && (e2 != null) && !(Math.abs(e2.getY() - e1.getY()) > Math.abs(e2.getX() - e1.getX()))) {
            // distanceX is the finger's movement since the last callback, positive leftward, so
            // subtracting it makes the content follow the finger.
            scene.scroller.setPosition(scene.scroller.getX() - distanceX, scene.scroller.getY());
            scene.scrolled = true;
        }
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // A confirmed tap ends the touch before the scene decides whether it handled the tap.
        scene.touching = false;
        return scene.onTap(e);
    }
}
