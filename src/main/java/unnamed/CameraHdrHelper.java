/*
 * Adds a high-quality tonemap capture-request option to a CameraX session config, but only on
 * devices whose quirk list includes PreviewPixelHDRnetQuirk. The option is wrapped in a
 * Camera2ImplConfig and merged through addImplementationOptions, so it goes into the requests
 * built from that session config. The helper keeps no state and cannot be instantiated.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.camera2.internal.compat.quirk.PreviewPixelHDRnetQuirk;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.impl.Camera2ImplConfig;

/**
 * 相机HDR设置工具类
 * 提供HDR（高动态范围）功能的配置
 */
public class CameraHdrHelper {
    /**
     * 私有构造函数，防止实例化
     */
    private CameraHdrHelper(){
    }

    /**
     * 设置HDRnet功能的核心方法
     * 
     * 该方法执行以下操作：
     * 1. 检查设备是否支持HDRnet功能
     * 2. 如果支持，创建相机请求选项并设置色调映射模式
     * 3. 将选项添加到当前配置中
     *
     * @param sessionConfigBuilder 会话配置构建器，用于添加HDR参数设置
     */
    public static void setHDRnet(SessionConfig.Builder sessionConfigBuilder) {
        // 查询设备是否支持HDRnet功能
        PreviewPixelHDRnetQuirk hdrCapability = DeviceQuirks.get(PreviewPixelHDRnetQuirk.class);
        // DeviceQuirks.get gives null when the quirk is not loaded for this device, so the builder
        // passed in is left unchanged.
        if (hdrCapability == null) {
            // 如果设备不支持HDRnet，直接返回不进行任何设置
            return;
        }
        
        // 创建相机请求选项构建器，用于设置相机底层参数
        Camera2ImplConfig.Builder cameraRequestBuilder = new Camera2ImplConfig.Builder();
        
        // 设置色调映射模式为高质量模式
        cameraRequestBuilder.setCaptureRequestOption(CaptureRequest.TONEMAP_MODE,
                CaptureRequest.TONEMAP_MODE_HIGH_QUALITY);
                
        // 将HDR设置添加到当前会话配置中
        sessionConfigBuilder.addImplementationOptions(cameraRequestBuilder.build());
    }
}
