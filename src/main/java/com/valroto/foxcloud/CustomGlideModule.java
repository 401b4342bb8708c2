/*
 * Registers the app's Glide module and turns off reading Glide modules from the manifest.
 */
package com.valroto.foxcloud;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class CustomGlideModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
