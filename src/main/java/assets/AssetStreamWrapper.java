package assets;

import java.io.InputStream;

/**
 * The wrapper every asset stream gets: assets are stored as they are read, so the stream is
 * handed on unchanged.
 */
public class AssetStreamWrapper {

	public static InputStream wrap(final InputStream src) {
		return src;
	}
}
