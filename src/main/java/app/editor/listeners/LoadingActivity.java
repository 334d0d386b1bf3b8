/*
 * Base activity that keeps the screen on and gives subclasses a loader handle. The handle is one
 * LoaderHolder shared through the static instance, created on first use. showLoader and
 * dismissLoader check for a missing or already showing dialog and ignore any exception. finish
 * dismisses the dialog before the activity goes.
 */
package app.editor.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.config.LoaderHolder;

public class LoadingActivity extends AppCompatActivity {

	public LoaderHolder loader;

	public void dismissLoader() {
		try {
			if (null != loader && null != loader.dialog && loader.dialog.isShowing()) {
				loader.dialog.dismiss();
				// The dialog is nulled so the next showLoader passes its null check and calls show
				// again.
				loader.dialog = null;
			}
		} catch (Exception e) {
		}
	}

	public void showLoader() {
		try {
			// Skips once the activity is finishing or after finish has cleared loader, and never
			// stacks a second dialog over a showing one.
			if (!isFinishing() && null != loader && (null == loader.dialog || !loader.dialog.isShowing())) {
				loader.show(this, false);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void attachBaseContext(Context baseContext) {
		super.attachBaseContext(baseContext);
	}

	@Override
	public void finish() {
		dismissLoader();
		// With loader cleared, later showLoader and dismissLoader calls on this activity do
		// nothing.
		loader = null;
		super.finish();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@SuppressLint("SourceLockedOrientationActivity")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (null == LoaderHolder.instance) {
			LoaderHolder.instance = new LoaderHolder();
		}
		loader = LoaderHolder.instance;
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
