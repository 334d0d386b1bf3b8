package app.config;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * The loading dialog that the screens share while an ad loads.
 */
public class LoaderHolder {
    public static LoaderHolder instance;

    public Dialog dialog;

    public void show(Activity activity, boolean cancelable) {
        dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(cancelable);
        dialog.show();
    }
}
