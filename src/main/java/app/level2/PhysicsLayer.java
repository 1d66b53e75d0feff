/*
 * Keeps a level layer's physics objects as LevelObject entries sorted into role lists, and takes
 * them out of the physics world in a deferred way. Tiles enter through addEntry into shapeEntries.
 * attachToWorld clears the role lists, spawns each pending entry against the given PhysicsWorld
 * and files it by item type. It then pulls more entries from the ShapeSource set by setSource
 * through classifyEntry. Lookups by shape or id scan the role lists in a fixed order. The queue
 * methods collect shapes that destroyQueuedBodies detaches from the world, handing each one a task
 * that later calls removeShape.
 */
package app.level2;

import android.util.SparseArray;

import java.util.ArrayList;

import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import actors.AnimatedBody;
import app.level.Explosive;
import app.level.Spawner;
import game.data.ObjectEntry;
import event.ActionEvent;
import sprites.BaseSprite;
import game.physics.SequencedTrigger;
import game.physics.TriggerPlatform;

public class PhysicsLayer {

	public static int tileSize = 4;
	
	/**
	 * Filled by addEntry and never cleared in this class, so each attachToWorld call spawns and
	 * files these entries again.
	 */
	private ArrayList<LevelObject> shapeEntries = null;
	/**
	 * Set by attachToWorld. destroyQueuedBodies dereferences it, so the layer must be attached
	 * before queued removals are processed.
	 */
	PhysicsWorld physicsWorld;
	/**
	 * The role lists are emptied by clearLists and refilled by attachToWorld, classifyEntry and
	 * addShapeEntry.
	 */
	private ArrayList<LevelObject> dynamicEntries = null;
	private ArrayList<LevelObject> kinematicEntries = null;
	private ArrayList<LevelObject> staticEntries = null;
	private ArrayList<LevelObject> sensorEntries = null;
	private ArrayList<LevelObject> trackedEntries = null;
	private ArrayList<LevelObject> jointEntries = null;
	private ArrayList<LevelObject> contactEntries = null;
	
	// Shapes queued for destruction by destroyQueuedBodies()
	private ArrayList<ActionEvent> removedShapes = null;

	private int sceneIndex;
	
    private int bodyType; 
    private int collisionGroup;
    /**
     * Only stored for getPriority and getRenderOrder, with defaults 1 and 0.
     */
    private int priority = 1;
    private int ordering = -1;
    private int renderOrder = 0;
    
	private ShapeSource shapeSource = null;
	/**
	 * Stays -1 until setSource; attachToWorld passes it as the index for every entry built from
	 * shapeSource.
	 */
	private int sourceIndex = -1;

	/**
	 * Tile ids below this value are built as regular entries in addEntry. At the default 0, every
	 * non-negative id takes the other branch.
	 */
	int firstDevilTile = 0;
	
	private int layerId;

	private int widthInTiles;
	
	FixtureSettings fixtureSettings = null;

	final SparseArray tileProperties;
	
	public PhysicsLayer(int index, int widthInTiles, SparseArray tileProperties) {
		layerId = index;
		this.widthInTiles = widthInTiles;
		this.tileProperties = tileProperties;
		
		// Every list is created here, so the lookups and getters never meet a null list.
		shapeEntries = new ArrayList<LevelObject>();
		dynamicEntries = new ArrayList<LevelObject>();
		kinematicEntries = new ArrayList<LevelObject>();
		staticEntries = new ArrayList<LevelObject>();
		sensorEntries = new ArrayList<LevelObject>();
		trackedEntries = new ArrayList<LevelObject>();
		jointEntries = new ArrayList<LevelObject>();
		contactEntries = new ArrayList<LevelObject>();
		removedShapes = new ArrayList<ActionEvent>();
	}

	/* Searches each internal list for the first entry holding the shape. */
	private final LevelObject findEntryByShape(ActionEvent target) {
		// Compares by reference in the order static, joint, dynamic, sensor, kinematic, tracked,
		// contact, so the earliest list holding the shape wins. shapeEntries is not scanned.
		for (int i = 0; i < staticEntries.size(); i++) {
			final LevelObject entry = staticEntries.get(i);
			if (entry.body == target) {
				return entry;
			}
		}
		for (int i = 0; i < jointEntries.size(); i++) {
			final LevelObject entry = jointEntries.get(i);
			if (entry.body == target) {
				return entry;
			}
		}
		for (int i = 0; i < dynamicEntries.size(); i++) {
			final LevelObject entry = dynamicEntries.get(i);
			if (entry.body == target) {
				return entry;
			}
		}
		for (int i = 0; i < sensorEntries.size(); i++) {
			final LevelObject entry = sensorEntries.get(i);
			if (entry.body == target) {
				return entry;
			}
		}
		for (int i = 0; i < kinematicEntries.size(); i++) {
			final LevelObject entry = kinematicEntries.get(i);
			if (entry.body == target) {
				return entry;
			}
		}
		for (int i = 0; i < trackedEntries.size(); i++) {
			final LevelObject entry = trackedEntries.get(i);
			if (entry.body == target) {
				return entry;
			}
		}
		// Contact entries are matched on their joint rather than their body.
		for (int i = 0; i < contactEntries.size(); i++) {
			final LevelObject entry = contactEntries.get(i);
			if (entry.joint == target) {
				return entry;
			}
		}
		return null;
	}

	/**
	 * Touches only the role lists: a shape with no entry is ignored, and shapeEntries keeps its
	 * copy.
	 */
	final void removeShape(ActionEvent target) {
		final LevelObject entry = findEntryByShape(target);
		if (entry != null) {
			removeEntry(entry);
		}
	}
	
	/**
	 * Scans in a different order from findEntryByShape: dynamic, sensor, kinematic, tracked,
	 * static, joint, contact. With duplicate ids the first list in that order wins, and the result
	 * is null when nothing matches.
	 */
	final LevelObject findEntryById(int id) {
		for (int i = 0; i < dynamicEntries.size(); i++) {
			final LevelObject entry = dynamicEntries.get(i);
			if (entry.uniqueId == id) {
				return entry;
			}
		}
		for (int i = 0; i < sensorEntries.size(); i++) {
			final LevelObject entry = sensorEntries.get(i);
			if (entry.uniqueId == id) {
				return entry;
			}
		}
		for (int i = 0; i < kinematicEntries.size(); i++) {
			final LevelObject entry = kinematicEntries.get(i);
			if (entry.uniqueId == id) {
				return entry;
			}
		}
		for (int i = 0; i < trackedEntries.size(); i++) {
			final LevelObject entry = trackedEntries.get(i);
			if (entry.uniqueId == id) {
				return entry;
			}
		}
		for (int i = 0; i < staticEntries.size(); i++) {
			final LevelObject entry = staticEntries.get(i);
			if (entry.uniqueId == id) {
				return entry;
			}
		}
		for (int i = 0; i < jointEntries.size(); i++) {
			final LevelObject entry = jointEntries.get(i);
			if (entry.uniqueId == id) {
				return entry;
			}
		}
		for (int i = 0; i < contactEntries.size(); i++) {
			final LevelObject entry = contactEntries.get(i);
			if (entry.uniqueId == id) {
				return entry;
			}
		}
		return null;
	}

	/**
	 * Uses the same scan order as findEntryById but returns the entry's body, or its joint for a
	 * contact entry. A matching entry whose body is null returns null without checking later
	 * lists.
	 */
	final ActionEvent findShapeById(int id) {
		for (int i = 0; i < dynamicEntries.size(); i++) {
			final LevelObject entry = dynamicEntries.get(i);
			if (entry.uniqueId == id) {
				return entry.body;
			}
		}
		for (int i = 0; i < sensorEntries.size(); i++) {
			final LevelObject entry = sensorEntries.get(i);
			if (entry.uniqueId == id) {
				return entry.body;
			}
		}
		for (int i = 0; i < kinematicEntries.size(); i++) {
			final LevelObject entry = kinematicEntries.get(i);
			if (entry.uniqueId == id) {
				return entry.body;
			}
		}
		for (int i = 0; i < trackedEntries.size(); i++) {
			final LevelObject entry = trackedEntries.get(i);
			if (entry.uniqueId == id) {
				return entry.body;
			}
		}
		for (int i = 0; i < staticEntries.size(); i++) {
			final LevelObject entry = staticEntries.get(i);
			if (entry.uniqueId == id) {
				return entry.body;
			}
		}
		for (int i = 0; i < jointEntries.size(); i++) {
			final LevelObject entry = jointEntries.get(i);
			if (entry.uniqueId == id) {
				return entry.body;
			}
		}
		for (int i = 0; i < contactEntries.size(); i++) {
			final LevelObject entry = contactEntries.get(i);
			if (entry.uniqueId == id) {
				return entry.joint;
			}
		}
		return null;
	}

	/**
	 * Leaves shapeEntries intact so attachToWorld can refile from it. It also drops queued
	 * removals, so shapes queued before reattaching are never handled by destroyQueuedBodies.
	 */
	private void clearLists() {
		dynamicEntries.clear();
		kinematicEntries.clear();
		staticEntries.clear();
		sensorEntries.clear();
		trackedEntries.clear();
		jointEntries.clear();
		contactEntries.clear();
		removedShapes.clear();
	}
	
	public final int getLayerId() {
		return layerId;
	}
	
	public final void setFirstDevilTile(int tileId) {
		firstDevilTile = tileId;
	}
	
	/**
	 * The devil test runs at add time, so setFirstDevilTile must be called before entries are
	 * added.
	 * Either way, the entry only reaches shapeEntries until attachToWorld sorts it.
	 */
	public final void addEntry(int index, int row, int column, int tileId) {
		// Example: with firstDevilTile 10, tile 7 takes this branch and tile 12 takes the else
		// branch, whose constructor gets 2 ahead of the tile id.
		if (tileId < firstDevilTile) {
			final LevelObject entry = new LevelObject(this, tileId, row, column, index);
			shapeEntries.add(entry);
		} else {
			final LevelObject entry = new LevelObject(this, 2, tileId, row, column, index);
			shapeEntries.add(entry);
		}
	}
	
	/**
	 * Files an object entry by the item type its LevelObject reports. Type 0 bodies go to
	 * sensorEntries, except Explosive ones, which go to the caller's children list. Type 0 and 1
	 * joints go to contactEntries, type 1 bodies to trackedEntries and type 2 bodies to
	 * jointEntries. Anything else is dropped.
	 */
	public final void classifyEntry(int index, ObjectEntry entry, ArrayList children) {
		LevelObject point = new LevelObject(this, index, entry);
		switch (point.itemType) {
			case 0:
				if (point.body != null) {
					if (point.body instanceof Explosive) {
						children.add(point);
					} else {
						sensorEntries.add(point);
					}
				} else if (point.joint != null) {
					contactEntries.add(point);
				}
				break;
			case 1:
				if (point.body != null) {
					trackedEntries.add(point);
				} else if (point.joint != null) {
					contactEntries.add(point);
				}
				break;
			case 2:
				if (point.body != null) {
					jointEntries.add(point);
				}
				break;
		}
	}

	public void setSource(int index, ShapeSource source) {
		sourceIndex = index;
		shapeSource = source;
	}
	
	/**
	 * Adds the shape to the pending queue at most once; contains uses equals and scans the whole
	 * queue.
	 */
	public final void queueRemoval(ActionEvent target) {
		if (!removedShapes.contains(target)) {
			removedShapes.add(target);
		}
	}

	/**
	 * Wraps a sprite in an entry with -1 for its other constructor arguments and files it straight
	 * into a list by type: 1 tracked, 0 sensor, 2 joint. A null sprite or any other type adds
	 * nothing. Because it skips shapeEntries, the next attachToWorld drops it.
	 */
	public void addShapeEntry(BaseSprite element, int type) {
		final LevelObject point = new LevelObject(this, type, -1, -1, -1, -1);
		point.body = element;
		switch (type) {
			case 1:
				if (point.body != null) {
					trackedEntries.add(point);
				}
				break;
			case 0:
				if (point.body != null) {
					sensorEntries.add(point);
				}
				break;
			case 2:
				if (point.body != null) {
					jointEntries.add(point);
				}
				break;
		}
	}

	/**
	 * Empties every role list and the removal queue first, so entries added earlier by
	 * classifyEntry or addShapeEntry are lost.
	 */
	public final void attachToWorld(PhysicsWorld engineWorld) {
		clearLists();
		physicsWorld = engineWorld;
		ArrayList entries = null;
		int i;
		LevelObject point;
		for (i = 0; i < shapeEntries.size(); i++) {
			point = shapeEntries.get(i);
			// Type 2 entries use spawnDefault and go to staticEntries. The others call spawn,
			// whose result matters only for type 0 bodies.
			if (point.itemType == 2) {
				point.spawnDefault();
				if (point.body != null) {
					staticEntries.add(point);
				}
			} else {
				boolean isOrphan = point.spawn();
				// Type 1 joints and any item type other than 0, 1 or 2 are spawned but filed
				// nowhere.
				switch (point.itemType) {
					case 0:
						if (point.body != null) {
							// entries whose spawn returned true are appended after the others
							if (isOrphan) {
								if (entries == null) {
									entries = new ArrayList<LevelObject>();
								}
								entries.add(point);
							} else {
								dynamicEntries.add(point);
							}
						} else if (point.joint != null) {
							contactEntries.add(point);
						}
						break;
					case 1:
						if (point.body != null) {
							kinematicEntries.add(point);
						}
						break;
				}
			}
		}
		// Example: type 0 entries A (spawn true), B (false) and C (true) end up in dynamicEntries
		// as B, A, C.
		if (entries != null) {
			dynamicEntries.addAll(entries);
			entries.clear();
		}
		if (shapeSource != null) {
			if (entries == null) {
				entries = new ArrayList<LevelObject>();
			}
			 ArrayList originalEntries = shapeSource.getEntries();
			for (i = 0; i < originalEntries.size(); i++) {
				// Every element the source returns must be an ObjectEntry, or the cast throws.
				ObjectEntry objectEntry = (ObjectEntry)originalEntries.get(i);
				// The reused entries list collects Explosive bodies, which are then appended to
				// sensorEntries after the non-Explosive sensors.
				this.classifyEntry(sourceIndex, objectEntry, entries);
			}
			if (!entries.isEmpty()) {
				sensorEntries.addAll(entries);
				entries.clear();
			}
		}
	}

	/**
	 * Picks candidate lists from the item type and removes the first element equal to the entry,
	 * trying the attach-time list before the classify-time one. That is dynamic then sensor for
	 * type 0, kinematic then tracked for type 1, and static then joint for type 2. Type 0 and 1
	 * entries with a joint leave only contactEntries, and other types are ignored.
	 */
	public final void removeEntry(LevelObject match) {
		final int itemType = match.itemType;
		switch (itemType) {
			case 0:
				if (match.joint != null) {
					contactEntries.remove(match);
				} else if (!dynamicEntries.remove(match)) {
					sensorEntries.remove(match);
				}
				break;
			case 1:
				if (match.joint != null) {
					contactEntries.remove(match);
				} else if (!kinematicEntries.remove(match)) {
					trackedEntries.remove(match);
				}
				break;
			case 2:
				if (!staticEntries.remove(match)) {
					jointEntries.remove(match);
				}
				break;
		}
	}

	public final int getWidthInTiles() {
		return widthInTiles;
	}

	public void setCollisionGroup(int bits) {
		collisionGroup = bits;
	}

	/**
	 * Same as queueRemoval.
	 */
	public final void queueDestruction(ActionEvent target) {
		if (!removedShapes.contains(target)) {
			removedShapes.add(target);
		}
	}
	
	public final int getFirstDevilTile() {
		return firstDevilTile;
	}
	
	public void setBodyType(int type) {
		bodyType = type;
	}

	/**
	 * Same as queueRemoval.
	 */
	public final void queueDetach(ActionEvent target) {
		if (!removedShapes.contains(target)) {
			removedShapes.add(target);
		}
	}
	
	/**
	 * Created on the first call; later calls return the same instance.
	 */
	public final FixtureSettings getFixtureSettings() {
		if (fixtureSettings == null) {
			fixtureSettings = new FixtureSettings(this);
		}
		return fixtureSettings;
	}
	
	public void setSceneIndex(int index) {
		sceneIndex = index;
	}

	/**
	 * Same as queueRemoval.
	 */
	public final void queueDispose(ActionEvent target) {
		if (!removedShapes.contains(target)) {
			removedShapes.add(target);
		}
	}

	/**
	 * The list getters return the live lists, so changes made by callers affect lookups and
	 * removal.
	 */
	public final ArrayList getKinematicEntries() {
		return kinematicEntries;
	}
	
	public void setPriority(int slot) {
		priority = slot;
	}

	public final ArrayList getDynamicEntries() {
		return dynamicEntries;
	}
	
	public void setOrdering(int order) {
		ordering = order;
	}
	
	public final ArrayList getStaticEntries() {
		return staticEntries;
	}

	public void setRenderOrder(int order) {
		renderOrder = order;
	}
	
	public final ArrayList getTrackedEntries() {
		return trackedEntries;
	}

	public final ArrayList getSensorEntries() {
		return sensorEntries;
	}

	public final ArrayList getJointEntries() {
		return jointEntries;
	}

	public final ArrayList getContactEntries() {
		return contactEntries;
	}

	/**
	 * Checks only the static and joint lists. A layer holding only dynamic, sensor, kinematic,
	 * tracked or contact entries still returns true.
	 */
	public final boolean isIdle() {
		return staticEntries.isEmpty() &&
				jointEntries.isEmpty();
	}
	
	public int getCollisionGroup() {
		return collisionGroup;
	}
	
	public int getBodyType() {
		return bodyType;
	}
	
	public int getSceneIndex() {
		return sceneIndex;
	}

	public int getPriority() {
		return priority;
	}

	public int getRenderOrder() {
		return renderOrder;
	}

	public ShapeSource getShapeSource() {
		return shapeSource;
	}
	
	/**
	 * For each queued shape with a physics connector, unregisters the connector and destroys its
	 * body. The shape's entry stays in the role lists until the task handed to the shape runs
	 * removeShape. The first matching class picks the task, and a shape of none of the four
	 * classes gets none, so its entry stays.
	 */
	public final void destroyQueuedBodies() {
		if (!removedShapes.isEmpty()) {
			for (int i = 0; i < removedShapes.size(); i++) {
				final ActionEvent shape = removedShapes.get(i);
				// A shape without a connector skips world cleanup but still gets its removal task.
				final PhysicsConnector connector = physicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(shape);
				if (connector != null) {
					physicsWorld.unregisterPhysicsConnector(connector);
					physicsWorld.destroyBody(connector.getBody());
				}
				if (shape instanceof AnimatedBody) {
					AnimatedBody animBody = (AnimatedBody)shape;
					animBody.setOnDone(new BodyRemovalTask(this,shape));
				} else if (shape instanceof SequencedTrigger) {
					SequencedTrigger trigger = (SequencedTrigger)shape;
					trigger.playThen(new ShapeRemovalTask(this,shape));
				} else if (shape instanceof Spawner) {
					Spawner trigger = (Spawner)shape;					
					trigger.setCallback(new JointRemovalTask(this,shape));
				} else if (shape instanceof TriggerPlatform) {
					TriggerPlatform trigger = (TriggerPlatform)shape;
					trigger.setCallback(new SpriteRemovalTask(this,shape));
				}				
			}
			// Cleared only after the loop, so each queued shape is handled once per queuing.
			removedShapes.clear();
		}
	}
}
