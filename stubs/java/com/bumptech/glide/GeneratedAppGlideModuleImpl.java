/*
 * Stand-in for the class Glide's annotation processor generates for an app (no annotation
 * processing runs in this build): Glide loads it by name and takes its request manager factory,
 * so that Glide.with(..) returns the app's app.image.ImageRequestBuilder, as GlideHelper expects.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

import app.image.ImageRequestBuilder;

final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return ImageRequestBuilder::new;
    }
}
