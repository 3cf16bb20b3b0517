/*
 * Shows a result list from an Intent. It reads the title and the isBluetooth flag, then hands the
 * list from the deviceList extra straight to a NetworkListAdapter in a vertical RecyclerView with
 * a footer view. These are the same extra keys NetworkDetActivity's goResultActivity writes.
 */
package com.elridor.social.ui.network;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elridor.social.R;
import com.elridor.social.base.BaseActivity;
import com.elridor.social.databinding.ActivityNetworkResultBinding;

import java.util.ArrayList;
import java.util.List;

public class NetworkResultActivity extends BaseActivity {
    private ActivityNetworkResultBinding mViewBind;
    private NetworkListAdapter adapter;
    private boolean isBluetooth;
    private String title="检测结果";

    private List<NetworkResultEntity> networkResultEntities = new ArrayList<>();
    private View footerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBind = ActivityNetworkResultBinding.inflate(getLayoutInflater());
        setContentView(mViewBind.getRoot());
        initTitle();
    }

    private void initTitle(){
        isBluetooth=getIntent().getBooleanExtra("isBluetooth",false);
        // The screen title comes entirely from the extra. The default assigned in the field is
        // replaced even when the extra is absent.
        title=getIntent().getStringExtra("title");
        mViewBind.title.titleText.setText(title);
        mViewBind.title.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The footer is inflated without a parent, and setFooterView below attaches it after the
        // last row.
        footerView = getLayoutInflater().inflate(R.layout.item_detection_foo, null);
        List<NetworkResultEntity> tempData= (List<NetworkResultEntity>) getIntent().getSerializableExtra("deviceList");
        networkResultEntities.clear();
        // The adapter works directly on the deserialized list from the extra, not on
        // networkResultEntities.
        adapter=new NetworkListAdapter(this,tempData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mViewBind.dataList.setLayoutManager(linearLayoutManager);
        adapter.setFooterView(footerView);
        mViewBind.dataList.setAdapter(adapter);
    }

}
