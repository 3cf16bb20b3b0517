/*
 * Runs the settings screen: a header showing login state and user details, six menu rows, and the
 * account-deletion and logout flows. On every resume, refreshLoginState picks the header icon from
 * the stored user id and, when logged in, asks LoginViewModel for user info, whose result arrives
 * through the observer set in initObserver. Rows 5 and 6 need a user id and confirm through
 * reject. Deletion waits for SettingViewModel's destroyLive result, while logout clears the
 * session at once; both end in rejectLogin.
 */
package com.elridor.social.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.elridor.social.App;
import com.elridor.social.R;
import com.elridor.social.base.BaseActivity;
import com.elridor.social.databinding.ActivitySettingBinding;
import com.elridor.social.helper.Constants;
import com.elridor.social.ui.dialog.JudeLoginDialog;
import com.elridor.social.ui.login.UserEntity;
import com.elridor.social.utils.PhoneNumberUtils;
import com.elridor.social.utils.PrefersUtil;
import com.elridor.social.utils.RouteUtil;
import com.elridor.social.utils.ToastUtils;
import com.elridor.social.viewmodel.LoginViewModel;
import com.elridor.social.viewmodel.SettingViewModel;
import com.bumptech.glide.Glide;

import java.util.HashMap;

public class SettingActivity extends BaseActivity implements View.OnClickListener{

    private ActivitySettingBinding mViewBind;
    private LoginViewModel viewModel;
    private SettingViewModel settingViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBind=ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(mViewBind.getRoot());
        viewModel=new ViewModelProvider(this).get(LoginViewModel.class);
        settingViewModel=new ViewModelProvider(this).get(SettingViewModel.class);
        initView();
        // Observers are attached here so they are active before onResume issues the first userInfo
        // request.
        initObserver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeated on every resume so that returning from login or another screen updates the
        // header to the current user.
        refreshLoginState();
    }

    private void initView() {
        mViewBind.titleBack.setOnClickListener(this);
        mViewBind.titleText.setText("设置");
        initTab();
    }

    /**
     * Refreshes only the login-dependent part. initView sets up the static UI once.
     */
    private void refreshLoginState() {
        String userId = App.instance.getUserId_2();
        // An empty or null user id counts as logged out; only the icon changes, and the name and
        // phone fields are left as they are.
        if(TextUtils.isEmpty(userId)){
            Glide.with(this).load(R.mipmap.icon90_wdl).into(mViewBind.userIcon);
        }else{
            Glide.with(this).load(R.mipmap.icon90_ydl).into(mViewBind.userIcon);
            viewModel.userInfo(this,App.instance.getUserId_2());
        }
    }

    private void initTab() {
        // Each row uses the same item layout; it gets its icon and label here and routes clicks to
        // onClick, which tells rows apart by view id.
        mViewBind.item1.settingBg.setBackground(getDrawable(R.mipmap.icon40_lw));
        mViewBind.item1.settingText.setText("联系我们");
        mViewBind.item1.getRoot().setOnClickListener(this);

        mViewBind.item2.settingBg.setBackground(getDrawable(R.mipmap.icon40_wdfj));
        mViewBind.item2.settingText.setText("用户协议");
        mViewBind.item2.getRoot().setOnClickListener(this);

        mViewBind.item3.settingBg.setBackground(getDrawable(R.mipmap.icon40_sfsz));
        mViewBind.item3.settingText.setText("隐私政策");
        mViewBind.item3.getRoot().setOnClickListener(this);

        mViewBind.item4.settingBg.setBackground(getDrawable(R.mipmap.icon40_gywm));
        mViewBind.item4.settingText.setText("关于我们");
        mViewBind.item4.getRoot().setOnClickListener(this);

        mViewBind.item5.settingBg.setBackground(getDrawable(R.mipmap.icon40_zx));
        mViewBind.item5.settingText.setText("注销账号");
        mViewBind.item5.getRoot().setOnClickListener(this);

        mViewBind.item6.settingBg.setBackground(getDrawable(R.mipmap.icon40_tc));
        mViewBind.item6.settingText.setText("退出登录");
        mViewBind.item6.getRoot().setOnClickListener(this);
    }

    private void initObserver() {
        viewModel.userInfoLive().observe(this, new Observer<UserEntity>() {
            @Override
            public void onChanged(UserEntity userEntity) {
                // Concatenation with an empty string turns the nickname into text even when it is
                // not a String; a null nickname shows as "null".
                mViewBind.userId.setText(""+userEntity.getNickname());

                String phoneNumber = userEntity.getPhoneNo();
                String maskedPhone = PhoneNumberUtils.maskPhoneNumber(phoneNumber);
                mViewBind.userPhone.setText(maskedPhone);

                // The fetched user is also saved to preferences through PrefersUtil each time it
                // arrives.
                PrefersUtil.saveData(SettingActivity.this,userEntity);
            }
        });


        settingViewModel.destroyLive().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
               // The result string is ignored; any emission from destroyLive is treated as a
               // successful deletion.
               destroyLogin();
            }
        });

    }


    private void destroyLogin() {
        rejectLogin("注销成功");
    }

    private void logout() {
        rejectLogin("已退出当前账号");
    }

    /**
     * Shared end of both flows: shows msg, blanks the stored token, user and user id and the
     * in-memory user id and authorization, then opens login. finish comes last so Back from login
     * does not return to this screen.
     */
    private void rejectLogin(String msg) {
        ToastUtils.showShort(this,msg);
        PrefersUtil.setToken(this,"");
        PrefersUtil.setUser(this,"");
        PrefersUtil.setUserId(this,"");
        App.instance.setUserId("");
        App.instance.setAuthorization("");
        RouteUtil.forwardLogin(this);
        finish();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.titleBack){
            finish();
        }
        if(v.getId()==R.id.item1){
            startActivity(new Intent(this,ConnectActivity.class));
        }
        if(v.getId()==R.id.item2){
            RouteUtil.forwardWebView(this, Constants.User_Agreement,Constants.User_Agreement_Neme);
        }
        if(v.getId()==R.id.item3){
            RouteUtil.forwardWebView(this,Constants.Privacy_Policy,Constants.Privacy_Policy_Neme);
        }
        if(v.getId()==R.id.item4){
            startActivity(new Intent(SettingActivity.this,AboutActivity.class));
        }

        if(v.getId()==R.id.item5){
            String userId = App.instance.getUserId_2();
            // Deletion and logout are refused with a prompt to log in first when no user id is
            // stored.
            if(TextUtils.isEmpty(userId)){
                ToastUtils.showShort(this,"请先登录");
            }else{
                reject("注销账号将删除所有数据，请谨慎操作！",1);
            }
        }
        if(v.getId()==R.id.item6){
            String userId = App.instance.getUserId_2();
            if(TextUtils.isEmpty(userId)){
                ToastUtils.showShort(this,"请先登录");
            }else{
                reject("是否退出登录",2);
            }
        }
    }

    /**
     * type 1 sends a deletion request with the current user id; any other value logs out at once.
     * For example, item6 passes 2, so confirming calls logout.
     */
    private  void reject(String msg,int type){
        JudeLoginDialog judeLoginDialog=new JudeLoginDialog();
        judeLoginDialog.setTitle("提示");
        judeLoginDialog.setMessage(msg);
        judeLoginDialog.setAllowString("确定");
        judeLoginDialog.setActionListener(new JudeLoginDialog.ActionListener() {
            @Override
            public void onClick(String str) {
                if(type==1){
                    HashMap<String, String> map=new HashMap<>();
                    map.put("userId",App.instance.getUserId_2());
                    settingViewModel.destroy(SettingActivity.this,map);
                }else{
                    logout();
                }
            }
        });

        judeLoginDialog.setActionListener2(new JudeLoginDialog.ActionListener2() {
            @Override
            public void onClick(String str) {
                // The second button only closes the dialog, leaving the session untouched.
                judeLoginDialog.dismiss();
            }
        });

        judeLoginDialog.show(getSupportFragmentManager(),"judeLoginDialog");
    }
}
