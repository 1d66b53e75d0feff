/*
 * Flips sound through GameSounds, then selects tile 0 if it is now on, otherwise 1.
 */
package scene;

import ads.GameSounds;

class SoundToggleTask implements Runnable {

    final MainMenuScene outer;

    SoundToggleTask(MainMenuScene scene)
    {
        outer = scene;
    }

    public void run()
    {
        GameSounds.INSTANCE.toggleSound();
        outer.soundToggle.select(GameSounds.INSTANCE.isSoundOn() ? 0 : 1);
    }
}
