/*
 * Asks the platform media scanner to add one audio file to the media store, and reports the
 * outcome to a listener on the main thread. The ringtone is used only to name the file in the log
 * line. The single shared instance holds no state, so calls to scanFile are independent of each
 * other.
 */
package com.lannolin.freeringtonesforandroid.ads;

import android.app.Application;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lannolin.freeringtonesforandroid.data.Ringtone;

public final class Analytics {

    public static final Analytics instance = new Analytics();

    /** Told, on the main thread, where the scanned file now stands in the media store. */
    public interface ScanListener {
        void onUriInserted(Object uriInserted);

        void onError(String message);
    }

    private Analytics() {
    }

    /** Has the media scanner add the file at path to the media store. */
    public final void scanFile(String path, Ringtone ringtone, Application application, final ScanListener listener) {
        // ringtone must be non-null, since getFileName is called on it.
        Log.d("Analytics", "Scanning " + ringtone.getFileName() + " at " + path);
        // The scanner's completion callback is not guaranteed to run on the main thread, so this
        // handler posts the result back to it.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // One path is scanned with the MIME type "audio/mpeg".
        MediaScannerConnection.scanFile(application, new String[]{path}, new String[]{"audio/mpeg"},
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(final String scannedPath, final Uri uri) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // A null uri means the scanner did not insert the file, so onError
                                // gets the scanned path instead.
                                if (uri != null) {
                                    listener.onUriInserted(uri);
                                } else {
                                    listener.onError("The media scanner could not add " + scannedPath);
                                }
                            }
                        });
                    }
                });
    }
}
