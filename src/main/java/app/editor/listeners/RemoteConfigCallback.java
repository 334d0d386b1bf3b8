/*
 * When task.m() is true, parses the JSON string that remoteConfig.b returns for the key and copies
 * its ad settings into AppConfig's static fields. If parsing fails or m() is false,
 * persistSettings runs instead. Either way, navigateToMainDelayed is called at the end.
 */
package app.editor.listeners;

import com.zalroro.photo.editor.activity.SplashscreenActivity;

import com.zalroro.photo.editor.utils.AppConfig;

import org.json.JSONObject;

public class RemoteConfigCallback implements c.d.b.b.k.c_2<Boolean> {
    public final SplashscreenActivity activity;

    public RemoteConfigCallback(SplashscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.d.b.b.k.h<Boolean> task) {
        if (task.m()) {
            try {
                JSONObject object = new JSONObject(activity.remoteConfig.b("JwelleryJSONObject"));
                // Fields are copied in order, so a missing or mistyped key stops partway with the
                // earlier ones already changed. Example: without AppId, only adsActive has been
                // updated when persistSettings runs.
                AppConfig.adsActive = object.getBoolean("IsAdsActive");

                AppConfig.appId = object.getString("AppId");
                AppConfig.bannerId = object.getString("BannerId");
                AppConfig.interstitialId = object.getString("InterstitialId");
                AppConfig.nativeId = object.getString("NativeId");
                AppConfig.qurekaUrl = object.getString("QurekaUrl");
                AppConfig.qurekaIcon = object.getString("QurekaIcon");
                AppConfig.interstitialAdTime = object.getInt("InterstitialAdTime");

            } catch (Exception e) {
                activity.persistSettings();
            }
        } else {
            activity.persistSettings();
        }
        activity.navigateToMainDelayed();
    }
}
