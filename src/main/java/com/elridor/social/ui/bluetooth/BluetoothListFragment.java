/*
 * Shows a list of scanned devices that were passed in as fragment arguments, using
 * BluetoothListAdapter over a list the fragment owns. newInstance copies the list into a Bundle.
 * onViewCreated builds the adapter through initList, then copies the arguments back into that same
 * list and refreshes. The list must stay the instance the adapter holds, because rows come only
 * from it.
 */
package com.elridor.social.ui.bluetooth;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elridor.social.R;
import com.elridor.social.base.BaseFragment;
import com.elridor.social.databinding.FragmentBleListBinding;
import com.elridor.social.ui.network.NetworkResultEntity;

import java.util.ArrayList;
import java.util.List;

public class BluetoothListFragment extends BaseFragment {

    private static final String ARG_DEVICE_LIST = "device_list";
    private List<NetworkResultEntity> deviceList = new ArrayList<>();
    private BluetoothListAdapter adapter;
    private Context context;
    private View footerView;
    
    private FragmentBleListBinding mViewBind;
    
    public static BluetoothListFragment newInstance(List<NetworkResultEntity> deviceList) {
        BluetoothListFragment fragment = new BluetoothListFragment();
        // The list is copied into an ArrayList so it can be stored as a Serializable. Its elements
        // must also be Serializable when the Bundle is written out.
        Bundle args = new Bundle();
        // 將資料列表放入 Bundle
        args.putSerializable(ARG_DEVICE_LIST, new ArrayList<>(deviceList));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for initList, which builds the adapter and layout manager from it.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBind = FragmentBleListBinding.inflate(getLayoutInflater());
        return mViewBind.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initList gives the adapter this same list instance, so filling it and calling
        // notifyDataSetChanged is what updates the rows. A recreated view starts empty and is
        // refilled from the arguments.
        deviceList.clear();
        initList();
        // 在這裡接收從 Bundle 傳遞的資料
        if (getArguments() != null) {
            // Unchecked cast: the value is what newInstance stored, an ArrayList of
            // NetworkResultEntity.
            List<NetworkResultEntity> resultList = (List<NetworkResultEntity>) getArguments().getSerializable(ARG_DEVICE_LIST);
            if (resultList != null) {
                deviceList.addAll(resultList);
                // 將扫描结果显示在列表中
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
    
    private void initList() {
        // Inflated without a parent and set as the adapter's footer, so it shows after the last
        // device row.
        footerView = getLayoutInflater().inflate(R.layout.item_detection_foo,null);
        deviceList.clear();
        // Needs mViewBind, which onCreateView has already set by the time onViewCreated calls
        // this.
        adapter = new BluetoothListAdapter(context, deviceList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mViewBind.dataList.setLayoutManager(layoutManager);
        adapter.setFooterView(footerView);
        mViewBind.dataList.setAdapter(adapter);
    }
}
