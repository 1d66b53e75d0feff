package app.scene;

import com.valberia.devilhunter.GameApp;

class PostRunTask implements Runnable {
    final LevelSelectScene scene;

    PostRunTask(LevelSelectScene scene) {
        this.scene = scene;
    }

    @Override
    public void run() {
        // Does not call resumeGame directly. It queues it through GameApp.postToUi, unlike ResumeTask.
        GameApp.currentGameApp.postToUi(new Runnable() {
            @Override
            public void run() {
                scene.resumeGame();
            }
        });
    }
}
