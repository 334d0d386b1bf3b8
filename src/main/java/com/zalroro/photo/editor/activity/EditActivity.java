/*
 * Runs the photo editing screen: it decodes a picture from the launching Intent's path into
 * photoView, overlays text and image stickers through stickerView, applies colour filters and a
 * glitter overlay, and saves the composed saveLayout to the Pictures folder. Toolbar taps arrive
 * in onClick, which shows one bottom panel at a time, opens the text dialog, starts the gallery
 * pick or sets pendingAction. Saving and leaving both set pendingAction first and go through
 * showInterstitialAd; offline or on a failed load it runs performPendingAction straight away, and
 * on a successful load it hands the loaded object an InterstitialAdListener instead. Custom
 * stickers travel through the static sourceBitmap: gallery pick, CropActivity, then a trim of the
 * transparent border before they are added as a DrawableSticker. A network receiver registered in
 * onCreate and released in onDestroy drives the banner in adContainer.
 */
package com.zalroro.photo.editor.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Layout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.d.b.b.a.e_2;
import c.d.b.b.a.h;
import c.d.b.b.a.l;
import c.h.a.a.a_2;

import com.zalroro.photo.editor.utils.AppConfig;
import app.editor.adapters.FontAdapter;
import app.editor.adapters.GlitterAdapter;
import app.editor.adapters.IconAdapter;
import app.editor.adapters.MainMenuAdapter;
import app.editor.adapters.ThumbnailAdapter;
import app.editor.listeners.AddTextClickListener;
import app.editor.listeners.AlignCenterButtonListener;
import app.editor.listeners.AlignCenterClickListener;
import app.editor.listeners.AlignEndButtonListener;
import app.editor.listeners.AlignEndClickListener;
import app.editor.listeners.AlignStartButtonListener;
import app.editor.listeners.AlignStartClickListener;
import app.editor.listeners.BannerAdListener;
import app.editor.listeners.ColorPickerClickListener;
import app.editor.listeners.ColorPickerListener;
import app.editor.listeners.DismissDialogClickListener;
import app.editor.listeners.DismissDialogListener;
import app.editor.listeners.FontPickerClickListener;
import app.editor.listeners.FontPickerListener;
import app.editor.listeners.HideFontListClickListener;
import app.editor.listeners.HideRecyclerClickListener;
import app.editor.listeners.InterstitialAdListener;
import app.editor.listeners.LoadingActivity;
import app.editor.listeners.SubmitTextListener;
import app.editor.main.core.models.ThumbnailItem;
import app.editor.main.core.models.ThumbnailStore;
import com.zalroro.photo.editor.sticker.DeleteIconEvent;
import com.zalroro.photo.editor.sticker.DrawableSticker;
import com.zalroro.photo.editor.sticker.FlipIconEvent;
import com.zalroro.photo.editor.sticker.ResizeIconEvent;
import com.zalroro.photo.editor.sticker.Sticker;
import com.zalroro.photo.editor.sticker.StickerIcon;
import com.zalroro.photo.editor.sticker.TextSticker;

import com.zalroro.photo.editor.R;
import com.zalroro.photo.editor.sticker.StickerView;
import com.zalroro.photo.editor.utils.NetworkStateReceiver;
import com.zalroro.photo.editor.utils.ZoomableImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Random;

/**
 * This activity is handed to ThumbnailAdapter in onCreate and implements s(filter) for the
 * c.h.a.c.a_2 interface. It also implements the NetworkStateListener callbacks that build or clear
 * the banner.
 */
public class EditActivity extends LoadingActivity implements View.OnClickListener, c.h.a.c.a_2, NetworkStateReceiver.NetworkStateListener {
    /**
     * Static, so a bitmap decoded from a gallery pick outlives the trip to CropActivity and back.
     * onActivityResult writes it for request 20 and reads it for result 200. It is one slot shared
     * by every instance of this class.
     */
    public static Bitmap sourceBitmap;
    public StickerView stickerView;
    public ZoomableImageView photoView;
    public RecyclerView mainIconList;
    public RelativeLayout bottomLayout;
    public RecyclerView stickerList,glitterList,filterList;
    public ImageView glitterImage , backButton,qurekaImage;
    public LinearLayout textButton,stickerButton,customStickerButton,
            glitterButton,saveButton,filterButton,filterRemoveButton,glitterRemoveButton;
    public MainMenuAdapter menuAdapter;
    public RelativeLayout glitterLayout;
    public RelativeLayout filterLayout;
    public RelativeLayout stickerListLayout;
    public GlitterAdapter glitterAdapter;
    public RelativeLayout saveLayout,qurekaLayout,adContainer;
    public FontAdapter fontAdapter;
    public IconAdapter iconAdapter;
    /**
     * The photo as decoded in onCreate. Filters are applied to copies of it and llFilterRemove
     * shows it again, so it has to stay unmodified.
     */
    public Bitmap originalBitmap;
    public h adView;
    public NetworkStateReceiver networkReceiver;
    /**
     * Selects what performPendingAction does after the ad step: "back" finishes, "save" writes the
     * image, and any other value, including this initial empty string, does nothing. Every caller
     * sets it right before showInterstitialAd.
     */
    public String pendingAction = "";

    /** The main menu's listener: a menu entry opens its icon panel in this activity. */
    public static class MainMenuCallback implements MainMenuAdapter.MainMenuListener {
        public final EditActivity activity;

        public MainMenuCallback(EditActivity activity) {
            this.activity = activity;
        }
    }

    /** The glitter panel's listener: a glitter shows over this activity's photo. */
    public static class GlitterCallback implements GlitterAdapter.GlitterListener {
        public final EditActivity activity;

        public GlitterCallback(EditActivity activity) {
            this.activity = activity;
        }
    }

    /** The interstitial's load callback; its ad's listener reaches the activity through it. */
    public static class InterstitialLoadCallback extends c.d.b.b.a.y.b_2 {
        public final EditActivity activity;

        public InterstitialLoadCallback(EditActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * With mode "Edit" it restyles the given sticker in place; any other mode builds a new
     * TextSticker and ignores the sticker argument. Both paths write description in the form
     * showEditTextDialog parses back. For example, text Hi, font a.ttf, colour 0 and align 2 give
     * "Text:Hi,Font:a.ttf,Color:0,Align:2".
     */
    public void applyTextSticker(String text, String font, int color, int align, String mode, TextSticker sticker) {
        TextSticker txtSticker;
        if (mode.equals("Edit")) {
            txtSticker = sticker;
            txtSticker.text = text;
            txtSticker.description = "Text:" + text + ","
                    + "Font:" + font + ","
                    + "Color:" + color + ","
                    + "Align:" + align;
            // Black and centre are only starting values; the colour and alignment branches below
            // always overwrite both.
            txtSticker.textPaint.setColor(Color.BLACK);
            txtSticker.alignment = Layout.Alignment.ALIGN_CENTER;
            // An empty font name keeps the paint's current typeface. Any other name is loaded from
            // assets/fonts, and createFromAsset throws when no asset of that name exists.
            if (!font.equals("")) {
                Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/" + font);
                txtSticker.textPaint.setTypeface(typeface);
            }
            // Colour 0 is the value for "nothing chosen" and maps to R.color.black. A fully
            // transparent colour int is also 0, so it lands here too.
            if (color == 0) {
                txtSticker.textPaint.setColor(getResources().getColor(R.color.black));
            } else {
                txtSticker.textPaint.setColor(color);
            }

            // Alignment codes are 0 for start, 1 for centre and any other value for the opposite
            // edge. The same codes set the EditText gravity in showEditTextDialog.
            if (align == 0) {
                txtSticker.alignment = Layout.Alignment.ALIGN_NORMAL;
            } else if (align == 1) {
                txtSticker.alignment = Layout.Alignment.ALIGN_CENTER;
            } else {
                txtSticker.alignment = Layout.Alignment.ALIGN_OPPOSITE;
            }
            txtSticker.rebuild();
            // The edited sticker is already in stickerView, so it is refreshed and redrawn rather
            // than added a second time.
            stickerView.refreshSticker(txtSticker);
            stickerView.invalidate();
        } else {
            // New-sticker path: the sticker argument plays no part, and the fresh TextSticker is
            // added to stickerView once it is styled.
            txtSticker = new TextSticker(this);
            txtSticker.text = text;
            txtSticker.description = "Text:" + text + ","
                    + "Font:" + font + ","
                    + "Color:" + color + ","
                    + "Align:" + align;
            txtSticker.textPaint.setColor(Color.BLACK);
            txtSticker.alignment = Layout.Alignment.ALIGN_CENTER;
            if (!font.equals("")) {
                Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/" + font);
                txtSticker.textPaint.setTypeface(typeface);
            }
            if (color == 0) {
                txtSticker.textPaint.setColor(getResources().getColor(R.color.black));
            } else {
                txtSticker.textPaint.setColor(color);
            }
            if (align == 0) {
                txtSticker.alignment = Layout.Alignment.ALIGN_NORMAL;
            } else if (align == 1) {
                txtSticker.alignment = Layout.Alignment.ALIGN_CENTER;
            } else {
                txtSticker.alignment = Layout.Alignment.ALIGN_OPPOSITE;
            }
            txtSticker.rebuild();
            stickerView.addSticker(txtSticker);
        }
    }

    /**
     * Runs pendingAction either directly or after the ad step, so callers must set pendingAction
     * first. Online, a loader is shown and a load is started with AppConfig.interstitialId and a
     * request built from a default builder.
     */
    public void showInterstitialAd() {
        if (AppConfig.isOnline(EditActivity.this)) {
            showLoader();
            String adUnit = AppConfig.interstitialId;

            e_2.a_2 builder = new e_2.a_2();
            e_2 request = new e_2(builder);
            c.d.b.b.a.y.a_2.a(EditActivity.this, adUnit, request, new InterstitialLoadCallback(EditActivity.this) {
                // On a failed load the loader is dismissed and the pending action still runs, so
                // saving or leaving goes ahead without the ad.
                @Override
                public void a(l loadAdError) {
                    Log.e("loadAdError", loadAdError + "");
                    dismissLoader();
                    performPendingAction();

                }


                // On a successful load the loader is dismissed before d is called on the result.
                // The pending action is not run in this method. InterstitialAdListener is given
                // this callback object, not the activity.
                @Override
                public void b(Object o) {
                    c.d.b.b.a.y.a_2 interstitialAd = (c.d.b.b.a.y.a_2) o;
                    dismissLoader();
                    interstitialAd.d(EditActivity.this);
                    interstitialAd.b(new InterstitialAdListener(this));

                }
            });

        } else {
            // With no connection the ad step is skipped and the action runs at once.
            performPendingAction();
        }
    }

    /**
     * Dispatches on pendingAction. The field is not reset afterwards, so a second call repeats the
     * same action.
     */
    public void performPendingAction() {
        if (pendingAction.equals("back")) {
            finish();
        } else if (pendingAction.equals("save")) {
            // Sticker controls are hidden before the layout is captured, so they do not appear in
            // the saved image. On success the activity finishes. On a failed write it stays open
            // with the controls shown again and a toast.
            stickerView.hideControls = true;
            stickerView.invalidate();

            // Captures saveLayout as a bitmap through its drawing cache, after stickerView has
            // been told to hide its controls.
            saveLayout.setDrawingCacheEnabled(true);
            Bitmap bitmap = saveLayout.getDrawingCache();

            // The target folder is Pictures/<app_name> on shared storage. The result of mkdirs is
            // not checked, so a folder that cannot be made shows up as the write failing below.
            String picturesPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
            File file = new File(picturesPath + "/" + getResources().getString(R.string.app_name));
            file.mkdirs();
            // Names run from Image-0.jpg to Image-9999.jpg. A name already in use is drawn
            // again, so an earlier save is never overwritten.
            String fileName;
            File outFile;
            do {
                fileName = "Image-" + new Random().nextInt(10000) + ".jpg";
                outFile = new File(file, fileName);
            } while (outFile.exists());

            // try-with-resources closes the stream on both paths. Any exception inside, including
            // one from compress or startActivity, lands in the catch.
            try (FileOutputStream out = new FileOutputStream(outFile)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.flush();

                // SavedActivity receives only the file name, not the folder, plus a "from" extra
                // naming this screen.
                Intent intent = new Intent(EditActivity.this, SavedActivity.class);
                intent.putExtra("file", fileName);
                intent.putExtra("from", "EditActivity");
                startActivity(intent);

                // A media-scan broadcast for the new file lets gallery apps list it.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(outFile);
                mediaScanIntent.setData(contentUri);
                sendBroadcast(mediaScanIntent);
                finish();
                Toast.makeText(EditActivity.this, getResources().getString(R.string.image_saved), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Log.e("Alex", "ok" + e);
                stickerView.hideControls = false;
                stickerView.invalidate();
                Toast.makeText(EditActivity.this, getResources().getString(R.string.image_not_saved), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns the decoded asset or null. It is null when the asset cannot be opened, after the
     * stack trace is printed, and also when decodeStream cannot decode the data. The stream is
     * closed either way.
     */
    public Bitmap loadAssetBitmap(String name) {
        try (InputStream is = getAssets().open(name)) {
            return BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * alignment, font and color are one-element arrays so the click listeners, which receive the
     * same arrays, can write the user's choices into them while the dialog is open.
     * AddTextClickListener gets them too for Done. Start values 0, empty and 0 mean start-aligned,
     * default typeface and black in applyTextSticker's terms.
     */
    public void showAddTextDialog(Activity activity) {
        final int[] alignment = {0};
        final String[] font = {""};
        final int[] color = {0};
        final EditText edittext;
        ImageView closeButton, doneButton, alignLeft, alignRight, alignCenter, changeFontColor, changeFont, changeText;
        RecyclerView fontList;
        TextView txtTextTitle;

        // The Dialog uses the passed activity as its context while the listeners get
        // EditActivity.this. onClick passes this, so both are the same object.
        Dialog addTextDialog = new Dialog(activity, R.style.my_dialog);
        addTextDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addTextDialog.setCancelable(true);

        addTextDialog.setContentView(R.layout.add_text_dialog);

        txtTextTitle = addTextDialog.findViewById(R.id.txtTextTitle);
        fontList = addTextDialog.findViewById(R.id.rvFontStyleColor);
        edittext = addTextDialog.findViewById(R.id.edTextInput);
        changeText = addTextDialog.findViewById(R.id.ivTextChange);
        changeFont = addTextDialog.findViewById(R.id.ivFontStyle);
        changeFontColor = addTextDialog.findViewById(R.id.ivFontColor);
        alignLeft = addTextDialog.findViewById(R.id.ivAlighmentLeft);
        alignCenter = addTextDialog.findViewById(R.id.ivAlignmentCenter);
        alignRight = addTextDialog.findViewById(R.id.ivAlighmentRight);
        doneButton = addTextDialog.findViewById(R.id.imgTextDone);
        closeButton = addTextDialog.findViewById(R.id.imgTextClose);

        txtTextTitle.setText(getResources().getString(R.string.add_text));

        changeText.setOnClickListener(new HideRecyclerClickListener(EditActivity.this, fontList));
        changeFont.setOnClickListener(new FontPickerClickListener(EditActivity.this, fontList, font, edittext));
        changeFontColor.setOnClickListener(new ColorPickerClickListener(EditActivity.this, color, edittext));
        alignLeft.setOnClickListener(new AlignStartClickListener(EditActivity.this, edittext, alignment));
        alignCenter.setOnClickListener(new AlignCenterClickListener(EditActivity.this, edittext, alignment));
        alignRight.setOnClickListener(new AlignEndClickListener(EditActivity.this, edittext, alignment));
        closeButton.setOnClickListener(new DismissDialogClickListener(EditActivity.this, addTextDialog));
        doneButton.setOnClickListener(new AddTextClickListener(EditActivity.this, edittext, font, color, alignment, addTextDialog));

        addTextDialog.show();
    }

    /**
     * Opens the text dialog on a text sticker; Done updates that sticker in place. The font, colour
     * and alignment start from its description, read from the end so that a comma in the text
     * stays in the text.
     */
    public void showEditTextDialog(TextSticker sticker) {
        // Worked parse of "Text:a,b,Font:x.ttf,Color:-65536,Align:1": the offsets 7, 6 and 7 are
        // the lengths of ",Align:", ",Font:" and ",Color:". This gives alignment 1, font x.ttf and
        // colour -65536. It relies on description having the exact form applyTextSticker writes.
        String description = sticker.description;
        int alignAt = description.lastIndexOf(",Align:");
        int colorAt = description.lastIndexOf(",Color:", alignAt);
        int fontAt = description.lastIndexOf(",Font:", colorAt);
        final int[] alignment = {Integer.parseInt(description.substring(alignAt + 7))};
        final String[] font = {description.substring(fontAt + 6, colorAt)};
        final int[] color = {Integer.parseInt(description.substring(colorAt + 7, alignAt))};

        Dialog editTextDialog = new Dialog(this, R.style.my_dialog);
        editTextDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editTextDialog.setCancelable(true);
        editTextDialog.setContentView(R.layout.add_text_dialog);

        RecyclerView fontList = editTextDialog.findViewById(R.id.rvFontStyleColor);
        EditText edittext = editTextDialog.findViewById(R.id.edTextInput);
        edittext.setText(sticker.text);
        // The EditText preview mirrors the sticker: the font is set only when one is named, and
        // the colour only when it is non-zero, so 0 leaves the EditText's own colour.
        if (!font[0].equals("")) {
            edittext.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + font[0]));
        }
        if (color[0] != 0) {
            edittext.setTextColor(color[0]);
        }
        // Same codes as applyTextSticker: 0 start, 1 centre, anything else end.
        edittext.setGravity(alignment[0] == 0 ? Gravity.START : alignment[0] == 1 ? Gravity.CENTER : Gravity.END);

        editTextDialog.findViewById(R.id.ivTextChange).setOnClickListener(new HideFontListClickListener(this, fontList));
        editTextDialog.findViewById(R.id.ivFontStyle).setOnClickListener(new FontPickerListener(this, fontList, font, edittext));
        editTextDialog.findViewById(R.id.ivFontColor).setOnClickListener(new ColorPickerListener(this, color, edittext));
        editTextDialog.findViewById(R.id.ivAlighmentLeft).setOnClickListener(new AlignStartButtonListener(this, edittext, alignment));
        editTextDialog.findViewById(R.id.ivAlignmentCenter).setOnClickListener(new AlignCenterButtonListener(this, edittext, alignment));
        editTextDialog.findViewById(R.id.ivAlighmentRight).setOnClickListener(new AlignEndButtonListener(this, edittext, alignment));
        editTextDialog.findViewById(R.id.imgTextClose).setOnClickListener(new DismissDialogListener(this, editTextDialog));
        // Unlike the add dialog, the Done listener receives the sticker being edited together with
        // the shared arrays.
        editTextDialog.findViewById(R.id.imgTextDone).setOnClickListener(
                new SubmitTextListener(this, edittext, font, color, alignment, sticker, editTextDialog));

        editTextDialog.show();
    }

    /**
     * Handles toolbar taps by view id. The sticker, glitter and filter panels are kept mutually
     * exclusive: opening one hides the others, and tapping its button again closes it.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgSticker) {
            glitterLayout.setVisibility(View.GONE);
            filterLayout.setVisibility(View.GONE);
            // Hiding bottomLayout also hides stickerListLayout, so the list is never left showing
            // without its panel.
            if (bottomLayout.getVisibility() == View.GONE) {
                bottomLayout.setVisibility(View.VISIBLE);
            } else {
                bottomLayout.setVisibility(View.GONE);
                stickerListLayout.setVisibility(View.GONE);
            }
        }
        if (view.getId() == R.id.imgText) {
            stickerListLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            filterLayout.setVisibility(View.GONE);
            glitterLayout.setVisibility(View.GONE);
            // All panels close before the text dialog opens.
            showAddTextDialog(this);
        }
        if (view.getId() == R.id.imgGlitter) {
            stickerListLayout.setVisibility(View.GONE);
            filterLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            if (glitterLayout.getVisibility() == View.GONE) {
                glitterLayout.setVisibility(View.VISIBLE);
            } else {
                glitterLayout.setVisibility(View.GONE);
            }

        }
        if (view.getId() == R.id.imgFilter) {
            stickerListLayout.setVisibility(View.GONE);
            glitterLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            if (filterLayout.getVisibility() == View.GONE) {
                filterLayout.setVisibility(View.VISIBLE);
            } else {
                filterLayout.setVisibility(View.GONE);
            }


        }
        if (view.getId() == R.id.imgSave) {
            stickerListLayout.setVisibility(View.GONE);
            // Save only goes through the ad step here; the actual write happens in
            // performPendingAction.
            pendingAction = "save";
            showInterstitialAd();
        }
        if (view.getId() == R.id.imgCustomeSticker) {
            stickerListLayout.setVisibility(View.GONE);
            // From API 23 the read permission is checked at run time. Without it, this tap only
            // requests it with code 3 and no picker opens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(Uri.parse(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()), "image/*");
                startActivityForResult(intent, 20);
            }
        }
        if (view.getId() == R.id.llFilterRemove) {

            // Undoes any filter by showing the unmodified originalBitmap again.
            photoView.setImageBitmap(originalBitmap);
        }
        if (view.getId() == R.id.llGlitechRemove) {

            // Removing the glitter only hides the overlay view; its image is not cleared here.
            glitterImage.setVisibility(View.GONE);
        }
    }

    /**
     * Binds views, wires listeners, loads the photo and builds the filter previews, all before the
     * first frame. This includes decoding, scaling and filtering sixteen thumbnails.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        stickerView = findViewById(R.id.sticker_view);
        saveLayout = findViewById(R.id.rlback);
        photoView = findViewById(R.id.gpuview);
        glitterImage = findViewById(R.id.ivGlitter);
        stickerListLayout = findViewById(R.id.rlStickerList);
        stickerList = findViewById(R.id.rvStickerList);
        mainIconList = findViewById(R.id.rvMainIconList);
        glitterList = findViewById(R.id.rvGlitch);
        filterList = findViewById(R.id.rvFilter);
        bottomLayout = findViewById(R.id.rlbottom);
        glitterLayout = findViewById(R.id.rlGlitch);
        filterLayout = findViewById(R.id.rlFilter);
        backButton = findViewById(R.id.img_back);
        qurekaLayout = findViewById(R.id.rlqureka);
        qurekaImage = findViewById(R.id.imageQureka);
        adContainer = findViewById(R.id.adView);
        stickerButton = findViewById(R.id.imgSticker);
        stickerButton.setOnClickListener(this);
        saveButton = findViewById(R.id.imgSave);
        saveButton.setOnClickListener(this);
        textButton = findViewById(R.id.imgText);
        textButton.setOnClickListener(this);
        glitterButton = findViewById(R.id.imgGlitter);
        glitterButton.setOnClickListener(this);
        filterButton = findViewById(R.id.imgFilter);
        filterButton.setOnClickListener(this);
        customStickerButton = findViewById(R.id.imgCustomeSticker);
        customStickerButton.setOnClickListener(this);
        filterRemoveButton = findViewById(R.id.llFilterRemove);
        filterRemoveButton.setOnClickListener(this);
        glitterRemoveButton = findViewById(R.id.llGlitechRemove);
        glitterRemoveButton.setOnClickListener(this);

        // The activity adds itself as a listener, and notifyState is called with it before the
        // receiver is registered for CONNECTIVITY_ACTION broadcasts. onDestroy unregisters the
        // same receiver object.
        this.networkReceiver = new NetworkStateReceiver();
        networkReceiver.listeners.add(this);
        networkReceiver.notifyState(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // The back arrow takes the same ad-then-finish path that onBackPressed uses when no panel
        // is open.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pendingAction = "back";
                showInterstitialAd();
            }
        });

        // Each sticker gets three control icons, for delete, resize and flip, each bound to its
        // own event object. The second constructor argument differs per icon (0, 3, 1).
        Drawable d1 = ContextCompat.getDrawable(this, R.drawable.ic_deleteicon);
        StickerIcon deleteIcon = new StickerIcon(d1, 0);
        deleteIcon.iconEvent = new DeleteIconEvent();

        Drawable d2 = ContextCompat.getDrawable(this, R.drawable.ic_resize);
        StickerIcon resizeIcon = new StickerIcon(d2, 3);
        resizeIcon.iconEvent = new ResizeIconEvent();

        Drawable d3 = ContextCompat.getDrawable(this, R.drawable.ic_flipicon);
        StickerIcon flipIcon = new StickerIcon(d3, 1);
        flipIcon.iconEvent = new FlipIconEvent();

        stickerView.setIcons(Arrays.asList(deleteIcon, resizeIcon, flipIcon));
        stickerView.hideControls = false;
        stickerView.invalidate();
        stickerView.drawBorders = true;
        stickerView.postInvalidate();

        // Double-tapping a text sticker opens it for editing; double-taps on other stickers are
        // ignored.
        stickerView.stickerListener = new StickerView.StickerListener() {
            @Override
            public void onStickerDoubleTapped(Sticker sticker) {
                if (sticker instanceof TextSticker) {
                    showEditTextDialog((TextSticker) sticker);
                }
            }
        };

        // recived image
        Intent intent = getIntent();
        // The Intent's data Uri is treated as a file path. originalBitmap is assigned only here
        // and stays null when no file exists at that path.
        Uri imageUri = intent.getData();
        String filePath = imageUri.getPath();
        File imgFile = new File(filePath);

        if (imgFile.exists()) {
            originalBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            photoView.setImageBitmap(originalBitmap);
        }

        // Main Menu
        String[] menuIcons = AppConfig.loadAssetList(EditActivity.this, "menu");
        // MainMenuCallback and GlitterCallback hold this activity, so events from their adapters
        // can reach it.
        MainMenuAdapter.MainMenuListener mainMenuListener = new MainMenuCallback(this);

        menuAdapter = new MainMenuAdapter(EditActivity.this, menuIcons, mainMenuListener);
        mainIconList.setAdapter(menuAdapter);
        mainIconList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        mainIconList.setHasFixedSize(true);

        String[] glitterNames = AppConfig.loadAssetList(EditActivity.this, "glitters");
        GlitterAdapter.GlitterListener glitterListener = new GlitterCallback(this);

        glitterAdapter = new GlitterAdapter(EditActivity.this, glitterNames, glitterListener);
        glitterList.setAdapter(glitterAdapter);
        glitterList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        glitterList.setHasFixedSize(true);

        // Filters
        Bitmap filterThumb = Bitmap.createScaledBitmap(
                BitmapFactory.decodeResource(getResources(), R.drawable.ic_effects),
                640, 640, false);

        // One 640x640 scaled copy of ic_effects is the source for every filter preview. The static
        // ThumbnailStore lists are replaced on each onCreate, so a recreated activity starts from
        // empty lists instead of appending a second set.
        ThumbnailStore.items = new ArrayList<>();
        ThumbnailStore.thumbnails = new ArrayList<>();

        Context applicationContext = getApplicationContext();
        // filterPackage collects the filters in the order they appear in the list. Each block
        // below builds one c.h.a.b.a_2 by adding steps to its list a, in the order written.
        ArrayList<c.h.a.b.a_2> filterPackage = new ArrayList<>();
        c.h.a.b.a_2 filters;
        {
            //-- Default 1
            filters = new c.h.a.b.a_2();
            String STRUCK = applicationContext.getString(R.string.struck);
            // Each a_2 is built from two ints in 0..255. Every point list in this method begins at
            // (0, 0) and ends at (255, 255).
            a_2[] rgbPoints = new a_2[]{
                    new a_2(0, 0),
                    new a_2(80, 43),
                    new a_2(149, 102),
                    new a_2(201, 173),
                    new a_2(255, 255)};
            a_2[] rPoints = new a_2[]{
                    new a_2(0, 0),
                    new a_2(125, 147),
                    new a_2(177, 199),
                    new a_2(213, 228),
                    new a_2(255, 255)};
            a_2[] gPoints = new a_2[]{
                    new a_2(0, 0),
                    new a_2(57, 76),
                    new a_2(103, 130),
                    new a_2(167, 192),
                    new a_2(211, 229),
                    new a_2(255, 255)};
            a_2[] bPoints = new a_2[]{
                    new a_2(0, 0),
                    new a_2(38, 62),
                    new a_2(75, 112),
                    new a_2(116, 158),
                    new a_2(171, 204),
                    new a_2(212, 233),
                    new a_2(255, 255)};
            // c.h.a.b.c.e_2 takes four point arrays in a fixed argument order; later blocks pass
            // null in some of those positions.
            c.h.a.b.c.e_2 curveFilter = new c.h.a.b.c.e_2(rgbPoints, rPoints, gPoints, bPoints);
            filters.a.add(curveFilter);
            filterPackage.add(filters);
        }
        {
            //-- Default 2
            String CLARENDON = applicationContext.getString(R.string.clarendon);
            // Filters built with a name pass their string resource to the constructor. The other
            // blocks use the no-argument constructor.
            filters = new c.h.a.b.a_2(CLARENDON);
            filters.a.add(new c.h.a.b.c.c_2(1.5f));
            filters.a.add(new c.h.a.b.c.a_2(-10));
            {
                a_2[] rPoints = new a_2[]{
                        new a_2(0, 0),
                        new a_2(56, 68),
                        new a_2(196, 206),
                        new a_2(255, 255)};
                a_2[] gPoints = new a_2[]{
                        new a_2(0, 0),
                        new a_2(46, 77),
                        new a_2(160, 200),
                        new a_2(255, 255)};
                a_2[] bPoints = new a_2[]{
                        new a_2(0, 0),
                        new a_2(33, 86),
                        new a_2(126, 220),
                        new a_2(255, 255)};
                filters.a.add(new c.h.a.b.c.e_2(
                        null, rPoints, gPoints, bPoints));
            }
            filterPackage.add(filters);
        }
        {
            //-- Default 3
            String OLDMAN = applicationContext.getString(R.string.oldman);
            filters = new c.h.a.b.a_2(OLDMAN);
            c.h.a.b.c.a_2 brightness = new c.h.a.b.c.a_2(30);
            filters.a.add(brightness);
            filters.a.add(new c.h.a.b.c.d_2(.8f));
            filters.a.add(new c.h.a.b.c.c_2(1.3f));
            filters.a.add(new c.h.a.b.c.f_2(applicationContext, 100));
            filters.a.add(new c.h.a.b.c.b_2(100, .2f, .2f, .1f));
            filterPackage.add(filters);
        }
        {
            //-- Default 4
            String MARS = applicationContext.getString(R.string.mars);
            filters = new c.h.a.b.a_2(MARS);
            filters.a.add(new c.h.a.b.c.c_2(1.5f));
            filters.a.add(new c.h.a.b.c.a_2(10));
            filterPackage.add(filters);
        }
        {
            //-- Default 5
            String RISE = applicationContext.getString(R.string.rise);
            filters = new c.h.a.b.a_2(RISE);
            filters.a.add(new c.h.a.b.c.c_2(1.9f));
            filters.a.add(new c.h.a.b.c.a_2(60));
            filters.a.add(new c.h.a.b.c.f_2(applicationContext, 200));
            {
                a_2[] rgbPoints = new a_2[]{
                        new a_2(0, 0),
                        new a_2(39, 70),
                        new a_2(150, 200),
                        new a_2(255, 255)};
                a_2[] bPoints = new a_2[]{
                        new a_2(0, 0),
                        new a_2(45, 64),
                        new a_2(170, 190),
                        new a_2(255, 255)};
                filters.a.add(new c.h.a.b.c.e_2(
                        null, bPoints, null, rgbPoints));
            }
            filterPackage.add(filters);
        }
        {

            String APRIL = applicationContext.getString(R.string.april);
            filters = new c.h.a.b.a_2(APRIL);
            filters.a.add(new c.h.a.b.c.c_2(1.5f));
            filters.a.add(new c.h.a.b.c.a_2(5));
            filters.a.add(new c.h.a.b.c.f_2(applicationContext, 150));
            {
                a_2[] rgbPoints = new a_2[]{
                        new a_2(0, 0),
                        new a_2(39, 70),
                        new a_2(150, 200),
                        new a_2(255, 255)};
                a_2[] bPoints = new a_2[]{
                        new a_2(0, 0),
                        new a_2(45, 64),
                        new a_2(170, 190),
                        new a_2(255, 255)};
                filters.a.add(new c.h.a.b.c.e_2(
                        null, bPoints, null, rgbPoints));
            }
            filterPackage.add(filters);
        }
        {
            //-- Default 7
            String AMAZON = applicationContext.getString(R.string.amazon);
            filters = new c.h.a.b.a_2(AMAZON);
            filters.a.add(new c.h.a.b.c.c_2(1.2f));
            {
                a_2[] bPoints = new a_2[]{
                        new a_2(0, 0),
                        new a_2(11, 40),
                        new a_2(36, 99),
                        new a_2(86, 151),
                        new a_2(167, 209),
                        new a_2(255, 255)};
                filters.a.add(new c.h.a.b.c.e_2(
                        null, null, null, bPoints));
            }
            filterPackage.add(filters);
        }
        {
            //-- Default 8
            filters = new c.h.a.b.a_2();
            String STARLIT = applicationContext.getString(R.string.starlit);
            {
                // position and values are parallel arrays of equal length. The loop pairs
                // position[i] with values[i] and sizes the result by position, so both arrays must
                // grow together.
                int[] position = {0, 34, 69, 100, 150, 176, 207, 255};
                int[] values = {0, 6, 23, 58, 154, 196, 233, 255};
                a_2[] rgbPoints = new a_2[position.length];
                for (int i = 0; i < rgbPoints.length; ++i) {
                    rgbPoints[i] = new a_2(position[i], values[i]);
                }
                c.h.a.b.c.e_2 curveFilter = new c.h.a.b.c.e_2(rgbPoints, null, null, null);
                filters.a.add(curveFilter);
            }
            filterPackage.add(filters);
        }
        {
            //-- Default 9
            filters = new c.h.a.b.a_2();
            String WHISPER = applicationContext.getString(R.string.whisper);
            filters.a.add(new c.h.a.b.c.c_2(1.5f));
            a_2[] rPoints = new a_2[]{
                    new a_2(0, 0),
                    new a_2(174, 109),
                    new a_2(255, 255)};
            a_2[] gPoints = new a_2[]{
                    new a_2(0, 0),
                    new a_2(70, 114),
                    new a_2(157, 145),
                    new a_2(255, 255)};
            a_2[] bPoints = new a_2[]{
                    new a_2(0, 0),
                    new a_2(109, 138),
                    new a_2(255, 255)};
            a_2[] cPoints = new a_2[]{
                    new a_2(0, 0),
                    new a_2(113, 152),
                    new a_2(255, 255),
            };
            c.h.a.b.c.e_2 curveFilter = new c.h.a.b.c.e_2(rPoints, gPoints, bPoints, cPoints);
            filters.a.add(curveFilter);
            filterPackage.add(filters);
        }
        {
            //-- Default 10
            filters = new c.h.a.b.a_2();
            String LIME = applicationContext.getString(R.string.lime);
            a_2[] rPoints = new a_2[]{
                    new a_2(0, 0),
                    new a_2(165, 114),
                    new a_2(255, 255)};
            c.h.a.b.c.e_2 curveFilter = new c.h.a.b.c.e_2(null, null, null, rPoints);
            filters.a.add(curveFilter);
            filterPackage.add(filters);
        }
        {
            //-- Default 11
            String HAAN = applicationContext.getString(R.string.haan);
            filters = new c.h.a.b.a_2(HAAN);
            filters.a.add(new c.h.a.b.c.c_2(1.3f));
            filters.a.add(new c.h.a.b.c.a_2(60));
            filters.a.add(new c.h.a.b.c.f_2(applicationContext, 200));
            a_2[] bPoints = new a_2[]{
                    new a_2(0, 0),
                    new a_2(113, 142),
                    new a_2(255, 255)};
            c.h.a.b.c.e_2 curveFilter = new c.h.a.b.c.e_2(null, null, bPoints, null);
            filters.a.add(curveFilter);
            filterPackage.add(filters);
        }
        {
            //-- Default 12
            filters = new c.h.a.b.a_2();
            String BLUEMESS = applicationContext.getString(R.string.bluemess);
            // Same pairing as above: valuesg must have as many entries as position.
            int[] position = {0, 86, 117, 146, 170, 200, 225, 255};
            int[] valuesg = {0, 34, 41, 80, 151, 214, 242, 255};
            a_2[] gPoints = new a_2[position.length];
            for (int i = 0; i < gPoints.length; ++i) {
                gPoints[i] = new a_2(position[i], valuesg[i]);
            }
            c.h.a.b.c.e_2 curve = new c.h.a.b.c.e_2(null, gPoints, null, null);
            filters.a.add(curve);
            filters.a.add(new c.h.a.b.c.a_2(30));
            filters.a.add(new c.h.a.b.c.c_2(1));
            filterPackage.add(filters);
        }

        String ADELE = applicationContext.getString(R.string.adele);
        filters = new c.h.a.b.a_2(ADELE);
        filters.a.add(new c.h.a.b.c.d_2(-100));
        filterPackage.add(filters);

        String CRUZ = applicationContext.getString(R.string.cruz);
        filters = new c.h.a.b.a_2(CRUZ);
        filters.a.add(new c.h.a.b.c.d_2(-100));
        filters.a.add(new c.h.a.b.c.c_2(1.3f));
        filters.a.add(new c.h.a.b.c.a_2(20));
        filterPackage.add(filters);

        String METROPOLIS = applicationContext.getString(R.string.metropolis);
        filters = new c.h.a.b.a_2(METROPOLIS);
        filters.a.add(new c.h.a.b.c.d_2(-1));
        filters.a.add(new c.h.a.b.c.c_2(1.7f));
        filters.a.add(new c.h.a.b.c.a_2(70));
        filterPackage.add(filters);

        String AUDREY = applicationContext.getString(R.string.audrey);
        filters = new c.h.a.b.a_2(AUDREY);
        // positions and values pair index by index, and bPoints is sized by positions, so both
        // must have the same length.
        int[] positions = {0, 124,  255};
        int[] values = {0,  138, 255};
        a_2[] bPoints = new a_2[positions.length];
        for(int i=0;i<bPoints.length;++i){
            bPoints[i] = new a_2(positions[i],values[i]);
        }
        filters.a.add(new c.h.a.b.c.d_2(-100));
        filters.a.add(new c.h.a.b.c.c_2(1.3f));
        filters.a.add(new c.h.a.b.c.a_2(20));
        filters.a.add(new c.h.a.b.c.e_2(null, bPoints, null, null));
        filterPackage.add(filters);

        // Default assignment - complete
        for (c.h.a.b.a_2 f : filterPackage) {
            ThumbnailItem item = new ThumbnailItem();
            item.thumbnail = filterThumb;
            item.filter = f;

            ThumbnailStore.items.add(item);
        }

        // Default assignment - thumbnail
        for (ThumbnailItem item : ThumbnailStore.items) {
            // Each thumbnail is scaled to thumbnail_size pixels square and then passed through its
            // own filter's a; the result replaces item.thumbnail. items and thumbnails end up
            // holding the same ThumbnailItem objects.
            float thumbnailSize = getResources().getDimension(R.dimen.thumbnail_size);
            item.thumbnail = Bitmap.createScaledBitmap(item.thumbnail, (int) thumbnailSize, (int) thumbnailSize, false);
            item.thumbnail = item.filter.a(item.thumbnail);

            ThumbnailStore.thumbnails.add(item);
        }
        List<ThumbnailItem> thumbnails = ThumbnailStore.thumbnails;
        // The adapter gets this activity as its second argument. s(filter) below is this
        // activity's handler for a chosen filter.
        ThumbnailAdapter adapter = new ThumbnailAdapter(thumbnails, this);
        filterList.setAdapter(adapter);
        filterList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

        filterList.setHasFixedSize(true);


        // The promo image and its layout are shown only when online and AppConfig.qurekaUrl is
        // non-empty. Offline, neither visibility is touched, so both keep the layout file's
        // values.
        if (AppConfig.isOnline(EditActivity.this)) {
            if (AppConfig.qurekaUrl.equals("")) {
                qurekaImage.setVisibility(View.GONE);
                qurekaLayout.setVisibility(View.GONE);
            } else {
                qurekaImage.setVisibility(View.VISIBLE);
                qurekaLayout.setVisibility(View.VISIBLE);

                // The drawable is looked up by name, "qurekac" followed by AppConfig.qurekaIcon.
                // getIdentifier returns 0 when no such drawable exists.
                int resource = getResources().getIdentifier("qurekac" + AppConfig.qurekaIcon, "drawable", getPackageName());
                c.b.a.b_2.b(this).p.c(this)
                        .k(resource)
                        .d(c.b.a.l.n.k.a)
                        .l(true)
                        .s(qurekaImage);
            }
        }

        // Connectivity is checked again at tap time, since it may have changed since onCreate.
        qurekaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity activity = EditActivity.this;
                if (AppConfig.isOnline(activity)) {
                    AppConfig.openLink(activity, AppConfig.qurekaUrl);
                } else {
                    Toast.makeText(activity, activity.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Back first closes whichever panel is open, checked in the order bottomLayout (together with
     * the sticker list), filterLayout, glitterLayout. Only when all three are hidden does it go
     * through the ad step and finish.
     */
    @Override
    public void onBackPressed() {
        if (bottomLayout.getVisibility() == View.VISIBLE) {
            if (stickerListLayout.getVisibility() == View.VISIBLE) {
                stickerListLayout.setVisibility(View.GONE);
            }
            bottomLayout.setVisibility(View.GONE);
        } else if (filterLayout.getVisibility() == View.VISIBLE) {
            filterLayout.setVisibility(View.GONE);
        } else if (glitterLayout.getVisibility() == View.VISIBLE) {
            glitterLayout.setVisibility(View.GONE);
        } else {
            pendingAction = "back";
            showInterstitialAd();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 20 is the gallery pick started from onClick.
        if (requestCode == 20 && resultCode == RESULT_OK) {
            final Uri selectedImageUri = data.getData();
            // A result with no data Uri raises NullPointerException here. Only an IOException
            // from the stream is caught and logged; when opening fails, the crop screen is not
            // started.
            try (InputStream in = getContentResolver().openInputStream(Objects.requireNonNull(selectedImageUri))) {
                sourceBitmap = BitmapFactory.decodeStream(in);
                // The crop screen is started with request code 200, and its outcome arrives in the
                // branch below.
                Intent cropIntent = new Intent(EditActivity.this, CropActivity.class);
                startActivityForResult(cropIntent, 200);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Result 200 marks a finished crop; a cancelled one adds nothing. It reads the static
        // sourceBitmap, which the crop screen filled.
        if (requestCode == 200 && resultCode == 200) {

            Bitmap bmp = sourceBitmap;
            // use bmp
            Resources res = getResources();
            // The four scans below find the bounding box of pixels that are not exactly
            // Color.TRANSPARENT, which is 0. A pixel with zero alpha but non-zero colour bits
            // counts as content. Each scan may read every pixel, so a large bitmap can cost up to
            // four full passes of getPixel.
            int height = bmp.getHeight();
            int width = bmp.getWidth();
            int selectedWidth = 0;
            int selectedHeight = 0;
            int startWidth = 0;
            int endWidth = 0;
            Bitmap dest = null;
            boolean breakFlag = false;

            // Left edge: columns are scanned from the left, each one top to bottom, and the first
            // column holding content gives startWidth.
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    int color = bmp.getPixel(x, y);
                    if (color != Color.TRANSPARENT) {
                        startWidth = x;
                        breakFlag = true;
                        break;
                    }
                }
                if (breakFlag) {

                    break;
                }
            }
            // breakFlag is shared, so it is cleared before each scan. If it were left set, the
            // next scan would stop after its first column.
            breakFlag = false;
            // Right edge: the same scan runs from the last column leftwards.
            for (int x = width - 1; x >= 0; x--) {
                for (int y = 0; y < height; y++) {
                    int color = bmp.getPixel(x, y);
                    if (color != Color.TRANSPARENT) {
                        endWidth = x;
                        breakFlag = true;
                        break;
                    }
                }
                if (breakFlag) {

                    break;
                }
            }
            // Both ends are kept. For content in columns 10 through 29, the crop starts at column
            // 10 and is 20 pixels wide; the height below is worked out the same way.
            selectedWidth = endWidth - startWidth + 1;
            breakFlag = false;
            int startHeight = 0;
            int endHeight = 0;
            // Top and bottom edges work the same way by rows. For example, content in rows 5
            // through 14 gives startHeight 5, endHeight 14 and selectedHeight 10.
            for (int y = 0; y < height; y++) {
                // Find Min Height
                for (int x = 0; x < width; x++) {
                    int color = bmp.getPixel(x, y);
                    if (color != Color.TRANSPARENT) {
                        startHeight = y;
                        breakFlag = true;
                        break;
                    }
                }
                if (breakFlag) {
                    break;
                }
            }
            breakFlag = false;
            for (int y = height - 1; y >= 0; y--) {
                // Find Max Height
                for (int x = 0; x < width; x++) {
                    int color = bmp.getPixel(x, y);
                    if (color != Color.TRANSPARENT) {
                        endHeight = y;
                        breakFlag = true;
                        break;
                    }
                }
                if (breakFlag) {
                    break;
                }
            }
            selectedHeight = endHeight - startHeight + 1;

            // When every pixel is transparent, all bounds stay 0 and the crop is the pixel at 0,0.
            dest = Bitmap.createBitmap(bmp, startWidth, startHeight, selectedWidth, selectedHeight);
            // The trimmed bitmap is wrapped with this activity's resources and added to
            // stickerView as a new DrawableSticker.
            Drawable croppedDrawable = new BitmapDrawable(res, dest);

            DrawableSticker drawableSticker = new DrawableSticker(croppedDrawable);
            stickerView.addSticker(drawableSticker);

        }
    }

    @Override
    public void onDestroy() {
        // Pairs with registerReceiver in onCreate, and runs before super.onDestroy.
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    /**
     * Each chosen filter starts from a fresh mutable ARGB_8888 copy of originalBitmap. Filters
     * therefore replace one another rather than stack, and originalBitmap stays as decoded for
     * llFilterRemove.
     */
    @Override
    public void s(c.h.a.b.a_2 filter) {
        Bitmap bmp = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        photoView.setImageBitmap(filter.a(bmp));
    }

    // Network state change receiver
    @Override
    public void onNetworkUnavailable() {
        // Losing the network removes every view from adContainer.
        adContainer.removeAllViews();
    }

    @Override
    public void onNetworkAvailable() {
        // Connectivity is checked again before anything is built. Each call creates a new h,
        // stores it in adView, and takes its size from AppConfig.getAdSize for adContainer before
        // a is called with a request from a default builder.
        if (AppConfig.isOnline(EditActivity.this)) {
            adView = new h(this);
            adView.setAdUnitId(AppConfig.bannerId);
            adView.setAdSize(AppConfig.getAdSize(EditActivity.this, adContainer));

            e_2.a_2 builder = new e_2.a_2();
            e_2 request = new e_2(builder);

            adView.a(request);
            adView.setAdListener(new BannerAdListener(EditActivity.this));
        }
    }
}
