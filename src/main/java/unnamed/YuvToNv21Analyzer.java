/*
 * Converts each camera frame from three YUV planes into an NV21 byte array, rotates the luma for
 * 90 or 270 degree frames, and passes the bytes to the subclass's analyze(byte[], int, int).
 * Buffers come from a queue. A buffer is added whenever poolReady is false, taken for the frame,
 * and returned on failure. On success the buffer goes to the callback inside AnalysisOutput and
 * poolReady is cleared, so the next frame adds a new buffer.
 */
package unnamed;

import android.graphics.ImageFormat;

import androidx.camera.core.ImageProxy;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class YuvToNv21Analyzer implements ImageAnalyzer<AnalysisResult> {
    // byte[] pool
    private final Queue<byte[]> buffers;
    private final AtomicBoolean poolReady;

    public YuvToNv21Analyzer() {
        buffers = new ConcurrentLinkedQueue<>();
        poolReady = new AtomicBoolean(false);
    }

    private void yuv_420_888toNv21(ImageProxy image, byte[] output) {
        ImageProxy.PlaneProxy yPlane = image.getPlanes()[0];
        ImageProxy.PlaneProxy uPlane = image.getPlanes()[1];
        ImageProxy.PlaneProxy vPlane = image.getPlanes()[2];

        ByteBuffer yBuffer = yPlane.getBuffer();
        ByteBuffer uBuffer = uPlane.getBuffer();
        ByteBuffer vBuffer = vPlane.getBuffer();

        ((Buffer) yBuffer).rewind();
        ((Buffer) uBuffer).rewind();
        ((Buffer) vBuffer).rewind();

        // The limit after rewind; it caps the seek below so the last row never moves past the end.
        int ySize = yBuffer.remaining();

        int position = 0;
        // Add the full y buffer to the array. If rowStride > width, the row padding is skipped.
        for (int row = 0; row < image.getHeight(); row++) {
            yBuffer.get(output, position, image.getWidth());
            // Skips the row padding: with width 640 and rowStride 704, reading row 0 leaves the
            // position at 640, and 640 - 640 + 704 = 704 is the start of row 1.
            position += image.getWidth();
            ((Buffer) yBuffer).position(Math.min(ySize, yBuffer.position() - image.getWidth() + yPlane.getRowStride()));
        }

        int chromaHeight = image.getHeight() / 2;
        int chromaWidth = image.getWidth() / 2;
        int vRowStride = vPlane.getRowStride();
        int uRowStride = uPlane.getRowStride();
        int vPixelStride = vPlane.getPixelStride();
        int uPixelStride = uPlane.getPixelStride();

        // Interleave the u and v frames, filling up the rest of the buffer. Use two line buffers to
        // perform faster bulk gets from the byte buffers.
        byte[] vLineBuffer = new byte[vRowStride];
        byte[] uLineBuffer = new byte[uRowStride];
        for (int row = 0; row < chromaHeight; row++) {
            // Reads one chroma row, or whatever is left on the last row, then takes every
            // pixelStride-th byte; with pixelStride 2, line bytes 0, 2, 4 and so on are used.
            vBuffer.get(vLineBuffer, 0, Math.min(vRowStride, vBuffer.remaining()));
            uBuffer.get(uLineBuffer, 0, Math.min(uRowStride, uBuffer.remaining()));
            int vLineBufferPosition = 0;
            int uLineBufferPosition = 0;
            for (int col = 0; col < chromaWidth; col++) {
                // NV21 stores V before U in each pair, after the width * height luma bytes.
                output[position++] = vLineBuffer[vLineBufferPosition];
                output[position++] = uLineBuffer[uLineBufferPosition];
                vLineBufferPosition += vPixelStride;
                uLineBufferPosition += uPixelStride;
            }
        }
    }

    public abstract AnalysisResult analyze(byte[] data, int width, int height);

    @Override
    public void analyze(ImageProxy image, ImageAnalyzer.Callback2<AnalysisOutput<AnalysisResult>> callback2) {
        if (!poolReady.get()) {
            int byteCount = image.getWidth() * image.getHeight();
            // Chroma takes half the luma size: for 640x480, 307200 + 153600 = 460800 bytes.
            int channelCount = byteCount / 4 * 2;
            buffers.add(new byte[byteCount + channelCount]);
            poolReady.set(true);
        }

        // With no free buffer the frame is dropped and neither callback is called.
        if (buffers.isEmpty()) return;

        byte[] tmp = buffers.poll();

        try {

            int orientation = image.getImageInfo().getRotationDegrees();
            int imgWidth = image.getWidth();
            int imgHeight = image.getHeight();

            yuv_420_888toNv21(image, tmp);

            AnalysisResult data;
            if (orientation == 90 || orientation == 270) {
                byte[] transposedNv21 = new byte[tmp.length];
                // Transpose the image.
                for (int y = 0; y < imgHeight; y++) {
                    for (int x = 0; x < imgWidth; x++) {
                        // Rotates the luma clockwise into an image imgHeight wide: pixel (x, y)
                        // moves to row x, column imgHeight - 1 - y. For example, with imgHeight 3,
                        // (0, 0) lands at index 2. The loop covers only the imgWidth * imgHeight
                        // luma bytes.
                        int newLocation = x * imgHeight + imgHeight - y - 1;
                        transposedNv21[newLocation] = tmp[y * imgWidth + x];
                    }
                }
                // Width and height are swapped for the rotated image.
                data = analyze(transposedNv21, imgHeight, imgWidth);
            } else {
                data = analyze(tmp, imgWidth, imgHeight);
            }

            if (data != null) {
                FrameInfo frameInfo = new FrameInfo(imgWidth, imgHeight, orientation);
                poolReady.set(false);
                callback2.onSuccess(new AnalysisOutput<>(tmp, ImageFormat.NV21, frameInfo, data));
            } else {
                buffers.add(tmp);
                callback2.onFailure(null);
            }
        } catch (final Exception e) {
            // Any exception, including one from the subclass, puts the buffer back in the pool.
            buffers.add(tmp);
            callback2.onFailure(null);
        }
    }
}
