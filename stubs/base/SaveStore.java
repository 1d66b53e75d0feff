package base;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Stand-in for the app store's billing client: it connects on the main looper after it is made,
 * then runs what waited for it. It knows of no purchase: the game stays unpaid.
 */
public class SaveStore {

	private final ArrayList<Runnable> waiting = new ArrayList<Runnable>();
	private boolean ready = false;

	public SaveStore(final String packageName, final int apiVersion, final int flags) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				ready = true;
				for (int i = 0; i < waiting.size(); i++)
					waiting.get(i).run();
				waiting.clear();
			}
		});
	}

	public boolean isReady() {
		return ready;
	}

	/** Runs the task once the client is connected, at once if it is. */
	public void whenReady(final Runnable task) {
		if (ready)
			task.run();
		else
			waiting.add(task);
	}
}
