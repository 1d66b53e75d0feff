package resource;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import save.LevelProgress;

/**
 * The saved level records, kept across runs in the preferences "levels": one entry a level,
 * "stars,score,bonus" under its index.
 */
public class ResourceManager {

	private static final String PREFERENCES = "levels";

	private final SharedPreferences preferences;
	private final ArrayList<LevelProgress> records = new ArrayList<LevelProgress>();

	public ResourceManager(final Context context) {
		preferences = context.getSharedPreferences(PREFERENCES, 0);
		for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
			final String[] parts = String.valueOf(entry.getValue()).split(",");
			records.add(new LevelProgress(Integer.parseInt(entry.getKey()), Integer.parseInt(parts[0]),
					Integer.parseInt(parts[1]), Integer.parseInt(parts[2])));
		}
		Collections.sort(records, new Comparator<LevelProgress>() {
			@Override
			public int compare(LevelProgress a, LevelProgress b) {
				return Integer.compare(a.index, b.index);
			}
		});
	}

	/** The records, by level index. */
	public List<LevelProgress> getRecords() {
		return records;
	}

	/** Keeps a won level's record when it is new or better than the saved one; true when kept. */
	public boolean saveRecord(final LevelProgress record) {
		for (int i = 0; i < records.size(); i++) {
			if (records.get(i).index == record.index) {
				if (!record.isBetterThan(records.get(i)))
					return false;
				records.set(i, record);
				store(record);
				return true;
			}
		}
		int at = 0;
		while (at < records.size() && records.get(at).index < record.index)
			at++;
		records.add(at, record);
		store(record);
		return true;
	}

	private void store(final LevelProgress record) {
		preferences.edit().putString(String.valueOf(record.index), record.stars + "," + record.score + "," + record.bonus).commit();
	}

	public void release() {
		records.clear();
	}
}
