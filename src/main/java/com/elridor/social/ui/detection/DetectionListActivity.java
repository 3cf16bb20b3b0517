/*
 * The list is read from the intent on every creation, but the fragment is added only on the first
 * one. After a recreation the fragment manager restores the fragment it already had.
 */
package com.elridor.social.ui.detection;

import android.os.Bundle;
import android.widget.TextView;

import com.elridor.social.R;
import com.elridor.social.base.BaseActivity;
import com.elridor.social.ui.bluetooth.BluetoothListFragment;
import com.elridor.social.ui.network.NetworkResultEntity;

import java.util.List;

/**
 * Shows the Bluetooth devices of the "deviceList" extra through BluetoothListFragment.
 */
public class DetectionListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detection_list);
        ((TextView) findViewById(R.id.titleText)).setText("检测结果");
        findViewById(R.id.titleBack).setOnClickListener(view -> finish());

        // An unchecked cast; without the extra the list is null and goes to the fragment as is.
        List<NetworkResultEntity> deviceList = (List<NetworkResultEntity>) getIntent().getSerializableExtra("deviceList");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frameLayout, BluetoothListFragment.newInstance(deviceList))
                    .commit();
        }
    }
}
