package org.anddev.andengine.opengl.buffer;

import java.util.ArrayList;

import buffers.Vertices;

/**
 * Stand-in for the 2D engine's buffer-object manager: the one instance keeps the buffer objects
 * made, so that they can be counted.
 */
public class BufferObjectManager {

	private static final BufferObjectManager activeInstance = new BufferObjectManager();
	private final ArrayList<Vertices> buffers = new ArrayList<Vertices>();

	public static BufferObjectManager getActiveInstance() {
		return activeInstance;
	}

	public synchronized void add(final Vertices buffer) {
		buffers.add(buffer);
	}

	public synchronized int getLoadedBufferObjectCount() {
		return buffers.size();
	}
}
