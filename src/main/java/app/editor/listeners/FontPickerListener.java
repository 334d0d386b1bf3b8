/*
 * On click, reveals the font list and fills it from the fonts asset folder in a horizontal row,
 * with a new FontAdapter saved to activity.fontAdapter. Choosing a name applies that typeface to
 * the text field and keeps the name at fontNames[0].
 */
package app.editor.listeners;

import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalroro.photo.editor.activity.EditActivity;

import com.zalroro.photo.editor.utils.AppConfig;
import app.editor.adapters.FontAdapter;

public class FontPickerListener implements View.OnClickListener {
    public final EditActivity activity;
    public final RecyclerView fontList;
    public final String[] fontNames;
    public final EditText textField;

    public FontPickerListener(EditActivity activity, RecyclerView fontList, String[] fontNames, EditText textField) {
        this.activity = activity;
        this.fontList = fontList;
        this.fontNames = fontNames;
        this.textField = textField;
    }

    @Override
    public void onClick(View v) {
        fontList.setVisibility(View.VISIBLE);
        String[] fonts = AppConfig.loadAssetList(activity, "fonts");
        FontAdapter.FontSelectListener listener = new FontAdapter.FontSelectListener() {
            @Override
            public void onFontSelected(String fontName) {
                // The listed names are file names inside fonts, hence the prefix. The typeface is
                // built first, so a load failure throws before fontNames[0] changes.
                Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/" + fontName);
                fontNames[0] = fontName;
                textField.setTypeface(typeface);
            }
        };
        // Each click replaces the previous adapter, and the earlier selection callback goes with
        // it.
        activity.fontAdapter = new FontAdapter(activity, fonts, listener);
        fontList.setAdapter(activity.fontAdapter);
        fontList.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        fontList.setHasFixedSize(true);
    }
}
