package bp;

import java.util.ArrayList;

import buffers.Vertices;

/**
 * Stand-in for the 2D engine's buffer-object manager: a() is the one instance, c() the number of
 * buffer objects it holds.
 */
public class b_2 {

	private static final b_2 instance = new b_2();
	private final ArrayList<Vertices> buffers = new ArrayList<Vertices>();

	public static b_2 a() {
		return instance;
	}

	public synchronized void add(final Vertices buffer) {
		buffers.add(buffer);
	}

	public synchronized int c() {
		return buffers.size();
	}
}
