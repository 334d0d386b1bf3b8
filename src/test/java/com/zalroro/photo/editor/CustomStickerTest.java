/*
 * Robolectric tests of the custom sticker flow: asking for storage permission, picking a picture,
 * the crop screen's sizing, tracing and masking, and the editor turning a crop result into a
 * trimmed DrawableSticker. Pictures pass between screens through the static
 * EditActivity.sourceBitmap, so each test sets it before it builds a CropActivity. TestSupport
 * helpers open the editor, write picture files, send touches and move the clock on.
 */
package com.zalroro.photo.editor;

import static com.zalroro.photo.editor.TestSupport.answerPermission;
import static com.zalroro.photo.editor.TestSupport.app;
import static com.zalroro.photo.editor.TestSupport.idle;
import static com.zalroro.photo.editor.TestSupport.openEditor;
import static com.zalroro.photo.editor.TestSupport.picture;
import static com.zalroro.photo.editor.TestSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zalroro.photo.editor.activity.CropActivity;
import com.zalroro.photo.editor.activity.EditActivity;
import com.zalroro.photo.editor.sticker.DrawableSticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;

import app.editor.utils.CropPathState;

@RunWith(RobolectricTestRunner.class)
public class CustomStickerTest {

    /**
     * Builds the crop screen over a solid red picture of the given size; the picture must be in
     * sourceBitmap before setup.
     */
    private static CropActivity crop(int width, int height) {
        EditActivity.sourceBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        EditActivity.sourceBitmap.eraseColor(Color.RED);
        return Robolectric.buildActivity(CropActivity.class).setup().get();
    }

    @Test
    public void customStickerAsksPermissionThenPicksAndCrops() throws IOException {
        EditActivity editor = openEditor(Color.BLUE);
        editor.customStickerButton.performClick();
        assertEquals(3, shadowOf(editor).getLastRequestedPermission().requestCode);
        answerPermission(editor, 3, Manifest.permission.READ_EXTERNAL_STORAGE, true);
        assertNull(shadowOf(editor).getNextStartedActivity());

        shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        editor.customStickerButton.performClick();
        IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(20, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picked = picture(new File(app().getFilesDir(), "sticker.png"), 50, 30, Color.GREEN);
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The picked 50x30 file becomes sourceBitmap, and then the crop screen is started with
        // code 200.
        assertEquals(50, EditActivity.sourceBitmap.getWidth());
        IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(200, crop.requestCode);
        assertEquals(CropActivity.class.getName(), crop.intent.getComponent().getClassName());
    }

    @Test
    public void cropScreenGrowsOrShrinksPictureToScreen() {
        DisplayMetrics screen = app().getResources().getDisplayMetrics();
        // Example: on a 480 px wide screen at density 1.5, the cast gives 1, so maxWidth is 479.
        int maxWidth = screen.widthPixels - (int) screen.density;
        int maxHeight = screen.heightPixels - (int) (screen.density * 60);
        // A small 60x60 picture is grown to within 20 px of maxWidth and stays square; the
        // container matches its width and holds the cropView that draws it.
        CropActivity small = crop(60, 60);
        assertTrue(small.bitmap.getWidth() >= maxWidth - 20);
        assertEquals(small.bitmap.getWidth(), small.bitmap.getHeight());
        assertEquals(small.bitmap.getWidth(), small.cropContainer.getLayoutParams().width);
        assertEquals(small.bitmap, small.cropView.bitmap);
        assertEquals(small.cropView, small.cropContainer.getChildAt(0));

        // A tall picture just under maxHeight must still end below it.
        assertTrue(crop(100, maxHeight - 10).bitmap.getHeight() < maxHeight);

        // A large 2:1 picture shrinks to fit both limits yet keeps over 90% of maxWidth.
        CropActivity big = crop(2000, 1000);
        assertTrue(big.bitmap.getWidth() <= maxWidth && big.bitmap.getHeight() <= maxHeight);
        assertTrue(big.bitmap.getWidth() > maxWidth * 0.9);
    }

    @Test
    public void cancelledCropOrLostPictureAddsNoSticker() throws IOException {
        // A cancelled crop adds nothing. With sourceBitmap null the crop screen finishes at once,
        // and passing its result on adds nothing either.
        EditActivity editor = openEditor(Color.BLUE);
        crop(60, 60);
        editor.onActivityResult(200, Activity.RESULT_CANCELED, null);
        EditActivity.sourceBitmap = null;
        CropActivity crop = Robolectric.buildActivity(CropActivity.class).setup().get();
        assertTrue(crop.isFinishing());
        editor.onActivityResult(200, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertTrue(editor.stickerView.stickers.isEmpty());
    }

    @Test
    public void doneWithoutPathShowsShortSnackbar() {
        // With no path traced, Done shows the white snackbar text, and it is gone after 1600 ms of
        // idle time.
        CropActivity crop = crop(60, 60);
        crop.doneButton.performClick();
        View content = crop.findViewById(android.R.id.content);
        TextView message = content.findViewById(R.id.snackbar_text);
        assertEquals("Please Crop it", message.getText().toString());
        assertEquals(Color.WHITE, message.getCurrentTextColor());
        idle(1600);
        assertNull(content.findViewById(R.id.snackbar_text));
    }

    @Test
    public void resetClearsPathAndPreview() {
        // A down and one move record two points; reset must empty them, leave the preview with a
        // null bitmap and put a new cropView in place.
        CropActivity crop = crop(60, 60);
        CropPathState first = crop.cropView;
        touch(first, MotionEvent.ACTION_DOWN, 10, 10);
        touch(first, MotionEvent.ACTION_MOVE, 50, 50);
        assertEquals(2, CropPathState.points.size());
        crop.cropPreview.setImageBitmap(Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888));
        crop.resetButton.performClick();
        assertTrue(CropPathState.points.isEmpty());
        assertNull(((BitmapDrawable) crop.cropPreview.getDrawable()).getBitmap());
        assertNotSame(first, crop.cropView);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void doneWithPathMasksPictureAndEditorAddsIt() throws IOException {
        EditActivity editor = openEditor(Color.BLUE);
        CropActivity crop = crop(60, 60);
        // The corners of a square from 150,40 to 290,180; 220,110 is its centre, which must stay
        // red, while points outside it become transparent.
        float[][] loop = {{150, 40}, {290, 40}, {290, 180}, {150, 180}};
        touch(crop.cropView, MotionEvent.ACTION_DOWN, loop[0][0], loop[0][1]);
        for (float[] point : loop) {
            touch(crop.cropView, MotionEvent.ACTION_MOVE, point[0], point[1]);
        }
        crop.doneButton.performClick();
        Bitmap masked = ((BitmapDrawable) crop.cropPreview.getDrawable()).getBitmap();
        assertEquals(Color.RED, masked.getPixel(220, 110));
        assertEquals(0, Color.alpha(masked.getPixel(20, 190)));
        assertEquals(0, Color.alpha(masked.getPixel(5, 5)));
        // The progress dialog shows until 100 ms of idle time has passed; after that the screen
        // finishes with result code 200, not RESULT_OK, and sourceBitmap is as wide as
        // rootRelative.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        idle(100);
        assertFalse(progress.isShowing());
        assertEquals(200, shadowOf(crop).getResultCode());
        assertTrue(crop.isFinishing());
        Bitmap captured = EditActivity.sourceBitmap;
        assertEquals(crop.rootRelative.getWidth(), captured.getWidth());

        // The editor must trim the capture's transparent margins, giving a smaller sticker with
        // red at its centre.
        editor.onActivityResult(200, 200, shadowOf(crop).getResultIntent());
        Bitmap sticker = ((BitmapDrawable) ((DrawableSticker) editor.stickerView.currentSticker).drawable).getBitmap();
        assertTrue(sticker.getWidth() < captured.getWidth() && sticker.getHeight() < captured.getHeight());
        assertEquals(Color.RED, sticker.getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2));
    }

    @Test
    public void editorTrimsTransparentMarginsAndKeepsAllContent() throws IOException {
        EditActivity editor = openEditor(Color.BLUE);
        // The green block covers x 10 to 29 and y 20 to 49, so it is 20x30; the rest of the new
        // bitmap is transparent.
        Bitmap cut = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        for (int x = 10; x <= 29; x++) {
            for (int y = 20; y <= 49; y++) {
                cut.setPixel(x, y, Color.GREEN);
            }
        }
        EditActivity.sourceBitmap = cut;
        editor.onActivityResult(200, 200, new Intent());
        Bitmap sticker = ((BitmapDrawable) ((DrawableSticker) editor.stickerView.currentSticker).drawable).getBitmap();
        assertEquals(20, sticker.getWidth());
        assertEquals(30, sticker.getHeight());
        // The bottom-right green pixel survives, so the trim keeps its edge rows and columns.
        assertEquals(Color.GREEN, sticker.getPixel(19, 29));
    }
}
