/*
 * Builds its screen in code: the policy string in a padded TextView inside a ScrollView, so text
 * longer than the screen can scroll.
 */
package com.zalroro.photo.editor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalroro.photo.editor.R;

/**
 * Shows the privacy policy.
 */
public class PrivacypolicyActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView policy = new TextView(this);
        policy.setText(R.string.privacy_policy_text);
        // 16 dp in pixels, e.g. density 2.0 gives 32 px, density 1.5 gives 24; the cast drops any
        // fraction.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        policy.setPadding(padding, padding, padding, padding);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(policy);
        setContentView(scroll);
    }
}
