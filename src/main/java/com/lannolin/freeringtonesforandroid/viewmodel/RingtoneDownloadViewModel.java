/*
 * Copies a ringtone bundled as a raw resource into shared ringtone storage, saves the resulting
 * location on the Ringtone through the DAO, and reports each stage through a LiveData of Resource
 * values. downloadRingtone publishes loading, stores the ringtone in pendingRingtone and then
 * picks a path by API level. On API 29 and up it inserts a MediaStore row, streams the bytes into
 * it and calls onUriInserted directly. Below 29 it writes a file under the public ringtones folder
 * and passes it to Analytics.instance.scanFile with this as the ScanListener, so the outcome is
 * expected through onUriInserted or onError. onUriInserted writes the database on a new thread and
 * posts success back to the main looper.
 */
package com.lannolin.freeringtonesforandroid.viewmodel;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lannolin.freeringtonesforandroid.ads.Analytics;
import com.lannolin.freeringtonesforandroid.data.RingtonesDB;
import com.lannolin.freeringtonesforandroid.data.Resource;
import com.lannolin.freeringtonesforandroid.data.Ringtone;
import com.lannolin.freeringtonesforandroid.data.RingtoneDao;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.CloseableKt;

/**
 * Acts as its own ScanListener, so scan results come back into the same downloadResult that
 * downloadRingtone set to loading.
 */
public final class RingtoneDownloadViewModel extends AndroidViewModel implements Analytics.ScanListener {
    private RingtoneDao dao;
    private final String logTag;
    /**
     * Holds loading, error or success(null) states; it is only written with setValue, which
     * LiveData requires on the main thread, hence the Handler post from the worker.
     */
    private final MutableLiveData<Resource<Ringtone>> downloadResult;
    private final Application application;
    /**
     * Ringtone of the latest downloadRingtone call; onUriInserted updates whichever ringtone was
     * stored last, so it must be set before any callback can arrive.
     */
    private Ringtone pendingRingtone;

    public final String getLogTag() {
        return this.logTag;
    }

    public final MutableLiveData<Resource<Ringtone>> getDownloadResultObservable() {
        return this.downloadResult;
    }

    @Override
    public void onUriInserted(Object uriInserted) {
        // A null URI becomes an error state and the pending ringtone is left unchanged.
        if (uriInserted == null) {
            this.downloadResult.setValue(Resource.Companion.error("UriInserted is null", null));
        } else {
            // The listener is expected to pass an android.net.Uri; any other type throws
            // ClassCastException here.
            Uri uri = (Uri) uriInserted;
            // Captured in a final local so the worker thread updates this exact ringtone even if
            // pendingRingtone is replaced later.
            final Ringtone ringtone = this.pendingRingtone;
            String location = uri.toString();
            // Remember where the copied file is stored
            ringtone.setLocationFileSystem(location);
            // Mark as downloaded; the database is updated on a worker thread below
            ringtone.setDownloaded(true);
            (new Thread(new Runnable() {
                @Override
                public final void run() {
                    RingtoneDao ringtoneDao = RingtoneDownloadViewModel.getDao(RingtoneDownloadViewModel.this);
                    // If the DAO is null the write is skipped, yet success is still posted below.
                    if (ringtoneDao != null) {
                        Ringtone[] ringtones = new Ringtone[]{ringtone};
                        ringtoneDao.insertArray(ringtones);
                    }

                    Log.d(RingtoneDownloadViewModel.this.getLogTag(), "Ringtone was updated - status & location");
                    (new Handler(Looper.getMainLooper())).post(new Runnable() {
                        @Override
                        public final void run() {
                            RingtoneDownloadViewModel.getDownloadResult(RingtoneDownloadViewModel.this).setValue(Resource.Companion.success(null));
                            Log.d(RingtoneDownloadViewModel.this.getLogTag(), "Notifying observer: ringtone was updated - status & location");
                        }
                    });
                }
            })).start();
            // Logged right after start, so it normally appears before the worker's own log lines.
            Log.d(this.logTag, "Started thread: ringtone was updated - status & location");
        }

    }

    @Override
    public void onError(String message) {
        // Reached from both copy paths here and from the scanner as listener; it calls setValue,
        // so callers must be on the main thread.
        Log.e(this.logTag, message);
        this.downloadResult.setValue(Resource.Companion.error(message, null));
    }

    public final void downloadRingtone(Ringtone ringtone) {
        Log.d(this.logTag, "Downloading ringtone " + ringtone.getFileName() + " from raw...");
        // Loading is published before any copying, so observers see it before success or error;
        // this also means downloadRingtone must run on the main thread.
        downloadResult.setValue(Resource.Companion.loading(null));
        this.pendingRingtone = ringtone;
        // From API 29 (Q) files go through MediaStore instead of a direct path in shared storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = application.getContentResolver();
            ContentValues contentValues = new ContentValues();
            // Keys are the raw MediaStore column names; display name and title both use the file
            // name, and the MIME type is looked up from the "mp3" extension.
            contentValues.put("_display_name", ringtone.getFileName());
            contentValues.put("title", ringtone.getFileName());
            contentValues.put("is_ringtone", true);
            contentValues.put("is_notification", true);
            contentValues.put("is_alarm", true);
            contentValues.put("mime_type", MimeTypeMap.getSingleton().getMimeTypeFromExtension("mp3"));
            String ringtonesDir = Environment.DIRECTORY_RINGTONES + "/";
            // Places the entry in Ringtones/<package name>, for example
            // Ringtones/com.lannolin.freeringtonesforandroid.
            contentValues.put("relative_path", ringtonesDir + application.getPackageName());

            // No check for an existing entry is made on this path, unlike the older path below;
            // each call inserts a new row.
            Uri uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (uri != null) {
                try {
                    Throwable cause = null;
                    // Mode "rwt" truncates any existing content before writing.
                    OutputStream output = resolver.openOutputStream(uri, "rwt");

                    try {
                        // The raw resource is found by the name in locationOriginal; getIdentifier
                        // returns 0 when none matches, openRawResource then throws, and the catch
                        // below reports it through onError.
                        InputStream input = application.getResources().openRawResource(application.getResources().getIdentifier(ringtone.getLocationOriginal(), "raw", application.getPackageName()));
                        int size = 1024;
                        byte[] buffer = new byte[size];
                        int length;
                        while ((length = input.read(buffer)) != -1) {
                            if (output != null) {
                                output.write(buffer, 0, length);
                            }
                        }
                        input.close();
                    } catch (Throwable error) {
                        cause = error;
                        throw error;
                    } finally {
                        // Closes the output in every case; if the copy failed, a failure during
                        // close is attached to that original error instead of replacing it.
                        CloseableKt.closeFinally(output, cause);
                    }

                    // Runs only after the copy finished and the output closed, on the calling
                    // thread.
                    this.onUriInserted(uri);
                } catch (Exception e) {
                    e.printStackTrace();
                    onError("Exception while copying from RAW on devices with SDK >= 29 ->" + e.getMessage());
                }
            } else {
                onError("URI of inserted file was null on devices with SDK >= 29 after resolver.insert");
            }
        } else {
            // Before API 29 the file goes to <public Ringtones>/<package>/<fileName>.mp3.
            File ringtonesFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES), application.getPackageName());
            File ringtoneFile = new File(ringtonesFolder, ringtone.getFileName() + ".mp3");


            InputStream input = null;
            FileOutputStream output = null;
            try {
                // The mkdirs result is not checked; if the folder cannot be made, FileOutputStream
                // throws and onError reports it.
                ringtonesFolder.mkdirs();
                boolean alreadyExists = ringtoneFile.exists();
                // An existing copy is not written again, only scanned
                if (!alreadyExists) {
                    input = application.getResources().openRawResource(application.getResources().getIdentifier(ringtone.getLocationOriginal(), "raw", application.getPackageName()));
                    output = new FileOutputStream(ringtoneFile);
                    int size = 1024;
                    byte[] buffer = new byte[size];
                    int length;
                    while ((length = input.read(buffer)) != -1) {
                        output.write(buffer, 0, length);
                    }
                }


                   // Called whether or not the file was just written; the outcome arrives through
                   // the listener, not as a return value.
                   Analytics.instance.scanFile(ringtoneFile.getAbsolutePath(), ringtone, this.getApplication(), this);
            } catch (Exception e) {
                e.printStackTrace();
                onError("Exception while copying from RAW on devices with SDK < 29 ->" + e.getMessage());
            } finally {
                // Input and output are closed here; a close failure is rethrown unchecked and
                // leaves downloadRingtone instead of reaching onError.
                try {
                    if (input != null) {
                        input.close();
                    }
                    if (output != null) {
                        output.flush();
                        output.close();
                    }
                } catch (IOException closeError) {
                    throw sneakyThrow(closeError);
                }
            }

        }
    }

    /**
     * The DAO comes from the shared database instance once, at construction.
     */
    public RingtoneDownloadViewModel(Application appContext) {
        super(appContext);
        this.application = appContext;
        this.logTag = "OptionsActivityVM";
        this.downloadResult = new MutableLiveData<>();
        this.dao = RingtonesDB.Companion.getInstance(appContext).ringtoneDao();
    }

    /**
     * Static accessors let the anonymous Runnables reach the private fields.
     */
    public static final MutableLiveData getDownloadResult(RingtoneDownloadViewModel item) {
        return item.downloadResult;
    }

    public static final RingtoneDao getDao(RingtoneDownloadViewModel item) {
        return item.dao;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the original checked exception propagate unchanged; returning
        // RuntimeException lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
