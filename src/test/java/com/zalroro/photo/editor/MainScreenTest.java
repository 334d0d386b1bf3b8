/*
 * Robolectric tests of MainActivity's loading dialog and interstitial, its native ad placeholder,
 * its link banner, and the privacy policy, rate and my-creations actions. launch builds and fully
 * sets up the activity, optionally marking the intent as coming from another screen, which skips
 * the interstitial. config clears the static AppConfig ids before each test, so ads load only
 * where a test sets an id. Permission tests grant, deny or flag a rationale for the storage
 * permission and check which screen, request or dialog follows.
 */
package com.zalroro.photo.editor;

import static com.zalroro.photo.editor.TestSupport.answerPermission;
import static com.zalroro.photo.editor.TestSupport.app;
import static com.zalroro.photo.editor.TestSupport.idle;
import static com.zalroro.photo.editor.TestSupport.nextStarted;
import static com.zalroro.photo.editor.TestSupport.setOnline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalroro.photo.editor.activity.MainActivity;
import com.zalroro.photo.editor.activity.MyCreationActivity;
import com.zalroro.photo.editor.activity.PrivacypolicyActivity;
import com.zalroro.photo.editor.utils.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Before
    public void config() {
        AppConfig.interstitialId = "";
        AppConfig.nativeId = "";
        AppConfig.qurekaUrl = "";
        AppConfig.qurekaIcon = "1";
    }

    /**
     * setup() takes the activity through create, start and resume before returning it.
     */
    private MainActivity launch(boolean fromAnotherScreen) {
        Intent intent = new Intent(app(), MainActivity.class);
        if (fromAnotherScreen) {
            // The extra is the literal "SaveActivity"; only its presence is needed here.
            intent.putExtra("from", "SaveActivity");
        }
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void interstitialLoadErrorDismissesLoader() {
        launch(false);
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // With an empty interstitial id only the loading dialog is shown, and it is already
        // dismissed.
        assertEquals(1, shown.size());
        assertFalse(shown.get(0).isShowing());
    }

    @Test
    public void loadedInterstitialDismissesLoaderAndShows() {
        AppConfig.interstitialId = "interstitial";
        launch(false);
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // A loaded interstitial adds a second dialog that stays showing after the loader is
        // dismissed.
        assertEquals(2, shown.size());
        assertFalse(shown.get(0).isShowing());
        assertTrue(shown.get(1).isShowing());
    }

    @Test
    public void launchFromAnotherScreenLoadsNoInterstitial() {
        AppConfig.interstitialId = "interstitial";
        launch(true);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void nativeAdLoadErrorHidesPlaceholder() {
        // An empty native id hides the placeholder; with an id it stays visible while the ad
        // loads.
        assertEquals(View.GONE, launch(true).adPlaceholder.getVisibility());
        AppConfig.nativeId = "native";
        assertEquals(View.VISIBLE, launch(true).adPlaceholder.getVisibility());
    }

    @Test
    public void loadedNativeAdShowsUntilNetworkGoes() {
        AppConfig.nativeId = "native";
        MainActivity main = launch(true);
        // Lets the native ad load finish so its view is placed in the placeholder.
        idle(0);
        assertEquals(1, main.adPlaceholder.getChildCount());
        assertEquals("Ad", ((TextView) main.adPlaceholder.getChildAt(0)).getText().toString());
        setOnline(false);
        // Going offline removes the ad view, and going online puts one back.
        assertEquals(0, main.adPlaceholder.getChildCount());
        setOnline(true);
        assertEquals(1, main.adPlaceholder.getChildCount());
    }

    @Test
    public void bannerLinkHiddenWithoutUrl() {
        assertEquals(View.GONE, launch(true).qurekaBanner.getVisibility());
    }

    @Test
    public void bannerLinkShowsIconAndOpensUrl() {
        AppConfig.qurekaUrl = "https://example.com/games";
        MainActivity main = launch(true);
        assertEquals(View.VISIBLE, main.qurekaBanner.getVisibility());
        // The banner shows the qurekab1 drawable and a click opens the URL with ACTION_VIEW.
        assertEquals(R.drawable.qurekab1, shadowOf(main.qurekaBanner.getDrawable()).getCreatedFromResId());
        main.qurekaBanner.performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/games", view.getDataString());

        setOnline(false);
        main.qurekaBanner.performClick();
        // Offline, no activity is started and the no-internet toast is shown instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyPolicyShowsPolicy() {
        MainActivity main = launch(true);
        main.privacyPolicyText.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivacypolicyActivity.class.getName(), intent.getComponent().getClassName());
        PrivacypolicyActivity policy = Robolectric.buildActivity(PrivacypolicyActivity.class, intent).setup().get();
        View content = policy.findViewById(android.R.id.content);
        // Expects the policy text as the first child of the first child of the content view.
        TextView text = (TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) content).getChildAt(0)).getChildAt(0);
        assertEquals(policy.getString(R.string.privacy_policy_text), text.getText().toString());
    }

    @Test
    public void rateUsOpensMarketOrToasts() {
        MainActivity main = launch(true);
        main.rateUsLayout.performClick();
        // The market URI carries the package name.
        assertEquals("market://details?id=com.zalroro.photo.editor",
                shadowOf(main).getNextStartedActivity().getDataString());

        // Makes Robolectric refuse to start activities it cannot resolve, so the same click now
        // fails and shows the toast, whose text begins with a space.
        shadowOf(main.getApplication()).checkActivities(true);
        main.rateUsLayout.performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myCreationsWithPermissionOpens() {
        // With the permission granted beforehand, the click opens the creations screen at once.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MainActivity main = launch(true);
        main.myCreationButton.performClick();
        assertEquals(MyCreationActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void myCreationsAsksThenOpensOnGrantOnly() {
        MainActivity main = launch(true);
        main.myCreationButton.performClick();
        // The permission request uses code 103; a denial starts nothing and a grant opens the
        // creations screen.
        assertEquals(103, shadowOf(main).getLastRequestedPermission().requestCode);
        answerPermission(main, 103, STORAGE, false);
        assertNull(nextStarted(main));
        answerPermission(main, 103, STORAGE, true);
        assertEquals(MyCreationActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void myCreationsRationaleOkAsksCancelDoesNot() {
        // With the rationale flag set, the click shows an explanation dialog before any request.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        MainActivity main = launch(true);
        main.myCreationButton.performClick();
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.msg), shadowOf(rationale).getMessage().toString());
        // Cancel closes the dialog without requesting the permission.
        rationale.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertNull(shadowOf(main).getLastRequestedPermission());

        main.myCreationButton.performClick();
        // OK on a second rationale dialog sends the request with code 103.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(103, shadowOf(main).getLastRequestedPermission().requestCode);
    }
}
