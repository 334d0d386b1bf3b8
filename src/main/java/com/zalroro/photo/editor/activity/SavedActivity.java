/*
 * Shows a saved picture from the app's folder under the public Pictures directory and offers
 * sharing, deleting and leaving. onCreate resolves the file from the "file" extra, decodes it into
 * the image view and wires one click listener per action. Three of the share actions go to a fixed
 * target package and first require a connection and an installed target, while the general share
 * checks neither. Leaving by the back key or after a delete goes through returnToPrevious, which
 * picks its exit from the "from" extra, whereas the toolbar home item and the back image just
 * finish. The network receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.zalroro.photo.editor.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import c.d.b.b.a.e_2;

import app.editor.listeners.LoadingActivity;
import app.editor.listeners.SavedAdLoadCallback;

import com.zalroro.photo.editor.R;
import com.zalroro.photo.editor.utils.AppConfig;
import com.zalroro.photo.editor.utils.NetworkStateReceiver;

import java.io.File;
import java.util.Objects;

public class SavedActivity extends LoadingActivity implements NetworkStateReceiver.NetworkStateListener {
    public static final int DEFAULT_CODE = 0;

    public ImageView savedImageView;
    public RelativeLayout facebookLayout;
    public RelativeLayout whatsappLayout;
    public RelativeLayout instagramLayout;
    public RelativeLayout shareLayout;
    public RelativeLayout deleteLayout;
    /**
     * Set once in onCreate and read by every share and delete listener; it may name a file that
     * does not exist.
     */
    public File imageFile;
    /**
     * Registered in onCreate and unregistered in onDestroy, with this activity added as its
     * listener.
     */
    public NetworkStateReceiver networkReceiver;
    public ImageView backButton;

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Probes the package manager for the given name; a NameNotFoundException means the package is
     * absent, so it is logged and turned into false.
     */
    public final boolean isAppInstalled(String packageName) {
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException exception) {
            Log.e("PackageManager", "" + exception);
            return false;
        }
    }

    /**
     * Objects.equals tolerates a missing extra: null matches nothing and falls through to the main
     * screen branch. From the creations screen while online, the loader is shown and a load with
     * the interstitial id starts with a callback holding this activity; this method does not
     * finish the activity in that branch. Offline, it finishes with a result at once.
     */
    public void returnToPrevious() {
        String fromScreen = getIntent().getStringExtra("from");
        if (Objects.equals(fromScreen, "MyCreationActivity")) {
            if (AppConfig.isOnline(this)) {
                showLoader();

                e_2.a_2 builder = new e_2.a_2();
                c.d.b.b.a.y.a_2.a(this, AppConfig.interstitialId, new e_2(builder), new SavedAdLoadCallback(this));
            } else {
                finishWithResult();
            }
        } else {
            // CLEAR_TOP brings an existing main screen forward and removes the activities above
            // it, and the extra tags the launch with its origin string.
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("from", "SaveActivity");
            startActivity(intent);
            finish();
        }
    }

    /**
     * Result code 300 with an empty intent lets a caller that started this screen for a result
     * tell a return from here apart from other results.
     */
    public void finishWithResult() {
        Intent returnIntent = new Intent();
        setResult(300, returnIntent);
        finish();
    }

    /**
     * The back key goes through returnToPrevious instead of the default finish, so it can start an
     * ad load or open the main screen.
     */
    @Override
    public void onBackPressed() {
        returnToPrevious();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        savedImageView = findViewById(R.id.imgSavedImage);
        facebookLayout = findViewById(R.id.facebook);
        whatsappLayout = findViewById(R.id.whatup);
        instagramLayout = findViewById(R.id.instalgram);
        shareLayout = findViewById(R.id.share);
        deleteLayout = findViewById(R.id.rldelete);
        backButton = findViewById(R.id.img_back);
        // This back image finishes directly, skipping returnToPrevious, so no result is set and no
        // ad load starts.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        networkReceiver = new NetworkStateReceiver();
        networkReceiver.listeners.add(this);
        networkReceiver.notifyState(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // The caller must supply the "file" extra, since the File constructor throws
        // NullPointerException on a null child name.
        String savedFileName = getIntent().getStringExtra("file");
        // With app_name "Editor" and a file extra "a.jpg", imageFile becomes the Pictures
        // directory plus "/Editor/a.jpg".
        String rootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        File folder = new File(rootPath + "/" + getResources().getString(R.string.app_name));
        imageFile = new File(folder, savedFileName);

        // Only an existing file is decoded; decodeFile returns null for data it cannot read, which
        // leaves the view without a bitmap.
        if (imageFile.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getPath());
            savedImageView.setImageBitmap(bitmap);
        }

        facebookLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connection and installation are checked in turn, each failure with its own
                // toast; setPackage limits the chooser to that one package.
                if (AppConfig.isOnline(SavedActivity.this)) {
                    final String packageName = "com.facebook.katana";
                    if (isAppInstalled(packageName)) {
                        Uri uri = Uri.fromFile(imageFile);
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setPackage(packageName);
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        intent.setType("image/jpeg");
                        startActivity(Intent.createChooser(intent, "Share Picture"));
                    } else {
                        showToast(getString(R.string.app_not_found));
                    }
                } else {
                    showToast(getString(R.string.no_internet));
                }
            }
        });

        whatsappLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppConfig.isOnline(SavedActivity.this)) {
                    final String packageName = "com.whatsapp";
                    if (isAppInstalled(packageName)) {
                        // Same checks as the listener above; this intent also carries a text
                        // message alongside the image stream.
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setPackage(packageName);
                        intent.setType("image/jpeg");
                        intent.putExtra(Intent.EXTRA_TEXT, "Jewellery photo editor offers you various HD indian girl jewelry fashion jewellery styles for girls to make your photo differently  \n\n https://play.google.com/store/apps/details?id=" + getPackageName());
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));
                        startActivity(Intent.createChooser(intent, "Select"));
                    } else {
                        showToast(getString(R.string.app_not_found));
                    }
                } else {
                    showToast(getString(R.string.no_internet));
                }
            }
        });

        instagramLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppConfig.isOnline(SavedActivity.this)) {
                    final String packageName = "com.instagram.android";
                    if (isAppInstalled(packageName)) {
                        Uri uri = Uri.fromFile(imageFile);
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setPackage(packageName);
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        intent.putExtra(Intent.EXTRA_TEXT, "test");
                        intent.setType("image/jpeg");
                        // The read grant lets the receiving app open the stream URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(intent, "Share image File"));
                    } else {
                        showToast(getString(R.string.app_not_found));
                    }
                } else {
                    showToast(getString(R.string.no_internet));
                }
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the three listeners above, this share needs no connection or package
                // check and leaves the chooser open to any app accepting JPEG images; its text
                // extra holds only the package name.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, getPackageName());
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));
                intent.setType("image/jpeg");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "send"));
            }
        });

        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A missing file makes the click do nothing; a successful delete leaves through
                // returnToPrevious, while a failed one keeps the screen and shows a toast.
                if (imageFile.exists()) {
                    if (imageFile.delete()) {
                        returnToPrevious();
                    } else {
                        Toast.makeText(SavedActivity.this, getString(R.string.image_not_delete), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(networkReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the action bar's home item is handled: it finishes without a result, like the back
        // image.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    /**
     * Both callbacks are empty; each share listener that needs a connection checks
     * AppConfig.isOnline itself at click time.
     */
    @Override
    public void onNetworkAvailable() {
    }

    @Override
    public void onNetworkUnavailable() {
    }
}
