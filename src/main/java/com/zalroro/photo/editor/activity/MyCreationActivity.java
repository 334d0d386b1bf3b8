/*
 * Shows the files in the app-named folder under the public Pictures directory as a two-column grid
 * through CreationAdapter, or noDataLayout when the folder is missing or empty. onCreate builds
 * the adapter only when files exist, and a result with request code 300 reloads the listing into
 * that same adapter. A NetworkStateReceiver, registered in onCreate and unregistered in onDestroy,
 * calls onNetworkAvailable to set up a new h with the banner unit id and onNetworkUnavailable to
 * clear adContainer.
 */
package com.zalroro.photo.editor.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.d.b.b.a.e_2;
import c.d.b.b.a.h;

import app.editor.adapters.CreationAdapter;
import app.editor.listeners.LoadingActivity;
import app.editor.listeners.MyCreationAdListener;

import com.zalroro.photo.editor.utils.AppConfig;

import com.zalroro.photo.editor.R;
import com.zalroro.photo.editor.utils.NetworkStateReceiver;

import java.io.File;
import java.util.Objects;

public class MyCreationActivity extends LoadingActivity implements CreationAdapter.CreationListener, NetworkStateReceiver.NetworkStateListener {

    public RecyclerView recyclerView;
    public File savedImagesDir;
    public CreationAdapter imagesAdapter;
    public RelativeLayout noDataLayout;
    public NetworkStateReceiver networkReceiver;
    /**
     * Replaced by a new instance on every onNetworkAvailable call.
     */
    public h adView;
    public RelativeLayout adContainer;
    public ImageView backButton;

    @Override
    public void onNetworkUnavailable() {
        adContainer.removeAllViews();
    }

    @Override
    public void onNetworkAvailable() {
        // Sets the unit id and the size AppConfig.getAdSize derives from adContainer before
        // calling a with the request; the listener is set after that call.
        if (AppConfig.isOnline(this)) {
            adView = new h(this);
            adView.setAdUnitId(AppConfig.bannerId);
            adView.setAdSize(AppConfig.getAdSize(this, adContainer));
            e_2.a_2 builder = new e_2.a_2();
            e_2 adRequest = new e_2(builder);
            adView.a(adRequest);
            adView.setAdListener(new MyCreationAdListener(this));
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 300) {

            // listFiles returns null when the folder is missing or cannot be read, and
            // requireNonNull then throws. The non-empty branch reuses imagesAdapter, which
            // onCreate creates only when the folder already had files.
            if (Objects.requireNonNull(savedImagesDir.listFiles()).length > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);

                imagesAdapter.inflater = LayoutInflater.from(this);
                // The folder is listed a second time here, so the adapter shows this listing
                // rather than the one just counted.
                imagesAdapter.files = savedImagesDir.listFiles();
                imagesAdapter.context = this;
                imagesAdapter.listener = this;
                imagesAdapter.notifyDataSetChanged();

            } else {
                recyclerView.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }

        }

    }

    @Override
    public void onBackPressed() {
        dismissLoader();
        finish();
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycreation);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        adContainer = findViewById(R.id.rladView);
        backButton = findViewById(R.id.img_back);
        recyclerView = findViewById(R.id.rvMyList);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        noDataLayout = findViewById(R.id.rlNoDataFound);

        networkReceiver = new NetworkStateReceiver();
        networkReceiver.listeners.add(this);
        networkReceiver.notifyState(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // The folder is the public Pictures directory plus "/" and the app_name string resource.
        String pathToStoredImages = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();

        savedImagesDir = new File(pathToStoredImages+"/"+getResources().getString(R.string.app_name));

        // A missing folder and an empty one give the same result: the list hidden and noDataLayout
        // shown.
        if (savedImagesDir.exists()) {

            if (Objects.requireNonNull(savedImagesDir.listFiles()).length > 0) {

                recyclerView.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);

                // The adapter gets its own listing, taken after the count above; the grid uses two
                // columns and a fixed-size RecyclerView.
                imagesAdapter = new CreationAdapter(this, savedImagesDir.listFiles(), this);
                recyclerView.setAdapter(imagesAdapter);
                recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));

                recyclerView.setHasFixedSize(true);
            } else {
                recyclerView.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }

        } else {

            recyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered after super.onDestroy, pairing with registerReceiver in onCreate.
        unregisterReceiver(networkReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home item closes this screen the same way as the back button.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
