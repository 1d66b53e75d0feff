/*
 * Keeps music players, sound ids and font descriptions in id-keyed sparse arrays, filled by the
 * subclass's hooks during load and emptied by unload. load must run first: it stores the context
 * and texture library that addMusic, addSound and getFont use, and it builds the sound pool before
 * loadSounds runs. Fonts are built on the first getFont and then cached. The sound and music flags
 * gate playback, and switching music pauses or restarts the looping players.
 */
package resource;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.SparseArray;
import android.util.SparseIntArray;

import java.io.IOException;

import engine.AssetSource;
import log.Logger;
import text.BitmapFont;
import texture.TextureLibrary;

/**
 * Music, sounds and fonts by id. Sounds and music are read from assets/sfx/ and played only while
 * their switch is on; looping music starts when loaded and stops while music is off. Fonts are
 * built over tiled textures of a texture library.
 */
public abstract class ResourceLibrary {

	private static final String BASE_PATH = "sfx/";

	private final SparseArray<MediaPlayer> music = new SparseArray<MediaPlayer>();
	private final SparseIntArray sounds = new SparseIntArray();
	private final SparseArray<FontInfo> fontInfos = new SparseArray<FontInfo>();
	private final SparseArray<BitmapFont> fonts = new SparseArray<BitmapFont>();
	private Context context = null;
	private TextureLibrary textures = null;
	private SoundPool soundPool = null;
	private boolean soundOn = true;
	private boolean musicOn = true;

	protected abstract void loadMusic();

	protected abstract void loadSounds();

	protected abstract void loadFonts();

	/** Loads music, sounds and fonts; the fonts' textures must be loaded already. */
	public void load(final Context context, final AssetSource engine, final TextureLibrary textures) {
		this.context = context;
		this.textures = textures;
		// Up to eight sounds can play at once; the pool has to exist before loadSounds calls
		// addSound.
		soundPool = new SoundPool.Builder().setMaxStreams(8)
				.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()).build();
		loadSounds();
		loadFonts();
		loadMusic();
	}

	public void unload(final AssetSource engine) {
		// Each player is released before the array is cleared, and releasing the SoundPool frees
		// every sound loaded into it.
		for (int i = 0; i < music.size(); i++)
			music.valueAt(i).release();
		music.clear();
		sounds.clear();
		fonts.clear();
		fontInfos.clear();
		if (soundPool != null)
			soundPool.release();
		// A null pool turns playSound into a no-op until load runs again.
		soundPool = null;
	}

	protected void addMusic(final int id, final String file, final boolean looping) {
		final MediaPlayer player = new MediaPlayer();
		try {
			final AssetFileDescriptor fd = context.getAssets().openFd(BASE_PATH + file);
			player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			fd.close();
			player.setLooping(looping);
			player.prepare();
		} catch (IOException e) {
			Logger.log(e);
			player.release();
			return;
		}
		music.put(id, player);
		// Non-looping music is only prepared here; looping music starts at once unless music is
		// off.
		if (looping && musicOn)
			player.start();
	}

	protected void addSound(final int id, final String file) {
		try {
			final AssetFileDescriptor fd = context.getAssets().openFd(BASE_PATH + file);
			// SoundPool.load returns the pool's own sound id, kept under the game's id; loading is
			// asynchronous, so a playSound called right away may stay silent.
			sounds.put(id, soundPool.load(fd, 1));
			fd.close();
		} catch (IOException e) {
			Logger.log(e);
		}
	}

	protected void addFont(final FontInfo info) {
		fontInfos.put(info.id, info);
	}

	public BitmapFont getFont(final int id) {
		BitmapFont font = fonts.get(id);
		// An unknown id returns null. The cached font needs the texture library stored by load, so
		// getFont works only after load.
		if (font == null && fontInfos.get(id) != null) {
			final FontInfo info = fontInfos.get(id);
			font = new BitmapFont(info, textures.getTextureRegion(info.textureId));
			fonts.put(id, font);
		}
		return font;
	}

	public void playSound(final int id) {
		// The indexOfKey check skips ids whose sound failed to load, since SparseIntArray.get
		// would return 0 for them.
		if (soundOn && soundPool != null && sounds.indexOfKey(id) >= 0)
			soundPool.play(sounds.get(id), 1, 1, 1, 0, 1);
	}

	public boolean isSoundOn() {
		return soundOn;
	}

	public boolean isMusicOn() {
		return musicOn;
	}

	public void turnSoundOff() {
		soundOn = false;
	}

	public void toggleSound() {
		soundOn = !soundOn;
	}

	/**
	 * Only looping players restart, so a one-shot track paused by turnMusicOff stays paused.
	 */
	private void turnMusicOn() {
		musicOn = true;
		for (int i = 0; i < music.size(); i++)
			if (music.valueAt(i).isLooping())
				music.valueAt(i).start();
	}

	public void turnMusicOff() {
		musicOn = false;
		// Only players that are playing are paused; stopped ones are left as they are.
		for (int i = 0; i < music.size(); i++)
			if (music.valueAt(i).isPlaying())
				music.valueAt(i).pause();
	}

	public void toggleMusic() {
		if (musicOn)
			turnMusicOff();
		else
			turnMusicOn();
	}
}
