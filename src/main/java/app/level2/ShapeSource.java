package app.level2;

import java.util.ArrayList;

import game.data.ObjectEntry;

/**
 * The object group of a level, in file order.
 */
public class ShapeSource {

	private final ArrayList<ObjectEntry> entries = new ArrayList<ObjectEntry>();

	public ArrayList<ObjectEntry> getEntries() {
		return entries;
	}
}
