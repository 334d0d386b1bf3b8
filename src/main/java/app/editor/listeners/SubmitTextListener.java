package app.editor.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zalroro.photo.editor.sticker.TextSticker;

import com.zalroro.photo.editor.activity.EditActivity;

/**
 * Click handler that turns the dialog's text into a text sticker, then closes the dialog.
 */
public class SubmitTextListener implements View.OnClickListener {
    public final EditText edittext;
    public final Dialog dialog;
    /**
     * Only index 0 of each array is read, and only at click time, so values written there after
     * construction are the ones used.
     */
    public final String[] colors;
    public final int[] colorsIndex;
    public final int[] textColorsIndex;
    public final TextSticker stickerView;
    public final EditActivity activity;


    public SubmitTextListener(EditActivity activity, EditText edittext, String[] colors, int[] colorsIndex, int[] textColorsIndex, TextSticker stickerView, Dialog dialog) {
        this.activity = activity;
        this.edittext = edittext;
        this.colors = colors;
        this.colorsIndex = colorsIndex;
        this.textColorsIndex = textColorsIndex;
        this.stickerView = stickerView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Empty text shows a toast and keeps the dialog open; text made only of spaces passes this
        // check.
        if (! edittext.getText().toString().equals("")) {

            activity.applyTextSticker(
                    edittext.getText().toString(),
                    colors[0],
                    colorsIndex[0],
                    textColorsIndex[0],
                    "Edit",
                    stickerView
            );

            // The dialog closes only after the sticker has been applied.
            dialog.dismiss();

        } else {
            Toast.makeText(activity, "Please enter the text", Toast.LENGTH_LONG).show();
        }
    }
}
