/*
 * Launches the camera to write a photo into a destination made in advance, and returns that
 * destination's Uri on success or null otherwise. createIntent must run first, because it sets
 * outputUri and mediaResolver, which parseResult then reads.
 */
package unnamed;

import androidx.activity.result.contract.ActivityResultContract;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import java.io.File;

public class TakePictureContract extends ActivityResultContract<Object, Uri> {
    
    private Uri outputUri;
    
    private ContentResolver mediaResolver;
    
    @Override
    public @NonNull
    Intent createIntent(@NonNull Context context, Object input) {
        // The name is the current time in milliseconds plus ".jpg", for example 12345.jpg.
        StringBuilder fileName = new StringBuilder(System.currentTimeMillis() + ".jpg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName.toString());
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
            ContentResolver resolver = context.getContentResolver();
            // On Android 10 and later the photo goes through MediaStore into DCIM. An app-context
            // resolver is kept so that parseResult can delete the empty entry if the capture does
            // not succeed.
            outputUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            mediaResolver = context.getApplicationContext().getContentResolver();
        } else {
            // Older releases use a cache file shared through FileProvider; the null resolver means
            // nothing is deleted on cancel.
            mediaResolver = null;
            File file = new File(context.getExternalCacheDir().getAbsolutePath(), fileName.toString());
            outputUri = FileProvider.getUriForFile(context, "com.valroto.foxapp.two.fileProvider", file);
        }
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
    }
    
    @Override
    public Uri parseResult(int resultCode, @Nullable Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            // The returned intent is ignored, because with EXTRA_OUTPUT set the image is written
            // to outputUri.
            return outputUri;
        }
        if (mediaResolver != null && outputUri != null) {
            mediaResolver.delete(outputUri, null, null);
        }
        return null;
    }
}
