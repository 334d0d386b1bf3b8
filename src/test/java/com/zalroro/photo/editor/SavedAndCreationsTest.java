/*
 * Tests the saved-picture screen and the list of creations against real files in the app's
 * Pictures folder. SavedActivity is opened by file name and by the screen it came from, then
 * checked for showing the picture, sharing through three apps or a chooser, deleting and going
 * back. MyCreationActivity is checked for listing the folder, reloading when a SavedActivity it
 * started returns 300, its empty state and its banner. The network is switched through
 * TestSupport.setOnline, and the AppConfig ad ids are emptied before each test so no interstitial
 * or banner is set up unless a test sets an id.
 */
package com.zalroro.photo.editor;

import static com.zalroro.photo.editor.TestSupport.app;
import static com.zalroro.photo.editor.TestSupport.idle;
import static com.zalroro.photo.editor.TestSupport.picture;
import static com.zalroro.photo.editor.TestSupport.savedFolder;
import static com.zalroro.photo.editor.TestSupport.setOnline;
import static com.zalroro.photo.editor.TestSupport.withId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalroro.photo.editor.activity.MainActivity;
import com.zalroro.photo.editor.activity.MyCreationActivity;
import com.zalroro.photo.editor.activity.SavedActivity;
import com.zalroro.photo.editor.utils.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import app.editor.listeners.SavedAdLoadCallback;
import app.editor.listeners.SavedInterstitialListener;

@RunWith(RobolectricTestRunner.class)
public class SavedAndCreationsTest {
    /**
     * The same folder the editor saves to and MyCreationActivity reads, worked out once per test
     * instance.
     */
    private final File folder = savedFolder();

    @Before
    public void config() {
        AppConfig.interstitialId = "";
        AppConfig.bannerId = "";
    }

    private File saved(String name) throws IOException {
        // mkdirs on a folder that already exists changes nothing, so every call may make it.
        folder.mkdirs();
        return picture(new File(folder, name), 30, 20, Color.MAGENTA);
    }

    /**
     * The "from" extra decides what back does: "MyCreationActivity" returns result 300, while
     * "EditActivity" only finishes, as the tests below show.
     */
    private SavedActivity openSaved(String name, String from) {
        Intent intent = new Intent(app(), SavedActivity.class).putExtra("file", name).putExtra("from", from);
        return Robolectric.buildActivity(SavedActivity.class, intent).setup().get();
    }

    @Test
    public void showsSavedPictureOrNothing() throws IOException {
        saved("Image-1.jpg");
        ImageView shown = openSaved("Image-1.jpg", "EditActivity").savedImageView;
        assertEquals(30, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
        // A name with no file behind it leaves the image view empty instead of failing.
        assertNull(openSaved("Image-2.jpg", "EditActivity").savedImageView.getDrawable());
    }

    @Test
    public void shareButtonsNeedNetworkAndTheApp() throws IOException {
        File file = saved("Image-1.jpg");
        SavedActivity saved = openSaved("Image-1.jpg", "EditActivity");
        View[] buttons = {saved.facebookLayout, saved.whatsappLayout, saved.instagramLayout};
        String[] packages = {"com.facebook.katana", "com.whatsapp", "com.instagram.android"};
        // For each app, offline gives the no-internet toast; online without the app gives
        // app_not_found and starts nothing, and since the queue is read only then, the offline
        // click must not have started anything either; once the package is installed the click
        // starts a chooser whose send intent is bound to that package.
        for (int i = 0; i < buttons.length; i++) {
            setOnline(false);
            buttons[i].performClick();
            assertEquals(saved.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
            setOnline(true);
            buttons[i].performClick();
            assertEquals(saved.getString(R.string.app_not_found), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(saved).getNextStartedActivity());

            PackageInfo app = new PackageInfo();
            app.packageName = packages[i];
            shadowOf(saved.getPackageManager()).installPackage(app);
            buttons[i].performClick();
            Intent send = assertChooser(saved, Uri.fromFile(file));
            assertEquals(packages[i], send.getPackage());
        }
        // The generic share button works even offline and binds no package, so any app may take
        // the picture.
        setOnline(false);
        saved.shareLayout.performClick();
        assertNull(assertChooser(saved, Uri.fromFile(file)).getPackage());
    }

    /**
     * Pops the next started activity, checks that it is an ACTION_CHOOSER wrapping an ACTION_SEND
     * of the picture's file Uri, and returns the wrapped send for further checks.
     */
    private static Intent assertChooser(SavedActivity saved, Uri picture) {
        Intent chooser = shadowOf(saved).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(picture, send.getParcelableExtra(Intent.EXTRA_STREAM));
        return send;
    }

    @Test
    public void deleteRemovesPictureAndReturnsToMain() throws IOException {
        File file = saved("Image-1.jpg");
        SavedActivity saved = openSaved("Image-1.jpg", "EditActivity");
        saved.deleteLayout.performClick();
        assertFalse(file.exists());
        Intent main = shadowOf(saved).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Going to main uses CLEAR_TOP and the extra from=SaveActivity, spelled as main receives
        // it, and this screen finishes.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("SaveActivity", main.getStringExtra("from"));
        assertTrue(saved.isFinishing());
    }

    @Test
    public void failedDeleteToasts() throws IOException {
        // A folder that holds a file can't be deleted.
        File undeletable = new File(folder, "Image-1.jpg");
        // Making Image-1.jpg a folder with a file inside makes the delete fail, so the failure
        // toast shows and the screen stays open.
        undeletable.mkdirs();
        saved("Image-1.jpg/inside.png");
        SavedActivity saved = openSaved("Image-1.jpg", "EditActivity");
        saved.deleteLayout.performClick();
        assertTrue(undeletable.exists());
        assertEquals(saved.getString(R.string.image_not_delete), ShadowToast.getTextOfLatestToast());
        assertFalse(saved.isFinishing());
    }

    @Test
    public void backToMyCreationsReturns300ThroughInterstitial() {
        SavedActivity saved = openSaved("Image-1.jpg", "MyCreationActivity");
        // With no interstitial id, back returns 300 and finishes as soon as the looper runs.
        saved.onBackPressed();
        idle(0);
        assertEquals(300, shadowOf(saved).getResultCode());
        assertTrue(saved.isFinishing());

        // With an id set, back first shows a dialog and keeps the screen open; only dismissing it
        // sets 300 and finishes.
        AppConfig.interstitialId = "interstitial";
        saved = openSaved("Image-1.jpg", "MyCreationActivity");
        saved.onBackPressed();
        idle(0);
        assertFalse(saved.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        idle(0);
        assertEquals(300, shadowOf(saved).getResultCode());
        assertTrue(saved.isFinishing());

        saved = openSaved("Image-1.jpg", "MyCreationActivity");
        // Calling b on the listener with an a_2 object must also set result 300, so this path out
        // of the screen hands the list the same code.
        new SavedInterstitialListener(new SavedAdLoadCallback(saved)).b(new c.d.b.b.a.a_2(0, "not shown"));
        assertEquals(300, shadowOf(saved).getResultCode());
    }

    @Test
    public void backArrowAndHomeOnlyFinish() {
        SavedActivity saved = openSaved("Image-1.jpg", "EditActivity");
        saved.backButton.performClick();
        assertTrue(saved.isFinishing());
        saved = openSaved("Image-1.jpg", "EditActivity");
        // The home arrow is handled, returning true, and finishes without starting another screen,
        // as the back arrow does.
        assertTrue(saved.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(saved.isFinishing());
        assertNull(shadowOf(saved).getNextStartedActivity());
    }

    @Test
    public void creationsListPicturesAndRefreshAfterDelete() throws IOException {
        saved("Image-1.jpg");
        saved("Image-2.jpg");
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(View.GONE, creations.noDataLayout.getVisibility());
        View first = withId(creations.recyclerView, R.id.imgMySavedImage).get(0);
        assertEquals(2, withId(creations.recyclerView, R.id.imgMySavedImage).size());
        assertNotNull(((BitmapDrawable) ((ImageView) first).getDrawable()).getBitmap());
        // Walking up from the first image to the nearest LinearLayout parent finds the row holding
        // the cell, whose weight sum must be 2.
        View cell = first;
        while (!(cell.getParent() instanceof LinearLayout)) {
            cell = (View) cell.getParent();
        }
        assertEquals(2f, ((LinearLayout) cell.getParent()).getWeightSum(), 0);

        // Clicking a cell opens SavedActivity for result with that file's name; deleting the file
        // and delivering 300 must reload the list down to one picture.
        first.performClick();
        Intent open = shadowOf(creations).getNextStartedActivityForResult().intent;
        assertEquals(SavedActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("MyCreationActivity", open.getStringExtra("from"));
        new File(folder, open.getStringExtra("file")).delete();
        shadowOf(creations).receiveResult(open, 300, new Intent());
        assertEquals(1, withId(creations.recyclerView, R.id.imgMySavedImage).size());

        // Emptying the folder and delivering 300 again swaps the list for the no-data layout.
        for (File file : folder.listFiles()) {
            file.delete();
        }
        shadowOf(creations).receiveResult(open, 300, new Intent());
        assertEquals(View.VISIBLE, creations.noDataLayout.getVisibility());
        assertEquals(View.GONE, creations.recyclerView.getVisibility());
    }

    @Test
    public void creationsWithoutFolderOrFilesShowEmptyState() {
        // The empty state shows both when the folder is missing and when it exists with no files
        // in it.
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(View.VISIBLE, creations.noDataLayout.getVisibility());
        folder.mkdirs();
        creations = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(View.VISIBLE, creations.noDataLayout.getVisibility());
        assertEquals(View.GONE, creations.recyclerView.getVisibility());
    }

    @Test
    public void creationsBannerFollowsNetworkAndBackFinishes() {
        // With a banner id the adView is put into the container, and going offline takes it out.
        AppConfig.bannerId = "banner";
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(creations.adView, creations.adContainer.getChildAt(0));
        setOnline(false);
        assertEquals(0, creations.adContainer.getChildCount());

        // With the id empty, coming online clears the container, even of a view the test put
        // there, instead of adding a banner.
        AppConfig.bannerId = "";
        creations.adContainer.addView(new View(creations));
        setOnline(true);
        assertEquals(0, creations.adContainer.getChildCount());

        // Back dismisses a shown loader and sets the field to null before finishing.
        creations.showLoader();
        creations.onBackPressed();
        assertNull(creations.loader);
        assertTrue(creations.isFinishing());
    }
}
