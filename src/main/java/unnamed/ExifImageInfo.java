/*
 * Abstract CameraImageInfo whose accessors are left to ExifImageInfoImpl. The static create
 * factory builds that implementation from a tag bundle, a timestamp, a rotation and a
 * sensor-to-buffer matrix.
 */
package unnamed;

import android.graphics.Matrix;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.utils.ExifData;
import androidx.camera.core.impl.TagBundle;

public abstract class ExifImageInfo
	implements CameraImageInfo {

	public static CameraImageInfo create(@NonNull TagBundle tagBundle, long timestamp, int rotationDegrees, @NonNull Matrix sensorToBufferTransform) {
		return new ExifImageInfoImpl(tagBundle, timestamp, rotationDegrees, sensorToBufferTransform);
	}

	@NonNull
	@Override
	public abstract TagBundle getTagBundle();

	@Override
	public abstract long getTimestamp();

	@Override
	public abstract int getRotationDegrees();

	@NonNull
	@Override
	public abstract Matrix getSensorToBufferTransformMatrix();

	@Override
	public void populateExifData(@NonNull ExifData.Builder builder) {
		// Only the rotation is written into the EXIF builder; the tag bundle, timestamp and matrix
		// are not written here.
		builder.setOrientationDegrees(getRotationDegrees());
	}
}
