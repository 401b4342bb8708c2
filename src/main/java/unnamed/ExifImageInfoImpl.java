/*
 * Immutable holder behind ExifImageInfo: the constructor stores four values in final fields, and
 * each overridden getter returns its field unchanged. The Matrix is kept by reference, not copied,
 * so a later change to it by whoever passed it in shows through getSensorToBufferTransformMatrix.
 */
package unnamed;

import android.graphics.Matrix;

import androidx.camera.core.impl.TagBundle;

/**
 * The values ExifImageInfo.create was given, held as they came.
 */
final class ExifImageInfoImpl extends ExifImageInfo {
    private final TagBundle tagBundle;
    private final long timestamp;
    private final int rotationDegrees;
    private final Matrix sensorToBufferTransform;

    ExifImageInfoImpl(TagBundle tagBundle, long timestamp, int rotationDegrees, Matrix sensorToBufferTransform) {
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
        this.rotationDegrees = rotationDegrees;
        this.sensorToBufferTransform = sensorToBufferTransform;
    }

    @Override
    public TagBundle getTagBundle() {
        return tagBundle;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int getRotationDegrees() {
        return rotationDegrees;
    }

    @Override
    public Matrix getSensorToBufferTransformMatrix() {
        return sensorToBufferTransform;
    }
}
