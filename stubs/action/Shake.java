package action;

import java.util.Random;

import event.ActionEvent;
import target.ActionTarget;

/**
 * Stand-in for the 2D engine's shake modifier: jolts its item by up to the given offsets each
 * frame and puts it back where it was at the end.
 */
public class Shake extends ActionTarget {

	private static final Random random = new Random();
	private final float offsetX;
	private final float offsetY;
	private float startX;
	private float startY;

	public Shake(final float duration, final float offsetX, final float offsetY) {
		super(duration);
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	@Override
	protected void onStart(final ActionEvent item) {
		startX = item.getX();
		startY = item.getY();
	}

	@Override
	protected void onProgress(final ActionEvent item, final float progress) {
		if (progress >= 1)
			item.setPosition(startX, startY);
		else
			item.setPosition(startX + (random.nextFloat() * 2 - 1) * offsetX, startY + (random.nextFloat() * 2 - 1) * offsetY);
	}
}
