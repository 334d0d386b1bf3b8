/*
 * Applies the traced crop from CropPathState.points. With no points it shows a short "Please Crop
 * it" snackbar and does nothing else. With points it fills the traced outline with a blurred edge
 * and draws the activity's bitmap only inside it. It shows the result in cropPreview, puts up a
 * progress dialog, and schedules CropSaveRunnable to capture, save and finish.
 */
package app.editor.listeners;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.zalroro.photo.editor.R;
import com.zalroro.photo.editor.activity.CropActivity;

import app.editor.utils.CropPathState;

public class CropApplyClickListener implements View.OnClickListener {
    public final CropActivity activity;

    public CropApplyClickListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (CropPathState.points.size() == 0) {
            View parent = activity.rootRelative;
            final int duration = Snackbar.LENGTH_SHORT;
            ViewGroup targetParent = null;
            int id;
            // Walks up from rootRelative. A CoordinatorLayout is taken at once, and the
            // android.R.id.content FrameLayout ends the search. Any other FrameLayout is kept as a
            // fallback that a later match replaces. Example: root inside FrameLayout F inside
            // content picks content, not F.
            do {
                if (parent instanceof CoordinatorLayout) {
                    targetParent = (ViewGroup) parent; // Great, it's CoordinatorLayout
                    break;
                } else {
                    if (parent instanceof FrameLayout) {
                        id = parent.getId();
                        if (id == android.R.id.content) {
                            // If we've hit the decor content view, then we didn't find a
                            // CoL in the hierarchy, so use it.
                            targetParent = (ViewGroup) parent;
                            break;
                        } else {
                            // It's not the content view but we'll use it as our
                            // fallback
                            targetParent = (ViewGroup) parent;
                        }
                    }
                }

                // The walk ends when a parent is not a View, keeping whatever fallback was found.
                // If none was found, the exception below is thrown.
                if (parent != null) {
                    ViewParent viewParent = parent.getParent();
                    parent = viewParent instanceof View ? (View) viewParent : null;
                }
            } while (parent != null);

            if (targetParent == null) {
                throw new IllegalArgumentException(
                        "No suitable parent found from the given view. Please provide a valid view.");
            }

            Context context = targetParent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);

            // Indexes 0 and 1 are resource ids that default to -1 when unset. Only when both are
            // set is the mtrl layout inflated; otherwise the design layout is used. The TypedArray
            // is recycled once both values are read.
            final TypedArray a = context.obtainStyledAttributes(Snackbar.s);
            final int snackbarBackgroundColorId =
                    a.getResourceId(0, -1);
            final int snackbarRootLayoutResId = a.getResourceId(1, -1);
            a.recycle();

            final boolean baseBgColorSet =
                    snackbarBackgroundColorId != -1 && snackbarRootLayoutResId != -1;

            final int snackbarLayoutResId =
                    baseBgColorSet
                            ? R.layout.mtrl_layout_snackbar_include
                            : R.layout.design_layout_snackbar_include;

            final SnackbarContentLayout content =
                    (SnackbarContentLayout)
                            inflater.inflate(snackbarLayoutResId, targetParent, false);
            final Snackbar snackbar = new Snackbar(context, targetParent, content, content);
            ((SnackbarContentLayout) snackbar.c_4.getChildAt(0)).getMessageView().setText("Please Crop it");
            snackbar.e = duration;
            ((TextView) snackbar.c_4.findViewById(R.id.snackbar_text))
                    .setTextColor(Color.WHITE);

            // Under a lock on manager.a: if manager.c(callback) is true, the current record's b
            // gets the duration, its messages on manager.b are removed, and manager.g runs.
            // Otherwise manager.d is updated or replaced. Then, if manager.c is null or
            // manager.a(manager.c, 4) is false, manager.c is cleared and manager.h runs.
            c.d.b.c.w.o manager = c.d.b.c.w.o.b();
            int dur = snackbar.i();
            c.d.b.c.w.o.b_2 callback = snackbar.m;
            synchronized (manager.a) {
                if (manager.c(callback)) {
                    c.d.b.c.w.o.c_2 snackbarRecord = manager.c;
                    snackbarRecord.b = dur;

                    manager.b.removeCallbacksAndMessages(snackbarRecord);
                    manager.g(manager.c);
                    return;
                } else {
                    if (manager.d(callback)) {
                        manager.d.b = dur;
                    } else {
                        manager.d = new c.d.b.c.w.o.c_2(dur, callback);
                    }

                    if (manager.c == null || !manager.a(manager.c, 4)) {
                        manager.c = null;
                        manager.h();
                        return;
                    }
                    return;
                }
            }

        } else {
            // The output is screen-sized and uses the source's config. The outline is filled with
            // a 40-pixel normal blur so its edge fades, and SRC_IN then keeps source pixels only
            // where that shape left alpha.
            Bitmap croppedImage = Bitmap.createBitmap(activity.screenWidth, activity.screenHeight, activity.bitmap.getConfig());
            Canvas canvas = new Canvas(croppedImage);
            Paint paint = new Paint();
            paint.setMaskFilter(new BlurMaskFilter(40, BlurMaskFilter.Blur.NORMAL));
            paint.setAntiAlias(true);
            Path path = new Path();
            // The outline starts at the finger's first point, not at the corner.
            path.moveTo(CropPathState.points.get(0).x, CropPathState.points.get(0).y);
            // The path is filled with the paint's default fill style, which closes the shape from
            // the last point back to the first.
            for (int i = 0; i < CropPathState.points.size(); i++) {
                path.lineTo(CropPathState.points.get(i).x, CropPathState.points.get(i).y);
            }
            canvas.drawPath(path, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(activity.bitmap, 0, 0, paint);
            activity.cropPreview.setImageBitmap(croppedImage);

            // The save runs 100 ms later on this thread's Handler, after the click returns, so the
            // preview and the dialog can be drawn first. CropSaveRunnable dismisses this dialog.
            activity.progressDialog = ProgressDialog.show(activity, "Please Wait", "Image is saving");
            new Handler().postDelayed(new CropSaveRunnable(activity), 100);
        }
    }
}
