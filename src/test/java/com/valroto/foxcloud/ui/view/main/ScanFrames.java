/*
 * Produces fake CameraX frames for scanner tests. qrFrame renders the text into a ZXing bit
 * matrix, paints its dark modules black on a white luminance plane of fixed size, and wraps that
 * with colourless chroma planes in an ImageProxy. plane adapts a byte array into a PlaneProxy with
 * the given strides. The frame holds no resources, so close does nothing and the frame can be read
 * any number of times; getImage returns null, so only code that reads the planes can use it.
 */
package com.valroto.foxcloud.ui.view.main;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Camera frames for the scanner where Robolectric has no camera: a YUV_420_888 frame whose
 * luminance shows a QR code of the given text in its middle, on white.
 */
public final class ScanFrames {

    private static final int WIDTH = 640;
    private static final int HEIGHT = 480;

    private ScanFrames() {
    }

    public static ImageProxy qrFrame(String text) throws WriterException {
        // Asks ZXing for a 240 by 240 matrix, which fits inside the 640 by 480 frame with white
        // room on every side.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        byte[] luma = new byte[WIDTH * HEIGHT];
        Arrays.fill(luma, (byte) 255);
        // Centring example: with a 240-wide code, left = (640 - 240) / 2 = 200 and top = (480 -
        // 240) / 2 = 120, so code pixel (x, y) lands at index (120 + y) * 640 + 200 + x.
        int left = (WIDTH - code.getWidth()) / 2;
        int top = (HEIGHT - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                // Set bits are dark modules and become 0; unset bits stay at the white 255 filled
                // above.
                if (code.get(x, y)) {
                    luma[(top + y) * WIDTH + left + x] = 0;
                }
            }
        }
        // YUV_420_888 chroma is subsampled by two both ways, so U and V each need 320 * 240
        // samples; this buffer of 640 * 480 / 2 = 153600 bytes, read with row stride 640 and pixel
        // stride 2, covers 240 rows of 320 samples, and 128 is the chroma midpoint, so the frame
        // has no colour.
        byte[] chroma = new byte[WIDTH * HEIGHT / 2];
        Arrays.fill(chroma, (byte) 128);
        // Both chroma planes wrap the same array; since every byte is 128, it does not matter that
        // their samples coincide.
        ImageProxy.PlaneProxy[] planes = {plane(luma, WIDTH, 1), plane(chroma, WIDTH, 2), plane(chroma, WIDTH, 2)};
        return new ImageProxy() {
            // The crop starts as the whole frame and changes only if a consumer calls setCropRect.
            private Rect crop = new Rect(0, 0, WIDTH, HEIGHT);

            @Override
            public void close() {
            }

            @Override
            public Rect getCropRect() {
                return crop;
            }

            @Override
            public void setCropRect(Rect rect) {
                crop = rect;
            }

            @Override
            public int getFormat() {
                return ImageFormat.YUV_420_888;
            }

            @Override
            public int getHeight() {
                return HEIGHT;
            }

            @Override
            public int getWidth() {
                return WIDTH;
            }

            @Override
            public PlaneProxy[] getPlanes() {
                // The same plane objects are returned on every call, but each getBuffer wraps the
                // array afresh, so every reader starts at position 0.
                return planes;
            }

            @Override
            public ImageInfo getImageInfo() {
                // Rotation 0 means a consumer need not rotate the luminance before decoding, so
                // the code is read as drawn.
                return new ImageInfo() {
                    @Override
                    public TagBundle getTagBundle() {
                        return TagBundle.emptyBundle();
                    }

                    @Override
                    public long getTimestamp() {
                        return 0;
                    }

                    @Override
                    public int getRotationDegrees() {
                        return 0;
                    }

                    @Override
                    public void populateExifData(ExifData.Builder builder) {
                    }
                };
            }

            @Override
            public Image getImage() {
                // No android.media.Image backs the frame, so consumers that ask for one get null.
                return null;
            }
        };
    }

    private static ImageProxy.PlaneProxy plane(byte[] bytes, int rowStride, int pixelStride) {
        return new ImageProxy.PlaneProxy() {
            @Override
            public int getRowStride() {
                return rowStride;
            }

            @Override
            public int getPixelStride() {
                return pixelStride;
            }

            @Override
            public ByteBuffer getBuffer() {
                // ByteBuffer.wrap shares the array without copying, and a new buffer on each call
                // keeps one reader's position from affecting the next.
                return ByteBuffer.wrap(bytes);
            }
        };
    }
}
