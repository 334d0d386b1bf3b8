/*
 * Scales the picture held in EditActivity.sourceBitmap to fit the screen and lays a CropPathState
 * view over a container of exactly that size, with done and reset buttons whose listeners are
 * given this activity. onCreate closes at once when no picture is set; otherwise it measures the
 * display, grows or shrinks the bitmap in 10% steps, and only then calls initCropView, so the
 * container and the path view both use the scaled size. The public fields hold this shared state.
 */
package com.zalroro.photo.editor.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.listeners.CropApplyClickListener;
import app.editor.listeners.CropClearClickListener;
import app.editor.utils.CropPathState;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalroro.photo.editor.R;

public class CropActivity extends AppCompatActivity {

    public RelativeLayout cropContainer, rootRelative;
    public FloatingActionButton doneButton, resetButton;
    public Bitmap bitmap;
    public ImageView cropPreview;
    public CropPathState cropView;
    public ProgressDialog progressDialog;
    public int bitmapWidth,bitmapHeight;
    public int screenWidth,screenHeight;


    /**
     * Must run after bitmap is final: the container takes the bitmap's pixel size, and the new
     * CropPathState is built from that same bitmap.
     */
    public void initCropView() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cropContainer.getLayoutParams();
        layoutParams.height = bitmap.getHeight();
        layoutParams.width = bitmap.getWidth();
        cropContainer.setLayoutParams(layoutParams);
        cropView = new CropPathState(this, bitmap);
        cropContainer.addView(cropView);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);

        // EditActivity.sourceBitmap must be set before this activity starts. Without one (a pick
        // that could not be decoded, or a restarted process) the screen closes as cancelled.
        bitmap = EditActivity.sourceBitmap;
        if (bitmap == null) {
            finish();
            return;
        }
        cropContainer = findViewById(R.id.crop_it);
        cropPreview = findViewById(R.id.our_image);
        rootRelative = findViewById(R.id.rootRelative);
        rootRelative.setVisibility(View.INVISIBLE);

        doneButton = findViewById(R.id.tv_done);
        resetButton = findViewById(R.id.tv_reset);

        doneButton.setOnClickListener(new CropApplyClickListener(this));
        resetButton.setOnClickListener(new CropClearClickListener(this));

        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();

        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth=dm.widthPixels;
        screenHeight=dm.heightPixels;

        final float scale = getResources().getDisplayMetrics().density;
        // Leaves 1 dp across and 60 dp down, each cut to whole pixels. With density 2.75 on a 1080
        // x 2340 screen, (int) 2.75 = 2 gives maxWidth = 1078, and (int) 165.0 = 165 gives
        // maxHeight = 2175.
        int maxWidth = screenWidth - (int) scale;
        int maxHeight = screenHeight - (int) (scale * 60.0f);

        // Grows only when both sides are strictly below the limits. A bitmap that fits but touches
        // a limit, say with width equal to maxWidth, takes the shrink branch, runs no steps and is
        // only recreated at its own size.
        if(bitmapWidth < maxWidth
                && bitmapHeight < maxHeight){

            // Grow the bitmap until it nearly fills the available area, by at least a pixel a
            // step, and only while the next step stays within it
            while (bitmapWidth < maxWidth - 20
                    && (int)(bitmapWidth * 1.1) < maxWidth
                    && (int)(bitmapHeight * 1.1) < maxHeight){
                // The + 1 matters below 10 pixels, where * 1.1 truncates back to the same value (5
                // * 1.1 = 5.5 -> 5) and the loop would never end. Sides are truncated separately,
                // so the ratio drifts slightly: 500 x 400 with limits 1078 x 2175 ends at 1069 x
                // 854.
                bitmapWidth = Math.max(bitmapWidth + 1, (int)(bitmapWidth * 1.1));
                bitmapHeight = Math.max(bitmapHeight + 1, (int)(bitmapHeight * 1.1));
            }

            bitmap = Bitmap.createScaledBitmap(bitmap,bitmapWidth,bitmapHeight,true);

        }else{
            // Shrink the bitmap until it fits the available area
            while (bitmapWidth > maxWidth
                    || bitmapHeight > maxHeight){
                // Each step cuts 10% and truncates: 2000 x 1500 with limits 1078 x 2175 goes 1800,
                // 1620, 1458, 1312, 1180, 1062 wide, ending at 1062 x 796.
                bitmapWidth = (int)(bitmapWidth * 0.9);
                bitmapHeight = (int)(bitmapHeight * 0.9);
            }

            bitmap = Bitmap.createScaledBitmap(bitmap,bitmapWidth,bitmapHeight,true);
        }


        initCropView();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
