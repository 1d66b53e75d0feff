package texture;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.SparseArray;

import java.io.IOException;
import java.io.InputStream;

import buffers.Vertices;
import engine.AssetSource;
import game.texture.TiledTextureRegion;
import io.StreamHandlerRegistry;
import textures.TextureRegion;

/**
 * Table of texture regions by id, read from the images under assets/gfx/. A region is a whole
 * image, an image cut into columns and rows of tiles, or one cell of another image's grid. Each
 * is sized from its image.
 */
public abstract class TextureLibrary {

	private static final String BASE_PATH = "gfx/";

	private final SparseArray<TextureRegion> regions = new SparseArray<TextureRegion>();
	private Context context = null;

	protected TextureLibrary(final int width, final int height) {
	}

	protected abstract void loadTextures();

	protected abstract void loadSubTextures();

	/** Reads every texture the subclass names and loads it into the engine. */
	public void load(final Context context, final AssetSource engine) {
		this.context = context;
		regions.clear();
		loadTextures();
		loadSubTextures();
		for (int i = 0; i < regions.size(); i++)
			engine.getTextureManager().loadTexture(regions.valueAt(i));
	}

	public void unload(final AssetSource.TextureManager textureManager) {
		for (int i = 0; i < regions.size(); i++)
			textureManager.unloadTexture(regions.valueAt(i));
		regions.clear();
	}

	private int[] readSize(final String file) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try {
			final InputStream in = StreamHandlerRegistry.open(context.getAssets(), BASE_PATH + file);
			try {
				BitmapFactory.decodeStream(in, null, options);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new IllegalStateException("Texture " + file + " could not be read", e);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0)
			throw new IllegalStateException("Texture " + file + " is not an image");
		return new int[] { options.outWidth, options.outHeight };
	}

	protected void addTexture(final int id, final String file) {
		final int[] size = readSize(file);
		regions.put(id, new TextureRegion(file, 0, 0, size[0], size[1]));
	}

	protected void addTiledTexture(final int id, final String file, final int columns, final int rows) {
		final int[] size = readSize(file);
		regions.put(id, new TiledTextureRegion(file, 0, 0, size[0], size[1], columns, rows));
	}

	/** Registers one cell of the texture parentId, cut into rows and columns of equal cells. */
	protected void addSubTexture(final int parentId, final int id, final int row, final int column, final int rows,
			final int columns) {
		final TextureRegion parent = regions.get(parentId);
		final int cellWidth = parent.getWidth() / columns;
		final int cellHeight = parent.getHeight() / rows;
		regions.put(id, new TextureRegion(parent.getSource(), column * cellWidth, row * cellHeight, cellWidth, cellHeight));
	}

	public TextureRegion getTexture(final int id) {
		return regions.get(id);
	}

	public TiledTextureRegion getTextureRegion(final int id) {
		return (TiledTextureRegion) regions.get(id);
	}

	public Vertices getVertexBuffer(final float width, final float height) {
		return new Vertices(width, height);
	}

}
