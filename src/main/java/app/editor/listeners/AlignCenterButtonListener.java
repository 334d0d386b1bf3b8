/*
 * Centers the text field's contents on click and records the choice in alignment[0]. Across these
 * listeners the codes are 0 for start, 1 for center and 2 for end.
 */
package app.editor.listeners;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.zalroro.photo.editor.activity.EditActivity;

public class AlignCenterButtonListener implements View.OnClickListener {
    public final EditText textField;
    public final int[] alignment;

    public AlignCenterButtonListener(EditActivity activity, EditText textField, int[] alignment) {
        this.textField = textField;
        this.alignment = alignment;
    }

    @Override
    public void onClick(View v) {
        textField.setGravity(Gravity.CENTER);
        // The code stays in the shared array so that whoever reads index 0 later gets the last
        // choice.
        alignment[0] = 1;
    }
}
