/*
 * Drives an animated sprite with a Box2D body that loops frames 0 to 11, plays a roar sound with
 * frames 12 to 23 after a random wait, and on request swaps itself for a one-shot effect
 * animation. onManagedUpdate runs the idle and roar cycle and also updates the effect sprite,
 * whose end listener adds a 0.5 delay before EffectFinishedListener calls onEffectDone. setOnDone
 * both stores the final Runnable and starts the effect, and from then on only the effect is drawn.
 * createBody links an octagonal or circular body to the sprite through a PhysicsConnector.
 */
package actors;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.valberia.devilhunter.GameApp;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import ads.GameSounds;
import ads.GameTextures;

import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import camera.Camera;
import game.texture.TiledTextureRegion;
import shapes.RectangleShape;
import sprites.AnimatedSprite;

public class AnimatedBody extends AnimatedSprite {

    /**
     * Density 0.2, restitution 0.5 and friction 0.5; createBody builds its own fixture from its
     * arguments instead of using this one.
     */
    public static final FixtureDef defaultFixture = PhysicsFactory.createFixtureDef(0.2f, 0.5f, 0.5f);
    /**
     * Twelve entries of 60, one per frame of either 12-frame range, so one idle or roar pass lasts
     * 720.
     */
    private static final long [] frameDurations ={60,60,60,60,60,60,60,60,60,60,60,60};
    protected static final Random random = new Random();

    private float nextRoarTime = 0;
    private float roarTimer = 0;
    private Body body = null;
    private float halfWidth = 0.0f;
    private final int soundIndex;

    /**
     * Package-visible so AnimationEndListener can queue its delay action on it; null until
     * startEffect runs.
     */
    AnimatedSprite effect = null;
    private boolean effectStarted = false;
    private Runnable onDone = null;

    public AnimatedBody(float x, float y, TiledTextureRegion textureRegion, int soundIndex) {
        super(x, y, textureRegion, GameTextures.INSTANCE.getVertexBuffer(textureRegion.getWidth(), textureRegion.getHeight()));
        this.soundIndex = soundIndex;
        setPosition(x, y - getHeight());
        animate(frameDurations, 0, 11, true);
        // nextFloat is in [0, 1), so the delay before the next roar falls in [6, 12).
        nextRoarTime = random.nextFloat() * 6.0f + 6.0f;
        halfWidth = getWidth() / 2.0f;
    }

    private void startEffect()
    {
        // Guards against a second start: repeated setOnDone calls only replace onDone and never
        // replay the sound or rebuild the effect.
        if (!effectStarted) {
            // Sounds are offset from soundIndex: +7 for the effect and +15 for the roar.
            GameSounds.INSTANCE.playSound(soundIndex + 7);
            effectStarted = true;
            TiledTextureRegion textureRegion = GameTextures.INSTANCE.getTextureRegion(405);
            // Offsets region 405 so its centre lands on the point (getX() + getWidth()/2, getY() + getHeight()/2) of
            // this sprite.
            float posX = getX() + getWidth() / 2.0f - (textureRegion.getWidth()/2);
            float posY = getY() + getHeight() / 2.0f  -  (textureRegion.getHeight()/2);

            effect = new AnimatedSprite(posX, posY, textureRegion,
                    GameTextures.INSTANCE.getVertexBuffer(textureRegion.getWidth(), textureRegion.getHeight()));

            // Plays region 405 once at 80 per frame; AnimationEndListener then chains the delay
            // and the final callback.
            effect.animate(80, false, new AnimationEndListener(this));
        }
    }

    final void onEffectDone()
    {
        if (onDone != null) GameApp.currentGameApp.runOnUpdateThread(onDone);
    }

    @Override
    protected void onManagedUpdate(float delta) {
        super.onManagedUpdate(delta);
        // The effect sprite is updated from here, which advances both its frames and the delay
        // action AnimationEndListener adds to it.
        if (effectStarted) effect.onUpdate(delta);

        // Each time isAnimationRunning() returns false, the 0 to 11 loop restarts and the roar delay is drawn
        // again.
        if (!isAnimationRunning()) {
            nextRoarTime = random.nextFloat() * 6.0f + 6.0f;
            animate(frameDurations, 0, 11, true);
        }

        // roarTimer is reset only when a roar starts, so restarting the idle loop does not restart
        // the wait; a roar begins once the summed delta passes nextRoarTime.
        roarTimer += delta;
        if (roarTimer > nextRoarTime) {
            GameSounds.INSTANCE.playSound(soundIndex + 15);
            animate(frameDurations, 12, 23, random.nextInt() % 2 + 1);
            roarTimer = 0;
        }
    }

    public void setOnDone(Runnable onDone) {
        this.onDone = onDone;
        startEffect();
    }

    @Override
    protected void onManagedDraw(GL10 gl10, Camera camera)
    {
        if (effectStarted) effect.onDraw(gl10, camera);
        else super.onManagedDraw(gl10, camera);
    }

    public void createBody(PhysicsWorld physicsWorld, float density, float restitution, float friction, BodyDef.BodyType bodyType, int shapeIndex) {
        FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(density, restitution, friction);
        if (shapeIndex != 0) {
            // octagon approximating a circle, in physics units (32 pixels per meter)
            Vector2[] v = new Vector2[8];
            // Vertex radius in meters: half the smaller of getWidth() and getHeight(), divided by 32. For
            // example, 64 and 48 give 48 / 32 / 2 = 0.75.
            float size = Math.min(getWidth(), getHeight()) / PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT / 2;

            for (int i = 0; i < 8; i++) {
                // Eight vertices at 45-degree steps around the body centre; for example i = 2
                // gives angle pi/2 and a vertex of about (0, size).
                double angle = 6.283185307179586 * i / 8.0;
                v[i] = new Vector2((float) Math.cos(angle), (float) Math.sin(angle)).scl(size);
            }

            body = PhysicsFactory.createPolygonBody(physicsWorld, this, v, bodyType, fixtureDef);
        } else {
            float rad = Math.min(getWidth(), getHeight()) / 2.0f;
            // Square of side equal to the smaller dimension, centred on the sprite, handed to
            // createCircleBody in place of the sprite; for example 64 by 48 at (0, 0) gives a 48
            // by 48 square at (8, 0).
            RectangleShape shape = new RectangleShape(getX() + getWidth() / 2.0f - rad, getY() + getHeight() / 2.0f - rad, rad * 2.0f, rad * 2.0f);
            body = PhysicsFactory.createCircleBody(physicsWorld, shape, bodyType, fixtureDef);
        }
        // Syncs both position and rotation of the sprite from the body, and the user data maps the
        // body back to this sprite.
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body, true, true));
        body.setUserData(this);
    }
}
