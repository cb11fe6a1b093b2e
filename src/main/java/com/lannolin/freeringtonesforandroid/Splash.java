/*
 * Shows the launch screen. On a first run where consent is required it shows a non-cancelable
 * consent dialog; otherwise, or after the dialog's OK, it plays a Lottie animation and starts
 * loading ads. When an interstitial request is made, either outcome leads to a native ad request,
 * and each native ad callback goes to onAdLoadFinished. The next screen opens when ad loading is
 * done and the animation is not running; if it is still running, pendingNextActivity is set and
 * the animation's end listener opens it. Opening MainActivity writes two preference values and
 * finishes this activity.
 */
package com.lannolin.freeringtonesforandroid;

import android.animation.Animator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.lannolin.freeringtonesforandroid.ads.ConsentChecker;
import com.lannolin.freeringtonesforandroid.ads.PreferencesHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class Splash extends AppCompatActivity {
    /**
     * Filled lazily by findCachedViewById; a view that was not found is stored as null and looked
     * up again next time.
     */
    private HashMap<Integer, View> viewCache;

    private AdLoader adLoader;
    private int adCallbackCount;
    /**
     * Set when ads are done but the animation is still running, so onAnimationEnd opens the next
     * screen instead.
     */
    private boolean pendingNextActivity;
    private Animator.AnimatorListener animatorListener;

    private final class SplashAnimationListener implements Animator.AnimatorListener {
        SplashAnimationListener() {
        }

        @Override // android.animation.Animator.AnimatorListener
        public void onAnimationCancel(Animator animator) {
            Log.d("SplashActivity", "Animation canceled");
        }

        @Override // android.animation.Animator.AnimatorListener
        public void onAnimationEnd(Animator animator) {
            Log.d("SplashActivity", "Animation ended");
            // Without the flag the animation ending does nothing; the next screen then opens from
            // onAdLoadFinished once ads finish.
            if (Splash.this.pendingNextActivity) {
                Log.d("SplashActivity", "Either ads are loaded or not -> goToNextActivity");
                Splash.this.goToNextActivity();
            }
        }

        @Override // android.animation.Animator.AnimatorListener
        public void onAnimationRepeat(Animator animator) {
            Log.d("SplashActivity", "Animation repeat");
        }

        @Override // android.animation.Animator.AnimatorListener
        public void onAnimationStart(Animator animator) {
            Log.d("SplashActivity", "Animation start");
        }
    }

    public Splash() {
        this.animatorListener = new SplashAnimationListener();
    }

    /**
     * Reached either from the animation's end or from onAdLoadFinished, depending on which
     * finishes last.
     */
    private final void goToNextActivity() {
        ProgressBar progressBar = (ProgressBar) findCachedViewById(R.id.progressBar);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        progressBar.setVisibility(View.GONE);
        PreferencesHelper preferencesHelper = PreferencesHelper.INSTANCE;
        // Stores 1 under AD in the SETTING preferences and resets ratecount in userRate to 0 each
        // time the splash passes.
        preferencesHelper.putInt(this, "AD", 1, "SETTING");
        preferencesHelper.putInt(this, "ratecount", 0, "userRate");
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * True only until the dialog's OK is pressed, since the flag defaults to true when never
     * written, and only when ConsentChecker reports that consent is required.
     */
    private final boolean shouldShowConsentDialog() {
        SharedPreferences sharedPreferences = getSharedPreferences("CookiesConsent", MODE_PRIVATE);
        return sharedPreferences.getBoolean("isFirstRun", true) && ConsentChecker.Companion.isConsentRequired(this);
    }

    private final void loadNativeAds() {
        // Clears native ads left from an earlier pass so the shared list holds only this load's
        // results.
        RootApplication.Companion.getNativeAds().clear();
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_ad_id));
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
            public final void onNativeAdLoaded(NativeAd nativeAd) {
                // Each native ad delivered is added to the shared list and then counted.
                RootApplication.Companion.getNativeAds().add(nativeAd);
                Splash.this.onAdLoadFinished();
            }
        });
        builder.withAdListener(new AdListener() {
            @Override // com.google.android.gms.ads.AdListener
            public void onAdFailedToLoad(int i) {
                Log.e("SplashActivity", "The previous native ad failed to load. Attempting to load another.");
                // A failure is also counted, so ad loading still completes and the splash moves
                // on.
                Splash.this.onAdLoadFinished();
            }
        });
        builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
        AdLoader loader = builder.build();
        Intrinsics.checkNotNullExpressionValue(loader, "builder.forNativeAd { na…\n                .build()");
        this.adLoader = loader;
        if (loader != null) {
            loader.loadAd(new AdRequest.Builder().build());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adLoader");
            throw null;
        }
    }

    private final void showConsentDialog() {
        // Non-cancelable, so back or an outside tap cannot dismiss it; the OK button is the only
        // way forward.
        final AlertDialog dialog = new MaterialAlertDialogBuilder(this, R.style.RoundedMaterialAlertDialog).setView(R.layout.dialog_gdpr).setCancelable(false).show();
        Intrinsics.checkNotNullExpressionValue(dialog, "MaterialAlertDialogBuild\u2026)\n                .show()");
        TextView dialogText = dialog.findViewById(R.id.dialogText);
        if (dialogText != null) {
            dialogText.setText(R.string.dialogContent);
            // Lets links in the dialog text respond to taps.
            dialogText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        Button okButton = dialog.findViewById(R.id.dialogButtonOk);
        if (okButton != null) {
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    dialog.dismiss();
                    // Consent is saved before moving on, so shouldShowConsentDialog returns false
                    // on later launches.
                    Splash.this.getSharedPreferences("CookiesConsent", MODE_PRIVATE).edit().putBoolean("isFirstRun", false).apply();
                    Splash.this.startAnimationAndLoadAd();
                }
            });
        }
    }

    /**
     * The listener is added before playAnimation so the end event is not missed.
     */
    private final void startAnimationAndLoadAd() {
        ((LottieAnimationView) findCachedViewById(R.id.splashAnimation)).addAnimatorListener(this.animatorListener);
        ((LottieAnimationView) findCachedViewById(R.id.splashAnimation)).playAnimation();
        ProgressBar progressBar = (ProgressBar) findCachedViewById(R.id.progressBar);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        progressBar.setVisibility(View.VISIBLE);
        // Both outcomes go on to load native ads; if an interstitial is already stored, the
        // request and this callback are skipped.
        RootApplication.Companion.loadInterstitialAd(this, new InterstitialAdLoadCallback() {
            @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                super.onAdFailedToLoad(loadAdError);
                Log.w("SplashActivity Ads", "onAdFailedToLoad:" + loadAdError.c());
                // Ignored once the activity is finishing, so nothing more runs after the next
                // screen has opened.
                if (Splash.this.isFinishing()) {
                    return;
                }
                // Clears the stored interstitial so a later loadInterstitialAd is not skipped.
                RootApplication.Companion.setInterstitialAd(null);
                Splash.this.loadNativeAds();
            }

            @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
            public void onAdLoaded(InterstitialAd interstitialAd) {
                String responseId;
                Intrinsics.checkNotNullParameter(interstitialAd, "interstitial");
                super.onAdLoaded(interstitialAd);
                if (Splash.this.isFinishing()) {
                    return;
                }
                Log.i("SplashActivity Ads", "on InterstitialAdd Loaded");
                RootApplication.Companion.setInterstitialAd(interstitialAd);
                ResponseInfo responseInfo = interstitialAd.getResponseInfo();
                // The response id is recorded for crash reports only when both the response info
                // and its id exist.
                if (!(responseInfo == null || (responseId = responseInfo.getResponseId()) == null)) {
                    FirebaseCrashlytics.getInstance().setCustomKey("interstitial_ad_response_id", responseId);
                }
                Splash.this.loadNativeAds();
            }
        });
    }

    // Looks views up once and keeps them by id.
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    // Called after each ad callback; opens the next screen once the splash animation has stopped.
    public final void onAdLoadFinished() {
        if (isFinishing()) {
            return;
        }
        // The count starts at zero, so the first call makes it 1 and takes the else branch.
        int i = this.adCallbackCount + 1;
        this.adCallbackCount = i;
        if (i < 1) {
            AdLoader adLoader = this.adLoader;
            if (adLoader != null) {
                adLoader.loadAd(new AdRequest.Builder().build());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adLoader");
                throw null;
            }
        } else {
            LottieAnimationView lottieAnimationView = (LottieAnimationView) findCachedViewById(R.id.splashAnimation);
            Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "splashAnimation");
            // If the animation has already ended, its listener will not fire again, so the next
            // screen is opened here.
            if (!lottieAnimationView.isAnimating()) {
                Log.d("SplashActivity", "Splash animation is stopped animating -> open next activity");
                goToNextActivity();
                return;
            }
            this.pendingNextActivity = true;
        }
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // After the default back handling, halt ends the whole process rather than returning to an
        // earlier screen.
        super.onBackPressed();
        RootApplication.Companion.halt();
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.splash);
        ProgressBar progressBar = (ProgressBar) findCachedViewById(R.id.progressBar);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        // Hidden until the animation and ad loading start.
        progressBar.setVisibility(View.GONE);
        if (shouldShowConsentDialog()) {
            showConsentDialog();
        } else {
            startAnimationAndLoadAd();
        }
    }
}
