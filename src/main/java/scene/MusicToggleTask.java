/*
 * Flips music through GameSounds, then selects tile 0 if it is now on, otherwise 1.
 */
package scene;

import ads.GameSounds;

class MusicToggleTask implements Runnable {

    final MainMenuScene outer;

    MusicToggleTask(MainMenuScene scene)
    {
        outer = scene;
    }

    public void run()
    {
        GameSounds.INSTANCE.toggleMusic();
        outer.musicToggle.select(GameSounds.INSTANCE.isMusicOn() ? 0 : 1);
    }
}
