/*
 * Holds one level's entry: its asset path, lock state, coin value, opid string, and the player's
 * stars, score and bonus. LevelTagHandler builds each entry locked with zeroed results.
 * LevelList.updateUnlocks later copies saved progress in and sets the state. A state of 0 means
 * unlocked, and LevelList only ever writes 0 or 1.
 */
package app.levels;

public class LevelInfo {
    private String path;
    private int state;
    private String opId;

    private int coin;
    private int stars;
    private int score;
    private int bonus;

    private int unlockIndex;

    public LevelInfo(String path, int state, int coin, String opid, int stars, int score, int bonus) {
        unlockIndex = -1;
        this.path = path;
        this.state = state;
        this.opId = opid;
        this.coin = coin;
        this.stars = stars;
        this.score = score;
        this.bonus = bonus;
    }

    public final String getPath() {
        return this.path;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final int getState() {
        return this.state;
    }

    public final void setStars(int stars) {
        this.stars = stars;
    }

    public final void setScore(int score) {
        this.score = score;
    }

    public final boolean isUnlocked() {
        return this.state == 0;
    }

    public final int getCoin() {
        return this.coin;
    }

    public final void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public final int getStars() {
        return this.stars;
    }

    public final int getScore() {
        return this.score;
    }
}
