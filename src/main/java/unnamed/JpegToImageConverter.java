/*
 * Converts a packet of JPEG bytes into a packet holding a decoded ImageProxy. The packet's size
 * sets the dimensions of an isolated JPEG reader, which is created for a single conversion and
 * then closed with safeClose. The output keeps the input's Exif, crop rectangle, rotation,
 * sensor-to-buffer transform and capture result. Both the decoded image and the Exif data must be
 * present, or the conversion throws.
 */
package unnamed;

import android.graphics.ImageFormat;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProcessingUtil;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImageReaderProxys;
import androidx.camera.core.SafeCloseImageReaderProxy;

import java.util.Objects;
import androidx.camera.core.processing.Packet;
import androidx.camera.core.processing.Operation;

@RequiresApi(21)
public class JpegToImageConverter implements Operation<Packet<byte[]>, Packet<ImageProxy>> {

    @Override
    public Packet<ImageProxy> apply(@NonNull Packet<byte[]> input)
            throws ImageCaptureException {
        // The reader uses JPEG format and can hold at most two images.
        SafeCloseImageReaderProxy outputImageReader =
                new SafeCloseImageReaderProxy(
                        ImageReaderProxys.createIsolatedReader(
                                input.getSize().getWidth(), input.getSize().getHeight(), ImageFormat.JPEG, 2));
        ImageProxy image = ImageProcessingUtil
                .convertJpegBytesToImage(outputImageReader, input.getData());
        // The reader is closed right after conversion instead of being kept for later packets.
        outputImageReader.safeClose();
        // Throws NullPointerException if conversion produced no image.
        Objects.requireNonNull(image);
        return Packet.of(image,
                 Objects.requireNonNull(input.getExif()),  input.getCropRect(), input.getRotationDegrees(), input.getSensorToBufferTransform(), input.getCameraCaptureResult());
    }
}
