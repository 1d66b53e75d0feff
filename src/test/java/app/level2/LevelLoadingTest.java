/*
 * Tests the scene XML handler and the scene loader. A complete level document is parsed through
 * SAX into a PhysicsLayer and read back, several malformed documents are each expected to fail
 * with SAXException, and loading a missing asset or one that is not a level must raise
 * SceneLoadException.
 */
package app.level2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import errors.SceneLoadException;
import game.data.ObjectEntry;
import game.data.PropertyList;

/**
 * A level file read into a layer, and the files that are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelLoadingTest {

	/**
	 * Builds a new handler for each document. tileSize is read as a static field of PhysicsLayer,
	 * so it holds whatever the last parsed level set.
	 */
	static PhysicsLayer parse(final String xml) throws Exception {
		final SceneXmlHandler handler = new SceneXmlHandler();
		SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(xml)), handler);
		return handler.getLayer();
	}

	@Test
	public void aLevelFileGivesTheLayerItsTilesEntriesSettingsAndObjects() throws Exception {
		final PhysicsLayer layer = parse("<level width='30' tileSize='16' devilTile='100'>"
				+ "<tile id='1'><property name='ItemType' value='ItemStone'/><property name='TexIndex' value='2'/></tile>"
				+ "<fixture density='0.3' restitution='0.1' friction='0.9' sensor='1' shapeType='0'/>"
				+ "<entry row='3' column='4' id='1'/><entry row='5' column='6' id='101'/>"
				+ "<object category='TriggerType' name='chain' x='10' y='20'><property name='uId' value='7'/></object></level>");
		assertEquals(30, layer.getWidthInTiles());
		assertEquals(16, PhysicsLayer.tileSize);
		assertEquals(100, layer.getFirstDevilTile());
		// Tile properties are keyed by the tile's id attribute, here 1, and stored as a
		// PropertyList.
		assertTrue(((PropertyList) layer.tileProperties.get(1)).hasEntry("ItemType", "ItemStone"));
		final FixtureSettings settings = layer.getFixtureSettings();
		// The attribute sensor='1' must read as true, and shapeType='0' as 0.
		assertTrue(settings.sensor);
		assertEquals(0, settings.shapeType);
		assertEquals(0.9f, settings.friction, 0);
		// The object element becomes the first entry of the layer's shape source, keeping its y of
		// 20 and its nested uId property.
		final ObjectEntry object = layer.getShapeSource().getEntries().get(0);
		assertEquals("chain", object.getName());
		assertEquals(20, object.getY(), 0);
		assertTrue(object.getProperties().hasEntry("uId", "7"));
	}

	@Test
	public void malformedFilesAreRefused() throws Exception {
		// The cases, in order: devilTile is missing, width is not a number, an entry has no
		// enclosing level, level contains an unknown wall element, and a property sits directly
		// under level instead of under a tile or object.
		for (String xml : new String[] { "<level width='30' tileSize='16'/>", "<level width='x' tileSize='16' devilTile='100'/>",
				"<entry row='1' column='1' id='1'/>", "<level width='1' tileSize='16' devilTile='1'><wall/></level>",
				"<level width='1' tileSize='16' devilTile='1'><property name='a' value='b'/></level>" }) {
			try {
				parse(xml);
				fail(xml);
			} catch (SAXException expected) {
			}
		}
	}

	@Test
	public void aMissingOrBrokenFileFailsWithSceneLoadException() {
		try {
			new SceneLoader().loadScene(RuntimeEnvironment.getApplication(), "levels/none.xml");
			fail();
		} catch (SceneLoadException expected) {
		}
		try {
			// This asset is not a level document, so it tests that a parse failure is also
			// reported as SceneLoadException and not only a missing file.
			new SceneLoader().loadScene(RuntimeEnvironment.getApplication(), "ads.properties");
			fail();
		} catch (SceneLoadException expected) {
		}
	}
}
