/*
 * Home screen that turns a camera, gallery or saved-creations tap into the matching screen. Each
 * tap sets pendingAction and calls handleSelection, which checks the storage permission and either
 * starts the action or asks for it with request code 102 or 103; onRequestPermissionsResult then
 * resumes the action from pickMode. Pictures come back through onActivityResult, which turns each
 * into a File for startCrop, and the crop result (69) carries the output URI into EditActivity. A
 * NetworkStateReceiver, registered in onCreate and unregistered in onDestroy, drives
 * onNetworkAvailable and onNetworkUnavailable, which fill or clear adPlaceholder.
 */
package com.zalroro.photo.editor.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import c.b.a.l.n.k;
import c.d.b.b.a.d_2;
import c.d.b.b.a.e_2;
import c.d.b.b.a.n;
import c.d.b.b.g.a.ar;
import c.d.b.b.g.a.au;
import c.d.b.b.g.a.bu;
import c.d.b.b.g.a.cq;
import c.d.b.b.g.a.cr;
import c.d.b.b.g.a.mt;
import c.d.b.b.g.a.nt;
import c.d.b.b.g.a.q50;
import c.d.b.b.g.a.tr;
import c.d.b.b.g.a.up;
import c.d.b.b.g.a.vq;
import c.d.b.b.g.a.w80;

import app.editor.listeners.AdLoadCallback;
import app.editor.listeners.AdShowListener;
import app.editor.listeners.BannerAdHideListener;
import app.editor.listeners.LoadingActivity;

import com.zalroro.photo.editor.utils.AppConfig;

import com.zalroro.photo.editor.R;
import com.zalroro.photo.editor.utils.NetworkStateReceiver;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.IOException;

public class MainActivity extends LoadingActivity implements NetworkStateReceiver.NetworkStateListener {

    public LinearLayout cameraButton, galleryButton, myCreationButton;
    /**
     * Static, so it outlives this instance: 1 for the gallery and creations, 2 for the camera.
     * handleSelection sets it before asking for permission, and onRequestPermissionsResult reads
     * it to decide what to start after a 102 grant.
     */
    public static int pickMode = 1;
    public String storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Set by the three click listeners to "camera", "gallary" or "mycreation"; handleSelection
     * compares against these exact spellings, and any other value only logs.
     */
    public String pendingAction = "";
    public NetworkStateReceiver networkReceiver;
    public TextView privacyPolicyText;
    public LinearLayout rateUsLayout;
    public ImageView qurekaBanner;
    public FrameLayout adPlaceholder;

    static {
        // Runs once when the class is first loaded; if the native library cannot be found,
        // System.loadLibrary throws UnsatisfiedLinkError and the class cannot be used.
        System.loadLibrary("NativeImageProcessor");
    }

    public void handleSelection() {

        if (pendingAction.equals("camera")) {

            Log.e("finalIntentCall", "camera");

            try {
                // Set before the permission check, so a grant that arrives later resumes the
                // camera.
                pickMode = 2;
                if (ContextCompat.checkSelfPermission(this, storagePermission) != PackageManager.PERMISSION_GRANTED) {

                    requestPermissionWithRationale(storagePermission, getResources().getString(R.string.msg), 102);

                } else {

                    c.g.a.a_2.n(this, 0);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (pendingAction.equals("gallary")) {

            try {
                pickMode = 1;
                if (ContextCompat.checkSelfPermission(this, storagePermission) != PackageManager.PERMISSION_GRANTED) {

                    requestPermissionWithRationale(storagePermission, getResources().getString(R.string.msg), 102);

                } else {
                    String title = getResources().getString(R.string.select_image);
                    try {
                        // 7460 lands in the last branch of onActivityResult, which tells a
                        // document pick from a camera result by whether the returned intent
                        // carries a URI.
                        startActivityForResult(c.g.a.a_2
                                .c(this, title, true, 0), 7460);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                }
            } catch (Exception e) {
                // ignored
            }

        } else if (pendingAction.equals("mycreation")) {

            try {
                pickMode = 1;
                if (ContextCompat.checkSelfPermission(this, storagePermission) != PackageManager.PERMISSION_GRANTED) {

                    // 103 rather than 102, so a grant opens MyCreationActivity directly instead of
                    // consulting pickMode.
                    requestPermissionWithRationale(storagePermission, getResources().getString(R.string.msg), 103);

                } else {
                    Intent intent = new Intent(this, MyCreationActivity.class);
                    startActivity(intent);
                }
            } catch (Exception e) {
                // ignored
            }

        } else {
            Log.e("finalIntentCall", "finalIntentCall");

        }

    }

    /**
     * Shows a dialog with the rationale only on Android 6.0 and later when the system says one
     * should be shown; its OK button makes the same request with the same code, while Cancel
     * closes it without requesting, so no result callback follows. Otherwise the request goes
     * straight to the system. Below 6.0 the && stops before shouldShowRequestPermissionRationale
     * is called.
     */
    public void requestPermissionWithRationale(final String permission, final String rationale, final int requestCode) {
        final Activity activity = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shouldShowRequestPermissionRationale(permission)) {

            final String title = getResources().getString(R.string.permission_needed);
            final DialogInterface.OnClickListener requestPermissionListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
                }
            };
            final String positiveLabel = getResources().getString(R.string.ok);
            final String negativeLabel = getResources().getString(R.string.cancel);
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(rationale)
                    .setPositiveButton(positiveLabel, requestPermissionListener)
                    .setNegativeButton(negativeLabel, null);
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }

    }

    @Override
    public void onNetworkUnavailable() {
        // Drops whatever ad views the placeholder holds whenever connectivity is lost.
        adPlaceholder.removeAllViews();
    }

    @Override
    public void onNetworkAvailable() {
        // Checks connectivity itself before building the loader; when offline, nothing is loaded.
        if (AppConfig.isOnline(MainActivity.this)) {
            try {
                String unitId = AppConfig.nativeId;
                n.j(this, "context cannot be null");
                ar adClient = cr.f.b;
                q50 adapterCreator = new q50();
                tr loaderBuilder = (tr) new vq(adClient, this, unitId, adapterCreator).d(this, false);

                BannerAdHideListener adListener = new BannerAdHideListener(MainActivity.this);
                // Each call on the loader builder sits in its own try, so a RemoteException at one
                // step is logged with its message and the later steps still run.
                try {
                    loaderBuilder.m1(new up(adListener));
                } catch (RemoteException e) {
                    c.d.b.b.c.a_2.T3("Failed to set AdListener.", e);
                }

                AdShowListener nativeAdListener = new AdShowListener(MainActivity.this);
                try {
                    loaderBuilder.a1(new w80(nativeAdListener));
                } catch (RemoteException e) {
                    c.d.b.b.c.a_2.T3("Failed to add google native ad listener", e);
                }

                d_2 adLoader;
                try {
                    // If building the loader fails, a d_2 is still made from an au wrapping a new
                    // bu, so adLoader is never null at the load call below.
                    adLoader = new d_2(this, loaderBuilder.b(), cq.a);
                } catch (RemoteException e) {
                    c.d.b.b.c.a_2.D3("Failed to build AdLoader.", e);
                    bu fallbackBuilder = new bu();
                    adLoader = new d_2(this, new au(fallbackBuilder), cq.a);
                }

                mt requestBuilder = new mt();
                requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
                nt adRequest = new nt(requestBuilder);
                try {
                    adLoader.c_4.g0(adLoader.a.a(adLoader.b, adRequest));
                } catch (RemoteException e) {
                    c.d.b.b.c.a_2.D3("Failed to load ad.", e);
                }
            } catch (Exception e) {
                // Any other exception from the ad setup is printed here and does not escape the
                // network callback.
                e.printStackTrace();
            }

        }
    }

    /** Opens the picked picture on the crop screen, whose result (69) opens the editor. */
    public void startCrop(File photoFile) {
        Uri sourceUri = Uri.fromFile(photoFile);
        // Every crop writes to the same CropImage.jpg in the cache directory, so each one replaces
        // the last.
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "CropImage.jpg"));
        Intent cropIntent = new Intent();
        Bundle cropExtras = new Bundle();
        cropExtras.putParcelable("com.yalantis.ucrop.InputUri", sourceUri);
        cropExtras.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
        cropExtras.putFloat("com.yalantis.ucrop.AspectRatioX", 0.0f);
        cropExtras.putFloat("com.yalantis.ucrop.AspectRatioY", 0.0f);
        // Caps the cropped output at 1440 pixels on each side.
        cropExtras.putInt("com.yalantis.ucrop.MaxSizeX", 1440);
        cropExtras.putInt("com.yalantis.ucrop.MaxSizeY", 1440);
        Bundle options = new Bundle();
        options.putString("com.yalantis.ucrop.CompressionFormatName",
                Bitmap.CompressFormat.JPEG.name());
        // The compression format goes into a separate bundle merged here, so all keys travel as
        // extras on one intent.
        cropExtras.putAll(options);
        cropIntent.setClass(MainActivity.this, UCropActivity.class);
        cropIntent.putExtras(cropExtras);
        startActivityForResult(cropIntent, 69);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled crop does nothing; a cancelled pick reaches the cancel branches below.
        if (resultCode == RESULT_OK || requestCode != 69) {
            if (requestCode == 69) {
                // Reads back the output URI under the same key startCrop set; a null URI opens
                // nothing.
                Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");

                if (resultUri != null) {
                    Intent intent1 = new Intent(this, EditActivity.class);
                    // The editor receives the cropped picture as the intent's data URI, not as an
                    // extra.
                    intent1.setData(resultUri);
                    startActivity(intent1);
                }
            } else {
                // Receives the outcome of a pick: b sends a delivered file to startCrop, and a is
                // called by the cancel branches below. On a cancelled camera pick, a deletes the
                // file at the path saved under that preference key when it still exists; other
                // sources are left alone.
                class MyCallback implements g.a.a.a_2 {

                    @Override
                    public void a(g.a.a.b_2 source, int type) {
                        if (source == g.a.a.b_2.CAMERA) {
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                            String photoPath = prefs.getString("pl.aprilapps.easyphotopicker.last_photo", null);
                            File photoFile = null;
                            if (photoPath != null) {
                                photoFile = new File(photoPath);
                                // A path whose file is gone is treated as absent, so delete is
                                // only called on an existing file.
                                if (!photoFile.exists()) photoFile = null;
                            }
                            if (photoFile != null) photoFile.delete();
                        }
                    }

                    // A picture picked from the camera or the chooser goes to the crop screen.
                    @Override
                    public void b(File imageFile, g.a.a.b_2 source, int type) {
                        startCrop(imageFile);
                    }
                }

                // One callback serves every source, so cancel handling and the hand-off to
                // startCrop stay the same for all of them.
                MyCallback callback = new MyCallback();
                g.a.a.b_2 typeCamera = g.a.a.b_2.CAMERA;
                g.a.a.b_2 typeDocument = g.a.a.b_2.DOCUMENTS;

                // Only these four request codes are handled here; any other result, including an
                // OK one, is ignored.
                if (requestCode == 7460 || requestCode == 7458 ||
                        requestCode == 7459 || requestCode == 7457) {

                    if (resultCode == RESULT_OK) {

                        if (requestCode == 7457) {

                            // From documents
                            c.g.a.a_2
                                    .m(data, this, callback);

                        } else if (requestCode == 7458) {
                            // From gallery
                            try {

                                Uri sourceUri = data.getData();
                                // The picked content URI is turned into a File before cropping;
                                // c.g.a.a_2.q runs on success and on failure alike, and a failure
                                // is only printed, so nothing is cropped.
                                File photoFile = g.a.a.c_2.a(this, sourceUri);
                                c.g.a.a_2.q(this);

                                startCrop(photoFile);

                            } catch (Exception e) {

                                e.printStackTrace();

                                c.g.a.a_2.q(this);
                            }

                        } else if (requestCode == 7459) {
                            // From camera
                            c.g.a.a_2
                                    .l(this, callback);

                        } else {
                            // 7460 is the chooser started by handleSelection: a returned URI means
                            // a document was chosen, no URI means the camera was used. For 7460
                            // the cancel branch below decides the same way.
                            if (data != null && data.getData() != null)
                                // From documents

                                c.g.a.a_2
                                        .m(data, this, callback);
                            else
                                // From camera
                                c.g.a.a_2
                                        .l(this, callback);
                        }

                    } else {

                        // Each cancel passes the source and the value of c.g.a.a_2.q to
                        // callback.a; only a CAMERA source deletes anything there, and 7458
                        // reports GALLERY, which a ignores.
                        if (requestCode == 7457)
                            // Cancelled from documents
                            callback.a(typeDocument, c.g.a.a_2.q(this));

                        else if (requestCode == 7458)
                            // cancelled from gallery
                            callback.a(g.a.a.b_2.GALLERY, c.g.a.a_2.q(this));

                        else if (requestCode == 7459)
                            // Cancelled from camera
                            callback.a(typeCamera, c.g.a.a_2.q(this));
                        else
                            // Cancelled from the chooser
                            if (data != null && data.getData() != null)
                                callback.a(typeDocument, c.g.a.a_2.q(this));
                            else
                                callback.a(typeCamera, c.g.a.a_2.q(this));
                    }
                }
            }

        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Replaces the VM policy with one built from an empty builder, so no VM policy checks are
        // enabled from here on.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        cameraButton = findViewById(R.id.btnCamera);
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        privacyPolicyText = findViewById(R.id.privacy_policy);
        rateUsLayout = findViewById(R.id.rateus);
        qurekaBanner = findViewById(R.id.qurekaBanner);
        RelativeLayout rlQurekaBanner = findViewById(R.id.rlqureka);

        // This activity is added as a listener and notifyState is called on it before the receiver
        // is registered for connectivity broadcasts; onDestroy unregisters it.
        networkReceiver = new NetworkStateReceiver();
        networkReceiver.listeners.add(this);
        networkReceiver.notifyState(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        if (AppConfig.isOnline(this)) {
            // When offline, the banner keeps the visibility set in the layout. With a link set,
            // the drawable named "qurekab" plus AppConfig.qurekaIcon is looked up by name;
            // getIdentifier returns 0 when no drawable has that name.
            if (AppConfig.qurekaUrl.equals("")) {
                qurekaBanner.setVisibility(View.GONE);
            } else {
                qurekaBanner.setVisibility(View.VISIBLE);
                c.b.a.b_2.b(this)
                        .p
                        .c(this)
                        .k(getResources()
                                .getIdentifier("qurekab" + AppConfig.qurekaIcon, "drawable", this.getPackageName())
                        )
                        .d(k.a)
                        .l(true)
                        .s(qurekaBanner);
            }
        }

        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingAction = "camera";
                handleSelection();
            }
        });
        galleryButton = findViewById(R.id.btnGallary);
        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingAction = "gallary";
                handleSelection();
            }
        });
        myCreationButton = findViewById(R.id.btnMyCreation);
        myCreationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingAction = "mycreation";
                handleSelection();
            }
        });
        privacyPolicyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, PrivacypolicyActivity.class);
                startActivity(intent);
            }
        });
        rateUsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reviewUrl = "market://details?id=" + getPackageName();

                Uri uri = Uri.parse(reviewUrl);
                Intent rateIntent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(rateIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(MainActivity.this, " unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
        });
        qurekaBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked at click time, not taken from the state at startup.
                if (AppConfig.isOnline(MainActivity.this)) {
                    AppConfig.openLink(MainActivity.this, AppConfig.qurekaUrl);
                } else {
                    Toast.makeText(MainActivity.this, getText(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            }
        });

        Intent intent = getIntent();

        // An intent with a "from" extra skips the interstitial; otherwise, when online, the loader
        // is shown before the load starts and AdLoadCallback is given this activity.
        if (intent != null && intent.hasExtra("from")) {
            Log.e("getIntent", " Not Null");
        } else {
            if (AppConfig.isOnline(this)) {
                showLoader();

                String interstitialId = AppConfig.interstitialId;
                e_2.a_2 builder = new e_2.a_2();
                c.d.b.b.a.y.a_2.a(MainActivity.this, interstitialId, new e_2(builder), new AdLoadCallback(MainActivity.this));
            }
        }

    }


    @Override
    public void onDestroy() {
        // Pairs with registerReceiver in onCreate; the receiver is unregistered before
        // super.onDestroy runs.
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // After a grant, pickMode chooses between the gallery pick, returned as 7458, and the
        // camera. After a denial the rationale asks again, unless Android would refuse at once.
        if (requestCode == 102) {

            // An empty grantResults array counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                if (pickMode == 1) {

                    // For the gallery, c.g.a.a_2.r is called and then the system picker over
                    // external images starts with 7458, which onActivityResult converts to a File
                    // and crops.
                    c.g.a.a_2.r(this, 0);

                    Intent i = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(i, 7458);
                } else if (pickMode == 2) {
                    c.g.a.a_2.n(this, 0);
                }

            } else if (shouldShowRequestPermissionRationale(storagePermission)) {

                // Asks again only while the system still allows a rationale; once it does not, a
                // denial ends here with nothing started.
                requestPermissionWithRationale(storagePermission, getResources().getString(R.string.msg), 102);

            }

        }
        // A separate if, not an else if: a 102 result also reaches the else below and is passed to
        // super, and only 103 skips it.
        if (requestCode == 103) {

            // A denied 103 request shows nothing and opens nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                Intent intent = new Intent(this, MyCreationActivity.class);
                startActivity(intent);

            }

        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
