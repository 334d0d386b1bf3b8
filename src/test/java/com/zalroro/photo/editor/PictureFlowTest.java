/*
 * Drives the main screen's picture paths end to end: gallery picks with and without the storage
 * permission, the camera capture, and the crop that hands its result to the editor. Each path
 * clicks a button, answers the permission through TestSupport.answerPermission when needed, and
 * feeds a picture file back through receiveResult. cropOpensEditor then checks the crop request,
 * runs UCropActivity on it and follows its result into EditActivity. Every test starts from a
 * fresh MainActivity built in openMain. The last test runs UCropActivity alone with a large input
 * to check scaling and format.
 */
package com.zalroro.photo.editor;

import static com.zalroro.photo.editor.TestSupport.answerPermission;
import static com.zalroro.photo.editor.TestSupport.app;
import static com.zalroro.photo.editor.TestSupport.picture;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import com.yalantis.ucrop.UCropActivity;
import com.zalroro.photo.editor.activity.EditActivity;
import com.zalroro.photo.editor.activity.MainActivity;
import com.zalroro.photo.editor.utils.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class PictureFlowTest {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private MainActivity main;

    @Before
    public void openMain() {
        // AppConfig fields are static and outlive a test, so the native id is reset before the
        // activity is built, keeping the setup the same whatever ran before.
        AppConfig.nativeId = "";
        // setup() runs create, start and resume, so the buttons are wired by the time the tests
        // click them.
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("from", "test")).setup().get();
    }

    private IntentForResult nextForResult() {
        // Each call takes one entry off the shadow's queue of starts for result, so a second call
        // for the same start sees a later one or null.
        return shadowOf(main).getNextStartedActivityForResult();
    }

    /** Runs the crop screen that the main screen started and follows its result to the editor. */
    private void cropOpensEditor() {
        // The crop must be the next start for result after the picture came back, under request
        // code 69.
        IntentForResult crop = nextForResult();
        assertEquals(69, crop.requestCode);
        Intent request = crop.intent;
        assertEquals(UCropActivity.class.getName(), request.getComponent().getClassName());
        // The crop writes into CropImage.jpg in the cache folder, and the editor later receives
        // that same Uri as its data.
        Uri output = Uri.fromFile(new File(main.getCacheDir(), "CropImage.jpg"));
        assertEquals(output, request.getParcelableExtra("com.yalantis.ucrop.OutputUri"));
        // The default of -1 makes a missing extra fail the check instead of passing as 0.
        assertEquals(0f, request.getFloatExtra("com.yalantis.ucrop.AspectRatioX", -1), 0);
        assertEquals(1440, request.getIntExtra("com.yalantis.ucrop.MaxSizeY", 0));
        assertEquals("JPEG", request.getStringExtra("com.yalantis.ucrop.CompressionFormatName"));

        // Building UCropActivity with the same request runs the crop during setup; its result code
        // and intent are then handed back to main as if the crop screen had finished.
        Activity ucrop = Robolectric.buildActivity(UCropActivity.class, request).setup().get();
        shadowOf(main).receiveResult(request, shadowOf(ucrop).getResultCode(), shadowOf(ucrop).getResultIntent());
        // Main answers the crop result by starting EditActivity directly, not for result, with the
        // output Uri as its data.
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(output, edit.getData());

        EditActivity editor = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        // The 60 x 40 picked picture must arrive in the editor still 60 x 40 after passing through
        // the crop.
        Bitmap shown = ((BitmapDrawable) editor.photoView.getDrawable()).getBitmap();
        assertEquals(60, shown.getWidth());
        assertEquals(40, shown.getHeight());
    }

    @Test
    public void galleryAfterGrantPicksCropsAndEdits() throws IOException {
        main.galleryButton.performClick();
        // Without the permission, the click asks for storage under code 102, and a granted answer
        // must go on to the pick.
        assertEquals(102, shadowOf(main).getLastRequestedPermission().requestCode);
        answerPermission(main, 102, STORAGE, true);
        IntentForResult pick = nextForResult();
        // After asking and a grant the gallery opens as ACTION_PICK under 7458, unlike the chooser
        // under 7460 when the permission was already held.
        assertEquals(7458, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        File picked = picture(new File(main.getFilesDir(), "picked.png"), 60, 40, Color.RED);
        // The gallery's answer carries the file Uri as data, which main passes on to the crop.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        cropOpensEditor();
    }

    @Test
    public void galleryDenialAsksAgainOnlyThroughRationale() {
        main.galleryButton.performClick();
        answerPermission(main, 102, STORAGE, false);
        // A denial with no rationale starts nothing, and empty result arrays for 102 and 103 must
        // also be taken without a start or an exception.
        main.onRequestPermissionsResult(102, new String[0], new int[0]);
        main.onRequestPermissionsResult(103, new String[0], new int[0]);
        assertNull(shadowOf(main).getNextStartedActivity());

        // Once Android reports that a rationale should be shown, a second denial brings up an
        // alert with the R.string.msg text.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        answerPermission(main, 102, STORAGE, false);
        assertEquals(main.getString(R.string.msg), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void galleryWithPermissionChoosesCropsAndEdits() throws IOException {
        // With the permission granted beforehand no request is made, and the gallery opens as a
        // chooser under 7460.
        shadowOf(main.getApplication()).grantPermissions(STORAGE);
        main.galleryButton.performClick();
        IntentForResult chooser = nextForResult();
        assertEquals(7460, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());

        File picked = picture(new File(main.getFilesDir(), "chosen.png"), 60, 40, Color.RED);
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        cropOpensEditor();
    }

    @Test
    public void cameraWithPermissionCapturesCropsAndEdits() throws IOException {
        shadowOf(main.getApplication()).grantPermissions(STORAGE);
        main.cameraButton.performClick();
        IntentForResult capture = nextForResult();
        assertEquals(7459, capture.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The camera is told to write to the EXTRA_OUTPUT file, and the same path is stored in
        // default shared preferences under the easyphotopicker key, which is how the photo can be
        // found when the result below comes back with a null intent.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(output.getPath(), PreferenceManager.getDefaultSharedPreferences(main)
                .getString("pl.aprilapps.easyphotopicker.last_photo", null));

        // Writing the PNG to that output path plays the camera's own write.
        picture(new File(output.getPath()), 60, 40, Color.RED);
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, null);
        cropOpensEditor();
    }

    @Test
    public void cameraAfterGrantOpensCamera() {
        main.cameraButton.performClick();
        // The camera follows the same permission path as the gallery: code 102, then the capture
        // under 7459 once granted.
        assertEquals(102, shadowOf(main).getLastRequestedPermission().requestCode);
        answerPermission(main, 102, STORAGE, true);
        assertEquals(7459, nextForResult().requestCode);
    }

    @Test
    public void cropStandInWritesWithinMaxSizeInFormat() throws IOException {
        // A 3000 x 2000 input must shrink to fit 1440 x 1440 keeping its shape: the width limit
        // gives 1440 / 3000 = 0.48, so the height becomes 2000 x 0.48 = 960.
        File input = picture(new File(app().getFilesDir(), "big.png"), 3000, 2000, Color.RED);
        Uri output = Uri.fromFile(new File(app().getCacheDir(), "out.jpg"));
        Intent request = new Intent(app(), UCropActivity.class)
                .putExtra("com.yalantis.ucrop.InputUri", Uri.fromFile(input))
                .putExtra("com.yalantis.ucrop.OutputUri", output)
                .putExtra("com.yalantis.ucrop.MaxSizeX", 1440)
                .putExtra("com.yalantis.ucrop.MaxSizeY", 1440)
                .putExtra("com.yalantis.ucrop.CompressionFormatName", "JPEG");
        Activity ucrop = Robolectric.buildActivity(UCropActivity.class, request).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(ucrop).getResultCode());
        assertEquals(output, shadowOf(ucrop).getResultIntent().getParcelableExtra("com.yalantis.ucrop.OutputUri"));
        Bitmap written = BitmapFactory.decodeFile(output.getPath());
        assertEquals(1440, written.getWidth());
        assertEquals(960, written.getHeight());
        // The JPEG format name must be honoured: a JPEG file starts with the bytes FF D8, which
        // the PNG input does not.
        byte[] start = new byte[2];
        try (FileInputStream in = new FileInputStream(output.getPath())) {
            in.read(start);
        }
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, start);
    }
}
