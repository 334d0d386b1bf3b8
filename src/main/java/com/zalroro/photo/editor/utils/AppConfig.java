package com.zalroro.photo.editor.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;

import c.d.b.b.a.AdSize;

import java.io.IOException;

/**
 * The app's settings, which the splash screen's remote config fills, and the small helpers that
 * the screens share.
 */
public class AppConfig {
    public static boolean adsActive = false;
    public static String appId = "";
    public static String bannerId = "";
    public static String interstitialId = "";
    public static String nativeId = "";
    /** An empty link hides the banner link and the more-apps image. */
    public static String qurekaUrl = "";
    /** The number of the drawables qurekab<n> and qurekac<n> that the link shows. */
    public static String qurekaIcon = "";
    public static int interstitialAdTime = 0;

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static void openLink(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The file names in the given assets folder; none when it can't be read. */
    public static String[] loadAssetList(Context context, String folder) {
        try {
            return context.getAssets().list(folder);
        } catch (IOException e) {
            return new String[0];
        }
    }

    /** A banner as wide as the container, or as the screen while the container has no width yet. */
    public static AdSize getAdSize(Context context, View container) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float width = container.getWidth() > 0 ? container.getWidth() : metrics.widthPixels;
        return new AdSize((int) (width / metrics.density), 50);
    }
}
