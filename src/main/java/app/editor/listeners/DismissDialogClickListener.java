/*
 * Closes the dialog it was built with on any click; the activity argument is not kept.
 */
package app.editor.listeners;

import android.app.Dialog;
import android.view.View;

import com.zalroro.photo.editor.activity.EditActivity;

public class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener(EditActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
