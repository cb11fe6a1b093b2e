package com.lannolin.freeringtonesforandroid;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.lannolin.freeringtonesforandroid.data.RingtonesDB;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The host's part under Robolectric: a fresh app state, media info for the sounds, time for the app's threads. */
public final class Host {
    private Host() {
    }

    /** Clears what the app keeps in static fields, which outlive one test in Robolectric's class loader. */
    public static void reset() {
        RingtonesDB.setINSTANCE(null);
        // The view model factory keeps the first test's Application: each test is a new process
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        RootApplication.Companion.setInterstitialAd(null);
        RootApplication.Companion.setAdCounter(0);
        // Tests that turn no-fill on depend on this to start again from normal loading.
        MobileAds.setNoFill(false);
        // Each raw sound is one second long and prepares at once
        Context context = RuntimeEnvironment.getApplication();
        // The raw sounds are named sound1 to soundN, one for each entry in sound_names.
        for (int n = 1; n <= context.getResources().getStringArray(R.array.sound_names).length; n++) {
            int rawId = context.getResources().getIdentifier("sound" + n, "raw", context.getPackageName());
            Uri sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + rawId);
            // MediaInfo(1000, 0) means a duration of 1000 ms and a preparation delay of 0.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, sound), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    /** Lets time pass on the main looper until condition holds; the app's worker threads run meanwhile. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The limit is 15 s of wall-clock time, because the worker threads run in real time while
        // the looper runs in its own clock.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Each round idles the looper by 10 ms and then sleeps 10 ms for real, so both sides
            // make progress. A condition that is already true returns after one round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the launcher activity and follows it into MainActivity, whose list is then filled. */
    public static ActivityController<MainActivity> startApp() {
        // setup() takes the splash through create, start and resume. The splash only records the
        // intent it starts, so that intent is handed to MainActivity by hand.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        waitFor("the splash to open the list", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        RecyclerView list = main.get().findViewById(R.id.recyclerView);
        // The adapter is set only once the ringtones have loaded.
        waitFor("the ringtone list", () -> list.getAdapter() != null);
        return main;
    }

    /** The row view at position, laid out as the list shows it. */
    public static View row(RecyclerView list, int position) {
        // Every row must fit in 480 by 20000 px. A row laid out below that height has no holder,
        // and the call below then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text that the row at position shows. */
    public static String rowText(RecyclerView list, int position) {
        View row = row(list, position);
        TextView name = row.findViewById(R.id.ringtoneName);
        // Ringtone rows show the name in ringtoneName. Ad and footer rows are TextViews
        // themselves.
        return (name != null ? name : (TextView) row).getText().toString();
    }

    /** The drawable resource that an ImageView shows. */
    public static int iconOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
