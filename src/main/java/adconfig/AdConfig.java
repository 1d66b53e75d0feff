package adconfig;

import android.app.Activity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import io.StreamHandlerRegistry;
import log.Logger;

/**
 * The ad settings that ship in assets/ads.properties: a network is on when its key says "on".
 * Ready once the settings are read.
 */
public class AdConfig {

	private static final String FILE = "ads.properties";

	private final Activity activity;
	private Properties settings = null;

	public AdConfig(final Activity activity) {
		this.activity = activity;
	}

	public void load() {
		final Properties read = new Properties();
		try {
			final InputStream in = StreamHandlerRegistry.open(activity.getAssets(), FILE);
			try {
				read.load(in);
			} finally {
				in.close();
			}
			settings = read;
		} catch (IOException e) {
			Logger.log(e);
		}
	}

	public boolean isReady() {
		return settings != null;
	}

	public boolean isAdmobEnabled() {
		return settings != null && "on".equals(settings.getProperty("admob"));
	}

	public void release() {
		settings = null;
	}
}
