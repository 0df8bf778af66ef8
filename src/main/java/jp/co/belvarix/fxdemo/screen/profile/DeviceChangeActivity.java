/*
 * Hosts the device-change screen: onCreate sets the layout, then initViews wires the back button
 * to onBackPressed and puts a new DeviceChangeFragment into contentContainerDeviceChange.
 */
package jp.co.belvarix.fxdemo.screen.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import jp.co.belvarix.fxdemo.R;

import app.profile.DeviceChangeFragment;

/**
 * 端末変更画面
 */
public class DeviceChangeActivity extends AppCompatActivity {
    ImageButton btnBack;
    View.OnClickListener backClickListener = v -> onBackPressed();

    private void initViews() {
        btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(backClickListener);
        // replace runs on every onCreate, so after the activity is recreated the fragment restored
        // by the fragment manager is swapped for a fresh instance.
        getSupportFragmentManager().beginTransaction().replace(R.id.contentContainerDeviceChange, DeviceChangeFragment.newInstance()).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_change);
        initViews();
    }
}
