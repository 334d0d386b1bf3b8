/*
 * Passes the MainMenuCallback into IconAdapter as its listener, so IconClickListener can reach the
 * edit activity through owner.
 */
package app.editor.listeners;

import com.zalroro.photo.editor.activity.EditActivity;

import app.editor.adapters.IconAdapter;

public class IconSelectListener implements IconAdapter.IconListener {

    public final EditActivity.MainMenuCallback owner;

    public IconSelectListener(EditActivity.MainMenuCallback owner) {
        this.owner = owner;
    }
}
