/*
 * Subclass of Glide's RequestOptions that offers two entry points: static factories that start a
 * fresh options object with one setting applied, and lazily built shared instances for common
 * transforms and animation flags. Every overriding method calls the base method and casts the
 * result back, so a chain of calls keeps the GlideRequestOptions type from start to end. The
 * shared instances are built with autoClone. As a result, a caller who chains more settings onto
 * one receives a modified copy, and the cached object handed to other callers stays unchanged.
 */
package app.image;

import android.content.res.Resources.Theme;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 图片请求选项
 */
public final class GlideRequestOptions extends RequestOptions
        implements Cloneable {

    /**
     * Caches for the get*Options methods; each starts null, is filled on its first request and is
     * returned as-is to later callers.
     */
    private static GlideRequestOptions centerCropOptions;
    private static GlideRequestOptions centerInsideOptions;
    private static GlideRequestOptions circleCropOptions;
    private static GlideRequestOptions fitCenterOptions;
    private static GlideRequestOptions dontAnimateOptions;
    private static GlideRequestOptions dontTransformOptions;

    @NonNull
    @CheckResult
    public static GlideRequestOptions withErrorRes(@DrawableRes int errorResID) {
        // A new object per call keeps this error drawable from spreading to other requests.
        return new GlideRequestOptions().error(errorResID);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withErrorDrawable(@Nullable Drawable errorDrawable) {
        return new GlideRequestOptions().error(errorDrawable);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions getFitCenterOptions() {
        if (fitCenterOptions == null) {
            // autoClone locks the instance, so any later setting is applied to a copy; that is
            // what lets one fitCenter instance be handed out repeatedly.
            fitCenterOptions = new GlideRequestOptions().fitCenter().autoClone();
        }
        return fitCenterOptions;
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withFormat(@NonNull DecodeFormat format) {
        return new GlideRequestOptions().format(format);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withFrame(@IntRange(from = 0L) long frameTimeMicros) {
        // The time is in microseconds: for example, 2_000_000 asks for the video frame at the
        // two-second mark.
        return new GlideRequestOptions().frame(frameTimeMicros);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions getDontAnimateOptions() {
        if (dontAnimateOptions == null) {
            dontAnimateOptions = new GlideRequestOptions().dontAnimate().autoClone();
        }
        return dontAnimateOptions;
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions getDontTransformOptions() {
        if (dontTransformOptions == null) {
            dontTransformOptions = new GlideRequestOptions().dontTransform().autoClone();
        }
        return dontTransformOptions;
    }

    @NonNull
    @CheckResult
    public static <T> GlideRequestOptions withOption(@NonNull Option<T> option, @NonNull T value) {
        // The value's type must match the option's type parameter; the option object itself is the
        // map key.
        return new GlideRequestOptions().set(option, value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withOverrideSize(int size) {
        // One number sets both dimensions: for example, 300 requests a 300 by 300 pixel load.
        return new GlideRequestOptions().override(size);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withOverrideDimensions(int width, int height) {
        // Pixel size that replaces the target view's measured size when the image is decoded.
        return new GlideRequestOptions().override(width, height);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withTransform(@NonNull Transformation<Bitmap> transformation) {
        return new GlideRequestOptions().transform(transformation);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions getCenterCropOptions() {
        if (centerCropOptions == null) {
            centerCropOptions = new GlideRequestOptions().centerCrop().autoClone();
        }
        return centerCropOptions;
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withPlaceholderRes(@DrawableRes int placeholderResId) {
        return new GlideRequestOptions().placeholder(placeholderResId);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions getCenterInsideOptions() {
        if (centerInsideOptions == null) {
            centerInsideOptions = new GlideRequestOptions().centerInside().autoClone();
        }

        return centerInsideOptions;
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withPlaceholderDrawable(@Nullable Drawable drawable) {
        return new GlideRequestOptions().placeholder(drawable);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions getCircleCropOptions() {
        if (circleCropOptions == null) {
            circleCropOptions = new GlideRequestOptions().circleCrop().autoClone();
        }
        return circleCropOptions;
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withPriority(@NonNull Priority priority) {
        return new GlideRequestOptions().priority(priority);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withDecodeType(@NonNull Class<?> clazz) {
        return new GlideRequestOptions().decode(clazz);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withSignature(@NonNull Key signature) {
        return new GlideRequestOptions().signature(signature);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withSizeMultiplier(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
        // Scales the target size: for example, 0.5 on a 400 by 300 target loads the image at 200
        // by 150.
        return new GlideRequestOptions().sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withDiskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return new GlideRequestOptions().diskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withSkipMemoryCache(boolean skipMemoryCache) {
        // True keeps the result out of the memory cache for both reads and writes; disk caching
        // still follows diskCacheStrategy.
        return new GlideRequestOptions().skipMemoryCache(skipMemoryCache);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withDownsampleStrategy(@NonNull DownsampleStrategy downsampleStrategy) {
        return new GlideRequestOptions().downsample(downsampleStrategy);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withTimeout(@IntRange(from = 0L) int timeout) {
        // Read and write timeout, in milliseconds, for HTTP loads.
        return new GlideRequestOptions().timeout(timeout);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withEncodeFormat(@NonNull CompressFormat format) {
        return new GlideRequestOptions().encodeFormat(format);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions withEncodeQuality(@IntRange(from = 0L, to = 100L) int quality) {
        // Compression quality from 0 to 100, used together with the format chosen by encodeFormat.
        return new GlideRequestOptions().encodeQuality(quality);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions fallback(@DrawableRes int value) {
        // A fallback is shown when the model being loaded is null, which is a separate case from
        // the error image shown after a failed load.
        return (GlideRequestOptions) super.fallback(value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions fallback(@Nullable Drawable value) {
        return (GlideRequestOptions) super.fallback(value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions format(@NonNull DecodeFormat format) {
        return (GlideRequestOptions) super.format(format);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions frame(@IntRange(from = 0L) long value) {
        return (GlideRequestOptions) super.frame(value);
    }

    @NonNull
    @Override
    public GlideRequestOptions lock() {
        // Returns the same instance, which now rejects further modification unless it is cloned
        // first.
        return (GlideRequestOptions) super.lock();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions onlyRetrieveFromCache(boolean flag) {
        // True makes the load fail when the resource is not already cached, instead of fetching it
        // from its source.
        return (GlideRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions optionalCenterCrop() {
        // The optional variants skip resource types that have no matching transformation instead
        // of failing the request.
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.optionalTransform(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public <T> GlideRequestOptions optionalTransform(@NonNull Class<T> cls, @NonNull Transformation<T> transformation) {
        return (GlideRequestOptions) super.optionalTransform(cls, transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions override(int value) {
        // The single value is used as both width and height.
        return (GlideRequestOptions) super.override(value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions apply(@NonNull BaseRequestOptions<?> requestOptions) {
        // Settings present in the given options overwrite the matching ones here, and the others
        // are kept.
        return (GlideRequestOptions) super.apply(requestOptions);
    }

    @NonNull
    @Override
    public GlideRequestOptions autoClone() {
        return (GlideRequestOptions) super.autoClone();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions placeholder(@DrawableRes int res) {
        return (GlideRequestOptions) super.placeholder(res);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions placeholder(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.placeholder(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @CheckResult
    @Override
    public GlideRequestOptions clone() {
        // Returns an independent copy whose later changes don't affect this object; the cast holds
        // because the copy keeps this object's runtime class.
        return (GlideRequestOptions) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public <T> GlideRequestOptions set(@NonNull Option<T> key, @NonNull T value) {
        return (GlideRequestOptions) super.set(key, value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions decode(@NonNull Class<?> clazz) {
        // Chooses the resource class the load must decode into.
        return (GlideRequestOptions) super.decode(clazz);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions signature(@NonNull Key key) {
        // The key becomes part of the cache key, so changing it forces a fresh load instead of a
        // cache hit.
        return (GlideRequestOptions) super.signature(key);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions disallowHardwareConfig() {
        // Keeps decoded bitmaps out of the hardware configuration so their pixels stay readable in
        // software.
        return (GlideRequestOptions) super.disallowHardwareConfig();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions skipMemoryCache(boolean skip) {
        return (GlideRequestOptions) super.skipMemoryCache(skip);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions dontTransform() {
        // Removes every transformation set earlier in the chain, including crop and fit settings.
        return (GlideRequestOptions) super.dontTransform();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions theme(@Nullable Theme theme) {
        // Theme used to resolve drawables given as resource ids.
        return (GlideRequestOptions) super.theme(theme);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        // Decides how the source dimensions are scaled toward the target size during decoding.
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions timeout(@IntRange(from = 0L) int value) {
        return (GlideRequestOptions) super.timeout(value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions encodeFormat(@NonNull CompressFormat format) {
        return (GlideRequestOptions) super.encodeFormat(format);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public <T> GlideRequestOptions transform(@NonNull Class<T> cls, @NonNull Transformation<T> transformation) {
        return (GlideRequestOptions) super.transform(cls, transformation);
    }

    @NonNull
    @SafeVarargs
    @CheckResult
    @Override
    public final GlideRequestOptions transform(@NonNull Transformation<Bitmap>... varArgs) {
        // The transformations run in the given order, and each one receives the previous one's
        // output; @SafeVarargs requires the method to be final.
        return (GlideRequestOptions) super.transform(varArgs);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions encodeQuality(@IntRange(from = 0L, to = 100L) int value) {
        return (GlideRequestOptions) super.encodeQuality(value);
    }

    @Deprecated
    @NonNull
    @SafeVarargs
    @CheckResult
    @Override
    public final GlideRequestOptions transforms(@NonNull Transformation<Bitmap>... varArgs) {
        // Older name for the varargs transform, with the same result.
        return (GlideRequestOptions) super.transforms(varArgs);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions useAnimationPool(boolean useAnimationPool) {
        // True decodes frames of animated resources on an executor reserved for animation.
        return (GlideRequestOptions) super.useAnimationPool(useAnimationPool);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions error(@DrawableRes int resId) {
        // Shown when the load fails; the drawable overload below takes an object instead of a
        // resource id.
        return (GlideRequestOptions) super.error(resId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        // True runs source fetches on an executor pool with no fixed thread limit.
        return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions error(@Nullable Drawable res) {
        return (GlideRequestOptions) super.error(res);
    }
}
