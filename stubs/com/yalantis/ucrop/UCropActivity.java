// Stand-in for uCrop's crop screen: it writes the input picture, within MaxSizeX/Y and in the named
// format, to the output uri, and returns RESULT_OK with the output uri. It shows no crop frame.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra("com.yalantis.ucrop.InputUri");
        Uri output = intent.getParcelableExtra(EXTRA_OUTPUT_URI);
        int maxWidth = intent.getIntExtra("com.yalantis.ucrop.MaxSizeX", Integer.MAX_VALUE);
        int maxHeight = intent.getIntExtra("com.yalantis.ucrop.MaxSizeY", Integer.MAX_VALUE);
        String format = intent.getStringExtra("com.yalantis.ucrop.CompressionFormatName");
        try (InputStream in = getContentResolver().openInputStream(input);
             OutputStream out = getContentResolver().openOutputStream(output)) {
            Bitmap picture = BitmapFactory.decodeStream(in);
            float scale = Math.min(1f, Math.min((float) maxWidth / picture.getWidth(),
                    (float) maxHeight / picture.getHeight()));
            if (scale < 1f) {
                picture = Bitmap.createScaledBitmap(picture, Math.round(picture.getWidth() * scale),
                        Math.round(picture.getHeight() * scale), true);
            }
            picture.compress(format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format),
                    90, out);
            // Only the output uri is returned, while uCrop also returns the cropped size, offsets
            // and aspect ratio.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_OUTPUT_URI, output));
        } catch (IOException e) {
            e.printStackTrace();
            // A failure gives RESULT_CANCELED, whereas uCrop reports it with its own error result
            // code and the exception.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
