/*
 * On click, moves the text field's contents to the end edge and stores code 2 in alignment[0],
 * alongside 0 for start and 1 for center.
 */
package app.editor.listeners;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.zalroro.photo.editor.activity.EditActivity;

public class AlignEndClickListener implements View.OnClickListener {
    public final EditText textField;
    public final int[] alignment;

    public AlignEndClickListener(EditActivity activity, EditText textField, int[] alignment) {
        this.textField = textField;
        this.alignment = alignment;
    }

    @Override
    public void onClick(View v) {
        textField.setGravity(Gravity.END);
        // Only index 0 is overwritten, so the stored code always reflects the latest alignment
        // click.
        alignment[0] = 2;
    }
}
