/*
 * Keeps the ordered list of levels built from an XML file and applies saved progress to it. load
 * fills the list through the two tag handlers, which add directly to the package-visible levels
 * field. updateUnlocks must run afterwards to copy in the saved stars, score and bonus and to set
 * lock states. The list is indexed from 0, while saved records number levels from 1.
 */
package app.levels;

import android.content.Context;
import com.valberia.devilhunter.GameApp;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import log.Logger;
import save.LevelProgress;
import xml.XmlLoader;

public class LevelList {
    final List levels;
    private int maxUnlocked = -1;

    public LevelList() {
        this.levels = new ArrayList(50);
    }


    public final int getLevelCount() {
        return this.levels.size();
    }

    public final LevelInfo getLevel(int index) {
        return (LevelInfo) this.levels.get(index);
    }

    /**
     * Clears first, so a second load replaces the list instead of appending to it. An IOException
     * is logged and not rethrown.
     */
    public void load(Context context, String path) {
        this.levels.clear();
        XmlLoader loader = new XmlLoader();
        loader.register("scene", new SceneTagHandler(this));
        loader.register("level", new LevelTagHandler(this));
        try {
            loader.parse(context, path);
            return;
        } catch (IOException e) {
            Logger.log(e);
        }
    }

    public void updateUnlocks() {
        // Starts at 0, so with no saved records only the first level ends up unlocked.
        this.maxUnlocked = 0;
        List records = GameApp.currentGameApp.getResourceManager().getRecords();

        for (int i = 0; i < records.size(); i += 1) {
            LevelProgress progress = (LevelProgress) records.get(i);
            // Records are 1-based, so record 1 maps to list slot 0; records past the end of the
            // loaded list are skipped.
            int levelIndex = progress.index - 1;
            if (levelIndex >= this.levels.size()) {
                continue;
            }
            LevelInfo level = (LevelInfo) this.levels.get(levelIndex);
            level.setStars(progress.stars);
            level.setScore(progress.score);
            level.setBonus(progress.bonus);
            if (progress.index > this.maxUnlocked)
                this.maxUnlocked = progress.index;
        }
        // Levels 0 through maxUnlocked get state 0 and the rest get 1. For example, records with
        // indices 1 and 3 give maxUnlocked 3, which unlocks the first four levels even though
        // level 2 has no record.
        int i = 0;
        while (i < this.levels.size()) {
            LevelInfo level = (LevelInfo) this.levels.get(i);
            if (i < 1 + this.maxUnlocked) {
                level.setState(0);
            } else {
                level.setState(1);
            }
            i += 1;
        }
    }
}
