/*
 * A SAX handler that builds one PhysicsLayer from a level file. The level element must come first:
 * it sets the static tile size, creates the layer with the width and the tile property map, and
 * hands over the shape source. Each later tile or object element opens a property list that the
 * property elements inside it fill; entries go to the layer numbered in file order, and a fixture
 * element overwrites the layer's fixture settings.
 */
package app.level2;

import android.util.SparseArray;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import game.data.ObjectEntry;
import game.data.Property;
import game.data.PropertyList;

/**
 * Reads a level file into a PhysicsLayer:
 *
 * <pre>
 * &lt;level width="25" tileSize="32" devilTile="100"&gt;
 *   &lt;tile id="1"&gt;&lt;property name="ItemType" value="ItemStone"/&gt;&lt;/tile&gt;
 *   &lt;fixture density="0.2" restitution="0.5" friction="0.5" sensor="0" shapeType="1"/&gt;
 *   &lt;entry row="12" column="4" id="1"/&gt;
 *   &lt;object category="ItemType" name="SteelBar" x="120" y="200"&gt;
 *     &lt;property name="uId" value="1"/&gt;
 *   &lt;/object&gt;
 * &lt;/level&gt;
 * </pre>
 *
 * The width is in tiles. Tile ids from devilTile on are devils; the fixture settings apply to
 * them. A missing or malformed value fails the file.
 */
public class SceneXmlHandler extends DefaultHandler {

	/**
	 * Null until the level element is read; each other element checks it.
	 */
	private PhysicsLayer layer = null;
	private final SparseArray<PropertyList> tileProperties = new SparseArray<PropertyList>();
	private final ShapeSource shapeSource = new ShapeSource();
	private PropertyList properties = null;
	/**
	 * Index given to each entry, 0 for the first in the file.
	 */
	private int entryCount = 0;

	public PhysicsLayer getLayer() {
		return layer;
	}

	private static String value(final Attributes attributes, final String name) throws SAXException {
		final String value = attributes.getValue(name);
		if (value == null)
			throw new SAXException("Missing attribute " + name);
		return value;
	}

	private static int intValue(final Attributes attributes, final String name) throws SAXException {
		try {
			return Integer.parseInt(value(attributes, name));
		} catch (NumberFormatException e) {
			// For example row="12a" fails as Bad number in row, with the parse error as cause.
			throw new SAXException("Bad number in " + name, e);
		}
	}

	private static float floatValue(final Attributes attributes, final String name) throws SAXException {
		try {
			return Float.parseFloat(value(attributes, name));
		} catch (NumberFormatException e) {
			throw new SAXException("Bad number in " + name, e);
		}
	}

	@Override
	public void startElement(final String uri, final String localName, final String qName, final Attributes attributes)
			throws SAXException {
		// Without namespace processing the local name is empty and the qualified name holds the
		// tag.
		final String name = localName.length() > 0 ? localName : qName;
		if (name.equals("level")) {
			// Static, so it applies to every PhysicsLayer, and it is set before this one is built.
			PhysicsLayer.tileSize = intValue(attributes, "tileSize");
			// The same SparseArray is handed over, so tiles put after the level element go into
			// the map the layer was given.
			layer = new PhysicsLayer(0, intValue(attributes, "width"), tileProperties);
			layer.setFirstDevilTile(intValue(attributes, "devilTile"));
			layer.setSource(0, shapeSource);
			return;
		}
		if (layer == null)
			throw new SAXException("Element " + name + " outside a level");
		if (name.equals("tile")) {
			properties = new PropertyList();
			// A repeated id replaces the earlier tile's list.
			tileProperties.put(intValue(attributes, "id"), properties);
		} else if (name.equals("object")) {
			final ObjectEntry entry = new ObjectEntry(value(attributes, "category"), value(attributes, "name"),
					floatValue(attributes, "x"), floatValue(attributes, "y"));
			shapeSource.getEntries().add(entry);
			properties = entry.getProperties();
		} else if (name.equals("property")) {
			if (properties == null)
				throw new SAXException("Property outside a tile or an object");
			properties.add(new Property(value(attributes, "name"), value(attributes, "value")));
		} else if (name.equals("entry")) {
			layer.addEntry(entryCount++, intValue(attributes, "row"), intValue(attributes, "column"), intValue(attributes, "id"));
		} else if (name.equals("fixture")) {
			final FixtureSettings settings = layer.getFixtureSettings();
			settings.density = floatValue(attributes, "density");
			settings.restitution = floatValue(attributes, "restitution");
			settings.friction = floatValue(attributes, "friction");
			// Only 1 makes a sensor; any other number gives false.
			settings.sensor = intValue(attributes, "sensor") == 1;
			settings.shapeType = intValue(attributes, "shapeType");
		} else {
			throw new SAXException("Unknown element " + name);
		}
	}

	@Override
	public void endElement(final String uri, final String localName, final String qName) {
		final String name = localName.length() > 0 ? localName : qName;
		// Closes the scope, so a property after its tile or object has ended fails instead of
		// joining it.
		if (name.equals("tile") || name.equals("object"))
			properties = null;
	}

	@Override
	public void endDocument() throws SAXException {
		// Catches a document that never opened a level.
		if (layer == null)
			throw new SAXException("No level");
	}
}
