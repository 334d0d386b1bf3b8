/*
 * Closes the dialog passed to the constructor whenever the bound view is clicked.
 */
package app.editor.listeners;

import android.app.Dialog;
import android.view.View;

import com.zalroro.photo.editor.activity.EditActivity;

public class DismissDialogListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissDialogListener(EditActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
