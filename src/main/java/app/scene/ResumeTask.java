/*
 * Calls the scene's resumeGame directly, on whatever thread runs this task.
 */
package app.scene;

class ResumeTask implements Runnable {
    final LevelSelectScene scene;

    ResumeTask(LevelSelectScene scene) {
        this.scene = scene;
    }

    @Override
    public void run() {
        scene.resumeGame();
    }
}
