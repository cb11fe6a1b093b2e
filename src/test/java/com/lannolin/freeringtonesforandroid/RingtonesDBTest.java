/*
 * Checks that opening the ringtone database through the app's singleton leaves one row per entry
 * of the sound names array. The file names, locations and ids of those rows follow from each row's
 * position, both on a fresh install and after a version-1 file holding an old row is found.
 */
package com.lannolin.freeringtonesforandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;

import com.lannolin.freeringtonesforandroid.data.Ringtone;
import com.lannolin.freeringtonesforandroid.data.RingtonesDB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

/** Jobs 2 and 10: the ringtone database is filled on first open and refilled when it comes from version 1. */
@RunWith(RobolectricTestRunner.class)
public class RingtonesDBTest {
    private Context app;
    private String[] names;

    @Before
    public void reset() {
        Host.reset();
        app = RuntimeEnvironment.getApplication();
        names = app.getResources().getStringArray(R.array.sound_names);
    }

    /** Opens the database as the app does and waits until it holds every ringtone of the resources. */
    private List<Ringtone> openAndWaitForTheRingtones() {
        LiveData<List<Ringtone>> all = RingtonesDB.Companion.getInstance(app).ringtoneDao().getAllRingtones();
        // An empty observer keeps the Room LiveData active, which is what makes it run its query
        // and deliver rows.
        all.observeForever(list -> { });
        // Accepts the list only once it has a row per name and none marked downloaded, so a list
        // still holding the old downloaded row of the second test does not pass.
        Host.waitFor("the ringtones", () -> all.getValue() != null && all.getValue().size() == names.length
                && all.getValue().stream().noneMatch(Ringtone::isDownloaded));
        return all.getValue();
    }

    private void assertFilledFromTheResources(List<Ringtone> rows) {
        // Row i follows from i: for i = 0 the name is names[0], the locations are sound1 and
        // sound1.mp3, and the id is 1.
        for (int i = 0; i < names.length; i++) {
            Ringtone row = rows.get(i);
            assertEquals(names[i], row.getFileName());
            assertEquals("sound" + (i + 1), row.getLocationOriginal());
            assertEquals("sound" + (i + 1) + ".mp3", row.getLocationFileSystem());
            assertEquals(i + 1, row.getId());
            assertFalse(row.isDownloaded());
        }
    }

    @Test
    public void firstOpenFillsTheDatabaseFromTheSoundNames() {
        assertFilledFromTheResources(openAndWaitForTheRingtones());
    }

    @Test
    public void aVersion1DatabaseIsEmptiedAndRefilledWithItsIdsStartingOver() {
        File file = app.getDatabasePath("ringtones.db");
        // The databases folder may not exist before the app has opened any database.
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE `ringtones` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileName` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `categoryIndex` INTEGER NOT NULL, `locationOriginal` TEXT NOT NULL, `locationFilesystem` TEXT NOT NULL, `downloadId` INTEGER NOT NULL, `isRewarded` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `isDownloaded` INTEGER NOT NULL)");
        // Id 40 in an AUTOINCREMENT table: because SQLite keeps the highest id used, the refilled
        // rows can only start again at id 1 if more than this row is removed.
        old.execSQL("INSERT INTO ringtones VALUES (40, 'Old tone', '', 0, 'sound40', 'content://media/40', 0, 0, 0, 1)");
        old.setVersion(1);
        // Closed at version 1 before the app opens the same file, so the app meets the old
        // version.
        old.close();

        assertFilledFromTheResources(openAndWaitForTheRingtones());
    }
}
