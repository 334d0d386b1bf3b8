/*
 * Checks how the splash screen fills AppConfig from a remote JSON config before it moves on to the
 * main screen. remoteConfig writes the settings into a file, as a quoted string under one key, and
 * puts the file's path in the system property j.FILE_PROPERTY. Each test starts from built-in
 * values, runs the splash for its 3 s and compares AppConfig: filled when online and complete, and
 * left as built in when offline, absent or incomplete.
 */
package com.zalroro.photo.editor;

import static com.zalroro.photo.editor.TestSupport.idle;
import static com.zalroro.photo.editor.TestSupport.nextStarted;
import static com.zalroro.photo.editor.TestSupport.setOnline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalroro.photo.editor.activity.MainActivity;
import com.zalroro.photo.editor.activity.SplashscreenActivity;
import com.zalroro.photo.editor.utils.AppConfig;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import c.d.d.x.j;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void builtInConfig() {
        // AppConfig is static, so the built-in values are set again and the property cleared; with
        // no property the splash must keep these values.
        AppConfig.adsActive = false;
        AppConfig.appId = "built-in";
        AppConfig.bannerId = "built-in";
        AppConfig.interstitialAdTime = 0;
        System.clearProperty(j.FILE_PROPERTY);
    }

    private void remoteConfig(String settings) throws Exception {
        File file = folder.newFile("config.json");
        // quote turns the settings into a JSON string literal, so they sit inside
        // JwelleryJSONObject as text rather than as a nested object.
        String json = "{\"JwelleryJSONObject\": " + org.json.JSONObject.quote(settings) + "}";
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty(j.FILE_PROPERTY, file.getPath());
    }

    /** Starts the splash and checks that it opens the main screen after its 3 s. */
    private SplashscreenActivity runSplash() {
        SplashscreenActivity splash = Robolectric.buildActivity(SplashscreenActivity.class).setup().get();
        // 3100 ms passes the splash's 3 s delay with 100 ms to spare.
        idle(3100);
        assertEquals(MainActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());
        return splash;
    }

    @Test
    public void shimmerRuns() {
        // Only create() runs here, so the shimmer must already be started during creation, not
        // later in start or resume.
        SplashscreenActivity splash = Robolectric.buildActivity(SplashscreenActivity.class).create().get();
        ShimmerFrameLayout shimmer = splash.findViewById(R.id.shimmer_view_container);
        assertTrue(shimmer.l.e.isStarted());
    }

    @Test
    public void onlineFetchFillsConfig() throws Exception {
        remoteConfig("{\"IsAdsActive\":true,\"AppId\":\"app\",\"BannerId\":\"banner\",\"InterstitialId\":\"inter\","
                + "\"NativeId\":\"native\",\"QurekaUrl\":\"https://example.com\",\"QurekaIcon\":\"1\",\"InterstitialAdTime\":5}");
        runSplash();
        assertTrue(AppConfig.adsActive);
        assertEquals("app", AppConfig.appId);
        assertEquals("banner", AppConfig.bannerId);
        assertEquals("inter", AppConfig.interstitialId);
        assertEquals("native", AppConfig.nativeId);
        assertEquals("https://example.com", AppConfig.qurekaUrl);
        assertEquals("1", AppConfig.qurekaIcon);
        assertEquals(5, AppConfig.interstitialAdTime);
    }

    @Test
    public void offlineFetchesNothing() throws Exception {
        remoteConfig("{\"IsAdsActive\":true,\"AppId\":\"app\"}");
        // The same partial settings as the parse test below, but offline; AppId must still stay
        // built in.
        setOnline(false);
        runSplash();
        assertEquals("built-in", AppConfig.appId);
    }

    @Test
    public void failedFetchKeepsConfig() {
        runSplash();
        assertEquals("built-in", AppConfig.appId);
    }

    @Test
    public void valueThatDoesNotParseRestoresSnapshot() throws Exception {
        // AppId is set before the missing BannerId stops the parse; the snapshot puts it back.
        remoteConfig("{\"IsAdsActive\":true,\"AppId\":\"app\"}");
        runSplash();
        assertEquals("built-in", AppConfig.appId);
        // adsActive also goes back to the built-in false instead of keeping the parsed true.
        assertEquals(false, AppConfig.adsActive);
    }
}
