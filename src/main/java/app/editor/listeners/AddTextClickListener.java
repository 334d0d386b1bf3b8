/*
 * Confirms the add-text dialog. If the field holds text, it passes the text, the stored font name,
 * color and alignment code, and the mode "Add" to EditActivity.applyTextSticker, then closes the
 * dialog. If the field is empty, it shows a toast instead.
 */
package app.editor.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zalroro.photo.editor.activity.EditActivity;

public class AddTextClickListener implements View.OnClickListener {
    public final EditActivity activity;
    public final EditText textField;
    public final String[] fontNames;
    public final int[] colorHolder;
    public final int[] alignment;
    public final Dialog dialog;

    public AddTextClickListener(EditActivity activity, EditText textField, String[] fontNames, int[] colorHolder, int[] alignment, Dialog dialog) {
        this.activity = activity;
        this.textField = textField;
        this.fontNames = fontNames;
        this.colorHolder = colorHolder;
        this.alignment = alignment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only an exactly empty string is refused, so text made only of spaces still becomes a
        // sticker.
        if (!textField.getText().toString().equals("")) {
            // Index 0 of each array is read only at click time, so values written there earlier by
            // code holding the same arrays are what get applied.
            activity.applyTextSticker(textField.getText().toString(), fontNames[0], colorHolder[0], alignment[0], "Add", null);
            dialog.dismiss();
        } else {
            Toast.makeText(activity, "Please enter the text", Toast.LENGTH_LONG).show();
        }
    }
}
