package unnamed;

import android.graphics.Matrix;

import androidx.camera.core.impl.utils.ExifData;
import androidx.camera.core.impl.TagBundle;

public interface CameraImageInfo {

    /**
     * Returns a timestamp.
     *
     * @return An implementation-specific timestamp.
     */
    long getTimestamp();

    /**
     * Returns a Tag Bundle.
     */
    TagBundle getTagBundle();

    /**
     * Copies any EXIF metadata applicable to this image into the provided {@link ExifData.Builder}
     * instance.
     */
    void populateExifData(ExifData.Builder exifDataBuilder);

    /**
     * Returns a new identity matrix on every call, so callers may modify it without affecting
     * anyone else.
     */
    default Matrix getSensorToBufferTransformMatrix() {
        return new Matrix();
    }

    int getRotationDegrees();
}
