/*
 * On each click, builds a new dialog with c.c.a.h.c_2. It sets the choos_color title, puts the
 * red_e73a3d color into g[0], and uses the FLOWER renderer at density 12. A color reported by the
 * callback added to c.z, or by the OK handler wrapped in c.c.a.h.b_2, is stored in colorHolder[0]
 * and shown on the field. The OK path also dismisses the dialog, and Cancel runs an empty handler.
 */
package app.editor.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.zalroro.photo.editor.R;
import com.zalroro.photo.editor.activity.EditActivity;

public class ColorPickerListener implements View.OnClickListener {

    public final EditActivity activity;
    public final int[] colorHolder;
    public final EditText textField;

    public ColorPickerListener(EditActivity activity, int[] colorHolder, EditText textField) {
        this.activity = activity;
        this.colorHolder = colorHolder;
        this.textField = textField;
    }

    @Override
    public void onClick(View v) {
        c.c.a.h.c_2 colorPickerDialogBuilder = new c.c.a.h.c_2(activity);
        String title = activity.getResources().getString(R.string.choos_color);
        colorPickerDialogBuilder.a.a.d = title;
        int color = activity.getResources().getColor(R.color.red_e73a3d);
        colorPickerDialogBuilder.g[0] = color;
        c.c.a.i.c_2 colorPickerView = c.c.a.f_2.g(c.c.a.c_2.b_2.FLOWER);
        colorPickerDialogBuilder.c.setRenderer(colorPickerView);
        colorPickerDialogBuilder.c.setDensity(12);
        c.c.a.e_2 colorListener = new c.c.a.e_2() {
            @Override
            public void a(int newColor) {
                // While the field is still empty, the hint is recolored instead, so the pick is
                // visible before any text is typed. Otherwise the typed text is recolored.
                colorHolder[0] = newColor;

                if (textField.getText().toString().equals("")) {
                    textField.setHintTextColor(newColor);
                } else {
                    textField.setTextColor(newColor);
                }
            }
        };
        colorPickerDialogBuilder.c.z.add(colorListener);
        String ok = activity.getResources().getString(R.string.ok);
        // Runs for OK. The dialog is dismissed before the color is stored and applied, using the
        // same hint-or-text rule as above.
        c.c.a.h.a_2 dialogColorClickListener = new c.c.a.h.a_2() {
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
        // alertBuilder is colorPickerDialogBuilder.a, so positiveParams and negativeParams below
        // are one and the same AlertController.b_2 object. OK fills its g and h fields, and Cancel
        // fills i and j.
        AlertDialog.Builder alertBuilder = colorPickerDialogBuilder.a;
        c.c.a.h.b_2 positiveListener = new c.c.a.h.b_2(colorPickerDialogBuilder, dialogColorClickListener);
        AlertController.b_2 positiveParams = alertBuilder.a;
        positiveParams.g = ok;
        positiveParams.h = positiveListener;
        String cancel = activity.getResources().getString(R.string.cancel);
        DialogInterface.OnClickListener btnCancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) { }
        };
        AlertController.b_2 negativeParams = colorPickerDialogBuilder.a.a;
        negativeParams.i = cancel;
        negativeParams.j = btnCancelListener;
        // A new builder is made per click, so the red preset is applied again on every tap.
        colorPickerDialogBuilder.a().show();
    }
}
