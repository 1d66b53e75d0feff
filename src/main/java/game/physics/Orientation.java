/*
 * The direction in which ChainBlocks lays out and joins its blocks.
 */
package game.physics;

public enum Orientation
{
	LeftToRight (0),
	UpToDown (1);
	
	private int value = 0;
	
	Orientation(int value)
	{
		this.value = value;
	}
}
