/*
 * Robolectric tests that drive EditActivity's sticker and text tools through real clicks and touch
 * events, then check the StickerView and TextSticker state that results. Each test gets a new
 * editor opened on a red photo. Small helpers add an icon sticker, open the text dialog, tap a
 * sticker at a chosen event time, and read the colour the picker previews. Text stickers are
 * checked through their description string, paint colour, alignment and text layout. Dialogs are
 * read back from Robolectric's shadow registries, so a lookup right after a click sees the dialog
 * that click showed.
 */
package com.zalroro.photo.editor;

import static com.zalroro.photo.editor.TestSupport.idle;
import static com.zalroro.photo.editor.TestSupport.openEditor;
import static com.zalroro.photo.editor.TestSupport.touch;
import static com.zalroro.photo.editor.TestSupport.withId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.RectF;
import android.text.Layout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalroro.photo.editor.activity.EditActivity;
import com.zalroro.photo.editor.sticker.DrawableSticker;
import com.zalroro.photo.editor.sticker.Sticker;
import com.zalroro.photo.editor.sticker.StickerView;
import com.zalroro.photo.editor.sticker.TextSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;


@RunWith(RobolectricTestRunner.class)
public class EditorStickerTest {
    /**
     * Set again by open() before each test, so every test starts from a new activity with no
     * stickers.
     */
    private EditActivity editor;

    @Before
    public void open() throws IOException {
        editor = openEditor(Color.RED);
    }

    /** Opens the sticker panel's first menu entry and adds its first icon as a sticker. */
    private Sticker addIconSticker() {
        // Each click uses the list shown by the click before it: the panel, then the first menu
        // entry, then that entry's first icon.
        editor.stickerButton.performClick();
        withId(editor.mainIconList, R.id.imgIcon).get(0).performClick();
        withId(editor.stickerList, R.id.imgIcon).get(0).performClick();
        // Relies on adding a sticker making it the current one.
        return editor.stickerView.currentSticker;
    }

    @Test
    public void stickerPanelListsMenuThenAddsIcon() {
        // Forced visible first, so the later GONE check shows that opening the sticker panel hides
        // the filter panel.
        editor.filterLayout.setVisibility(View.VISIBLE);
        editor.stickerButton.performClick();
        assertEquals(View.VISIBLE, editor.bottomLayout.getVisibility());
        assertEquals(View.GONE, editor.filterLayout.getVisibility());
        // The menu list must hold exactly two entries.
        assertEquals(2, withId(editor.mainIconList, R.id.imgIcon).size());

        withId(editor.mainIconList, R.id.imgIcon).get(0).performClick();
        assertEquals(View.VISIBLE, editor.stickerListLayout.getVisibility());
        View icon = withId(editor.stickerList, R.id.imgIcon).get(0);
        // The first menu entry must offer exactly three icons.
        assertEquals(3, withId(editor.stickerList, R.id.imgIcon).size());
        View row = icon;
        // Climbs from the icon until its parent is a LinearLayout; that parent is the container
        // whose weight sum is checked.
        while (!(row.getParent() instanceof android.widget.LinearLayout)) {
            row = (View) row.getParent();
        }
        assertEquals(4f, ((android.widget.LinearLayout) row.getParent()).getWeightSum(), 0);

        // Picking an icon closes the icon list and adds a DrawableSticker as the first sticker;
        // the second stickerButton click then closes the whole bottom panel.
        icon.performClick();
        assertEquals(View.GONE, editor.stickerListLayout.getVisibility());
        assertTrue(editor.stickerView.stickers.get(0) instanceof DrawableSticker);
        editor.stickerButton.performClick();
        assertEquals(View.GONE, editor.bottomLayout.getVisibility());
    }

    @Test
    public void currentStickerMovesFlipsResizesAndDeletes() {
        Sticker sticker = addIconSticker();
        StickerView view = editor.stickerView;
        // A drag that starts on the sticker's centre must move it by exactly the finger's offset,
        // here 10 right and 20 down, within 0.01.
        RectF start = sticker.getBounds();
        touch(view, MotionEvent.ACTION_DOWN, start.centerX(), start.centerY());
        touch(view, MotionEvent.ACTION_MOVE, start.centerX() + 10, start.centerY() + 20);
        touch(view, MotionEvent.ACTION_UP, start.centerX() + 10, start.centerY() + 20);
        RectF moved = sticker.getBounds();
        assertEquals(start.left + 10, moved.left, 0.01);
        assertEquals(start.top + 20, moved.top, 0.01);

        // getCorners gives x,y pairs; the pair at indices 2 and 3 is tapped to flip, 6 and 7 is
        // dragged to resize, and 0 and 1 is tapped to delete.
        float[] corners = sticker.getCorners();
        touch(view, MotionEvent.ACTION_DOWN, corners[2], corners[3]);
        touch(view, MotionEvent.ACTION_UP, corners[2], corners[3]);
        assertTrue(sticker.flipped);

        // Dragging the resize corner twice as far from the centre doubles the sticker.
        float cx = moved.centerX(), cy = moved.centerY();
        // The target 2·corner − centre lies on the line from the centre through the corner, twice
        // as far out: centre (100,100) and corner (150,150) give (200,200), so the width should
        // double within 0.5.
        touch(view, MotionEvent.ACTION_DOWN, corners[6], corners[7]);
        touch(view, MotionEvent.ACTION_MOVE, 2 * corners[6] - cx, 2 * corners[7] - cy);
        touch(view, MotionEvent.ACTION_UP, 2 * corners[6] - cx, 2 * corners[7] - cy);
        assertEquals(2 * moved.width(), sticker.getBounds().width(), 0.5);

        // With controls hidden, a tap just inside the delete corner must not remove the sticker.
        view.hideControls = true;
        // Corners are read again because the resize moved them.
        corners = sticker.getCorners();
        touch(view, MotionEvent.ACTION_DOWN, corners[0] + 1, corners[1] + 1);
        touch(view, MotionEvent.ACTION_UP, corners[0] + 1, corners[1] + 1);
        assertEquals(1, view.stickers.size());
        view.hideControls = false;
        // The sticker is made current again so the next corner tap acts on it.
        view.currentSticker = sticker;
        touch(view, MotionEvent.ACTION_DOWN, corners[0], corners[1]);
        touch(view, MotionEvent.ACTION_UP, corners[0], corners[1]);
        assertTrue(view.stickers.isEmpty());
    }

    /**
     * Returns whatever dialog was shown last, which relies on textButton showing its dialog
     * synchronously.
     */
    private Dialog openTextDialog() {
        editor.textButton.performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void textDialogAddsStyledTextSticker() {
        Dialog dialog = openTextDialog();
        EditText field = dialog.findViewById(R.id.edTextInput);
        // Done with an empty field must only toast and leave the dialog open.
        dialog.findViewById(R.id.imgTextDone).performClick();
        assertEquals("Please enter the text", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        RecyclerView fonts = dialog.findViewById(R.id.rvFontStyleColor);
        // The style button shows the font list; its second entry carries a typeface, and clicking
        // it applies one to the field.
        dialog.findViewById(R.id.ivFontStyle).performClick();
        assertEquals(View.VISIBLE, fonts.getVisibility());
        TextView serif = (TextView) withId(fonts, R.id.textFont).get(1);
        assertNotNull(serif.getTypeface());
        serif.performClick();
        assertNotNull(field.getTypeface());
        // The text button hides the font list again.
        dialog.findViewById(R.id.ivTextChange).performClick();
        assertEquals(View.GONE, fonts.getVisibility());

        // The colour previews on the hint while the field is empty; OK keeps it.
        dialog.findViewById(R.id.ivFontColor).performClick();
        // The preview must be applied to the hint before OK is pressed.
        int chosen = previewWheelColour();
        assertEquals(chosen, field.getCurrentHintTextColor());
        // OK on the picker keeps the previewed colour; idle(0) runs any work it posted before the
        // next step.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);

        dialog.findViewById(R.id.ivAlignmentCenter).performClick();
        assertEquals(Gravity.CENTER, field.getGravity());
        field.setText("Hi");
        dialog.findViewById(R.id.imgTextDone).performClick();
        assertFalse(dialog.isShowing());
        TextSticker sticker = (TextSticker) editor.stickerView.currentSticker;
        // Description fields are the text, the font file name, the colour int and an alignment
        // index; centre maps to index 1.
        assertEquals("Text:Hi,Font:DejaVuSerif.ttf,Color:" + chosen + ",Align:1", sticker.description);
        assertEquals(chosen, sticker.textPaint.getColor());
        assertEquals(Layout.Alignment.ALIGN_CENTER, sticker.alignment);
        assertNotNull(sticker.textPaint.getTypeface());

        // A fresh dialog opens on each textButton click, and the close button dismisses it without
        // adding anything.
        dialog = openTextDialog();
        dialog.findViewById(R.id.imgTextClose).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void textColourZeroIsBlackAndAlignmentsMap() {
        // No colour or font is picked here, so the defaults are what gets checked.
        Dialog dialog = openTextDialog();
        ((EditText) dialog.findViewById(R.id.edTextInput)).setText("A");
        dialog.findViewById(R.id.imgTextDone).performClick();
        TextSticker sticker = (TextSticker) editor.stickerView.currentSticker;
        // The description stores colour 0 for an unpicked colour, and that 0 is drawn as black.
        assertEquals(Color.BLACK, sticker.textPaint.getColor());
        assertEquals(Layout.Alignment.ALIGN_NORMAL, sticker.alignment);

        dialog = openTextDialog();
        EditText field = dialog.findViewById(R.id.edTextInput);
        dialog.findViewById(R.id.ivAlighmentRight).performClick();
        // The mask drops vertical gravity bits so only the horizontal START or END choice is
        // compared.
        assertEquals(Gravity.END, field.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        dialog.findViewById(R.id.ivAlighmentLeft).performClick();
        assertEquals(Gravity.START, field.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        // Right is picked again after left, so the last choice wins.
        dialog.findViewById(R.id.ivAlighmentRight).performClick();
        field.setText("B");
        dialog.findViewById(R.id.imgTextDone).performClick();
        sticker = (TextSticker) editor.stickerView.currentSticker;
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, sticker.alignment);
        // An unpicked font leaves the Font field empty, and right alignment is stored as index 2,
        // which maps to ALIGN_OPPOSITE.
        assertEquals("Text:B,Font:,Color:0,Align:2", sticker.description);
    }

    /** A tap on the sticker's centre at the given time. */
    private void tap(Sticker sticker, long time) {
        // Both events share one down time and event time, so the caller fully controls the gap
        // between two taps.
        RectF at = sticker.getBounds();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Dispatched directly rather than through touch so the timestamp can be set.
            editor.stickerView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.centerX(), at.centerY(), 0));
        }
    }

    private void doubleTap(Sticker sticker) {
        // Both taps carry time 0, so the gap is zero and falls inside any double-tap timeout.
        tap(sticker, 0);
        tap(sticker, 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void doubleTapOnTextStickerEditsItInPlace() {
        Dialog dialog = openTextDialog();
        ((EditText) dialog.findViewById(R.id.edTextInput)).setText("Gold Ring");
        dialog.findViewById(R.id.imgTextDone).performClick();
        TextSticker sticker = (TextSticker) editor.stickerView.currentSticker;
        doubleTap(sticker);
        Dialog edit = ShadowDialog.getLatestDialog();
        // The double tap must open a new dialog, not reuse the one that created the sticker.
        assertNotSame(dialog, edit);
        EditText field = edit.findViewById(R.id.edTextInput);
        // The edit dialog starts from the sticker's current text.
        assertEquals("Gold Ring", field.getText().toString());
        field.setText("");
        edit.findViewById(R.id.imgTextDone).performClick();
        // Clearing the text and pressing done gives the same empty-text toast, the only one in
        // this test, and keeps the dialog open.
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(edit.isShowing());

        field.setText("Gold Rings");
        RecyclerView fonts = edit.findViewById(R.id.rvFontStyleColor);
        edit.findViewById(R.id.ivFontStyle).performClick();
        // The first font entry maps to DejaVuSans.ttf in the description.
        withId(fonts, R.id.textFont).get(0).performClick();
        edit.findViewById(R.id.ivTextChange).performClick();
        assertEquals(View.GONE, fonts.getVisibility());
        edit.findViewById(R.id.ivFontColor).performClick();
        int chosen = previewWheelColour();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        edit.findViewById(R.id.imgTextDone).performClick();
        assertFalse(edit.isShowing());
        // The edit changes the existing sticker object in place instead of adding or replacing
        // one.
        assertEquals(1, editor.stickerView.stickers.size());
        assertSame(sticker, editor.stickerView.stickers.get(0));
        assertEquals("Text:Gold Rings,Font:DejaVuSans.ttf,Color:" + chosen + ",Align:0", sticker.description);
        assertEquals(chosen, sticker.textPaint.getColor());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editDialogStartsFromStickerAndOnlyDoubleTapsOnTextOpenIt() {
        // Creates the sticker directly, so no creation dialog is counted among the dialogs shown
        // later.
        editor.applyTextSticker("Gold, Ring", "DejaVuSerif.ttf", Color.BLUE, 2, "Add", null);
        TextSticker sticker = (TextSticker) editor.stickerView.currentSticker;
        String description = sticker.description;
        doubleTap(sticker);
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText field = edit.findViewById(R.id.edTextInput);
        // The text holds a comma, the same character that separates description fields, yet the
        // dialog shows it whole.
        assertEquals("Gold, Ring", field.getText().toString());
        assertEquals(Color.BLUE, field.getCurrentTextColor());
        assertEquals(Gravity.END, field.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        // Done without changes must leave the description exactly as it was.
        edit.findViewById(R.id.imgTextDone).performClick();
        assertEquals(description, sticker.description);
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, sticker.alignment);

        doubleTap(sticker);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edTextInput)).setText("Silver");
        // Close discards the typed "Silver", so the sticker text stays unchanged.
        ShadowDialog.getLatestDialog().findViewById(R.id.imgTextClose).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Gold, Ring", sticker.text);

        // No double tap: a tap then a drag, a second tap too late, or two taps on a picture.
        RectF at = sticker.getBounds();
        // After the drag, the two taps that follow are one timeout plus one millisecond apart, so
        // none of these touches may open a dialog.
        tap(sticker, 0);
        touch(editor.stickerView, MotionEvent.ACTION_DOWN, at.centerX(), at.centerY());
        touch(editor.stickerView, MotionEvent.ACTION_MOVE, at.centerX() + 50, at.centerY());
        touch(editor.stickerView, MotionEvent.ACTION_UP, at.centerX() + 50, at.centerY());
        tap(sticker, 0);
        tap(sticker, ViewConfiguration.getDoubleTapTimeout() + 1);
        // Two taps on a picture sticker must not open the text editor either.
        doubleTap(addIconSticker());
        // Only the two edit dialogs opened by the earlier double taps may ever have been shown.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void twoLineTextsShorterLineFollowsAlignment() {
        Dialog dialog = openTextDialog();
        EditText field = dialog.findViewById(R.id.edTextInput);
        field.setText("Gold");
        // The caret is put after "Gold" (4 characters) so Enter inserts the line break there.
        field.setSelection(4);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.append("Ring set");
        dialog.findViewById(R.id.imgTextDone).performClick();
        TextSticker sticker = (TextSticker) editor.stickerView.currentSticker;
        assertEquals("Gold\nRing set", sticker.text);
        // With the default alignment the shorter first line starts at x = 0.
        assertEquals(0, sticker.layout.getLineLeft(0), 0);
        // free is the empty space beside the first line; for example a width of 100 and a line of
        // 60 leave 40.
        float free = sticker.getWidth() - sticker.layout.getLineMax(0);
        assertTrue(free > 0);

        int[] buttons = {R.id.ivAlignmentCenter, R.id.ivAlighmentRight};
        // Each pass reopens the editor by double tap because done closes it; centre must put the
        // first line at free/2 and right at free, e.g. 20 then 40 for free = 40.
        for (int i = 0; i < buttons.length; i++) {
            doubleTap(sticker);
            ShadowDialog.getLatestDialog().findViewById(buttons[i]).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.imgTextDone).performClick();
            assertEquals(free * (i + 1) / 2, sticker.layout.getLineLeft(0), 0.5);
        }
    }

    /** Touches the right edge of the open colour picker's wheel; returns the colour it previews. */
    private static int previewWheelColour() {
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The search covers the picker's whole decor view, so the view may sit at any depth.
        c.c.a.c_2 wheel = (c.c.a.c_2) withClass(picker.getWindow().getDecorView(), c.c.a.c_2.class);
        // x = width − 1 stays inside the view's last pixel column; height / 2 is its vertical
        // middle.
        touch(wheel, MotionEvent.ACTION_DOWN, wheel.getWidth() - 1, wheel.getHeight() / 2f);
        return wheel.selectedColor;
    }

    /**
     * Depth-first search that checks the root before its children and children in index order;
     * returns the first match or null.
     */
    private static View withClass(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withClass(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
