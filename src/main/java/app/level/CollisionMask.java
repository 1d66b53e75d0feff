package app.level;

/**
 * A representation of a collision mask.
 */
public class CollisionMask {
    /** The collision mask of the box. */
    private int mask = -1;

    /**
     * Constructs a collision mask. To create a mask that represents multiple sides of an object,
     * pass in the bitwise OR of those constants.
     * @param n The bitmask representing the sides of an object, with the values 2 and 4
     *          selecting the sides at negative and positive x, 8 and 16 those at negative
     *          and positive y.
     */
    public CollisionMask(int n) {
        // The value is stored as given. SensorBox tests it bit by bit, while TriangleSpike needs
        // it to equal exactly 2, 4, 8 or 16.
        mask = n;
    }

    /**
     * Returns the collision mask.
     * @return The bitmask passed to the constructor.
     */
    public int getMask() {
        return mask;
    }
}
