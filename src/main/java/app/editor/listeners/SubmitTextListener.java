/*
 * Applies the text typed into a dialog to the edit activity as a text sticker, then closes the
 * dialog. An empty field shows a toast and leaves the dialog open. Font, color and alignment
 * arrive as arrays, and only element 0 of each is read, at click time. Values written into those
 * arrays before the tap are therefore picked up.
 */
package app.editor.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zalroro.photo.editor.sticker.TextSticker;

import com.zalroro.photo.editor.activity.EditActivity;

public class SubmitTextListener implements View.OnClickListener {
    public final EditText textField;
    public final Dialog dialog;
    public final String[] fontNames;
    public final int[] colorHolder;
    public final int[] alignment;
    public final TextSticker sticker;
    public final EditActivity activity;


    public SubmitTextListener(EditActivity activity, EditText textField, String[] fontNames, int[] colorHolder, int[] alignment, TextSticker sticker, Dialog dialog) {
        this.activity = activity;
        this.textField = textField;
        this.fontNames = fontNames;
        this.colorHolder = colorHolder;
        this.alignment = alignment;
        this.sticker = sticker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only an exactly empty string is rejected; text made only of spaces passes.
        if (! textField.getText().toString().equals("")) {

            // The "Edit" mode string and the given sticker are passed to applyTextSticker
            // unchanged, together with the typed text and element 0 of each array.
            activity.applyTextSticker(
                    textField.getText().toString(),
                    fontNames[0],
                    colorHolder[0],
                    alignment[0],
                    "Edit",
                    sticker
            );

            dialog.dismiss();

        } else {
            Toast.makeText(activity, "Please enter the text", Toast.LENGTH_LONG).show();
        }
    }
}
