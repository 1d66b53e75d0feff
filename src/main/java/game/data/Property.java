package game.data;

/**
 * A named value of a tile or an object in a level.
 */
public class Property {

	private final String name;
	private final String value;

	public Property(final String name, final String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
