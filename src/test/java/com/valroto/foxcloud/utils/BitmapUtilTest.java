/*
 * Checks that compressImage, given bytes that decode to no image, returns null and leaves a file
 * already at the target path exactly as it was.
 */
package com.valroto.foxcloud.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A picture from a stream saved smaller to a file.
 */
@RunWith(RobolectricTestRunner.class)
public class BitmapUtilTest {

    @Test
    public void aStreamThatIsNoPictureIsNotSavedAndKeepsTheFileThere() throws IOException {
        // decoded as a phone does, to no picture
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        byte[] kept = {1, 2, 3};
        // Known bytes are written before the call, so any overwrite or truncation by compressImage
        // shows in the final comparison.
        Files.write(photo.toPath(), kept);
        // Plain text, which fails to decode once invalid image data is refused.
        byte[] text = "no picture".getBytes(StandardCharsets.UTF_8);
        assertNull(BitmapUtil.compressImage(new ByteArrayInputStream(text), photo.getPath()));
        assertArrayEquals(kept, Files.readAllBytes(photo.toPath()));
    }
}
