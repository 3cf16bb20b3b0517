/*
 * Finds red regions in camera frames with OpenCV and draws a green circle around each one. Three
 * entry points take an ImageProxy, an RGB Mat or raw NV21 bytes, turn the input into a 3-channel
 * image and run the same steps: convert to HSV, threshold two red hue bands, combine and dilate
 * the masks, find outer contours, circle those with area over 100 and return a newly allocated
 * copy. They share static colour ranges, a kernel size and one MatPool of reusable buffers. Every
 * read or rebuild of the pool happens under matPoolLock, and the pool is rebuilt when the frame
 * size changes.
 */
package com.elridor.social.helper;

import android.util.Log;

import androidx.camera.core.ImageProxy;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.opencv.android.OpenCVLoader;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * OpenCV帮助类，用于处理图像识别和圈选
 */
public class OpenCVHelper {
    private static final String TAG = "OpenCVHelper";
    
    // 默认红色范围（在HSV颜色空间中）
    private static Scalar lowerRed1 = new Scalar(0, 150, 150);
    private static Scalar upperRed1 = new Scalar(10, 255, 255);
    /**
     * In OpenCV's 8-bit HSV, hue runs 0–180 and red sits at both ends. A second band near 180 is
     * therefore needed next to the band near 0, and the two masks are merged per frame.
     */
    private static Scalar lowerRed2 = new Scalar(160, 150, 150);
    private static Scalar upperRed2 = new Scalar(180, 255, 255);
    
    // 腐蚀和膨胀的核大小
    private static Size morphKernelSize = new Size(5, 5);
    private static Size erodeKernelSize = new Size(2, 2);
    
    // Mat对象池，用于复用Mat对象减少内存分配
    private static class MatPool {
        /**
         * In all three pipelines, the width and height of inputMat are the pool's recorded frame
         * size. Only processYUVFrame writes pixels into it.
         */
        private final Mat inputMat;
        private final Mat outputMat;
        private final Mat hsvMat;
        private final Mat mask1;
        private final Mat mask2;
        private final Mat redMask;
        private final Mat erodeMask;
        private final Mat dilatedMask;
        /**
         * Starts empty; findContours fills it with the contour hierarchy on each frame.
         */
        private final Mat hierarchy;
        
        /**
         * Mat takes rows (height) first and columns second. A 640x480 pool therefore holds 480x640
         * matrices.
         */
        public MatPool(int width, int height) {
            inputMat = new Mat(height, width, CvType.CV_8UC3);
            outputMat = new Mat(height, width, CvType.CV_8UC3);
            hsvMat = new Mat(height, width, CvType.CV_8UC3);
            mask1 = new Mat(height, width, CvType.CV_8UC1);
            mask2 = new Mat(height, width, CvType.CV_8UC1);
            redMask = new Mat(height, width, CvType.CV_8UC1);
            erodeMask = new Mat(height, width, CvType.CV_8UC1);
            dilatedMask = new Mat(height, width, CvType.CV_8UC1);
            hierarchy = new Mat();
        }
        
        /**
         * Frees the native memory of all nine Mats. initMatPool calls this before dropping an old
         * pool.
         */
        public void release() {
            inputMat.release();
            outputMat.release();
            hsvMat.release();
            mask1.release();
            mask2.release();
            redMask.release();
            erodeMask.release();
            dilatedMask.release();
            hierarchy.release();
        }
    }
    
    /**
     * Stays null until the first initMatPool, which every processing method triggers on demand.
     */
    private static MatPool matPool = null;
    /**
     * Java monitors are reentrant, so the processing methods can call initMatPool while they
     * already hold this lock.
     */
    private static final Object matPoolLock = new Object();
    
    // 加载OpenCV库
    static {
        // Loads the native OpenCV library when the class initialises, before the first Mat, Scalar
        // or Size in this class is used.
        OpenCVLoader.initLocal();
    }
    
    /**
     * 设置红色识别的颜色范围
     * @param lowerRed1 第一个范围的下限
     * @param upperRed1 第一个范围的上限
     * @param lowerRed2 第二个范围的下限
     * @param upperRed2 第二个范围的上限
     */
    public static void setRedColorRange(Scalar lowerRed1, Scalar upperRed1, Scalar lowerRed2, Scalar upperRed2) {
        // Stores the Scalars by reference without taking the lock; the next inRange call picks
        // them up. Values use OpenCV's HSV scale: H 0–180, S and V 0–255, with inclusive bounds.
        OpenCVHelper.lowerRed1 = lowerRed1;
        OpenCVHelper.upperRed1 = upperRed1;
        OpenCVHelper.lowerRed2 = lowerRed2;
        OpenCVHelper.upperRed2 = upperRed2;
    }
    
    /**
     * 设置形态学操作的核大小
     * @param width 核宽度
     * @param height 核高度
     */
    public static void setMorphKernelSize(int width, int height) {
        // Only the dilation uses this size. The kernel is rebuilt from it on every frame, so a
        // change applies from the next frame.
        OpenCVHelper.morphKernelSize = new Size(width, height);
    }
    
    /**
     * 初始化Mat对象池
     * @param width 图像宽度
     * @param height 图像高度
     */
    public static void initMatPool(int width, int height) {
        // Releases the old pool's native buffers under the lock before replacing it, so no
        // pipeline can be using them at that moment.
        synchronized (matPoolLock) {
            if (matPool != null) {
                matPool.release();
            }
            matPool = new MatPool(width, height);
        }
    }
    
    /**
     * 将ImageProxy转换为Mat
     * @param image CameraX提供的ImageProxy对象
     * @param outputMat 输出的Mat对象（RGB）
     */
    private static void imageProxyToMat(ImageProxy image, Mat outputMat) {
        // Picks the conversion from the chroma pixel stride. A stride of 2 means U and V
        // interleave in one buffer (semi-planar); otherwise the planes are copied into a packed
        // I420 array.
        ImageProxy.PlaneProxy[] planes = image.getPlanes();
        int width = image.getWidth();
        int height = image.getHeight();
        
        // 使用YUV_420_888格式时，处理UV通道
        if (planes[1].getPixelStride() == 2) {
            // NV21/NV12格式处理
            ByteBuffer yBuffer = planes[0].getBuffer();
            int yRowStride = planes[0].getRowStride();
            
            ByteBuffer uBuffer = planes[1].getBuffer();
            int uRowStride = planes[1].getRowStride();
            
            ByteBuffer vBuffer = planes[2].getBuffer();
            int vRowStride = planes[2].getRowStride();
            
            // 创建Y通道Mat
            Mat y = new Mat(height, width, CvType.CV_8UC1, yBuffer, yRowStride);
            
            // 分别以U平面和V平面为起点创建交错的UV Mat
            Mat uv = new Mat(height / 2, width / 2, CvType.CV_8UC2, uBuffer, uRowStride);
            // Both views cover height/2 rows of width/2 two-byte pixels, e.g. 240x320 for 640x480.
            // Whichever plane starts at the lower address begins the interleaved run: if V starts
            // after U, the run reads UVUV (NV12), otherwise VUVU (NV21).
            Mat vu = new Mat(height / 2, width / 2, CvType.CV_8UC2, vBuffer, vRowStride);
            
            // 根据U和V在内存中的先后顺序选择格式
            if (vu.dataAddr() - uv.dataAddr() > 0) {
                // U在V前面 (NV12格式)
                Imgproc.cvtColorTwoPlane(y, uv, outputMat, Imgproc.COLOR_YUV2RGB_NV12);
            } else {
                // V在U前面 (NV21格式)
                Imgproc.cvtColorTwoPlane(y, vu, outputMat, Imgproc.COLOR_YUV2RGB_NV21);
            }
            // Only the temporary views are released; the converted RGB pixels are now in
            // outputMat.
            y.release();
            uv.release();
            vu.release();
        } else {
            // I420格式处理
            int uvHeight = height / 2;
            // I420 stores a full Y plane, then U, then V, each chroma plane a quarter of Y. For
            // 640x480: 480+240 = 720 rows, 460800 bytes = 307200 Y + 76800 U + 76800 V.
            int totalHeight = height + uvHeight;
            
            // 分配数组存储YUV数据
            byte[] i420 = new byte[width * totalHeight];
            
            // 获取缓冲区数据
            ByteBuffer yBuffer = planes[0].getBuffer();
            ByteBuffer uBuffer = planes[1].getBuffer();
            ByteBuffer vBuffer = planes[2].getBuffer();
            
            // 复制Y平面数据
            int position;
            int rowStride = planes[0].getRowStride();
            // If the row stride matches the width, there is no padding and the whole plane is read
            // in one bulk get.
            if (rowStride == width) {
                // 如果行步长等于宽度，可以直接复制
                position = width * height;
                yBuffer.get(i420, 0, position);
            } else {
                // 否则需要逐行复制，跳过每行末尾的填充
                int rowPadding = rowStride - width;
                // For example, a stride of 704 at width 640 leaves 64 padding bytes after each
                // row, which are skipped.
                position = 0;
                for (int i = 0; i < height; i++) {
                    yBuffer.get(i420, position, width);
                    position += width;
                    // The last row is not followed by a skip. Its padding may be absent from the
                    // buffer, and setting position past the limit would throw
                    // IllegalArgumentException.
                    if (i < height - 1) {
                        ((Buffer) yBuffer).position(yBuffer.position() + rowPadding);
                    }
                }
            }
            
            // 依次复制U平面和V平面数据 (I420排列 Y...U...V...)
            int uvRowStride = planes[1].getRowStride();
            int uvWidth = width / 2;
            // The U row stride is used for both chroma planes, so V must have the same layout.
            int uvPadding = uvRowStride - uvWidth;
            
            if (uvPadding == 0) {
                // 简单情况：U和V平面是连续的
                int uvSize = height * width / 4;
                // Both branches leave position at width*height. With 640x480, U fills bytes
                // 307200–383999 and V fills 384000–460799.
                uBuffer.get(i420, position, uvSize);
                vBuffer.get(i420, position + uvSize, uvSize);
            } else {
                // 需要逐行复制，跳过每行末尾的填充
                for (int i = 0; i < uvHeight; i++) {
                    uBuffer.get(i420, position, uvWidth);
                    position += uvWidth;
                    if (i < uvHeight - 1) {
                        ((Buffer) uBuffer).position(uBuffer.position() + uvPadding);
                    }
                }
                // position continues from the end of U, so V lands right after it, as I420
                // requires.
                for (int i = 0; i < uvHeight; i++) {
                    vBuffer.get(i420, position, uvWidth);
                    position += uvWidth;
                    if (i < uvHeight - 1) {
                        ((Buffer) vBuffer).position(vBuffer.position() + uvPadding);
                    }
                }
            }
            
            // 创建Mat并填充数据
            Mat yuvMat = new Mat(totalHeight, width, CvType.CV_8UC1);
            // The single-channel matrix of totalHeight rows is the layout COLOR_YUV2RGB_I420
            // expects; the conversion writes 3-channel RGB into outputMat.
            yuvMat.put(0, 0, i420);
            
            // 转换颜色空间
            Imgproc.cvtColor(yuvMat, outputMat, Imgproc.COLOR_YUV2RGB_I420, 3);
            yuvMat.release();
        }
    }
    
    /**
     * 处理相机帧，使用ImageProxy
     * @param image CameraX提供的ImageProxy对象
     * @return 处理后的RGBA图像
     */
    public static Mat processFrame(ImageProxy image) {
        // A null frame gives null without touching the pool.
        if (image == null) {
            return null;
        }
        
        // The whole pipeline runs under the lock, so two callers never write the shared pool Mats
        // at the same time.
        synchronized (matPoolLock) {
            // 确保Mat池已初始化
            if (matPool == null || 
                matPool.inputMat.width() != image.getWidth() || 
                matPool.inputMat.height() != image.getHeight()) {
                // A size change, e.g. 640x480 to 1280x720, drops the old buffers and allocates new
                // ones at the new size.
                initMatPool(image.getWidth(), image.getHeight());
            }
            
            try {
                // 转换ImageProxy到Mat
                imageProxyToMat(image, matPool.outputMat);
                
                // 颜色处理
                // 转换到HSV颜色空间
                Imgproc.cvtColor(matPool.outputMat, matPool.hsvMat, Imgproc.COLOR_RGB2HSV);
                
                // 应用红色颜色阈值
                Core.inRange(matPool.hsvMat, lowerRed1, upperRed1, matPool.mask1);
                // With the defaults, band one keeps hue 0–10 and band two hue 160–180, both with
                // saturation and value of at least 150.
                Core.inRange(matPool.hsvMat, lowerRed2, upperRed2, matPool.mask2);
                
                // 合并掩码
                Core.add(matPool.mask1, matPool.mask2, matPool.redMask);
                
                // 膨胀 - 扩大红色区域
                Mat dilateKernel = Imgproc.getStructuringElement(Imgproc.MORPH_ELLIPSE, morphKernelSize);
                // Core.add saturates on 8-bit data, so a pixel in both bands stays 255 instead of
                // wrapping. The sum is the union of the masks. Dilation then joins nearby red
                // fragments into one blob, so one circle covers them.
                Imgproc.dilate(matPool.redMask, matPool.dilatedMask, dilateKernel);
                dilateKernel.release();
                
                // 查找轮廓
                List<MatOfPoint> contours = new ArrayList<>();
                // RETR_EXTERNAL keeps only outer boundaries, so holes inside a red area do not
                // make extra circles. CHAIN_APPROX_SIMPLE keeps only segment end points.
                Imgproc.findContours(matPool.dilatedMask, contours, matPool.hierarchy, Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);
                
                // 圈选红色区域
                for (MatOfPoint contour : contours) {
                    double area = Imgproc.contourArea(contour);
                    // The area is the contour's polygon area in pixels. A blob of about 10x10 or
                    // smaller is dropped as noise.
                    if (area > 100) { // 过滤小面积
                        // 找到最小包围圆
                        Point center = new Point();
                        float[] radius = new float[1];
                        // minEnclosingCircle needs floating-point points, so the integer contour
                        // is converted first.
                        MatOfPoint2f points = new MatOfPoint2f(contour.toArray());
                        Imgproc.minEnclosingCircle(points, center, radius);
                        // In this variant only, the radius is then raised to at least 10 px before
                        // drawing. A fitted radius of 4 is drawn as 10.
                        points.release();
                        
                        // 确保半径有最小值
                        if (radius[0] < 10) radius[0] = 10;
                        
                        // 在原图上绘制圆形边框
                        Imgproc.circle(matPool.outputMat, center, (int)radius[0], new Scalar(0, 255, 0), 2);
                    }
                    
                    // 释放轮廓点集
                    contour.release();
                }
                
                // 创建一个新的Mat并将输出结果转换为RGBA，避免返回对象池中的对象
                Mat resultMat = new Mat();
                // outputMat is overwritten on the next frame, so the result goes into a fresh RGBA
                // Mat that the caller owns and must release.
                Imgproc.cvtColor(matPool.outputMat, resultMat, Imgproc.COLOR_RGB2RGBA);
                
                return resultMat;
            } catch (Exception e) {
                Log.e(TAG, "\u5904\u7406\u56fe\u50cf\u65f6\u51fa\u9519: " + e.getMessage());
                // Any OpenCV or buffer exception is logged and the frame yields null. The pool
                // stays allocated for the next call.
                return null;
            }
        }
    }
    
    /**
     * 处理相机帧
     * @param inputMat 输入的图像矩阵
     * @return 处理后的图像
     */
    public static Mat processFrame(Mat inputMat) {
        // The input is read as RGB, as COLOR_RGB2HSV below shows. Unlike the ImageProxy variant,
        // the result keeps the input's format and the radius has no minimum.
        if (inputMat == null) {
            return null;
        }
        
        synchronized (matPoolLock) {
            // 确保Mat池已初始化
            if (matPool == null || 
                matPool.inputMat.width() != inputMat.width() || 
                matPool.inputMat.height() != inputMat.height()) {
                initMatPool(inputMat.width(), inputMat.height());
            }
            
            // The caller's Mat is copied into outputMat first, so circles are drawn on the copy
            // and the input stays unchanged.
            try {
                // 将输入图像复制到对象池
                inputMat.copyTo(matPool.outputMat);
                
                // 颜色处理
                // 转换到HSV颜色空间
                Imgproc.cvtColor(matPool.outputMat, matPool.hsvMat, Imgproc.COLOR_RGB2HSV);
                
                // 应用红色颜色阈值
                Core.inRange(matPool.hsvMat, lowerRed1, upperRed1, matPool.mask1);
                Core.inRange(matPool.hsvMat, lowerRed2, upperRed2, matPool.mask2);
                
                // 合并掩码
                Core.add(matPool.mask1, matPool.mask2, matPool.redMask);
                
                // 膨胀 - 扩大红色区域
                Mat dilateKernel = Imgproc.getStructuringElement(Imgproc.MORPH_ELLIPSE, morphKernelSize);
                Imgproc.dilate(matPool.redMask, matPool.dilatedMask, dilateKernel);
                dilateKernel.release();
                
                // 查找轮廓
                List<MatOfPoint> contours = new ArrayList<>();
                Imgproc.findContours(matPool.dilatedMask, contours, matPool.hierarchy, Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);
                
                // 圈选红色区域
                for (MatOfPoint contour : contours) {
                    double area = Imgproc.contourArea(contour);
                    if (area > 100) { // 过滤小面积
                        // 找到最小包围圆
                        Point center = new Point();
                        float[] radius = new float[1];
                        MatOfPoint2f points = new MatOfPoint2f(contour.toArray());
                        Imgproc.minEnclosingCircle(points, center, radius);
                        points.release();
                        
                        // 在原图上绘制圆形边框
                        Imgproc.circle(matPool.outputMat, center, (int)radius[0], new Scalar(0, 255, 0), 2);
                    }
                    
                    // 释放轮廓点集
                    contour.release();
                }
                
                // 创建一个新的Mat并复制输出结果，避免返回对象池中的对象
                Mat resultMat = new Mat();
                // The result is a plain copy in the input's channel layout; it is not converted to
                // RGBA.
                matPool.outputMat.copyTo(resultMat);
                
                return resultMat;
            } catch (Exception e) {
                Log.e(TAG, "\u5904\u7406\u56fe\u50cf\u65f6\u51fa\u9519: " + e.getMessage());
                return null;
            }
        }
    }
    
    /**
     * 处理相机YUV帧
     * @param yuvData YUV数据
     * @param width 图像宽度
     * @param height 图像高度
     * @param rotation 旋转角度（0, 90, 180, 270）
     * @return 处理后的图像
     */
    public static Mat processYUVFrame(byte[] yuvData, int width, int height, int rotation) {
        // yuvData is read as NV21 of width*height*3/2 bytes, e.g. 460800 for 640x480. The pool
        // size is keyed on the unrotated width and height.
        synchronized (matPoolLock) {
            // 确保Mat池已初始化
            if (matPool == null || 
                matPool.inputMat.width() != width || 
                matPool.inputMat.height() != height) {
                initMatPool(width, height);
            }
            
            try {
                // 将YUV数据转换为Mat
                Mat yuvMat = new Mat(height + height / 2, width, CvType.CV_8UC1);
                // put fills the matrix row by row from the start of the array.
                yuvMat.put(0, 0, yuvData);
                
                // 转换YUV到BGR
                // 使用NV21格式的颜色转换代码
                Imgproc.cvtColor(yuvMat, matPool.inputMat, Imgproc.COLOR_YUV2BGR_NV21);
                yuvMat.release();
                
                // 如果需要旋转
                if (rotation != 0) {
                    // In OpenCV, a positive angle rotates counter-clockwise about the image
                    // centre. The output keeps the original width and height. On a non-square
                    // frame, a 90 or 270 turn clips the content to the same canvas, and uncovered
                    // corners get warpAffine's default constant border.
                    Mat rotatedMat = new Mat();
                    Mat rotationMatrix = Imgproc.getRotationMatrix2D(
                            new Point(matPool.inputMat.cols() / 2.0, matPool.inputMat.rows() / 2.0),
                            rotation, 1.0);
                    Imgproc.warpAffine(matPool.inputMat, rotatedMat, rotationMatrix, matPool.inputMat.size());
                    // warpAffine writes into a separate Mat, and the result is copied back so
                    // later steps read the rotated frame from inputMat.
                    rotatedMat.copyTo(matPool.inputMat);
                    rotatedMat.release();
                    rotationMatrix.release();
                }
                
                // 颜色处理
                // 转换到HSV颜色空间
                Imgproc.cvtColor(matPool.inputMat, matPool.hsvMat, Imgproc.COLOR_BGR2HSV);
                
                // 应用红色颜色阈值
                Core.inRange(matPool.hsvMat, lowerRed1, upperRed1, matPool.mask1);
                // This path works in BGR, so it converts with COLOR_BGR2HSV. Hue values for red
                // match the RGB paths, and the same ranges apply.
                Core.inRange(matPool.hsvMat, lowerRed2, upperRed2, matPool.mask2);
                
                // 合并掩码
                Core.add(matPool.mask1, matPool.mask2, matPool.redMask);
                
                // 膨胀 - 扩大红色区域
                Mat dilateKernel = Imgproc.getStructuringElement(Imgproc.MORPH_ELLIPSE, morphKernelSize);
                Imgproc.dilate(matPool.redMask, matPool.dilatedMask, dilateKernel);
                dilateKernel.release();
                
                // 查找轮廓
                List<MatOfPoint> contours = new ArrayList<>();
                // Contours come from the mask before drawing starts. inputMat is copied to
                // outputMat, and circles go only onto outputMat.
                Imgproc.findContours(matPool.dilatedMask, contours, matPool.hierarchy, Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);
                
                // 复制输入图像到输出图像
                matPool.inputMat.copyTo(matPool.outputMat);
                
                // 圈选红色区域
                for (MatOfPoint contour : contours) {
                    double area = Imgproc.contourArea(contour);
                    if (area > 100) { // 过滤小面积
                        // 找到最小包围圆
                        Point center = new Point();
                        float[] radius = new float[1];
                        MatOfPoint2f contour2f = new MatOfPoint2f(contour.toArray());
                        // The circle uses the raw fitted radius, with no minimum as in the
                        // ImageProxy variant.
                        Imgproc.minEnclosingCircle(contour2f, center, radius);
                        
                        // 在原图上绘制圆形边框
                        Imgproc.circle(matPool.outputMat, center, (int)radius[0], new Scalar(0, 255, 0), 2);
                        
                        // 释放临时Mat
                        contour2f.release();
                    }
                    
                    // 释放轮廓点集
                    contour.release();
                }
                
                // 创建一个新的Mat并复制输出结果，避免返回对象池中的对象
                Mat resultMat = new Mat();
                // The returned copy is BGR, unlike the RGBA result of the ImageProxy variant. The
                // caller owns it and must release it.
                matPool.outputMat.copyTo(resultMat);
                
                return resultMat;
            } catch (Exception e) {
                Log.e(TAG, "\u5904\u7406YUV\u56fe\u50cf\u65f6\u51fa\u9519: " + e.getMessage());
                return null;
            }
        }
    }
}
