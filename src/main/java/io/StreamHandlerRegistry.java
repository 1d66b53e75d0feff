/*
 * Opens an asset and wraps its stream in each registered filter in turn, so the first registered
 * sits innermost and the last outermost.
 */
package io;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import filter.InputStreamFilter;

/**
 * The filters every asset stream passes through, in the order they were registered.
 */
public class StreamHandlerRegistry {

	private static final ArrayList<InputStreamFilter> filters = new ArrayList<InputStreamFilter>();

	public static synchronized void register(final InputStreamFilter filter) {
		filters.add(filter);
	}

	public static synchronized InputStream open(final AssetManager assets, final String path) throws IOException {
		InputStream in = assets.open(path);
		// Each filter receives the stream that the previous one returned.
		for (int i = 0; i < filters.size(); i++)
			in = filters.get(i).filter(in);
		return in;
	}
}
