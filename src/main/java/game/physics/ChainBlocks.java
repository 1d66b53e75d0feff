package game.physics;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.valberia.devilhunter.GameApp;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnectorManager;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import actors.ActionSprite;
import ads.GameSounds;
import camera.Camera;
import event.ActionEvent;
import textures.TextureRegion;
import shapes.CompositeShape;

/**
 * A row of dynamic blocks joined by revolute joints, running from startBlock to endBlock.
 */
public class ChainBlocks extends CompositeShape
{
	/** The blocks drawn. */
	private List blocks = new ArrayList();
	
	/** 
	 * The start point of the chain.
	 * This object must have a physics connector.
	 */
	private ActionEvent startBlock = null;
	
	/**
	 * The end point of the chain.
	 * This object must have a physics connector.
	 */
	private ActionEvent endBlock = null;

	/** End point of the chain, position in pixel coordinates. */
	private Vector2 endPoint = null;
	
	/** The orientation of the chain. */
	private Orientation orientation = null;
	
	private PhysicsWorld world = null;
	
	/** The squared distance in pixels within which a touch reaches a chain block. */
	private float reachSquared = 0;
	
	/**
	 * Creates a new chain entity.
	 */
	public ChainBlocks() 
	{
		super(0,0);
	}
	
	/**
	 * Builds the set of blocks.
	 * @param dimensions The dimensions of each block.
	 * @param startBlock The block at the start of the chain.
	 * @param startOrigin The position to start drawing the blocks.
	 * @param endBlock The block at the end of the chain.
	 * @param endPoint The end point of the chain.
	 * @param orientation the orientation of the chain
	 * @param blockCount The number of blocks.
	 */
	public void build(final TextureRegion dimensions, final ActionEvent startBlock, final Vector2 startOrigin, final ActionEvent endBlock, final Vector2 endPoint, final Orientation orientation, final int blockCount)
	{
		this.startBlock = startBlock;
		this.endBlock = endBlock;
		this.endPoint = endPoint;
		this.orientation = orientation;
		
		// A touch counts if it is within the block's larger side from a block centre; a 16x48
		// block gives 48*48 = 2304.
		final float maxDimension = Math.max(dimensions.getWidth(), dimensions.getHeight());
		
		this.reachSquared = maxDimension * maxDimension;
		
		// Create blocks.
		// Align the first block in relation to the start origin.
		float posX = startOrigin.x;
		// For LeftToRight, the first block's left edge sits on the origin and it is centred
		// vertically. For UpToDown, its top edge sits on the origin and it is centred
		// horizontally.
		float posY = startOrigin.y - dimensions.getHeight()/2f;
		
		if (this.orientation == Orientation.UpToDown)  // adjust position based on orientation.
		{
			posX = startOrigin.x - dimensions.getWidth()/2f;
			posY = startOrigin.y;
		}
		
		blocks.clear();
		
		for (int i=0;i<blockCount;i++)
		{
			ActionSprite block = new ActionSprite(posX, posY, dimensions, false);
			
			// Adjust along y for upToDown, along x for leftToRight.
			if (this.orientation == Orientation.UpToDown)
				posY+=dimensions.getHeight();
			else
				posX+=dimensions.getWidth();
			
			// Blocks are laid edge to edge, one block size apart along the orientation.
			blocks.add(block);
		}
	}
	
	/**
	 * attach must have run first, because the world is taken from it.
	 */
	public final void destroyAll(Runnable onDestroy)
	{
		GameSounds.INSTANCE.playSound(5);
		
		// onDestroy is handed to the update thread instead of being called here.
		if (onDestroy != null)
			GameApp.currentGameApp.runOnUpdateThread(onDestroy);
		
		for (int i=0;i<blocks.size();i++)
		{
			ActionSprite block = (ActionSprite)blocks.get(i);
			PhysicsConnectorManager connectorManager = world.getPhysicsConnectorManager();
			
			PhysicsConnector connector = connectorManager.findPhysicsConnectorByShape(block);
			
			// The connector is unregistered before its body is destroyed, so no sync reads a dead
			// body.
			world.unregisterPhysicsConnector(connector);
			
			world.destroyBody(connector.getBody());
		}
		
		// Clearing the list means drawing and touch tests see no blocks afterwards.
		blocks.clear();
	}

	/**
	 * Attaches the chain to the physics world.
	 * @param world The world to add it to.
	 * @param density The density of the object.
	 * @param elasticity The elasticity of the object.
	 * @param friction The friction of the object.
	 */
	public void attach(PhysicsWorld world, float density, float elasticity, float friction)
	{
		this.world = world;
		
		PhysicsConnectorManager connectorManager = world.getPhysicsConnectorManager();
		
		// startBlock must already have a physics connector, and its body starts the chain.
		PhysicsConnector connector = connectorManager.findPhysicsConnectorByShape(startBlock);		
		Body lastBody = connector.getBody();
		
		FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(density, elasticity, friction);

		for (int i=0;i<blocks.size();i++)
		{
			ActionSprite block = (ActionSprite)blocks.get(i);
			
			// build must have run with at least one block, because the last block is read after
			// the loop.
			Body body = PhysicsFactory.createBoxBody(world, block, BodyType.DynamicBody, objectFixtureDef);
			world.registerPhysicsConnector(new PhysicsConnector(block, body, true, true));
			body.setUserData(block);
			
			RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
			
			Vector2 anchor = body.getWorldCenter();

			if (orientation == Orientation.UpToDown)
			{
				// The joint sits at the block's top edge (UpToDown) or left edge, scaled by 1/32
				// into physics units; a 32-pixel block gives 0.5.
				Vector2 anchorSize = new Vector2(0,block.getHeight()/2).scl(0.03125f);
				anchor.sub(anchorSize);
			}
			else
			{
				Vector2 anchorSize = new Vector2(block.getWidth()/2,0).scl(0.03125f);
				anchor.sub(anchorSize);
			}
			
			revoluteJointDef.initialize(lastBody, body, anchor);

			world.createJoint(revoluteJointDef);
	
			// Each block is hinged to the one before it, and the first one to the start block's
			// body.
			lastBody = body;
		}
		
		// Join last block to end connector.
		ActionSprite block = (ActionSprite)blocks.get(blocks.size()-1);
		
		// Align vertically.
		Vector2 endPt = new Vector2(this.endPoint.x,this.endPoint.y-block.getHeight()/2).scl(0.03125f);
		
		// If left to right, align horizontally instead.
		if (orientation == Orientation.LeftToRight)	
		{
			// Align on left of end point.
			endPt = new Vector2(this.endPoint.x-block.getWidth()/2,this.endPoint.y).scl(0.03125f);
		}
		
		// Moves the last block so that its far edge touches endPoint. It is half a block above
		// (UpToDown) or left of it (LeftToRight), with angle 0.
		lastBody.setTransform(endPt, 0);
		
		endPt = new Vector2(this.endPoint.x,this.endPoint.y).scl(0.03125f);
		
		// endBlock must already have a physics connector.
		connector = connectorManager.findPhysicsConnectorByShape(endBlock);
		
		RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
		
		// Hinges the last block to endBlock exactly at endPoint, in physics units.
		revoluteJointDef.initialize(lastBody, connector.getBody(), endPt);

		world.createJoint(revoluteJointDef);
	}
	
	/* (non-Javadoc)
	 * @see shapes.CompositeShape#isTouching(float, float)
	 */
	@Override
	public boolean isTouching(float x, float y) 
	{
		boolean touching = false;
		
		for (int i=0;i<blocks.size();i++)
		{
			ActionSprite block = (ActionSprite)blocks.get(i);

			float posX = x - (block.getX() + block.getWidth()/2);
			float posY = y - (block.getY() + block.getHeight()/2);
			
			// Squared distances are compared, which avoids a square root. An empty chain is never
			// touched.
			if ((posX*posX+posY*posY)<=reachSquared)
			{
				touching = true;
				break;
			}
		}
		
		return touching;
	}
	
	/* (non-Javadoc)
	 * @see shapes.CompositeShape#onManagedUpdate(float)
	 */
	@Override
	protected void onManagedUpdate(float elapsed) 
	{
	}

	/* (non-Javadoc)
	 * @see shapes.CompositeShape#onManagedDraw(javax.microedition.khronos.opengles.GL10, camera.Camera)
	 */
	@Override
	protected void onManagedDraw(GL10 gl, Camera camera) 
	{
		for (int i=0;i<blocks.size();i++)
		{
			ActionSprite block = (ActionSprite)blocks.get(i);
			block.onDraw(gl, camera);
		}
	}
}
