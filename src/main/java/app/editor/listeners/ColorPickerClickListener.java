/*
 * Each click builds and shows a fresh dialog through c.c.a.h.c_2. The dialog is titled with the
 * choos_color string, given the red_e73a3d color in builder.g[0], and uses the FLOWER renderer
 * with density 12. Two callbacks apply a color in the same way: one is added to builder.c.z, and
 * one is wrapped in c.c.a.h.b_2 as the OK handler, which also dismisses the dialog. Cancel's
 * handler does nothing.
 */
package app.editor.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertController;

import com.zalroro.photo.editor.R;
import com.zalroro.photo.editor.activity.EditActivity;

public class ColorPickerClickListener implements View.OnClickListener {
    public final EditActivity activity;
    public final int[] colorHolder;
    public final EditText textField;

    public ColorPickerClickListener(EditActivity activity, int[] colorHolder, EditText textField) {
        this.activity = activity;
        this.colorHolder = colorHolder;
        this.textField = textField;
    }

    @Override
    public void onClick(View v) {
        c.c.a.h.c_2 builder = new c.c.a.h.c_2(activity);
        String title = activity.getResources().getString(R.string.choos_color);
        builder.a.a.d = title;
        int color = activity.getResources().getColor(R.color.red_e73a3d);
        builder.g[0] = color;
        c.c.a.i.c_2 renderer = c.c.a.f_2.g(c.c.a.c_2.b_2.FLOWER);
        builder.c.setRenderer(renderer);
        builder.c.setDensity(12);
        c.c.a.e_2 spectrumListner = new c.c.a.e_2() {
            @Override
            public void a(int color) {
                // colorHolder[0] keeps the latest color for later use. While the field is empty,
                // the color goes to the hint, because the hint is the only text on screen then.
                colorHolder[0] = color;
                if (textField.getText().toString().equals("")) {
                    textField.setHintTextColor(color);
                } else {
                    textField.setTextColor(color);
                }
            }
        };
        builder.c.z.add(spectrumListner);
        String positiveText = activity.getResources().getString(R.string.ok);
        // The OK handler dismisses the dialog first, then stores and applies the reported color
        // with the same empty-field rule as the callback above.
        c.c.a.h.a_2 listener = new c.c.a.h.a_2() {
            @Override
            public void a(DialogInterface dialog, int color, Integer[] allColors) {
                dialog.dismiss();
                colorHolder[0] = color;
                if (textField.getText().toString().equals("")) {
                    textField.setHintTextColor(color);
                } else {
                    textField.setTextColor(color);
                }
            }
        };
        // builder.a.a is fetched again at the negative step, so both buttons are set on the same
        // AlertController.b_2 object. OK uses fields g and h, and Cancel uses i and j, so neither
        // overwrites the other.
        AlertController.b_2 positiveParams = builder.a.a;
        c.c.a.h.b_2 positiveListener = new c.c.a.h.b_2(builder, listener);
        positiveParams.g = positiveText;
        positiveParams.h = positiveListener;
        String negText = activity.getResources().getString(R.string.cancel);
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) { }
        };
        AlertController.b_2 negativeParams = builder.a.a;
        negativeParams.i = negText;
        negativeParams.j = cancelListener;
        // Nothing from this dialog is kept between clicks; every tap starts again from the red
        // preset.
        builder.a().show();
    }
}
