/*
 * Static wrappers over Glide's global singleton. They cover four things: test-only hooks that
 * enable hardware bitmaps, initialize, query and tear down the shared instance; an accessor for
 * that instance; lookups for its photo cache directories; and a family of with* calls that open a
 * request manager tied to an activity, fragment, view or context. Each with* call casts Glide's
 * returned request manager to ImageRequestBuilder. These calls therefore throw ClassCastException
 * unless Glide has been configured to produce that subclass. The class holds no state of its own,
 * and all state lives in the Glide singleton.
 */
package app.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import java.io.File;

public final class GlideHelper {

    private GlideHelper() {
    }


    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void enableHardwareBitmaps() {
        Glide.enableHardwareBitmaps();
    }

    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        // Glide.get builds the singleton on its first call and returns the same instance
        // afterwards.
        return Glide.get(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // Null when no cache directory can be obtained from the context, so callers must check
        // before writing files.
        return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getNamedPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        // Same lookup as the default cache directory, but under a caller-chosen subfolder name.
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initWithBuilder(@NonNull Context context, @NonNull GlideBuilder builder) {
        Glide.init(context, builder);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initWithGlide(Glide glide) {
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void isInitialized() {
        Glide.isInitialized();
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        Glide.tearDown();
    }

    @Deprecated
    @NonNull
    public static ImageRequestBuilder withActivity(@NonNull Activity activity) {
        return (ImageRequestBuilder) Glide.with(activity);
    }

    @Deprecated
    @NonNull
    public static ImageRequestBuilder withFragment(@NonNull Fragment fragment) {
        return (ImageRequestBuilder) Glide.with(fragment);
    }

    @NonNull
    public static ImageRequestBuilder withContext(@NonNull Context context) {
        // An application context ties the request to the application's lifetime rather than to a
        // screen, so it keeps running until finished.
        return (ImageRequestBuilder) Glide.with(context);
    }

    @NonNull
    public static ImageRequestBuilder withView(@NonNull View view) {
        // A view-scoped request follows the lifecycle of the fragment or activity that holds the
        // view.
        return (ImageRequestBuilder) Glide.with(view);
    }

    @NonNull
    public static ImageRequestBuilder withSupportFragment(@NonNull androidx.fragment.app.Fragment fragment) {
        return (ImageRequestBuilder) Glide.with(fragment);
    }

    @NonNull
    public static ImageRequestBuilder withOwner(@NonNull FragmentActivity owner) {
        return (ImageRequestBuilder) Glide.with(owner);
    }

    /** The name screens call withContext by. */
    @NonNull
    public static ImageRequestBuilder with(@NonNull Context context) {
        return withContext(context);
    }
}
