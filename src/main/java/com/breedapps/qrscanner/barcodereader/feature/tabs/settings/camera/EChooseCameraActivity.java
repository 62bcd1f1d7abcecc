/*
 * Lets the user choose the front or back camera. The choice is kept as a boolean in the "settings"
 * preferences. The radio group starts from the stored value, or the back camera when nothing is
 * stored. Each change is written straight back with apply.
 */
package com.breedapps.qrscanner.barcodereader.feature.tabs.settings.camera;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RadioGroup;

import com.breedapps.qrscanner.barcodereader.R;

import compat.CompatActivity;

public final class EChooseCameraActivity extends CompatActivity {
    private static final String FRONT_CAMERA_KEY = "FRONT_CAMERA";

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_camera);
        final SharedPreferences settings = getSharedPreferences("settings", MODE_PRIVATE);
        final RadioGroup cameras = findViewById(R.id.radio_group_camera);
        cameras.check(settings.getBoolean(FRONT_CAMERA_KEY, false) ? R.id.radio_button_front : R.id.radio_button_back);
        // Any checked id other than the front button stores false, meaning the back camera.
        cameras.setOnCheckedChangeListener((group, id) -> settings.edit().putBoolean(FRONT_CAMERA_KEY, id == R.id.radio_button_front).apply());
    }
}
