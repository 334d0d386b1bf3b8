/*
 * Opens SavedActivity for the tapped file, passing the file's name and a marker naming the calling
 * screen. The activity is started for a result with request code 300, so the result comes back to
 * MyCreationActivity under that code.
 */
package app.editor.adapters;

import android.content.Intent;
import android.view.View;

import com.zalroro.photo.editor.activity.MyCreationActivity;
import com.zalroro.photo.editor.activity.SavedActivity;

import java.io.File;

public class CreationClickListener implements View.OnClickListener {
    public final CreationAdapter adapter;
    public final int position;

    public CreationClickListener(CreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        CreationAdapter.CreationListener listener = adapter.listener;
        File file = adapter.files[position];
        // This cast throws ClassCastException unless the adapter was built with MyCreationActivity
        // as its listener.
        MyCreationActivity activity = (MyCreationActivity) listener;
        Intent intent = new Intent(activity, SavedActivity.class);
        // Only the file name goes into the extra, not its path.
        intent.putExtra("file", file.getName());
        intent.putExtra("from", "MyCreationActivity");
        activity.startActivityForResult(intent, 300);
    }
}
