/*
 * Turns a captured JPEG packet into a cropped Bitmap packet by decoding only the crop rectangle.
 * Exif, rotation and capture result are carried over, and the sensor-to-buffer transform is
 * updated for the crop.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;

import androidx.camera.core.ImageCaptureException;

import java.io.IOException;
import java.util.Objects;
import androidx.camera.core.processing.Packet;
import androidx.camera.core.processing.Operation;
import androidx.camera.core.impl.utils.Exif;
import androidx.camera.core.impl.utils.TransformUtils;

final class JpegCropProcessor implements Operation<Packet<byte[]>, Packet<Bitmap>> {

    @Override
    public Packet<Bitmap> apply(Packet<byte[]> input)
            throws ImageCaptureException {
        Rect cropRect = input.getCropRect();
        Bitmap newData = createCroppedBitmap(input.getData(), cropRect);
        // A packet without Exif throws NullPointerException here, after the decode has already
        // run.
        Exif exifData = Objects.requireNonNull(input.getExif());
        // The pixels are already cropped, so the new crop rect covers the whole bitmap. For
        // example, crop 100,50,740,530 gives a 640x480 bitmap and crop rect 0,0,640,480.
        return Packet.of(newData, exifData,
                new Rect(0, 0, newData.getWidth(), newData.getHeight()), input.getRotationDegrees(),
                TransformUtils.updateSensorToBufferTransform(input.getSensorToBufferTransform(),
                        cropRect), input.getCameraCaptureResult());
    }

    /** Decodes the crop region of the JPEG bytes into a {@link Bitmap}. */
    private Bitmap createCroppedBitmap(byte[] data, Rect cropRect)
            throws ImageCaptureException {
        // Loads the input by BitmapRegionDecoder
        BitmapRegionDecoder regionDecoder;
        try {
            regionDecoder = BitmapRegionDecoder.newInstance(data, 0, data.length, false);
        } catch (IOException e) {
            // An unreadable JPEG surfaces as ImageCaptureException with code 1, keeping the
            // IOException as its cause.
            throw new ImageCaptureException(1, "Failed to decode JPEG.", e);
        }

        // Apply crop
        return regionDecoder.decodeRegion(cropRect, new BitmapFactory.Options());
    }
}
