/*
 * Clears the stored cloud session from the "spUtils" preferences file, which Utils also uses for
 * settings.
 */
package com.valroto.foxcloud.utils;

import android.content.Context;

import com.valroto.foxcloud.MyApp;

/** Session storage of the cloud login. */
public class NetWorkUtil {

    /**
     * Forgets the login on logout: the token, its salt and the user's identity are removed from
     * the "spUtils" preferences, so the next request goes out without a token. Remembered
     * account, region and language stay.
     */
    public static void clearSharedPreferences() {
        // commit writes synchronously, so the keys are gone before the method returns.
        MyApp.getInstance().getSharedPreferences("spUtils", Context.MODE_PRIVATE).edit()
                .remove("spToken")
                .remove("salt")
                .remove("spIdentity")
                .commit();
    }
}
