package save;

/**
 * The saved record of a won level: its index from 1, stars, score and bonus.
 */
public class LevelProgress {

	public final int index;
	public final int stars;
	public final int score;
	public final int bonus;

	public LevelProgress(final int index, final int stars, final int score, final int bonus) {
		this.index = index;
		this.stars = stars;
		this.score = score;
		this.bonus = bonus;
	}

	/** More stars, or as many stars and a higher score. */
	public boolean isBetterThan(final LevelProgress other) {
		return stars > other.stars || (stars == other.stars && score > other.score);
	}
}
