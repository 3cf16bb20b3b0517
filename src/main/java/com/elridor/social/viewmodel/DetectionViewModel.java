/*
 * Fetches detection rules, an access token, red-inspect colour data and an image key from the
 * server, and uploads images to Alibaba Cloud OSS. Each request method pairs with its own
 * MutableLiveData field and a getter named after it with "Live" added. The request methods run
 * asynchronously and post the parsed result into that field through postValue, so results arrive
 * on the main thread. A UI can observe the getter before or after calling the request method,
 * because LiveData hands its latest value to new observers. ossUpload takes temporary STS
 * credentials as plain arguments and builds a new OSS client on each call.
 */
package com.elridor.social.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.elridor.social.App;
import com.elridor.social.base.BaseViewModel;
import com.elridor.social.helper.Constants;
import com.elridor.social.helper.EntityUtils;
import com.elridor.social.helper.HttpListener;
import com.elridor.social.helper.LittleCall;
import com.elridor.social.ui.detection.AccessEntity;
import com.elridor.social.ui.detection.DetectionEntity;
import com.elridor.social.ui.detection.OssImgEntity;
import com.elridor.social.ui.detection.RedInspectEntity;
import com.elridor.social.utils.ImageCompressor;
import com.elridor.social.utils.Tools;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class DetectionViewModel extends BaseViewModel {
    private MutableLiveData<List<DetectionEntity>> queryRuleLiveData = new MutableLiveData<List<DetectionEntity>>();

    /**
     * Sends the userId as a single query map entry. The response body goes to EntityUtils as a
     * JSON string, and the parsed list is posted to queryRuleLiveData.
     */
    public void queryRule(Context context, String userId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        LittleCall.apiService.queryRule(params).enqueue(new LittleCall(context, false, new HttpListener<JsonObject>() {
            @Override
            public void onSucceed(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("DetectionViewModel", "DetectionViewModel==" + response.body().toString());
                List<DetectionEntity> list = EntityUtils.getJsonToList(response.body().toString(), DetectionEntity.class);
                // postValue is used because the callback may run off the main thread. If several
                // results are posted before the main thread runs, observers see only the last one.
                queryRuleLiveData.postValue(list);
            }

            // On failure nothing is posted, so observers keep whatever value they last received.
            @Override
            public void onFailed(Call<JsonObject> call, Throwable t) {
            }
        }));
    }

    /**
     * Hands out the same instance that queryRule posts into, so observers registered here see each
     * rule list. A new instance is created only if the field is null.
     */
    public MutableLiveData<List<DetectionEntity>> queryRuleLive() {
        if (queryRuleLiveData == null) {
            queryRuleLiveData = new MutableLiveData<List<DetectionEntity>>();
        }
        return queryRuleLiveData;
    }


    private MutableLiveData<AccessEntity> upLoadTokenLiveData = new MutableLiveData<AccessEntity>();


    /**
     * Takes no parameters. The whole response body is mapped to one AccessEntity and posted to
     * upLoadTokenLiveData.
     */
    public void upLoadToken(Context context) {
        LittleCall.apiService.upLoadToken().enqueue(new LittleCall(context, false, new HttpListener<JsonObject>() {
            @Override
            public void onSucceed(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("DetectionViewModel", "upLoadTokenLiveData received");
                AccessEntity accessEntity = EntityUtils.getJsonToBean(response.body().toString(), AccessEntity.class);
                upLoadTokenLiveData.postValue(accessEntity);
            }

            @Override
            public void onFailed(Call<JsonObject> call, Throwable t) {
            }
        }));
    }

    public MutableLiveData<AccessEntity> upLoadTokenLive() {
        if (upLoadTokenLiveData == null) {
            upLoadTokenLiveData = new MutableLiveData<AccessEntity>();
        }
        return upLoadTokenLiveData;
    }

    private MutableLiveData<OssImgEntity> upLoadImgLiveData = new MutableLiveData<OssImgEntity>();

    /**
     * Uploads the image at filePath to bucketName under objectKey and posts an OssImgEntity
     * describing the stored object only on success. The work runs in three steps: build the
     * client, prepare the bytes, then start the asynchronous put.
     */
    public void ossUpload(String accessKeyId, String accessKeySecret, String securityToken,
                          String bucketName,
                          String objectKey, String filePath) {

        String endpoint = Constants.IMG_OSS_URL;
        OSSLog.enableLog();

        // The STS provider signs requests with the temporary key pair plus securityToken. The
        // client uses the application instance as its context rather than any Activity.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        OSS oss = new OSSClient(App.instance, endpoint, credentialProvider);

        // decodeFile returns null when the file cannot be decoded; the finally block below checks
        // for that before recycling.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        PutObjectRequest put;
        try {
            byte[] bytes = ImageCompressor.compressImage(bitmap);
            put = new PutObjectRequest(bucketName, objectKey,
                    bytes);
        } catch (IOException e) {
            e.printStackTrace();
            // If compression throws IOException, the raw file bytes are uploaded instead, so the
            // upload still goes ahead, just uncompressed.
            put = new PutObjectRequest(bucketName, objectKey,
                    Tools.convertImageToBytes(filePath));
        } finally {
            // Runs on both the compressed and fallback paths. By this point the bytes are already
            // extracted, so the bitmap is no longer needed before the network call.
            if (bitmap != null) {
                bitmap.recycle();  // 确保Bitmap资源被释放
            }
        }
        // Turns on CRC64 checking so the SDK compares a checksum of the sent data with the
        // server's.
        put.setCRC64(OSSRequest.CRC64Config.YES);
        Log.e("DetectionViewModel", "bucketName: " + bucketName);
        Log.e("DetectionViewModel", "objectKey: " + objectKey);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });

        // The callbacks run on an SDK thread, which is why the success path uses postValue.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String pushSrc = "https://" + bucketName + "." + Constants.BASE_IMG_OSS_URL + "/" + objectKey;
                Log.e("DetectionViewModel", "Upload Success==" + pushSrc);
                Log.e("DetectionViewModel", "result Success==" + result.toString());
                OssImgEntity ossImgEntity = new OssImgEntity();
                ossImgEntity.setBucketName(bucketName);
                ossImgEntity.setObjectKey(objectKey);
                ossImgEntity.setUrl(pushSrc);
                upLoadImgLiveData.postValue(ossImgEntity);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException,
                                  ServiceException serviceException) {
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    Log.e("DetectionViewModel", "ErrorCode==" + serviceException.getErrorCode());
                    Log.e("DetectionViewModel", "RequestId==" + serviceException.getRequestId());
                    Log.e("DetectionViewModel", "HostId==" + serviceException.getHostId());
                    Log.e("DetectionViewModel", "RawMessage==" + serviceException.getRawMessage());
                }
            }
        });
    }

    public MutableLiveData<OssImgEntity> upLoadImgLive() {
        if (upLoadImgLiveData == null) {
            upLoadImgLiveData = new MutableLiveData<OssImgEntity>();
        }
        return upLoadImgLiveData;
    }

    private MutableLiveData<List<RedInspectEntity>> redInspectColorLiveData = new MutableLiveData<List<RedInspectEntity>>();

    public void redInspectColor(Context context) {
        HashMap<String, String> params = new HashMap<>();
        // The user id comes from the App instance instead of a parameter, unlike queryRule.
        params.put("userId", App.instance.getUserId_2());
        LittleCall.apiService.redInspectColor(params).enqueue(new LittleCall(context, false, new HttpListener<JsonObject>() {
            @Override
            public void onSucceed(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("DetectionViewModel", "redInspectColor==" + response.body().toString());
                List<RedInspectEntity> redInspectColorList = EntityUtils.getJsonToList(response.body().toString(),
                        RedInspectEntity.class);
                redInspectColorLiveData.postValue(redInspectColorList);
            }

            @Override
            public void onFailed(Call<JsonObject> call, Throwable t) {
            }
        }));
    }

    public MutableLiveData<List<RedInspectEntity>> redInspectColorLive() {
        if (redInspectColorLiveData == null) {
            redInspectColorLiveData = new MutableLiveData<List<RedInspectEntity>>();
        }
        return redInspectColorLiveData;
    }

    private MutableLiveData<String> authImageLiveData = new MutableLiveData<String>();

    /**
     * Sends the image path with the user id. The reply's data.encryptKey string is posted to
     * authImageLiveData.
     */
    public void authImage(Context context, String path) {
        HashMap<String, String> params = new HashMap<>();
        params.put("path", path);
        params.put("userId", App.instance.getUserId_2());
        LittleCall.apiService.authImage(params).enqueue(new LittleCall(context, false, new HttpListener<JsonObject>() {
            @Override
            public void onSucceed(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("DetectionViewModel", "authImage received");
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // If "data" is absent, optJSONObject returns null and the next line throws.
                    // The catch below absorbs that, so nothing is posted. If "data" exists but has
                    // no encryptKey, optString posts an empty string.
                    JSONObject data = jsonObject.optJSONObject("data");
                    String encryptKey = data.optString("encryptKey");
                    authImageLiveData.postValue(encryptKey);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(Call<JsonObject> call, Throwable t) {
            }
        }));
    }

    public MutableLiveData<String> authImageLive() {
        if (authImageLiveData == null) {
            authImageLiveData = new MutableLiveData<String>();
        }
        return authImageLiveData;
    }
}
