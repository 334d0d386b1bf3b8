/*
 * Splash screen that starts a shimmer animation and then opens the main screen after a fixed
 * delay. Online, it fetches remote configuration and hands the result to a RemoteConfigCallback;
 * if that chain throws, it restores the AppConfig values captured at construction and falls back
 * to the delayed move. Offline it skips the fetch and only schedules the move.
 */
package com.zalroro.photo.editor.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import c.d.d.g_2;
import c.d.d.x.a_2;
import c.d.d.x.j;
import c.d.d.x.o;
import c.d.d.x.p;

import app.editor.listeners.RemoteConfigCallback;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalroro.photo.editor.R;
import com.zalroro.photo.editor.utils.AppConfig;

public class SplashscreenActivity extends Activity {
    public static final int DEFAULT_VALUE = 0;

    public j remoteConfig;

    /**
     * Snapshot of AppConfig taken when the instance is built, before onCreate runs;
     * persistSettings writes these values back.
     */
    public Boolean storedAdsActive = AppConfig.adsActive;
    public String storedAppId = AppConfig.appId;
    public String storedBannerId = AppConfig.bannerId;
    public String storedInterstitialId = AppConfig.interstitialId;
    public String storedNativeId = AppConfig.nativeId;
    public String storedQurekaUrl = AppConfig.qurekaUrl;
    public String storedQurekaIcon = AppConfig.qurekaIcon;

    public int storedInterstitialAdTime = AppConfig.interstitialAdTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ShimmerFrameLayout shimmerLayout = findViewById(R.id.shimmer_view_container);
        com.facebook.shimmer.c_2 shimmerDrawable = shimmerLayout.l;
        ValueAnimator animator = shimmerDrawable.e;
        // The animator is started only if it exists, is not yet running and the drawable has a
        // callback, so a running animation is not restarted.
        if (animator != null && !animator.isStarted() && shimmerDrawable.getCallback() != null) {
            animator.start();
        }

        boolean networkAvailable = AppConfig.isOnline(this);
        if (networkAvailable) {
            g_2 firebaseApp = g_2.b();
            firebaseApp.a();
            remoteConfig = firebaseApp.d.a(p.class).c();

            o.b_2 builder = new o.b_2();
            builder.a = 0L;
            o configSettings = new o(builder, null);

            c.d.b.b.c.a_2.c(remoteConfig.b, new a_2(remoteConfig, configSettings));

            // Only this failure path and the offline path schedule navigation here; on success
            // control passes to the callback.
            try {
                remoteConfig
                        .a()
                        .b(this, new RemoteConfigCallback(this));
            } catch (Exception ignored) {
                persistSettings();
                navigateToMainDelayed();
            }
        } else {
            navigateToMainDelayed();
        }
    }

    /**
     * Created with the instance, so it already exists when onCreate posts to it.
     */
    public final Handler handler = new Handler();

    /**
     * The Handler binds to the looper of the thread that made the activity, the main thread.
     * Finishing afterwards keeps back from returning to the splash.
     */
    public void navigateToMainDelayed() {
        // The main screen opens 3000 ms after the call, whichever branch scheduled it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashscreenActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }, 3000L);
    }

    @Override
    public void onDestroy() {
        // Leaving within the delay cancels the move to the main screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public final void persistSettings() {
        AppConfig.adsActive = storedAdsActive;
        AppConfig.appId = storedAppId;
        AppConfig.bannerId = storedBannerId;
        AppConfig.interstitialId = storedInterstitialId;
        AppConfig.nativeId = storedNativeId;
        AppConfig.qurekaUrl = storedQurekaUrl;
        AppConfig.qurekaIcon = storedQurekaIcon;
        AppConfig.interstitialAdTime = storedInterstitialAdTime;
    }
}
