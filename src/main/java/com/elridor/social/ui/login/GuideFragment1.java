/*
 * Shows the first onboarding page, and a tap on its closeLive1 view posts GuideKeyEvent code 1 on
 * the event bus, which makes GuideActivity move the pager to the second page. The binding is
 * inflated in onCreateView and the listener is attached in onViewCreated, once the view exists.
 */
package com.elridor.social.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elridor.social.base.BaseFragment;
import com.elridor.social.databinding.FragmentGuide1Binding;
import com.elridor.social.event.GuideKeyEvent;
import com.elridor.social.utils.EventBusUtils;

/**
 * Guide Fragment 1 - first onboarding page
 */
public class GuideFragment1 extends BaseFragment {

    private FragmentGuide1Binding mViewBind;
    private Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, 
                             @Nullable ViewGroup container, 
                             @Nullable Bundle savedInstanceState) {
        mViewBind = FragmentGuide1Binding.inflate(getLayoutInflater());
        return mViewBind.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTab();
    }

    private void initTab() {
        mViewBind.closeLive1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment keeps no reference to the activity; the event bus is the only link,
                // so the tap has an effect only while GuideActivity is registered.
                EventBusUtils.post(new GuideKeyEvent(1));
            }
        });
    }
}
