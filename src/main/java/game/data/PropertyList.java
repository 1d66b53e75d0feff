package game.data;

import java.util.ArrayList;

/**
 * The properties of a tile or an object, in file order.
 */
public class PropertyList extends ArrayList<Property> {

	private static final long serialVersionUID = 1L;

	public boolean hasEntry(final String name, final String value) {
		for (int i = 0; i < size(); i++)
			if (get(i).getName().equals(name) && get(i).getValue().equals(value))
				return true;
		return false;
	}
}
