/*
 * Aligns the text field's contents to the start edge on click and records code 0 in alignment[0].
 * Center uses 1 and end uses 2.
 */
package app.editor.listeners;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.zalroro.photo.editor.activity.EditActivity;

public class AlignStartButtonListener implements View.OnClickListener {
    public final EditText textField;
    public final int[] alignment;

    public AlignStartButtonListener(EditActivity activity, EditText textField, int[] alignment) {
        this.textField = textField;
        this.alignment = alignment;
    }

    @Override
    public void onClick(View v) {
        textField.setGravity(Gravity.START);
        // Gravity.START follows layout direction, so in a right-to-left layout this is the right
        // edge.
        alignment[0] = 0;
    }
}
