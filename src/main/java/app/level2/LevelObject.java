/*
 * Turns one level item into physics objects. A grid tile is looked up in world.tileProperties by
 * its id and built later by spawn or spawnDefault, while an ObjectEntry is built at once by the
 * constructor through buildFromEntry. Property lists are read into a PhysicsProps (tiles) or an
 * ItemDef (entries), whose defaults fill any missing key, and the result goes into body for a
 * single sprite or joint for a composite. Entry-built compounds and chains find other objects
 * through world.findEntryById or findShapeById, so those parts must already be in the layer.
 * ItemCompoundShape also removes the parts it uses from the layer.
 */
package app.level2;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;

import event.ActionEvent;
import game.data.ObjectEntry;
import game.data.Property;
import game.data.PropertyList;
import sprites.BaseSprite;
import app.level.CollisionMask;
import app.level.Explosive;
import app.level.SensorBox;
import app.level.TriangleSpike;
import game.physics.AnimatedBreakable;
import game.physics.BombBody;
import game.physics.ChainBlocks;
import game.physics.CircleBodyActor;
import game.physics.Orientation;
import game.physics.PhysicsBox;
import game.physics.PrismaticChainBuilder;
import game.physics.PrismaticSlider;
import game.physics.Ragdoll;
import game.physics.RopeChain;
import game.physics.RotatedBox;
import game.physics.SwingingBlock;
import game.physics.TriangleBody;
import game.physics.TriggerPlatform;
import ads.GameTextures;
import shapes.CompositeShape;
import actors.ActionSprite;
import actors.AnimatedBody;
import textures.TextureRegion;

/**
 * One level item, built either from a grid tile (row, column and the id keying
 * world.tileProperties) or from an ObjectEntry. The builders set at most one of body and joint.
 */
public class LevelObject
{
	/**
	 * Layer that supplies the physics world, the tile property table, lookup and removal of other
	 * objects, and level-wide fixture settings.
	 */
	final PhysicsLayer world;
	
	public int row;
	public int column;
	public int id;
	/**
	 * Tile-built objects derive this from row and column, and entry-built ones take the uId
	 * property, or -1 when it is absent.
	 */
	public int uniqueId;
	
	/**
	 * 0 for ItemType items, 1 for TriggerType items, and -1 until a build step recognises the
	 * item.
	 */
	public int itemType;
	
	public final int zIndex;
	/**
	 * Set only when an entry-built ItemCompoundSword has SavePropSet=1, so that a later
	 * ItemCompoundShape can reuse its density, elasticity, friction and kill range.
	 */
	public ItemDef linkedDef;
	/**
	 * Set only when a tile ItemCompoundSword or RotationBar has SavePropSet=1. An
	 * ItemCompoundShape then reads its fixture values, kill range, anchor, AnchorTex and Speed.
	 */
	public PhysicsProps linkedProps;
	
	/**
	 * Single sprite built for this item, or null when the item built a composite or nothing.
	 */
	public BaseSprite body;
	/**
	 * Composite built for this item (rope chain, chain blocks or cart), or null otherwise.
	 */
	public CompositeShape joint;
	
	/**
	 * Tile constructor: it stores the cell and id, leaves itemType at -1 and builds nothing until
	 * spawn or spawnDefault runs. uniqueId packs the cell as row*1000+col, so row 2, column 5
	 * gives 2005.
	 */
	public LevelObject(PhysicsLayer owner, int id, int row, int col, int index)
	{
		this.world = owner;
		
		this.row = -1;
		this.column = -1;
		this.id = -1;
		this.uniqueId = -1;
		
		this.itemType = -1;
		
		this.linkedDef = null;
		this.linkedProps = null;
		
		this.body = null;
		this.joint = null;
		
		this.id = id;
		this.row = row;
		this.column = col;
		this.uniqueId = row * 1000 + col;
		this.zIndex = index;
	}
	
	/**
	 * Same as the tile constructor but presets itemType, which spawn overwrites whenever a known
	 * tile type matches.
	 */
	public LevelObject(PhysicsLayer owner, int type, int id, int row, int col, int index)
	{
		this.world = owner;
		
		this.row = -1;
		this.column = -1;
		this.id = -1;
		this.uniqueId = -1;
		
		this.itemType = -1;
		
		this.linkedDef = null;
		this.linkedProps = null;
		
		this.body = null;
		this.joint = null;
		
		this.itemType = type;
		this.id = id;
		this.row = row;
		this.column = col;
		this.uniqueId = row * 1000 + col;
		this.zIndex = index;
	}
	
	/**
	 * Entry constructor: it builds immediately, so any objects the entry refers to by id must
	 * already be in the layer. row, column and id stay -1.
	 */
	public LevelObject(PhysicsLayer owner, int index, ObjectEntry item)
	{
		this.world = owner;
		
		this.row = -1;
		this.column = -1;
		this.id = -1;
		this.uniqueId = -1;
		
		this.itemType = -1;
		
		this.linkedDef = null;
		this.linkedProps = null;
		
		this.body = null;
		this.joint = null;
		
		this.zIndex = index;
		
		buildFromEntry(item);
	}
	
	/**
	 * Reads a tile's property list into a new PhysicsProps. Names it does not know are ignored, a
	 * repeated name keeps its later value, and a value that fails Integer, Float or Long parsing
	 * throws NumberFormatException out of spawn.
	 */
	private PhysicsProps parseProps(PropertyList plist)
	{
		PhysicsProps prop = new PhysicsProps(this);
		
		for (int i = 0; i < plist.size(); i++)
		{
			Property p = plist.get(i);
			
			if (p.getName().equals("StaticBody"))
			{
				// Only the exact value 1 makes the body static, whereas PhysicsBody below treats
				// any nonzero value as true.
				prop.staticBody = Integer.parseInt(p.getValue()) == 1 ? true : false;
			}
			else if (p.getName().equals("TexIndex"))
			{
				prop.textureIndex = Integer.parseInt(p.getValue());
			}
			else if (p.getName().equals("Density"))
			{
				prop.density = Float.parseFloat(p.getValue());
			}
			else if (p.getName().equals("Elasticity"))
			{
				prop.elasticity = Float.parseFloat(p.getValue());
			}
			else if (p.getName().equals("Friction"))
			{
				prop.friction = Float.parseFloat(p.getValue());
			}
			else if (p.getName().equals("Speed"))
			{
				prop.speed = Float.parseFloat(p.getValue());
			}
			else if (p.getName().equals("Range"))
			{
				prop.range = Float.parseFloat(p.getValue());
			}
			else if (p.getName().equals("Force"))
			{
				prop.force = Float.parseFloat(p.getValue());
			}
			else if (p.getName().equals("KillRange"))
			{
				prop.killRange = Integer.parseInt(p.getValue());
			}
			else if (p.getName().equals("PhysicsBody"))
			{
				prop.physicsBody = Integer.parseInt(p.getValue()) != 0 ? true : false;
			}
			else if (p.getName().equals("SavePropSet"))
			{
				prop.savePropSet = Integer.parseInt(p.getValue()) == 1 ? true : false;
			}
			else if (p.getName().equals("Angle"))
			{
				prop.angle = Float.parseFloat(p.getValue());
			}
			else if (p.getName().equals("Anchor"))
			{
				// Anchor is written as "x,y". A value that does not split into exactly two parts
				// leaves anchor null, so a RotationBar falls back to its computed anchor.
				String[] pts = p.getValue().split(",");
				
				if (pts.length == 2)
				{
					prop.anchor = new Vector2(Float.parseFloat(pts[0]), Float.parseFloat(pts[1]));
				}
			}
			else if (p.getName().equals("AnchorTex"))
			{
				prop.anchorTex = Integer.parseInt(p.getValue());
			}
			else if (p.getName().equals("WheelTex"))
			{
				prop.wheelTex = Integer.parseInt(p.getValue());
			}
			else if (p.getName().equals("WheelPercent"))
			{
				prop.wheelPercent = Float.parseFloat(p.getValue());
			}
			else if (p.getName().equals("WheelDensity"))
			{
				prop.wheelDensity = Float.parseFloat(p.getValue());
			}
			else if (p.getName().equals("WheelElasticity"))
			{
				prop.wheelElasticity = Float.parseFloat(p.getValue());
			}
			else if (p.getName().equals("WheelFriction"))
			{
				prop.wheelFriction = Float.parseFloat(p.getValue());
			}
			else if (p.getName().equals("Width"))
			{
				prop.width = Integer.parseInt(p.getValue());
			}
			else if (p.getName().equals("IgnitionCount"))
			{
				prop.ignitionCount = Integer.parseInt(p.getValue());
			}
			else if (p.getName().equals("IgniteTimer"))
			{
				prop.ignitionTimer = Long.parseLong(p.getValue());
			}
		}
		
		return prop;
	}
	
	/**
	 * Chooses what to build from the entry's category and name. An unknown category or name leaves
	 * body and joint null, though uniqueId is still taken from uId.
	 */
	private void buildFromEntry(ObjectEntry entry)
	{
		ItemDef def = parseDef(entry.getProperties());
		
		this.uniqueId = def.uId;
		
		if (entry.getCategory().equals("ItemType"))
		{
			this.itemType = 0;
			
			// Needs a uIds property of comma-separated ids; without it def.uIds is null and split
			// throws NullPointerException.
			if (entry.getName().equals("ItemCompoundShape"))
			{
				// Merge the listed objects into one compound body, consuming them from the layer
				String[] ids = def.uIds.split(",");
				
				// masks and fixtures stay index-aligned with shapes, because each shape added
				// below is followed by exactly one mask and one fixture.
				List shapes = new ArrayList<>(ids.length);
				List<CollisionMask> masks = new ArrayList<>(ids.length);
				List<FixtureDef> fixtures = new ArrayList<>(ids.length);
				// Hook settings come from the last part whose linkedProps has an anchor, since
				// each later such part overwrites them.
				TextureRegion hookTex = null;
				float anchorSpeed = 0.0f;
				Vector2 anchorPos = null;
				
				for (int i = 0; i < ids.length; i++)
				{
					int uid = Integer.parseInt(ids[i]);
					
					// Ids that match no object are skipped without error, and a non-numeric id
					// throws NumberFormatException.
					LevelObject part = world.findEntryById(uid);
					
					if (part != null)
					{
						// A part holding both a body and a joint contributes only its body.
						if (part.body != null)
						{
							shapes.add(part.body);
						}
						else if (part.joint != null)
						{
							shapes.add(part.joint);
						}
						else
						{
							// Without a shape it takes no settings, so the lists stay parallel.
							world.removeEntry(part);
							continue;
						}
						
						// Settings come from the part's saved tile props first, then its saved
						// entry def, and otherwise from this compound entry's own fixture values
						// with mask 0. An unset kill range of -1 also becomes mask 0.
						if (part.linkedProps != null)
						{
							masks.add(new CollisionMask(part.linkedProps.killRange == -1 ? 0 : part.linkedProps.killRange));
							fixtures.add(PhysicsFactory.createFixtureDef(part.linkedProps.density, part.linkedProps.elasticity, part.linkedProps.friction));
							
							if (part.linkedProps.anchor != null)
							{
								anchorPos = part.linkedProps.anchor;
								hookTex = GameTextures.INSTANCE.getTexture(145 + part.linkedProps.anchorTex);
								anchorSpeed = part.linkedProps.speed;
							}
						}
						else if (part.linkedDef != null)
						{
							masks.add(new CollisionMask(part.linkedDef.killRange == -1 ? 0 : part.linkedDef.killRange));
							fixtures.add(PhysicsFactory.createFixtureDef(part.linkedDef.density, part.linkedDef.elasticity, part.linkedDef.friction));
						}
						else
						{
							masks.add(new CollisionMask(0));
							fixtures.add(PhysicsFactory.createFixtureDef(def.density, def.elasticity, def.friction));
						}
						
						// Removal comes after the part's shape and settings have been read into
						// the lists.
						world.removeEntry(part);
					}
				}
				
				// If no listed part had a shape, no RopeChain is made and joint stays null.
				if (!shapes.isEmpty())
				{
					RopeChain ropes = new RopeChain();
					ropes.build(world.physicsWorld, shapes, masks, fixtures);
					
					if (anchorPos != null)
					{
						ropes.attachHook(anchorPos.x, anchorPos.y, anchorSpeed, hookTex);
					}
					
					this.joint = ropes;
				}
			}
			else if (entry.getName().equals("ItemCompound"))
			{
				// Links the listed shapes with prismatic joints. Unlike ItemCompoundShape, it
				// leaves the parts in the layer, and this object keeps neither body nor joint.
				String[] ids = def.uIds.split(",");
				List<ActionEvent> shapes = new ArrayList<>(ids.length);
				
				for (int i = 0; i < ids.length; i++)
				{
					int uid = Integer.parseInt(ids[i]);
					
					ActionEvent shape = world.findShapeById(uid);
					
					if (shape != null)
					{
						shapes.add(shape);
					}
				}
				
				if (!shapes.isEmpty())
				{
					PrismaticChainBuilder.createChainJoints(world.physicsWorld, shapes);
				}
			}
			else if (entry.getName().equals("SteelBar"))
			{
				// The texture is a fixed base plus TexIndex, so TexIndex 3 reads texture 103.
				TextureRegion tex = GameTextures.INSTANCE.getTexture(100 + def.textureIndex);
				
				// The Width override is set on the region returned by copy(), not on the one
				// GameTextures handed out.
				if (def.width != -1)
				{
					tex = tex.copy();
					tex.setFrameWidth(def.width);
				}
				
				// Entry items take their position from the entry's x and y rather than the grid,
				// and pass false where tile items pass true.
				RotatedBox shape = new RotatedBox(entry.getX(), entry.getY(), def.angle, tex, false);
				
				shape.createBody(world.physicsWorld, def.density, def.elasticity, def.friction,
						def.staticBody ? BodyType.StaticBody : BodyType.DynamicBody);
				
				this.body = shape;
			}
			else if (entry.getName().equals("ItemCompoundSword"))
			{
				TextureRegion tex = GameTextures.INSTANCE.getTexture(70 + def.textureIndex);
				
				SensorBox shape;
				
				// A collision mask is attached only when KillRange was given.
				if (def.killRange != -1)
				{
					CollisionMask mask = new CollisionMask(def.killRange);
					
					shape = new SensorBox(entry.getX(), entry.getY(), def.angle, tex, false, mask);
				}
				else
				{
					shape = new SensorBox(entry.getX(), entry.getY(), def.angle, tex, false);
				}
				
				// With PhysicsBody=0 the sensor gets no physics body but is still stored in body.
				if (def.physicsBody)
				{
					shape.createBody(world.physicsWorld, def.density, def.elasticity, def.friction,
							def.staticBody ? BodyType.StaticBody : BodyType.DynamicBody);
				}
				
				// Saved so that a later ItemCompoundShape listing this object's uId can reuse
				// these settings.
				if (def.savePropSet)
				{
					linkedDef = def;
				}
				
				this.body = shape;
			}
			else if (entry.getName().equals("ItemBomb"))
			{
				Explosive bomb = new Explosive(entry.getX(), entry.getY(), GameTextures.INSTANCE.getTexture(140 + def.textureIndex), false);
				bomb.setRadius(def.range);
				bomb.setImpulse(def.force);
				
				// An IgnitionCount of -1 keeps the bomb's own hit count. The delay is always set,
				// and it is 100 when IgniteTimer is absent.
				if (def.ignitionCount != -1)
				{
					bomb.setHitsToTrigger(def.ignitionCount);
				}
				
				bomb.setDelay(def.ignitionTimer);
				
				bomb.createBody(world.physicsWorld, def.density, def.elasticity, def.friction,
						def.staticBody ? BodyType.StaticBody : BodyType.DynamicBody);
				
				this.body = bomb;
			}
		}
		else if (entry.getCategory().equals("TriggerType"))
		{
			this.itemType = 1;
			
			// Both ChainFromId and ChainToId must resolve to shapes; otherwise nothing is built
			// and joint stays null.
			if (entry.getName().equals("chain"))
			{
				ChainBlocks chain = new ChainBlocks();
				
				ActionEvent first = null;
				ActionEvent last = null;
				
				if (def.chainFromId != -1)
				{
					first = world.findShapeById(def.chainFromId);
				}
				
				if (def.chainToId != -1)
				{
					last = world.findShapeById(def.chainToId);
				}
				
				if (first != null && last != null)
				{
					TextureRegion square = GameTextures.INSTANCE.getTexture(160 + def.textureIndex);
					
					// Even texture indices hang vertically, odd ones span horizontally
					Orientation chainDirection = (((def.textureIndex % 2) == 0) ? Orientation.UpToDown : Orientation.LeftToRight);
					
					Vector2 anchor1 = def.chainFromPos;
					
					// Without ChainFromPos, the start anchor comes from first's box. For a
					// vertical chain it is the bottom centre, so first at (10, 20) sized 40 by 30
					// gives (30, 50).
					if (anchor1 == null)
					{
						anchor1 = new Vector2();
						
						if (chainDirection == Orientation.UpToDown)
						{
							anchor1.x = first.getX() + first.getWidth()/2.0f;
							anchor1.y = first.getY() + first.getHeight();
						}
						else
						{
							// Horizontal chains leave from the right edge: at mid-height for a
							// circle, and at the bottom corner for any other shape.
							if (first instanceof CircleBodyActor)
							{
								anchor1.x = first.getX() + first.getWidth();
								anchor1.y = first.getY() + first.getHeight()/2.0f;
							}
							else
							{
								anchor1.x = first.getX() + first.getWidth();
								anchor1.y = first.getY() + first.getHeight();
							}
						}
					}
					
					Vector2 anchor2 = def.chainToPos;
					
					// The end anchor mirrors the start: the top centre of last for a vertical
					// chain, and its left edge for a horizontal one.
					if (anchor2 == null)
					{
						anchor2 = new Vector2();
						
						if (chainDirection == Orientation.UpToDown)
						{
							anchor2.x = last.getX() + last.getWidth()/2.0f;
							anchor2.y = last.getY();
						}
						else
						{
							if (last instanceof CircleBodyActor)
							{
								anchor2.x = last.getX();
								anchor2.y = last.getY() + last.getHeight()/2.0f;
							}
							else
							{
								anchor2.x = last.getX();
								anchor2.y = last.getY() + last.getHeight();
							}
						}
					}
					
					// ChainCount is 0 when the property is absent. The chain is built from the
					// anchors first and only then attached to the physics world.
					chain.build(square, first, anchor1, last, anchor2, chainDirection, def.chainCount);
					
					chain.attach(world.physicsWorld, def.density, def.elasticity, def.friction);
					
					this.joint = chain;
				}
			}
		}
	}
	
	/**
	 * Entry counterpart of parseProps with a different key set. It adds uId, the chain keys and
	 * uIds, but has no Speed, Anchor, AnchorTex or wheel keys, so entry-built items never get
	 * those. Unknown names are ignored, and bad numbers throw NumberFormatException.
	 */
	private ItemDef parseDef(PropertyList plist)
	{
		ItemDef def = new ItemDef(this);
		
		for (int i = 0; i < plist.size(); i++)
		{
			Property p = plist.get(i);
			
			if (p.getName().equals("StaticBody"))
			{
				def.staticBody = Integer.parseInt(p.getValue()) == 1 ? true : false;
			}
			else if (p.getName().equals("TexIndex"))
			{
				def.textureIndex = Integer.parseInt(p.getValue());
			}
			else if (p.getName().equals("Density"))
			{
				def.density = Float.parseFloat(p.getValue());
			}
			else if (p.getName().equals("Elasticity"))
			{
				def.elasticity = Float.parseFloat(p.getValue());
			}
			else if (p.getName().equals("Friction"))
			{
				def.friction = Float.parseFloat(p.getValue());
			}
			else if (p.getName().equals("uId"))
			{
				def.uId = Integer.parseInt(p.getValue());
			}
			else if (p.getName().equals("ChainFromId"))
			{
				def.chainFromId = Integer.parseInt(p.getValue());
			}
			else if (p.getName().equals("ChainToId"))
			{
				def.chainToId = Integer.parseInt(p.getValue());
			}
			else if (p.getName().equals("ChainCount"))
			{
				def.chainCount = Integer.parseInt(p.getValue());
			}
			else if (p.getName().equals("ChainFromPos"))
			{
				// ChainFromPos and ChainToPos use "x,y". A value that does not split into exactly
				// two parts leaves the position null, so the anchor is then computed from the
				// shape's box.
				String[] parts = p.getValue().split(",");

				if (parts.length == 2)
				{
					def.chainFromPos = new Vector2(Float.parseFloat(parts[0]), Float.parseFloat(parts[1]));
				}
			}
			else if (p.getName().equals("ChainToPos"))
			{
				String[] parts = p.getValue().split(",");

				if (parts.length == 2)
				{
					def.chainToPos = new Vector2(Float.parseFloat(parts[0]), Float.parseFloat(parts[1]));
				}
			}
			else if (p.getName().equals("uIds"))
			{
				// Kept as raw text; only the compound branches split it into ids.
				def.uIds = p.getValue();
			}
			else if (p.getName().equals("Angle"))
			{
				def.angle = Float.parseFloat(p.getValue());
			}
			else if (p.getName().equals("Width"))
			{
				def.width = Integer.parseInt(p.getValue());
			}
			else if (p.getName().equals("KillRange"))
			{
				def.killRange = Integer.parseInt(p.getValue());
			}
			else if (p.getName().equals("PhysicsBody"))
			{
				def.physicsBody = Integer.parseInt(p.getValue()) != 0 ? true : false;
			}
			else if (p.getName().equals("SavePropSet"))
			{
				def.savePropSet = Integer.parseInt(p.getValue()) == 1 ? true : false;
			}
			else if (p.getName().equals("Range"))
			{
				def.range = Float.parseFloat(p.getValue());
			}
			else if (p.getName().equals("Force"))
			{
				def.force = Float.parseFloat(p.getValue());
			}
			else if (p.getName().equals("IgnitionCount"))
			{
				def.ignitionCount = Integer.parseInt(p.getValue());
			}
			else if (p.getName().equals("IgniteTimer"))
			{
				def.ignitionTimer = Long.parseLong(p.getValue());
			}
		}
		
		return def;
	}
	
	/**
	 * Builds a tile item from world.tileProperties[id]. Branches are tested in order and the first
	 * match decides. A tile with no property list or no recognised entry builds nothing and
	 * returns false. Only ItemStar and ItemBomb return true, and every other type ends with false,
	 * including RotationBar and ItemCart, which fall through to the last return.
	 */
	public boolean spawn()
	{
		PropertyList plist = (PropertyList) world.tileProperties.get(this.id);
		
		if (plist != null)
		{
			if (plist.hasEntry("ItemType", "ItemStone"))
			{
				this.itemType = 0;
				// Stones read from the texture block at 10, so TexIndex 2 gives texture 12.
				PhysicsProps props = parseProps(plist);
				
				// Tile coordinates scale by tileSize, using the row below for y. With a
				// tileSize of 32, row 2, column 3 gives (96, 96).
				PhysicsBox shape = new PhysicsBox(column * PhysicsLayer.tileSize, (row + 1) * PhysicsLayer.tileSize,
						GameTextures.INSTANCE.getTexture(10 + props.textureIndex), true);
				
				shape.createBody(world.physicsWorld, props.density, props.elasticity, props.friction,
						props.staticBody ? BodyType.StaticBody : BodyType.DynamicBody);
				
				this.body = shape;
				
				return false;
			}
			else if (plist.hasEntry("ItemType", "ItemSword"))
			{
				this.itemType = 0;
				PhysicsProps props = parseProps(plist);
				
				TriangleSpike shape;
				
				// As with the entry-built sword, a mask is attached only when KillRange was given.
				if (props.killRange != -1)
				{
					CollisionMask mask = new CollisionMask(props.killRange);
					
					shape = new TriangleSpike(column * PhysicsLayer.tileSize, (row + 1) * PhysicsLayer.tileSize,
							GameTextures.INSTANCE.getTexture(70 + props.textureIndex), true, mask);
				}
				else
				{
					shape = new TriangleSpike(column * PhysicsLayer.tileSize, (row + 1) * PhysicsLayer.tileSize,
							GameTextures.INSTANCE.getTexture(70 + props.textureIndex), true);
				}
				
				shape.createBody(world.physicsWorld, props.density, props.elasticity, props.friction,
						props.staticBody ? BodyType.StaticBody : BodyType.DynamicBody);
				
				this.body = shape;
				
				return false;
			}
			else if (plist.hasEntry("ItemType", "ItemCompoundSword"))
			{
				this.itemType = 0;
				PhysicsProps props = parseProps(plist);
				
				SensorBox shape;
				
				if (props.killRange != -1)
				{
					CollisionMask mask = new CollisionMask(props.killRange);
					
					shape = new SensorBox(column * PhysicsLayer.tileSize, (row + 1) * PhysicsLayer.tileSize, props.angle,
							GameTextures.INSTANCE.getTexture(70 + props.textureIndex), true, mask);
				}
				else
				{
					shape = new SensorBox(column * PhysicsLayer.tileSize, (row + 1) * PhysicsLayer.tileSize, props.angle,
							GameTextures.INSTANCE.getTexture(70 + props.textureIndex), true);
				}
				
				// PhysicsBody=0 skips body creation, but the sensor is still kept in body.
				if (props.physicsBody)
				{
					shape.createBody(world.physicsWorld, props.density, props.elasticity, props.friction,
							props.staticBody ? BodyType.StaticBody : BodyType.DynamicBody);
				}
				
				// Saved so that an ItemCompoundShape entry can later take this tile's settings,
				// including Anchor, AnchorTex and Speed.
				if (props.savePropSet)
				{
					linkedProps = props;
				}
				
				this.body = shape;
				
				return false;
			}
			else if (plist.hasEntry("TriggerType", "fragileStone"))
			{
				this.itemType = 1;
				PhysicsProps props = parseProps(plist);
				
				AnimatedBreakable shape = new AnimatedBreakable(column * PhysicsLayer.tileSize, (row + 1) * PhysicsLayer.tileSize,
						GameTextures.INSTANCE.getTexture(150 + props.textureIndex), true);
				
				shape.createBody(world.physicsWorld, props.density, props.elasticity, props.friction,
						props.staticBody ? BodyType.StaticBody : BodyType.DynamicBody);
				
				this.body = shape;
				
				return false;
			}
			else if (plist.hasEntry("TriggerType", "balloon"))
			{
				this.itemType = 1;
				PhysicsProps props = parseProps(plist);
				
				BombBody shape = new BombBody(column * PhysicsLayer.tileSize, (row + 1) * PhysicsLayer.tileSize,
						GameTextures.INSTANCE.getTexture(170 + props.textureIndex), true);
				// Range and Force set the trigger distance and force scale, and both are 0 when
				// absent.
				shape.setTriggerDistance(props.range);
				shape.setForceScale(props.force);
				
				shape.createPhysics(world.physicsWorld, props.density, props.elasticity, props.friction,
						props.staticBody ? BodyType.StaticBody : BodyType.DynamicBody);
				
				this.body = shape;
				
				return false;
			}
			else if (plist.hasEntry("ItemType", "ItemStar"))
			{
				this.itemType = 0;
				
				// Uses a fixed texture and no parsed properties, so no fixture values are passed
				// to initPhysics.
				TriggerPlatform shape = new TriggerPlatform(column * PhysicsLayer.tileSize, (row + 1) * PhysicsLayer.tileSize,
						GameTextures.INSTANCE.getTexture(148), true);
				
				shape.initPhysics(world.physicsWorld);
				
				this.body = shape;
				
				return true;
			}
			else if (plist.hasEntry("ItemType", "ItemCircle"))
			{
				this.itemType = 0;
				PhysicsProps props = parseProps(plist);
				
				CircleBodyActor shape = new CircleBodyActor(column * PhysicsLayer.tileSize, (row + 1) * PhysicsLayer.tileSize,
						GameTextures.INSTANCE.getTexture(10 + props.textureIndex), true);
				
				shape.createPhysics(world.physicsWorld, props.density, props.elasticity, props.friction,
						props.staticBody ? BodyType.StaticBody : BodyType.DynamicBody);
				
				this.body = shape;
				
				return false;
			}
			else if (plist.hasEntry("ItemType", "FloatingBar"))
			{
				this.itemType = 0;
				PhysicsProps props = parseProps(plist);
				
				PrismaticSlider shape = new PrismaticSlider(column * PhysicsLayer.tileSize, (row + 1) * PhysicsLayer.tileSize,
						GameTextures.INSTANCE.getTexture(100 + props.textureIndex), true);
				
				// The slider moves along the x axis, and Speed is applied only once the slider
				// exists.
				shape.createSlider(world.physicsWorld, props.density, props.elasticity, props.friction, new Vector2(1.0f, 0));
				shape.setSpeed(props.speed);
				
				this.body = shape;
				
				return false;
			}
			else if (plist.hasEntry("ItemType", "ItemBomb"))
			{
				this.itemType = 0;
				PhysicsProps props = parseProps(plist);
				
				Explosive shape = new Explosive(column * PhysicsLayer.tileSize, (row + 1) * PhysicsLayer.tileSize,
						GameTextures.INSTANCE.getTexture(140 + props.textureIndex), true);
				shape.setRadius(props.range);
				shape.setImpulse(props.force);
				
				if (props.ignitionCount != -1)
				{
					shape.setHitsToTrigger(props.ignitionCount);
				}
				
				shape.setDelay(props.ignitionTimer);
				
				shape.createBody(world.physicsWorld, props.density, props.elasticity, props.friction,
						props.staticBody ? BodyType.StaticBody : BodyType.DynamicBody);
				
				this.body = shape;
				
				return true;
			}
			else if (plist.hasEntry("ItemType", "ItemTriangleStone"))
			{
				this.itemType = 0;
				PhysicsProps props = parseProps(plist);
				
				TriangleBody shape = new TriangleBody(column * PhysicsLayer.tileSize, (row + 1) * PhysicsLayer.tileSize,
						GameTextures.INSTANCE.getTexture(10 + props.textureIndex), true);
				
				shape.createTriangleBody(world.physicsWorld, props.density, props.elasticity, props.friction,
						props.staticBody ? BodyType.StaticBody : BodyType.DynamicBody);
				
				this.body = shape;
				
				return false;
			}
			else if (plist.hasEntry("ItemType", "RotationBar"))
			{
				this.itemType = 0;
				PhysicsProps props = parseProps(plist);
				
				// AnchorTex picks the hook from the block at 145, so AnchorTex 1 gives texture
				// 146.
				TextureRegion hook = GameTextures.INSTANCE.getTexture(145 + props.anchorTex);
				
				SwingingBlock shape = new SwingingBlock(column * PhysicsLayer.tileSize, (row + 1) * PhysicsLayer.tileSize,
						props.angle, GameTextures.INSTANCE.getTexture(100 + props.textureIndex), hook, true);
				
				Vector2 anchor = props.anchor;
				
				// Without an explicit anchor the bar rotates around its centre
				if (anchor == null)
				{
					anchor = new Vector2(shape.getX() + shape.getWidth()/2.0f, shape.getY() + shape.getHeight()/2.0f);
				}
				
				shape.attach(world.physicsWorld, props.density, props.elasticity, props.friction, anchor, props.speed);
				
				this.body = shape;
				
				// Both outcomes return false; the saved case simply reaches the final return
				// instead of returning here.
				if (props.savePropSet)
				{
					linkedProps = props;
				}
				else
				{
					return false;
				}
			}
			else if (plist.hasEntry("ItemType", "SteelBar"))
			{
				this.itemType = 0;
				PhysicsProps props = parseProps(plist);
				
				TextureRegion tex = GameTextures.INSTANCE.getTexture(100 + props.textureIndex);
				
				// As in the entry branch, the Width override is set on the region returned by
				// copy().
				if (props.width != -1)
				{
					tex = tex.copy();
					tex.setFrameWidth(props.width);
				}
				
				RotatedBox shape = new RotatedBox(column * PhysicsLayer.tileSize, (row + 1) * PhysicsLayer.tileSize, tex, true);
				
				shape.createBody(world.physicsWorld, props.density, props.elasticity, props.friction,
						props.staticBody ? BodyType.StaticBody : BodyType.DynamicBody);
				
				this.body = shape;
				
				return false;
			}
			else if (plist.hasEntry("ItemType", "ItemCart"))
			{
				this.itemType = 0;
				PhysicsProps props = parseProps(plist);
				
				// The chassis is built as the Ragdoll's torso, and its position and size are read
				// back to place the wheels.
				Ragdoll cart = new Ragdoll();
				
				cart.createTorso(column * PhysicsLayer.tileSize, (row + 1) * PhysicsLayer.tileSize,
						GameTextures.INSTANCE.getTexture(100 + props.textureIndex), true);
				
				ActionSprite chassis = cart.getTorso();
				
				TextureRegion wheel = GameTextures.INSTANCE.getTexture(145 + props.wheelTex);
				
				// Wheels sit under the bottom edge, inset by wheelPercent of the chassis width from each side
				Vector2 anchorA = new Vector2();
				// With chassis x at 0, width 100, wheelPercent 0.15 and a wheel 20 wide, anchorA.x
				// is 15 - 10 = 5 and anchorB.x is 85 - 10 = 75.
				anchorA.x = chassis.getX() + props.wheelPercent * chassis.getWidth() - wheel.getWidth()/2;
				anchorA.y = chassis.getY() + chassis.getHeight() - wheel.getHeight()/2;
				
				Vector2 anchorB = new Vector2();
				anchorB.x = chassis.getX() + (1.0f - props.wheelPercent) * chassis.getWidth() - wheel.getWidth()/2;
				anchorB.y = anchorA.y;
				
				cart.createLimbs(anchorA, anchorB, wheel, false);
				
				// The chassis takes density, elasticity and friction, the wheels their own values.
				cart.createPhysics(world.physicsWorld, props.density, props.elasticity, props.friction,
						props.wheelDensity, props.wheelElasticity, props.wheelFriction);
				
				// Speed becomes a horizontal starting velocity. The cart goes into joint, not
				// body, and the method falls through to return false.
				cart.setVelocity(new Vector2(props.speed, 0));
				
				this.joint = cart;
			}
		}
		
		return false;
	}
	
	/**
	 * Fallback for plain tiles: the offset of id from world.firstDevilTile picks the animated
	 * texture. Offsets of 7 or more build nothing and leave body null.
	 */
	public void spawnDefault()
	{
		// With firstDevilTile 200, tile id 205 gives offset 5 and so texture region 205.
		int texIndex = this.id - world.firstDevilTile;
		
		if (texIndex < 7)
		{
			AnimatedBody devil = new AnimatedBody(column * PhysicsLayer.tileSize, (row + 1) * PhysicsLayer.tileSize,
	    			GameTextures.INSTANCE.getTextureRegion(200 + texIndex), texIndex);
	    		
	    	PhysicsProps defaultProps = new PhysicsProps(this);
	    	// Shape type 1 applies unless level-wide fixture settings provide one.
	    	int shapeType = 1;
	    		
	    	// Level-wide fixture settings override the tile defaults
	    	if (world.fixtureSettings != null)
	    	{
	    		// Here the level's sensor flag is what selects a static body.
	    		defaultProps.staticBody = world.fixtureSettings.sensor;
	    		defaultProps.density = world.fixtureSettings.density;
	    		defaultProps.elasticity = world.fixtureSettings.restitution;
	    		defaultProps.friction = world.fixtureSettings.friction;
	    		shapeType = world.fixtureSettings.shapeType;
	    	}
	    	else
	    	{
	    		// Without level settings, staticBody stays false, so the body is dynamic and
	    		// shapeType stays 1.
	    		defaultProps.density = AnimatedBody.defaultFixture.density;
	    		defaultProps.elasticity = AnimatedBody.defaultFixture.restitution;
	    		defaultProps.friction = AnimatedBody.defaultFixture.friction;
	    	}
	    		
	    	devil.createBody(world.physicsWorld, defaultProps.density, defaultProps.elasticity, defaultProps.friction,
	    			defaultProps.staticBody ? BodyType.StaticBody : BodyType.DynamicBody, shapeType);
	    		
	    	this.body = devil;
		}
	}
}
