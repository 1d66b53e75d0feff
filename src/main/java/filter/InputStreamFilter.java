package filter;

import java.io.InputStream;

/**
 * Hands an asset stream on, changed or as it is.
 */
public interface InputStreamFilter {

	InputStream filter(InputStream src);
}
