/*
 * Lets the user photograph a room and streams an AI analysis of the photo into a scrolling text
 * view. The capture result stores the photo path and asks the view model for an upload credential;
 * its arrival uploads that path, the uploaded object key is then exchanged for an encrypted key,
 * and that key opens a server-sent events stream whose chunks are appended on the main thread.
 * Each step starts only from the previous step's LiveData callback, and path and photoFile are the
 * state shared between the camera result and the upload. Camera permission and VIP status are
 * checked before the camera opens, and onDestroy closes the stream and drops pending UI posts.
 */
package com.elridor.social.ui.detection;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.elridor.social.App;
import com.elridor.social.R;
import com.elridor.social.base.BaseActivity;
import com.elridor.social.databinding.ActivityAidetectionBinding;
import com.elridor.social.helper.Constants;
import com.elridor.social.sse.SseClient;
import com.elridor.social.ui.dialog.FragmentPermissionDialog;
import com.elridor.social.ui.dialog.FragmentPermissionDialog2;
import com.elridor.social.ui.dialog.LoadingFragment;
import com.elridor.social.utils.RouteUtil;
import com.elridor.social.utils.ToastUtils;
import com.elridor.social.viewmodel.DetectionViewModel;
import com.bumptech.glide.Glide;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.sse.RealEventSource;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

public class AIDetectionActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAidetectionBinding mViewBind;

    private DetectionViewModel viewModel;
    private LoadingFragment loadingFragment;
    /**
     * Matched in onRequestPermissionsResult, which only logs the outcome for this code.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 100;
    /**
     * Absolute path of the last successful capture; empty until then and read when the upload
     * credential arrives.
     */
    private String path = "";
    private AccessEntity access;

    private StringBuilder aiBuffer = new StringBuilder();

    private File photoFile;
    private Uri photoUri;

    private static final String CAMERA_PERMISSION = Manifest.permission.CAMERA;
    private static final int REQUEST_IMAGE_CAPTURE = 101; // 请求拍照的唯一标识

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mViewBind = ActivityAidetectionBinding.inflate(getLayoutInflater());
        setContentView(mViewBind.getRoot());
        viewModel = new ViewModelProvider(this).get(DetectionViewModel.class);
        // The camera app may outlive this process; the file it writes to comes back with the
        // saved state.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }
        initView();
        initText();
        initObserver();
    }

    private void initView() {
        // Enabled here and disabled once a photo is accepted, so taps on the image area stop
        // starting new captures after that; the start button is not disabled.
        mViewBind.imgLayout.setEnabled(true);
        mViewBind.title.titleText.setText("AI智能识别");
        mViewBind.title.titleBack.setOnClickListener(this);
        mViewBind.startLive.setOnClickListener(this);
        mViewBind.imgLayout.setOnClickListener(this);
        Log.e("AIDetectionActivity", "getUserId==" + App.instance.getUserId_2());
    }

    private void initText() {
        String textTip = "1.本功能使用人工智能大模型对照片进行分析，帮助判断可能藏匿摄像头的位置，以及可能的设备类型；" +
                "\n2.由于大模型数据持续更新，可能存在与实际情况的差异；" +
                "\n3.反馈信息仅供参考，不可作为法律依据。";
        mViewBind.aidtextTip.setText(textTip);
    }

    private void initObserver() {
        viewModel.upLoadTokenLive().observe(this, new Observer<AccessEntity>() {
            @Override
            public void onChanged(AccessEntity accessEntity) {
                //上传图片到OSS
                showLoading();
                // The key is the fixed prefix, the user id and the current millisecond count, such
                // as identification/42/ followed by that count, so one user's uploads get distinct
                // keys unless two land in the same millisecond.
                String objectKey = "identification/" + App.instance.getUserId_2() + "/" + System.currentTimeMillis();
                access = accessEntity;
                // Uploads the file at path, which the capture callback set just before requesting
                // this credential.
                viewModel.ossUpload(access.getAccessKeyId(), access.getAccessKeySecret(), access.getSecurityToken(),
                        "ai-detector", objectKey, path);
            }
        });

        viewModel.upLoadImgLive().observe(this, new Observer<OssImgEntity>() {
            @Override
            public void onChanged(OssImgEntity ossImgEntity) {
                // 图片上传完成
                Log.e("AIDetectionActivity", "onChanged=OssImgEntity=" + ossImgEntity.getObjectKey().toString());
                // The uploaded object's key is exchanged for the encrypted key that the stream
                // request needs.
                viewModel.authImage(AIDetectionActivity.this, ossImgEntity.getObjectKey().toString());
            }
        });

        viewModel.authImageLive().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String encryptKey) {
                //进行AI图片识别
                identify(encryptKey);
            }
        });
    }

    /**
     * AI拍照识别
     */
    private void identify(String encryptKey) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(Constants.sse_url);
        // Gives a URL of the form sse_url?encryptKey= followed by the key.
        buffer.append("?encryptKey=").append(encryptKey);
        setSSE(buffer.toString());
    }

    /**
     * Main-thread handler: the event-source callbacks below run on OkHttp's threads, so every view
     * change is posted here, and onDestroy removes whatever is still queued.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 建立SSE连接
     *
     * @param url 连接地址
     */


    public void setSSE(String url) {
        // Twenty-minute connect and read limits replace OkHttp's ten-second defaults, so long
        // pauses between streamed events do not end the connection with a timeout failure.
        OkHttpClient client = new OkHttpClient
                .Builder()
                .connectTimeout(20, TimeUnit.MINUTES)
                .readTimeout(20, TimeUnit.MINUTES)
                .build();

        Request request = new Request.Builder()
                .url(url)
                .build();
        RealEventSource realEventSource = new RealEventSource(request, new EventSourceListener() {

            @Override
            public void onOpen(@NotNull EventSource eventSource, @NotNull Response response) {
                super.onOpen(eventSource, response);
                Log.d("OkhttpSSE", "onOpen==" + eventSource.request().toString());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        aiBuffer.setLength(0); // 清空aiBuffer对象
                    }
                });

            }

            @Override
            public void onEvent(@NotNull EventSource eventSource, @Nullable String id, @Nullable String type, @NotNull String data) {
                super.onEvent(eventSource, id, type, data);
                Log.d("OkhttpSSE", "data==" + data);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Every event switches the screen from the photo panels to the result
                        // area; repeating this on later events changes nothing, and the first one
                        // removes the loading dialog.
                        mViewBind.contentLayout.setVisibility(View.GONE);
                        mViewBind.bottomLayout.setVisibility(View.GONE);

                        mViewBind.scrollLayout.setVisibility(View.VISIBLE);
                        dismissLoading();
                        // The payload carries line breaks as a backslash followed by n; those two
                        // characters become a real newline, so one chunk can span several
                        // displayed lines.
                        String text = data.replace("\\n", "\n");
                        // Appended, not replaced: the view accumulates every chunk of the stream
                        // in arrival order.
                        mViewBind.textLayout.append(text);

                        scrollToBottom();
                    }
                });

            }

            @Override
            public void onClosed(@NotNull EventSource eventSource) {
                super.onClosed(eventSource);
                Log.d("OkhttpSSE", "onClosed==" + eventSource.toString());
            }

            @Override
            public void onFailure(@NotNull EventSource eventSource, @Nullable Throwable throwable, @Nullable Response response) {
                super.onFailure(eventSource, throwable, response);
                Log.d("OkhttpSSE", "onFailure=eventSource=" + eventSource.request().toString());
                Log.d("OkhttpSSE", "onFailure=Throwable=" + throwable);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any failure, including one after text has arrived, ends with the loading
                        // dialog removed and a short toast.
                        dismissLoading();
                        ToastUtils.showShort(AIDetectionActivity.this, "解析失败");
                    }
                });
            }
        });
        realEventSource.connect(client);
        // Kept in the shared SseClient so onDestroy can close this stream through it.
        SseClient.getInstance().setEventSource(realEventSource);
    }

    /**
     * 逐字显示动画
     *
     * @param textView
     * @param fullText
     */
    public void animateTextWithAnimator(TextView textView, String fullText) {
        // Animates an int from 0 to the text length at 100 ms per character, linearly: a
        // 30-character text takes 3000 ms.
        ValueAnimator animator = ValueAnimator.ofInt(0, fullText.length());
        animator.setDuration(fullText.length() * 100); // 调整时长以控制速度
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            int charVisible = (int) animation.getAnimatedValue();
            // Each frame shows the first charVisible characters, passed through processText so
            // digit runs start on new lines.
            String visibleText = processText(fullText.substring(0, charVisible));
            SpannableString spannable = new SpannableString(visibleText + "|");
            // Only the trailing bar gets the white colour, so it acts as a typing cursor after the
            // visible text.
            spannable.setSpan(new ForegroundColorSpan(Color.WHITE), visibleText.length(), visibleText.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannable);
            scrollToBottom();
        });
        animator.start();
    }

    private void scrollToBottom() {
        //滚动视图，使其显示最新的聊天内容
        try {
            // Posted so the scroll runs after the view has laid out the newly added text;
            // scrolling at once could stop short of the last line.
            mViewBind.scrollLayout.post(new Runnable() {
                @Override
                public void run() {
                    mViewBind.scrollLayout.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.titleBack) {
            finish();
        }
        if (v.getId() == R.id.imgLayout) {
            // The image area and the start button lead to the same permission and VIP checks.
            checkPermissionAndStartCamera();
        }
        if (v.getId() == R.id.startLive) {
            checkPermissionAndStartCamera();
        }
    }

    private void checkPermissionAndStartCamera() {
        // Without camera permission a custom explanation dialog is shown; its action closes it and
        // opens a second dialog that points the user to system settings.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            FragmentPermissionDialog permissionDialog = new FragmentPermissionDialog();
            permissionDialog.setPermission(Manifest.permission.CAMERA);
            permissionDialog.setTitle("允许“探测大师”想访问你的相机？");
            permissionDialog.setMessage("使用你的摄像头用于扫描和检测可疑物品。");
            permissionDialog.setAllowString("允许");
            permissionDialog.setActionListener(new FragmentPermissionDialog.ActionListener() {
                @Override
                public void onClick(String permission) {
                    permissionDialog.dismiss();
                    showSettingsDialog("允许“探测大师”想访问 你的相机？");
                }
            });
            permissionDialog.show(getSupportFragmentManager(), "permissionDialog");
        } else {
            // With permission granted, a non-VIP user is sent to the payment page instead of the
            // camera.
            if (!RouteUtil.judeVip(this, App.instance.getIfVip())) {
                //弹框，开通VIP
                RouteUtil.forwardPayVip(this);
            } else {
                startCamera();
            }
        }
    }

    private void startCamera() {
        // The authority, package name plus .fileprovider, must match the provider declared in the
        // manifest or getUriForFile throws; any failure in file creation, URI building or launch
        // is only printed and no capture starts.
        try {
            // 创建图片文件
            photoFile = createImageFile();
            // 获取文件 Uri
            photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
            // 启动拍照 Intent
            takePictureLauncher.launch(photoUri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建临时文件用于存储拍摄的照片
     *
     * @return File 创建的文件
     * @throws IOException 文件创建过程中可能出现的异常
     */
    private File createImageFile() throws IOException {
        // 使用时间戳创建唯一文件名
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // createTempFile adds a random part between this prefix and the .jpg suffix, so each call
        // creates a new, distinct file.
        String imageFileName = "JPEG_" + timeStamp + "_";
        //存储在应用的外部缓存目录中
        File storageDir = getExternalCacheDir();
        // When getExternalCacheDir returns null, createTempFile falls back to the system temporary
        // directory.
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * activity reaches STARTED; the callback gets true when the camera app saved the picture to
     * photoUri.
     */
    private ActivityResultLauncher<Uri> takePictureLauncher =
            registerForActivityResult(new ActivityResultContracts.TakePicture(), success -> {
                if (success) {
                    // 拍照成功，photoFile 已经包含图片数据
                    path = photoFile.getAbsolutePath();
                    if (TextUtils.isEmpty(path)) {
                        ToastUtils.showShort(AIDetectionActivity.this, "获取图片地址失败，请重试!");
                    } else {
                        //显示到界面
                        Glide.with(AIDetectionActivity.this).load(path).into(mViewBind.aidBg);
                        mViewBind.aidtextDsp.setVisibility(View.VISIBLE);
                        //获取上传凭证
                        viewModel.upLoadToken(this);
                        mViewBind.imgLayout.setEnabled(false);
                    }

                } else {
                    ToastUtils.showShort(AIDetectionActivity.this, "获取图片地址失败，请重试。");
                }
            });


    private void showLoading() {
        // A new dialog is created each time, and dismissLoading reaches only the most recent one.
        loadingFragment = new LoadingFragment();
        loadingFragment.show(getSupportFragmentManager(), "loadingFragment");
    }

    private void dismissLoading() {
        if (loadingFragment != null) {
            loadingFragment.dismiss();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    private void showSettingsDialog(String title) {
        //弹出一个dailog
        FragmentPermissionDialog2 permissionDialog2 = new FragmentPermissionDialog2();
        permissionDialog2.setPermission(Manifest.permission.CAMERA);
        permissionDialog2.setTitle(title);
        permissionDialog2.setMessage("检测到您已拒绝授权此，功能需要相关权限才能正常使用。您可以在系统设置中手动开启权限。");
        permissionDialog2.setAllowString("去设置");
        permissionDialog2.show(getSupportFragmentManager(), "permissionDialog2");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued stream updates so none touch the views of a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        SseClient.getInstance().close();
        dismissLoading();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限已被授予，可以访问相机
                Log.e("Permission denied", "权限授予成功");
            } else {
                // 权限被拒绝
                Log.e("Permission denied", "权限被拒绝");
            }
        }
    }

    /**
     * Inserts a newline before each run of digits and keeps the run together: a12b3 becomes a,
     * newline, 12b, newline, 3, and text that starts with a digit gets a leading newline.
     */
    public String processText(String input) {
        StringBuilder result = new StringBuilder();
        boolean lastWasDigit = false;

        for (int i = 0; i < input.length(); i++) {
            char current = input.charAt(i);
            if (Character.isDigit(current)) {
                if (!lastWasDigit) {
                    result.append("\n");
                }
                result.append(current);
                lastWasDigit = true;
            } else {
                result.append(current);
                lastWasDigit = false;
            }
        }

        return result.toString();
    }
}
