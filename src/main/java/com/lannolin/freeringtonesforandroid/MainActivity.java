/*
 * Shows the ringtone list screen: a RecyclerView fed by a PlayerListViewModel, where tapping play
 * starts a ringtone's raw resource and tapping options opens OptionActivity for that ringtone.
 * Each ringtone list observed from the view model gets a footer and native ad slots before it
 * reaches the RingtoneAdapter. The playback state drives the progress bar and the adapter's
 * playing position. Options taps share an ad counter and an interstitial slot in
 * RootApplication.Companion with the ad load callbacks, so the options screen opens either
 * directly or after an interstitial. A menu fragment toggles with the menu button, and its open
 * flag survives recreation through the saved state bundle.
 */
package com.lannolin.freeringtonesforandroid;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannolin.freeringtonesforandroid.adapter.RingtoneAdapter;
import com.lannolin.freeringtonesforandroid.data.Resource;
import com.lannolin.freeringtonesforandroid.data.Ringtone;
import com.lannolin.freeringtonesforandroid.util.AppLinks;
import com.lannolin.freeringtonesforandroid.ads.PreferencesHelper;
import com.lannolin.freeringtonesforandroid.viewmodel.PlayerListViewModel;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MainActivity extends AppCompatActivity implements MenuFragment.OnMenuInteractionListener {
    /**
     * Bundle key under which onSaveInstanceState stores menuShown and onCreate reads it back.
     */
    private static final String FRAGMENT_STATE_KEY = "state_of_fragment";
    /**
     * Becomes true once an interstitial has shown full-screen content; after that, options clicks
     * neither load nor show interstitials and open options directly.
     */
    private boolean adShown;
    /**
     * Null until the first non-empty ringtone list arrives, so the click handlers and the playback
     * observer check it before use.
     */
    private RingtoneAdapter adapter;
    private AdView adView;
    private final Context context = this;
    /**
     * Tracks whether the menu fragment is open; it decides what the menu button and back button do
     * and which icon onCreate restores.
     */
    private boolean menuShown;
    private LiveData<List<Ringtone>> ringtones;
    /**
     * The ringtone whose options were last requested. The interstitial callbacks read it to open
     * OptionActivity after the ad, so it must be set before the ad is shown.
     */
    private Ringtone selectedRingtone;
    private SearchView searchView;
    private Spinner spinner;
    private final String tag = "MainActivity";
    /**
     * Created lazily by findCachedView and kept for the activity's lifetime.
     */
    private HashMap<Integer, View> viewCache;
    private PlayerListViewModel viewModel;

    /**
     * Static forwarders like this one let the anonymous listeners below reach the activity's
     * private members through the outer instance.
     */
    public static final void applyRingtones(MainActivity $this, List list) {
        $this.showRingtones(list);
    }

    public static final Context getContext(MainActivity $this) {
        return $this.context;
    }

    public static final PlayerListViewModel getViewModel(MainActivity $this) {
        return $this.viewModel;
    }

    public static final RingtoneAdapter getAdapter(MainActivity $this) {
        return $this.adapter;
    }

    public static final Ringtone getSelectedRingtone(MainActivity $this) {
        return $this.selectedRingtone;
    }

    public static final String getTag(MainActivity $this) {
        return $this.tag;
    }

    public static final void hideMenu(MainActivity $this) {
        $this.closeMenuFragment();
    }

    public static final boolean isAdShown(MainActivity $this) {
        return $this.adShown;
    }

    public static final void setAdShown(MainActivity $this, boolean adShown) {
        $this.adShown = adShown;
    }

    public static final void setSelectedRingtone(MainActivity $this, Ringtone ringtone) {
        $this.selectedRingtone = ringtone;
    }

    public static final void showMenu(MainActivity $this) {
        $this.openMenuFragment();
    }

    public static final void requestInterstitial(MainActivity $this) {
        $this.loadInterstitial();
    }

    /**
     * A null or empty list is ignored, so the previously shown items stay. The first real list
     * creates the adapter with its listener and attaches it to the RecyclerView; later lists only
     * replace the adapter's items.
     */
    private final void showRingtones(List<Ringtone> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        List<Object> items = buildAdapterItems(list, RootApplication.Companion.getNativeAds());
        if (this.adapter == null) {
            this.adapter = new RingtoneAdapter(this.context, items, new RingtoneAdapter.ItemListener() {
                @Override
                public void onItemClick(int position) {
                    onOptionsClick(position);
                }

                @Override
                public void onPlayClick(int position) {
                    RingtoneAdapter ringtoneAdapter = MainActivity.getAdapter(MainActivity.this);
                    Ringtone ringtone;
                    if (ringtoneAdapter != null) {
                        ringtone = ringtoneAdapter.getRingtone(position);
                    } else {
                        ringtone = null;
                    }
                    if (ringtone != null) {
                        PlayerListViewModel playerListViewModel = MainActivity.getViewModel(MainActivity.this);
                        Resources resources = MainActivity.this.getResources();
                        // The ringtone's original location is used as a raw resource name.
                        // getIdentifier returns 0 when no raw resource matches, and that id is
                        // passed on unchanged together with the tapped position.
                        String fileName = ringtone.getLocationOriginal();
                        Application application = MainActivity.this.getApplication();
                        playerListViewModel.playRingtone(
                                resources.getIdentifier(fileName, "raw", application.getPackageName()), position);
                    }
                }

                @Override
                public void onFooterClick() {
                    AppLinks.Companion.open(MainActivity.getContext(MainActivity.this));
                }

                @Override
                public void onOptionsClick(int position) {
                    // An interstitial load starts on every options click until one has been shown,
                    // so a loaded ad is usually waiting in RootApplication by the next click.
                    if (!MainActivity.isAdShown(MainActivity.this)) {
                        MainActivity.requestInterstitial(MainActivity.this);
                    }
                    MainActivity activity = MainActivity.this;
                    RingtoneAdapter ringtoneAdapter = MainActivity.getAdapter(activity);
                    MainActivity.setSelectedRingtone(activity,
                            ringtoneAdapter != null ? ringtoneAdapter.getRingtone(position) : null);
                    Context activityContext = MainActivity.getContext(MainActivity.this);
                    Ringtone selected = MainActivity.getSelectedRingtone(MainActivity.this);
                    // Stores the selected ringtone's id in the "settings" preferences under
                    // "clickedRingtoneIndex", or 0 when the adapter gives no ringtone for that
                    // position.
                    PreferencesHelper.INSTANCE.putInt(activityContext, "clickedRingtoneIndex",
                            selected != null ? selected.getId() : 0, "settings");
                    RootApplication.Companion companion = RootApplication.Companion;
                    // The counter lives in RootApplication.Companion, so it keeps counting across
                    // activity instances. For example, starting from 0, the first click raises it
                    // to 1 and opens options directly. The second click raises it to 2, so a
                    // loaded interstitial that has not been shown is displayed instead.
                    companion.setAdCounter(companion.getAdCounter() + 1);
                    if (MainActivity.getSelectedRingtone(MainActivity.this) != null) {
                        // From the second click on, show a loaded interstitial before the options screen
                        if (companion.getAdCounter() >= 2 && !MainActivity.isAdShown(MainActivity.this)
                                && companion.getInterstitialAd() != null) {
                            InterstitialAd interstitialAd = companion.getInterstitialAd();
                            if (interstitialAd != null) {
                                // Options are not opened here; the full-screen callbacks attached
                                // in loadInterstitial open them once the ad is dismissed or fails
                                // to show.
                                interstitialAd.show(MainActivity.this);
                            }
                        } else {
                            MainActivity.this.openOptions(MainActivity.getSelectedRingtone(MainActivity.this));
                        }
                    }
                }
            });
            RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerView);
            recyclerView.setAdapter(this.adapter);
        } else {
            this.adapter.setItems(items);
        }
    }

    // Appends the footer and, when native ads are available, inserts ad slots at fixed positions
    private final List<Object> buildAdapterItems(List<Ringtone> ringtoneList, ArrayList<NativeAd> nativeAds) {
        // Insertions happen one after another, so each index already counts the ads inserted
        // before it. The ads land at final positions 3, 10, 17 and 24, with six items between each
        // pair. For example, 30 ringtones plus the footer make 31 entries, which grow to 35, and
        // the footer stays last.
        ArrayList<Object> items = new ArrayList<>();
        items.addAll(ringtoneList);
        items.add(new RingtoneAdapter.AdFooter());
        // The ad slots are placeholders, added only when RootApplication holds at least one native
        // ad.
        if (nativeAds.size() <= 0) {
            return items;
        }
        items.add(3, new RingtoneAdapter.NativeAdItem());
        items.add(10, new RingtoneAdapter.NativeAdItem());
        items.add(17, new RingtoneAdapter.NativeAdItem());
        items.add(24, new RingtoneAdapter.NativeAdItem());
        return items;
    }

    /**
     * Computes the banner width in density-independent units from the container's pixel width.
     * Example: the container is not yet laid out on a 1080-pixel-wide screen at density 2.75. Then
     * 1080 / 2.75 = 392.7 is truncated to 392 and passed to AdSize.a along with this activity.
     */
    private final AdSize getAdSize() {
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        FrameLayout adViewContainer = (FrameLayout) findCachedView(R.id.adViewContainer);
        float adWidthPixels = adViewContainer.getWidth();
        // Before layout the container has no width, so fall back to the screen width
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        AdSize adSize = AdSize.a(this, (int) (adWidthPixels / density));
        return adSize;
    }

    /**
     * Removes the menu fragment from menuContainer with the same slide animations used to add it.
     * The menu icon is reset only when a fragment was found. The search view and spinner are shown
     * again if set, and menuShown is cleared in every case.
     */
    private final void closeMenuFragment() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment it = fm.findFragmentById(R.id.menuContainer);
        if (!(it instanceof MenuFragment)) {
            it = null;
        }
        MenuFragment menuFragment = (MenuFragment) it;
        if (menuFragment != null) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_down, R.anim.slide_up);
            transaction.remove(menuFragment);
            transaction.commit();
            ((ImageView) findCachedView(R.id.menuButton)).setImageResource(R.drawable.ic_menu);
        }
        SearchView searchView2 = this.searchView;
        if (searchView2 != null) {
            searchView2.setVisibility(View.VISIBLE);
        }
        Spinner spinner2 = this.spinner;
        if (spinner2 != null) {
            spinner2.setVisibility(View.VISIBLE);
        }
        this.menuShown = false;
    }

    private final void loadBannerAd() {
        // getAdSize measures adViewContainer, so the AdView must already be added to it, as
        // onCreate does before calling this.
        this.adView.setAdUnitId(getString(R.string.banner_ad_id));
        this.adView.setAdSize(getAdSize());
        AdRequest.Builder b = new AdRequest.Builder();
        b.c("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest build = b.build();
        this.adView.loadAd(build);
    }

    /**
     * Adds a new MenuFragment to menuContainer on the back stack, switches the button to the close
     * icon and hides the search view and spinner. Callers use menuShown to choose between this and
     * closeMenuFragment.
     */
    private final void openMenuFragment() {
        MenuFragment menuFragment = MenuFragment.Companion.newInstance$default(MenuFragment.Companion, null, null, 3, null);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_down, R.anim.slide_up);
        transaction.add(R.id.menuContainer, menuFragment);
        transaction.addToBackStack(null);
        transaction.commit();
        ((ImageView) findCachedView(R.id.menuButton)).setImageResource(R.drawable.ic_close);
        SearchView searchView2 = this.searchView;
        if (searchView2 != null) {
            searchView2.setVisibility(View.GONE);
        }
        Spinner spinner2 = this.spinner;
        if (spinner2 != null) {
            spinner2.setVisibility(View.GONE);
        }
        this.menuShown = true;
    }

    /**
     * The loaded ad is stored in RootApplication's shared interstitial slot, which onOptionsClick
     * and onCreate read.
     */
    private final void loadInterstitial() {
        Log.d(this.tag + " Ads", "Trying to load Interstitial");
        RootApplication.Companion.loadInterstitialAd(this, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.d(MainActivity.getTag(MainActivity.this) + " Ads", "Interstitial ad failed to load");
                // Clearing the slot makes the next options click skip the ad and open options
                // directly.
                RootApplication.Companion.setInterstitialAd(null);
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                Log.d(MainActivity.getTag(MainActivity.this) + " Ads", "Interstitial is loaded");
                RootApplication.Companion companion = RootApplication.Companion;
                companion.setInterstitialAd(interstitialAd);
                ResponseInfo info = interstitialAd.getResponseInfo();
                String responseId;
                if (info != null) {
                    responseId = info.getResponseId();
                } else {
                    responseId = null;
                }
                // When the load reports a response id, it is attached to Crashlytics reports as a
                // custom key.
                if (responseId != null) {
                    FirebaseCrashlytics.getInstance().setCustomKey("interstitial_ad_response_id", responseId);
                }
                InterstitialAd loadedAd = companion.getInterstitialAd();
                if (loadedAd != null) {
                    // These callbacks must be attached before show is called. Both the dismissal
                    // path and the failed-to-show path open OptionActivity for selectedRingtone,
                    // so the options screen still appears after the ad.
                    loadedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void a() {
                            // Clearing the shared slot means a dismissed ad is not shown again by
                            // a later click or a fresh onCreate.
                            RootApplication.Companion.setInterstitialAd(null);
                            Log.d(MainActivity.getTag(MainActivity.this) + " Ads",
                                    "Ad was dismissed, we should go to option activity.");
                            MainActivity activity = MainActivity.this;
                            activity.openOptions(MainActivity.getSelectedRingtone(activity));
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.d(MainActivity.getTag(MainActivity.this) + " Ads",
                                    "Ad failed to show, we should go to option activity");
                            MainActivity activity = MainActivity.this;
                            activity.openOptions(MainActivity.getSelectedRingtone(activity));
                        }

                        @Override
                        public void c() {
                            Log.d(MainActivity.getTag(MainActivity.this) + " Ads", "Ad showed fullscreen content.");
                            // Once set, onOptionsClick stops requesting and showing interstitials
                            // for this activity instance.
                            MainActivity.setAdShown(MainActivity.this, true);
                        }
                    });
                }
            }
        });
    }

    /**
     * Passes the ringtone to OptionActivity under the "extraRingtone" extra.
     */
    public final void openOptions(Ringtone ringtone) {
        Intent intent = new Intent(this.context, OptionActivity.class);
        intent.putExtra("extraRingtone", ringtone);
        startActivity(intent);
    }

    public final boolean isMenuShown() {
        return this.menuShown;
    }

    @Override
    public void onBackPressed() {
        // With the menu closed, default back handling runs and RootApplication.halt is called,
        // then closeMenuFragment also runs. With the menu open, only closeMenuFragment runs, so
        // back closes the menu instead of leaving the screen.
        if (!this.menuShown) {
            super.onBackPressed();
            RootApplication.Companion.halt();
        }
        closeMenuFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance only recovers menuShown; the FragmentManager restores the menu
        // fragment itself. A fresh start shows any interstitial RootApplication already holds,
        // then clears the slot so an options click cannot show the same ad again.
        if (savedInstanceState != null) {
            this.menuShown = savedInstanceState.getBoolean(FRAGMENT_STATE_KEY);
        } else {
            InterstitialAd interstitialAd = RootApplication.Companion.getInterstitialAd();
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
            RootApplication.Companion.setInterstitialAd(null);
        }
        setContentView(R.layout.main_activity);
        // The view model is scoped to this activity, so it and its playback state survive
        // configuration changes.
        this.viewModel = new ViewModelProvider(this).get(PlayerListViewModel.class);
        setSupportActionBar((Toolbar) findCachedView(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // The icon follows the restored flag so it matches the menu fragment restored with the
        // activity.
        if (this.menuShown) {
            ((ImageView) findCachedView(R.id.menuButton)).setImageResource(R.drawable.ic_close);
        } else {
            ((ImageView) findCachedView(R.id.menuButton)).setImageResource(R.drawable.ic_menu);
        }
        // The AdView goes into its container before loadBannerAd because getAdSize measures that
        // container, which falls back to the screen width until layout has run.
        this.adView = new AdView(this);
        FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.adViewContainer);
        frameLayout.addView(this.adView);
        loadBannerAd();
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
        linearLayoutManager.setItemPrefetchEnabled(true);
        // Prefetching 15 items lets the list fill its first screen with fewer layout passes.
        linearLayoutManager.setInitialPrefetchItemCount(15);
        recyclerView.setLayoutManager(linearLayoutManager);
        LiveData<List<Ringtone>> data = this.viewModel.getRingtones();
        this.ringtones = data;
        // If getRingtones returns null, nothing is observed and no list is ever shown.
        if (data != null) {
            data.observe(this, new Observer<List<Ringtone>>() {
                @Override
                public void onChanged(List<Ringtone> list) {
                    if (list != null) {
                        MainActivity.applyRingtones(MainActivity.this, list);
                    }
                }
            });
        }
        // Maps playback status to the UI. LOADING shows the progress bar. PLAYING hides it and
        // highlights the position carried in the resource data, or -1 when there is none.
        // COMPLETED and ERROR hide it and clear the highlight with -1. A null resource or status
        // leaves the UI unchanged.
        this.viewModel.getPlaybackState().observe(this, new Observer<Resource<Integer>>() {
            @Override
            public final void onChanged(Resource<Integer> resource) {
                Resource.Status status;
                if (resource != null) {
                    status = resource.getStatus();
                } else {
                    status = null;
                }
                if (status != null) {
                    switch (status) {
                        case PLAYING: {
                            ProgressBar progressBar = (ProgressBar) MainActivity.this.findCachedView(R.id.progressBar);
                            progressBar.setVisibility(View.GONE);
                            RingtoneAdapter ringtoneAdapter = MainActivity.getAdapter(MainActivity.this);
                            if (ringtoneAdapter != null) {
                                Integer position = resource.getData();
                                ringtoneAdapter.setPlayingPosition(position != null ? position.intValue() : -1);
                            }
                            break;
                        }
                        case COMPLETED: {
                            ProgressBar progressBar = (ProgressBar) MainActivity.this.findCachedView(R.id.progressBar);
                            progressBar.setVisibility(View.GONE);
                            RingtoneAdapter ringtoneAdapter = MainActivity.getAdapter(MainActivity.this);
                            if (ringtoneAdapter != null) {
                                ringtoneAdapter.setPlayingPosition(-1);
                            }
                            break;
                        }
                        case ERROR: {
                            ProgressBar progressBar = (ProgressBar) MainActivity.this.findCachedView(R.id.progressBar);
                            progressBar.setVisibility(View.GONE);
                            RingtoneAdapter ringtoneAdapter = MainActivity.getAdapter(MainActivity.this);
                            if (ringtoneAdapter != null) {
                                ringtoneAdapter.setPlayingPosition(-1);
                            }
                            break;
                        }
                        case LOADING: {
                            ProgressBar progressBar = (ProgressBar) MainActivity.this.findCachedView(R.id.progressBar);
                            progressBar.setVisibility(View.VISIBLE);
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        });
        ((ImageView) findCachedView(R.id.menuButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // One button toggles the menu; menuShown picks whether to open or close it.
                if (!MainActivity.this.isMenuShown()) {
                    MainActivity.showMenu(MainActivity.this);
                } else {
                    MainActivity.hideMenu(MainActivity.this);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses whenever the activity leaves the foreground and resumes in onResume.
        this.viewModel.pausePlayback();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.viewModel.resumePlayback();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Log.d(this.tag, "onSaveInstanceState: ");
        // Written before super so the flag is part of the bundle that onCreate later reads.
        outState.putBoolean(FRAGMENT_STATE_KEY, this.menuShown);
        super.onSaveInstanceState(outState);
    }

    // Looks up views by id once and caches them
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        HashMap<Integer, View> hashMap = this.viewCache;
        // A null result from findViewById is stored, but it reads back as null, so a missing view
        // is looked up again on the next call. Callers cast the result directly, so each id they
        // pass must exist in main_activity once setContentView has run.
        View view = hashMap.get(id);
        if (view == null) {
            View findViewById = findViewById(id);
            view = findViewById;
            hashMap.put(id, findViewById);
        }
        return view;
    }
}
