package unnamed;

import androidx.camera.core.ImageProxy;

import java.util.List;

/**
 * 图像处理器接口
 */
public interface ImageProcessor {

    /**
     * Processes images and returns the output.
     */
    ImageProcessorResult process(ImageProcessorRequest request);

    /**
     * Represents the request to process images.
     */
    interface ImageProcessorRequest {

        /**
         * Returns a list of input images.
         */
        List<ImageProxy> getInputImages();

        /**
         * Returns the output format.
         */
        int getOutputFormat();
    }

    /**
     * Represents the result of processing images.
     */
    interface ImageProcessorResult {

        /**
         * Returns the output image.
         */
        ImageProxy getOutputImage();
    }
}
