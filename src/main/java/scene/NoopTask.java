package scene;

/**
 * Handler for the leaderboard button, which layoutButtons always disables. It does nothing.
 */
class NoopTask implements Runnable {

    final MainMenuScene outer;

    NoopTask(MainMenuScene scene)
    {
        outer = scene;
    }

    public void run()
    {
    }
}
