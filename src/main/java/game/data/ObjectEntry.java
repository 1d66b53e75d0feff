package game.data;

/**
 * A level object: its category (ItemType or TriggerType), name, place in pixels and properties.
 */
public class ObjectEntry {

	private final String category;
	private final String name;
	private final float x;
	private final float y;
	private final PropertyList properties = new PropertyList();

	public ObjectEntry(final String category, final String name, final float x, final float y) {
		this.category = category;
		this.name = name;
		this.x = x;
		this.y = y;
	}

	public String getCategory() {
		return category;
	}

	public String getName() {
		return name;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public PropertyList getProperties() {
		return properties;
	}
}
