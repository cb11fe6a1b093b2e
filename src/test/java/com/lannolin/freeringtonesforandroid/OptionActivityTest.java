/*
 * Tests the save button of OptionActivity: each test opens the options for a ringtone, taps save
 * and waits for the toast, then checks where the sound bytes went and what the database row
 * records. On the current SDK the sound is written through a MediaStore insert whose output stream
 * the shadow content resolver captures. With SDK_INT forced to 28 it is written as a file under
 * the public Ringtones folder and handed to the media scanner, which the CompletingMediaScanner
 * shadow answers at once. SDK_INT is a static field, so it is put back after each test.
 */
package com.lannolin.freeringtonesforandroid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lannolin.freeringtonesforandroid.adapter.RingtoneAdapter;
import com.lannolin.freeringtonesforandroid.data.Ringtone;
import com.lannolin.freeringtonesforandroid.data.RingtonesDB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Job 5: saving a ringtone from its options screen, on SDK 29 and later and below it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OptionActivityTest.CompletingMediaScanner.class)
public class OptionActivityTest {
    private static final Uri SCANNED_URI = Uri.parse("content://media/external/audio/media/42");
    /**
     * Read when the test object is built, before any test changes SDK_INT, so restoreSdk can put
     * the real value back.
     */
    private final int sdk = Build.VERSION.SDK_INT;
    private Context app;
    private MainActivity main;
    private RecyclerView list;

    /** The device's media scanner: notes the file and answers with the Uri it was given in the media store. */
    @Implements(MediaScannerConnection.class)
    public static class CompletingMediaScanner {
        /**
         * Static so tests can set the answer before saving and read the scanned path afterwards; a
         * null answer makes the scan report that nothing was added.
         */
        static String scannedPath;
        static Uri answer;

        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            scannedPath = paths[0];
            // Calls back at once on the calling thread, with the first path only.
            callback.onScanCompleted(paths[0], answer);
        }
    }

    @Before
    public void startApp() {
        Host.reset();
        // Set again before each test because the previous test may have left null here.
        CompletingMediaScanner.answer = SCANNED_URI;
        app = RuntimeEnvironment.getApplication();
        main = Host.startApp().get();
        list = main.findViewById(R.id.recyclerView);
    }

    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    /** Taps the row and opens the options screen with the intent as Android delivers it, through a Parcel. */
    private OptionActivity openOptions(int position) {
        Host.row(list, position).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Writing the intent to a Parcel and reading it back runs the Ringtone extra through its
        // Parcelable code, as delivery to another activity does.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Lets the unparcelled extras resolve the Ringtone class when OptionActivity reads its
        // extra.
        delivered.setExtrasClassLoader(OptionActivity.class.getClassLoader());
        return Robolectric.buildActivity(OptionActivity.class, delivered).setup().get();
    }

    private void saveAndWaitForMessage(OptionActivity options, String message) {
        options.findViewById(R.id.setRingtoneButton).performClick();
        // Right after the click the spinner is visible, before the save has finished; once the
        // toast shows it is gone.
        assertEquals(View.VISIBLE, options.findViewById(R.id.progressBar).getVisibility());
        Host.waitFor("the message " + message, () -> message.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, options.findViewById(R.id.progressBar).getVisibility());
    }

    private Ringtone stored(int id) throws InterruptedException {
        AtomicReference<Ringtone> row = new AtomicReference<>();
        // The DAO is queried on a separate thread that is joined before the row is read, keeping
        // the query off the main thread.
        Thread query = new Thread(() -> row.set(RingtonesDB.Companion.getInstance(app).ringtoneDao().getRingtone(id)));
        query.start();
        query.join();
        return row.get();
    }

    private byte[] rawSound(Ringtone ringtone) throws Exception {
        // locationOriginal names the ringtone's raw resource, whose bytes the saved copy must
        // equal.
        int rawId = app.getResources().getIdentifier(ringtone.getLocationOriginal(), "raw", app.getPackageName());
        return app.getResources().openRawResource(rawId).readAllBytes();
    }

    @Test
    public void savingCopiesTheSoundIntoMediaStoreAndMarksTheRingtoneDownloaded() throws Exception {
        Ringtone ringtone = ((RingtoneAdapter) list.getAdapter()).getRingtone(1);
        // The first insert into the shadow resolver is expected to get id 1 in the external audio
        // collection; the stream registered for that Uri captures the bytes the app writes.
        Uri inserted = Uri.parse(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "/1");
        ByteArrayOutputStream mediaStoreFile = new ByteArrayOutputStream();
        shadowOf(app.getContentResolver()).registerOutputStream(inserted, mediaStoreFile);
        OptionActivity options = openOptions(1);
        assertEquals(ringtone.getFileName(), ((TextView) options.findViewById(R.id.ringtoneName)).getText().toString());

        saveAndWaitForMessage(options, app.getString(R.string.ringtone_saved));
        ContentValues values = shadowOf(app.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(ringtone.getFileName(), values.getAsString("_display_name"));
        // The file goes into the Ringtones directory, in a folder named after the package.
        assertEquals(Environment.DIRECTORY_RINGTONES + "/" + app.getPackageName(), values.getAsString("relative_path"));
        assertTrue(values.getAsBoolean("is_ringtone"));
        assertArrayEquals(rawSound(ringtone), mediaStoreFile.toByteArray());
        Ringtone row = stored(ringtone.getId());
        assertTrue(row.isDownloaded());
        assertEquals(inserted.toString(), row.getLocationFileSystem());
        // The row was updated in place: the list sees it downloaded and still holds every ringtone once
        LiveData<List<Ringtone>> ringtones = MainActivity.getViewModel(main).getRingtones();
        Host.waitFor("the list to see the update", () -> ringtones.getValue().stream()
                .anyMatch(listed -> listed.getId() == ringtone.getId() && listed.isDownloaded()));
        assertEquals(app.getResources().getStringArray(R.array.sound_names).length, ringtones.getValue().size());
    }

    @Test
    public void belowSdk29TheSoundGoesToTheRingtonesFolderAndThroughTheMediaScanner() throws Exception {
        Ringtone ringtone = ((RingtoneAdapter) list.getAdapter()).getRingtone(0);
        OptionActivity options = openOptions(0);
        // SDK_INT is forced only after the activity is set up, so just the save sees 28;
        // restoreSdk undoes it.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);

        saveAndWaitForMessage(options, app.getString(R.string.ringtone_saved));
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES), app.getPackageName());
        // Below 29 the file is named after the ringtone plus .mp3, in a package-named folder, and
        // that absolute path is what goes to the scanner.
        File file = new File(folder, ringtone.getFileName() + ".mp3");
        assertArrayEquals(rawSound(ringtone), Files.readAllBytes(file.toPath()));
        assertEquals(file.getAbsolutePath(), CompletingMediaScanner.scannedPath);
        Ringtone row = stored(ringtone.getId());
        assertTrue(row.isDownloaded());
        assertEquals(SCANNED_URI.toString(), row.getLocationFileSystem());
    }

    @Test
    public void belowSdk29AFileTheScannerCannotAddShowsItsMessage() throws Exception {
        CompletingMediaScanner.answer = null;
        Ringtone ringtone = ((RingtoneAdapter) list.getAdapter()).getRingtone(0);
        OptionActivity options = openOptions(0);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES), app.getPackageName());
        // The message names the file the scanner returned no Uri for, and the row stays not
        // downloaded.
        saveAndWaitForMessage(options, "The media scanner could not add " + new File(folder, ringtone.getFileName() + ".mp3"));
        assertFalse(stored(ringtone.getId()).isDownloaded());
    }

    @Test
    public void aFailedCopyShowsItsMessage() {
        // Built directly, not taken from the list, with raw name sound999, whose copy the test
        // expects to fail; the intent is passed without parcelling.
        Ringtone missing = new Ringtone("Lost", "", 0, "sound999", "sound999.mp3", 0, false, false, false);
        Intent intent = new Intent(app, OptionActivity.class).putExtra("extraRingtone", missing);
        OptionActivity options = Robolectric.buildActivity(OptionActivity.class, intent).setup().get();
        options.findViewById(R.id.setRingtoneButton).performClick();
        Host.waitFor("the error message", () -> ShadowToast.getTextOfLatestToast() != null);
        // Only the prefix is checked, since the message goes on past it; the failure on SDK 29 and
        // later also hides the spinner.
        assertTrue(ShadowToast.getTextOfLatestToast(),
                ShadowToast.getTextOfLatestToast().startsWith("Exception while copying from RAW on devices with SDK >= 29"));
        assertEquals(View.GONE, options.findViewById(R.id.progressBar).getVisibility());
    }
}
