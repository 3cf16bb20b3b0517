/*
 * Switches the torch of the first back-facing camera that reports flash hardware, using
 * CameraManager without opening the camera. Failures go to the user as short toasts and are not
 * returned.
 */
package com.elridor.social.helper;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;

import com.elridor.social.utils.ToastUtils;

public class FlashlightController {
    public static void toggleFlashlight(Context context, boolean on) {
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            // Cameras are checked in the order getCameraIdList returns them, so on a device with
            // several back cameras the first one with a flash wins.
            String[] cameraIdList = cameraManager.getCameraIdList();
            String myCameraId = null;

            // 1. 遍历所有相机，寻找后置(Flash)
            for (String id : cameraIdList) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);

                // 获取方向
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);

                // 获取是否有闪光灯硬件
                Boolean hasFlash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);

                // 满足：是后置摄像头 + 硬件支持闪光灯
                if (facing != null && facing == CameraMetadata.LENS_FACING_BACK && hasFlash != null && hasFlash) {
                    myCameraId = id;
                    break; // 找到了，跳出循环
                }
            }

            // 2. 如果没找到后置，抛出提示
            if (myCameraId == null) {
                ToastUtils.showShort(context,"相机不支持闪光灯");

                return;
            }

            // 3. 执行开关逻辑
            cameraManager.setTorchMode(myCameraId, on);

        } catch (CameraAccessException e) {
            // Only CameraAccessException is caught here; other runtime exceptions from the camera
            // service reach the caller.
            ToastUtils.showShort(context,"相机错误");
        }
    }
}
