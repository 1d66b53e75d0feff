/*
 * Tests how devils die by loading small hand-built levels straight into a GameScreen, without
 * going through the menus. Each level's physics runs for six simulated seconds, and the test then
 * asks PlayField whether the level was won. Entries with ids 100 and 101 are the devils, the
 * level's devilTile being 100; they start at row 6 or 8 above an item at row 14. One test instead
 * builds a bomb and a balloon directly in a PhysicsWorld and checks them after they go off.
 */
package game.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.valberia.devilhunter.GameRun;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.InputSource;

import ads.GameTextures;
import app.level.Explosive;
import app.level2.PhysicsLayer;
import app.level2.SceneXmlHandler;
import game.physics.BombBody;
import layer.Layer;

/**
 * How devils die: on a spike's tip but not its slopes, on a sword's killing side but not its
 * others, in a bomb's blast once it has been hit enough, and not by collecting a star. A bomb or
 * balloon that went off leaves its destroyed body alone.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayRulesTest {

	/**
	 * Six tile kinds, all static except the star. Id 1 is a sword, ids 2 and 3 are compound swords
	 * with kill ranges 8 and 16, ids 4 and 6 are bombs of range 120 and force 100 needing 2 hits
	 * and 1 hit, and id 5 is a star.
	 */
	private static final String TILES = "<tile id='1'><property name='ItemType' value='ItemSword'/><property name='StaticBody' value='1'/></tile>"
			+ "<tile id='2'><property name='ItemType' value='ItemCompoundSword'/><property name='StaticBody' value='1'/>"
			+ "<property name='KillRange' value='8'/></tile>"
			+ "<tile id='3'><property name='ItemType' value='ItemCompoundSword'/><property name='StaticBody' value='1'/>"
			+ "<property name='KillRange' value='16'/></tile>"
			+ "<tile id='4'><property name='ItemType' value='ItemBomb'/><property name='StaticBody' value='1'/>"
			+ "<property name='Range' value='120'/><property name='Force' value='100'/><property name='IgnitionCount' value='2'/></tile>"
			+ "<tile id='5'><property name='ItemType' value='ItemStar'/></tile>"
			+ "<tile id='6'><property name='ItemType' value='ItemBomb'/><property name='StaticBody' value='1'/>"
			+ "<property name='Range' value='120'/><property name='Force' value='100'/><property name='IgnitionCount' value='1'/></tile>";

	/** Plays a level of the given entries for some seconds; true when every devil died. */
	private static boolean play(final GameRun run, final String entries) throws Exception {
		// Each call parses a new 25-tile-wide level, puts it in a new 800 by 480 screen and makes
		// that the engine's scene before reading PlayField.instance.
		final SceneXmlHandler handler = new SceneXmlHandler();
		SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(
				new StringReader("<level width='25' tileSize='32' devilTile='100'>" + TILES + entries + "</level>")), handler);
		final PhysicsLayer level = handler.getLayer();
		final GameScreen screen = new GameScreen(800, 480);
		screen.startLevel(level, 5, null);
		final Layer layer = new Layer(1);
		layer.attachChild(screen);
		run.app.getEngine().setScene(layer);
		run.idle(6000);
		return PlayField.instance.isWon();
	}

	@Test
	public void aSpikeKillsWithItsTipOnly() throws Exception {
		final GameRun run = GameRun.start();
		assertTrue(play(run, "<entry row='14' column='12' id='1'/><entry row='6' column='12' id='100'/>"));
		// Moving the devil one column, from 12 to 13, lands it off the tip and must not kill it.
		assertFalse(play(run, "<entry row='14' column='12' id='1'/><entry row='6' column='13' id='100'/>"));
	}

	@Test
	public void aSwordKillsOnItsKillingSideOnly() throws Exception {
		final GameRun run = GameRun.start();
		assertTrue(play(run, "<entry row='14' column='12' id='2'/><entry row='6' column='12' id='100'/>"));
		// Both runs use the same position; only the kill range differs, and range 8 kills while
		// range 16 does not.
		assertFalse(play(run, "<entry row='14' column='12' id='3'/><entry row='6' column='12' id='100'/>"));
	}

	@Test
	public void aBombBlastsItsReachOnceHitEnough() throws Exception {
		final GameRun run = GameRun.start();
		// With IgnitionCount 2, the one falling devil does not hit the bomb enough times, so it
		// survives.
		assertFalse(play(run, "<entry row='14' column='12' id='4'/><entry row='8' column='12' id='100'/>"));
		// With IgnitionCount 1 the falling devil sets the bomb off. A second devil 3 columns away
		// (96 px at tileSize 32) is inside the 120 range and dies. At 10 columns (320 px) it is
		// outside the range, so the level is not won.
		assertTrue(play(run, "<entry row='14' column='12' id='6'/><entry row='8' column='12' id='100'/><entry row='14' column='15' id='101'/>"));
		assertFalse(play(run, "<entry row='14' column='12' id='6'/><entry row='8' column='12' id='100'/><entry row='14' column='22' id='101'/>"));
	}

	@Test
	public void nothingReadsTheBodyOfABombOrBalloonThatWentOff() throws Exception {
		GameRun.start();
		// Zero gravity, so a body can move only through a blast.
		final PhysicsWorld world = new PhysicsWorld(new Vector2(0, 0), false, 5, 5);
		final Explosive bomb = new Explosive(100, 100, GameTextures.INSTANCE.getTexture(140), true);
		bomb.createBody(world, 1, 0.5f, 0.5f, BodyType.StaticBody);
		// After two hits and detonation, the world must hold no physics connector.
		bomb.onHit();
		bomb.onHit();
		bomb.detonate();
		assertEquals(0, world.getPhysicsConnectorManager().size());

		final BombBody balloon = new BombBody(300, 100, GameTextures.INSTANCE.getTexture(170), true);
		balloon.createPhysics(world, 1, 0.5f, 0.5f, BodyType.DynamicBody);
		balloon.setCallback(null);
		final BodyDef def = new BodyDef();
		def.type = BodyType.DynamicBody;
		final Body crate = world.createBody(def);
		// With the balloon's callback cleared, after one balloon update and one world step the
		// crate created at rest must still have zero velocity.
		balloon.onUpdate(0.1f);
		world.onUpdate(0.1f);
		assertEquals(0, crate.getLinearVelocity().len(), 0);
	}

	@Test
	public void aStarIsCollectedWithoutKillingTheDevil() throws Exception {
		final GameRun run = GameRun.start();
		assertFalse(play(run, "<entry row='12' column='12' id='5'/><entry row='8' column='12' id='100'/>"));
		// The star's entry must be gone from the dynamic entries while the devil lives, so the
		// level is not won.
		assertEquals(0, PlayField.instance.level.getDynamicEntries().size());
	}
}
