/*
 * Robolectric tests of EditActivity's filters, glitter overlay, panel switching, saving, and ad
 * and link views. config sets the static AppConfig ids and the thumbnail selection before every
 * test, since these statics are not reset with each activity. Saving is driven by saveFrom, which
 * adds a sticker and clicks save with the network on or off, and assertSaved then checks the
 * written file, the media scan broadcast and the screen started next. setOnline switches the
 * network mid-test to check how banner and link views react.
 */
package com.zalroro.photo.editor;

import static com.zalroro.photo.editor.TestSupport.app;
import static com.zalroro.photo.editor.TestSupport.idle;
import static com.zalroro.photo.editor.TestSupport.openEditor;
import static com.zalroro.photo.editor.TestSupport.savedFolder;
import static com.zalroro.photo.editor.TestSupport.setOnline;
import static com.zalroro.photo.editor.TestSupport.withId;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.zalroro.photo.editor.activity.EditActivity;
import com.zalroro.photo.editor.activity.SavedActivity;
import com.zalroro.photo.editor.utils.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import app.editor.adapters.ThumbnailAdapter;
import app.editor.listeners.InterstitialAdListener;
import app.editor.main.core.models.ThumbnailStore;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * A mixed colour, so a filter's effect on a pixel is visible and the original can be told
     * apart.
     */
    private static final int PHOTO = Color.rgb(100, 150, 200);
    /**
     * The folder that saves are written to; several tests read it or replace it.
     */
    private final File folder = savedFolder();

    @Before
    public void config() {
        AppConfig.interstitialId = "";
        AppConfig.bannerId = "";
        AppConfig.qurekaUrl = "";
        AppConfig.qurekaIcon = "1";
        // A static selection, reset so an earlier test's choice does not carry over.
        ThumbnailAdapter.selectedPosition = -1;
    }

    private static int shownPixel(EditActivity editor) {
        // Assumes the photo view holds a BitmapDrawable and reads the pixel at (30, 20).
        return ((BitmapDrawable) editor.photoView.getDrawable()).getBitmap().getPixel(30, 20);
    }

    @Test
    public void filtersApplyToCopyOfPhotoAndRemoveRestores() throws IOException {
        EditActivity editor = openEditor(PHOTO);
        assertEquals(PHOTO, shownPixel(editor));
        editor.filterButton.performClick();
        assertEquals(View.VISIBLE, editor.filterLayout.getVisibility());
        // Sixteen filter thumbnails are expected; entry 12 must be a grey 80-pixel-wide thumbnail.
        assertEquals(16, withId(editor.filterList, R.id.thumbnail).size());
        Bitmap adeleThumbnail = ThumbnailStore.thumbnails.get(12).thumbnail;
        assertEquals(80, adeleThumbnail.getWidth());
        int thumbPixel = adeleThumbnail.getPixel(10, 40);
        assertTrue(Color.red(thumbPixel) == Color.green(thumbPixel) && Color.green(thumbPixel) == Color.blue(thumbPixel));

        // Applying filter 12 greys the shown photo; filter 3 then yields a pixel with blue over
        // red by more than 100 and green over 150.
        withId(editor.filterList, R.id.thumbnail).get(12).performClick();
        int grey = shownPixel(editor);
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
        withId(editor.filterList, R.id.thumbnail).get(3).performClick();
        int mars = shownPixel(editor);
        assertTrue(Color.blue(mars) - Color.red(mars) > 100);
        assertTrue(Color.green(mars) > 150);
        // The original bitmap keeps its colour, so filters work on a copy.
        assertEquals(PHOTO, editor.originalBitmap.getPixel(30, 20));

        // With no drawable shown, applying a filter must not put one back.
        editor.photoView.setImageDrawable(null);
        withId(editor.filterList, R.id.thumbnail).get(3).performClick();
        assertNull(editor.photoView.getDrawable());
        editor.filterRemoveButton.performClick();
        // Removing the filter shows the very same original bitmap object, not a copy.
        assertSame(editor.originalBitmap, ((BitmapDrawable) editor.photoView.getDrawable()).getBitmap());
    }

    @Test
    public void glitterShowsOverPhotoAndRemoveHides() throws IOException {
        EditActivity editor = openEditor(PHOTO);
        editor.glitterButton.performClick();
        assertEquals(View.VISIBLE, editor.glitterLayout.getVisibility());
        assertEquals(3, withId(editor.glitterList, R.id.imgIcon).size());
        // The third glitter icon shows an overlay whose bitmap is 128 pixels wide.
        withId(editor.glitterList, R.id.imgIcon).get(2).performClick();
        assertEquals(View.VISIBLE, editor.glitterImage.getVisibility());
        assertEquals(128, ((BitmapDrawable) editor.glitterImage.getDrawable()).getBitmap().getWidth());
        editor.glitterRemoveButton.performClick();
        assertEquals(View.GONE, editor.glitterImage.getVisibility());
    }

    @Test
    public void panelsExcludeEachOtherAndBackClosesThemInOrder() throws IOException {
        EditActivity editor = openEditor(PHOTO);
        // Opening one panel closes the other, and a second click on the same button closes that
        // panel.
        editor.glitterButton.performClick();
        editor.filterButton.performClick();
        assertEquals(View.GONE, editor.glitterLayout.getVisibility());
        editor.filterButton.performClick();
        assertEquals(View.GONE, editor.filterLayout.getVisibility());

        // All panels are opened at once to check the order in which back closes them.
        editor.bottomLayout.setVisibility(View.VISIBLE);
        editor.stickerListLayout.setVisibility(View.VISIBLE);
        editor.filterLayout.setVisibility(View.VISIBLE);
        editor.glitterLayout.setVisibility(View.VISIBLE);
        // The first back closes the bottom panel and sticker list together while the filter panel
        // stays.
        editor.onBackPressed();
        assertEquals(View.GONE, editor.bottomLayout.getVisibility());
        assertEquals(View.GONE, editor.stickerListLayout.getVisibility());
        assertEquals(View.VISIBLE, editor.filterLayout.getVisibility());
        editor.onBackPressed();
        assertEquals(View.GONE, editor.filterLayout.getVisibility());
        assertEquals(View.VISIBLE, editor.glitterLayout.getVisibility());
        editor.onBackPressed();
        assertEquals(View.GONE, editor.glitterLayout.getVisibility());
        assertFalse(editor.isFinishing());
        // Only with no panel open does back end the activity, and the finish is seen only after
        // the main looper has run.
        editor.onBackPressed();
        idle(0);
        assertTrue(editor.isFinishing());
    }

    /** Checks the one saved picture, the scan broadcast and the saved screen, and returns the file. */
    private File assertSaved(EditActivity editor) throws IOException {
        // Controls must be hidden at save time so they are not drawn into the file.
        assertTrue(editor.stickerView.hideControls);
        File[] files = folder.listFiles();
        assertEquals(1, files.length);
        File saved = files[0];
        // Names run from Image-0.jpg to Image-9999.jpg.
        assertTrue(saved.getName().matches("Image-\\d{1,4}\\.jpg"));
        byte[] png = {(byte) 0x89, 'P', 'N', 'G'};
        // The content is checked by its first four bytes against png rather than by the file name.
        assertArrayEquals(png, Arrays.copyOf(Files.readAllBytes(saved.toPath()), 4));
        // Broadcasts are cleared in saveFrom before saving, so the first one must come from the
        // save.
        Intent scan = shadowOf(editor.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(SavedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(saved.getName(), next.getStringExtra("file"));
        assertEquals("EditActivity", next.getStringExtra("from"));
        assertTrue(editor.isFinishing());
        return saved;
    }

    private EditActivity saveFrom(boolean online) throws IOException {
        EditActivity editor = openEditor(Color.BLUE);
        setOnline(online);
        editor.stickerButton.performClick();
        withId(editor.mainIconList, R.id.imgIcon).get(0).performClick();
        withId(editor.stickerList, R.id.imgIcon).get(0).performClick();
        // Clearing here leaves only broadcasts sent by the save itself.
        shadowOf(editor.getApplication()).clearBroadcastIntents();
        editor.saveButton.performClick();
        // Lets work posted by the save click run before the caller checks the result.
        idle(0);
        return editor;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void offlineSaveWritesPhotoAndStickerWithoutControls() throws IOException {
        Bitmap saved = BitmapFactory.decodeFile(assertSaved(saveFrom(false)).getPath());
        int[] pixels = new int[saved.getWidth() * saved.getHeight()];
        saved.getPixels(pixels, 0, saved.getWidth(), 0, 0, saved.getWidth(), saved.getHeight());
        long photo = Arrays.stream(pixels).filter(p -> p == Color.BLUE).count();
        long sticker = Arrays.stream(pixels).filter(p -> p == Color.rgb(0, 188, 212)).count();
        // None of these three colours may appear, so no control is drawn into the saved picture.
        long controls = Arrays.stream(pixels).filter(p -> p == Color.RED || p == Color.rgb(0, 200, 83)
                || p == Color.rgb(255, 214, 0)).count();
        assertTrue(photo > 1000);
        assertTrue(sticker > 1000);
        assertEquals(0, controls);
    }

    @Test
    public void onlineSaveAfterAdLoadErrorIsImmediate() throws IOException {
        // With the empty interstitial id set in config, an online save still finishes without any
        // dialog being closed.
        assertSaved(saveFrom(true));
    }

    @Test
    public void onlineSaveWithLoadedAdWaitsUntilAdCloses() throws IOException {
        AppConfig.interstitialId = "interstitial";
        EditActivity editor = saveFrom(true);
        // Nothing is written while the ad dialog is open; listFiles is null because the folder
        // does not exist yet.
        assertNull(folder.listFiles());
        // Dismissing the ad dialog and idling lets the held save run.
        ShadowDialog.getLatestDialog().dismiss();
        idle(0);
        assertSaved(editor);
    }

    @Test
    public void failedSaveToastsAndSaveKeepsEarlierPictures() throws IOException {
        // A plain file at the folder's path keeps the save from creating its folder, so the save
        // fails.
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        EditActivity editor = saveFrom(false);
        // After a failed save the controls are shown again and the editor stays open.
        assertFalse(editor.stickerView.hideControls);
        assertFalse(editor.isFinishing());
        assertEquals(app().getString(R.string.image_not_saved), ShadowToast.getTextOfLatestToast());

        assertTrue(folder.delete() && folder.mkdir());
        // Fills Image-0 to Image-9999 with empty files, leaving out 1234; the short-circuit skips
        // creating that one name.
        for (int i = 0; i < 10000; i++) {
            assertTrue(i == 1234 || new File(folder, "Image-" + i + ".jpg").createNewFile());
        }
        saveFrom(false);
        // Exactly one file has content, and it is Image-1234.jpg, so the save takes the one free
        // name and does not overwrite others.
        assertEquals(1, Arrays.stream(folder.listFiles()).filter(file -> file.length() > 0).count());
        assertTrue(new File(folder, "Image-1234.jpg").length() > 0);
    }

    @Test
    public void adFailingToShowStillRunsQueuedSave() throws IOException {
        EditActivity editor = openEditor(PHOTO);
        // A queued "save" action must run when the listener is called with this a_2.
        editor.pendingAction = "save";
        new InterstitialAdListener(new EditActivity.InterstitialLoadCallback(editor)).b(new c.d.b.b.a.a_2(0, "not shown"));
        assertSaved(editor);
    }

    @Test
    public void bannerLoadsAndGoesWithNetwork() throws IOException {
        AppConfig.bannerId = "banner";
        EditActivity editor = openEditor(PHOTO);
        // A configured banner id puts adView as the container's first child, holding one child.
        assertSame(editor.adView, editor.adContainer.getChildAt(0));
        assertEquals(1, editor.adView.getChildCount());
        setOnline(false);
        assertEquals(0, editor.adContainer.getChildCount());

        AppConfig.bannerId = "";
        // A dummy child checks that going online with no banner id still empties the container.
        editor.adContainer.addView(new View(editor));
        setOnline(true);
        assertEquals(0, editor.adContainer.getChildCount());
    }

    @Test
    public void moreAppsShowsIconAndOpensLinkOnline() throws IOException {
        AppConfig.qurekaUrl = "https://example.com/more";
        EditActivity editor = openEditor(PHOTO);
        ImageView more = editor.qurekaImage;
        assertEquals(View.VISIBLE, more.getVisibility());
        // The icon comes from the qurekac1 drawable while qurekaIcon is "1".
        assertEquals(R.drawable.qurekac1, shadowOf(more.getDrawable()).getCreatedFromResId());
        editor.qurekaLayout.performClick();
        assertEquals("https://example.com/more", shadowOf(editor).getNextStartedActivity().getDataString());
        setOnline(false);
        editor.qurekaLayout.performClick();
        // Offline, the click only toasts the no-internet message.
        assertEquals(app().getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());

        AppConfig.qurekaUrl = "";
        // The network is turned back on before a second editor is opened with no URL.
        setOnline(true);
        assertEquals(View.GONE, openEditor(PHOTO).qurekaLayout.getVisibility());
    }
}
