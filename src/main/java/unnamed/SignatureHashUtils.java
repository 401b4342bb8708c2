/*
 * Helpers for a device-protected storage context and for a SHA-1 digest of a package's signing
 * certificate. getPackageCertificateHashBytes reads the package info through
 * PackageManagerWrappers and hashes the single signature with a digest from getMessageDigest. It
 * returns null when there is not exactly one signature or no digest can be obtained.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignatureHashUtils {
    @Deprecated
    @TargetApi(24)
    public static Context getDeviceProtectedStorageContext(Context context) {
        // The given context itself is returned whenever PlatformCompat.isAtLeastN() is false.
        return !PlatformCompat.isAtLeastN() ? context : PlatformCompat.getDeviceProtectedStorageContext(context);
    }

    public static byte[] getPackageCertificateHashBytes(Context context, String packageName) throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo = PackageManagerWrappers.packageManager(context).getPackageInfo(packageName, 64);
        // Zero signatures, or two or more, give null rather than a pick among them. With one
        // signature the SHA-1 result is 20 bytes.
        if (packageInfo.signatures != null && packageInfo.signatures.length == 1) {
            MessageDigest digest = getMessageDigest("SHA1");
            return digest != null ? digest.digest(packageInfo.signatures[0].toByteArray()) : null;
        }
        return null;
    }

    public static MessageDigest getMessageDigest(String algorithm) {
        // Makes up to two getInstance attempts, swallowing NoSuchAlgorithmException each time, so
        // the caller sees only the null below.
        for(int i = 0; i < 2; ++i) {
            try {
                MessageDigest digest;
                if ((digest = MessageDigest.getInstance(algorithm)) != null) {
                    return digest;
                }
            } catch (NoSuchAlgorithmException e) {
            }
        }

        return null;
    }
}
