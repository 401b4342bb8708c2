/*
 * Extends Glide's RequestOptions so every chained option call returns ImageRequestOptions instead
 * of the base type. Static factories start a new instance and set a single option on it. The six
 * factories without arguments instead build one instance on first call, mark it with autoClone and
 * hand back that same instance afterwards, so a later option call on it returns a changed copy
 * while the cached instance stays as it was. Instance overrides only call the Glide method and
 * cast its result; the cast holds because Glide returns either this object or a clone of it, and
 * cloning keeps the runtime class.
 */
package unnamed;

public final  class ImageRequestOptions extends com.bumptech.glide.request.RequestOptions {
  /**
   * Lazily filled caches, each built by its matching no-argument factory; null means the cache is
   * not built yet.
   */
  private static ImageRequestOptions centerCropOptions; //包含选项CenterCrop
  private static ImageRequestOptions centerInsideOptions;//包含选项CenterInside
  private static ImageRequestOptions circleCropOptions;//包含选项圆形裁剪
  private static ImageRequestOptions fitCenterOptions;//包含选项FitCenter
  private static ImageRequestOptions noAnimationOptions;//无动画效果
  private static ImageRequestOptions noTransformationOptions;//无转换效果

  /**
   * Unlike the cached transform factories, each call returns a new, unlocked instance that the
   * caller may keep changing.
   */
  public static ImageRequestOptions bitmapTransform(
        com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
    return new ImageRequestOptions().transform(transformation);
  }

  /**
   * Shared by every caller after the first call; autoClone makes a further call such as override
   * on it return a copy rather than alter this cached object.
   */
  public static ImageRequestOptions centerCropTransform() {
    if (centerCropOptions == null) {
      centerCropOptions =
            new ImageRequestOptions().centerCrop().autoClone();
    }
    return centerCropOptions;
  }

  public static ImageRequestOptions centerInsideTransform() {
    if (centerInsideOptions == null) {
      centerInsideOptions =
            new ImageRequestOptions().centerInside().autoClone();
    }
    return centerInsideOptions;
  }

  public static ImageRequestOptions circleCropTransform() {
    if (circleCropOptions == null) {
      circleCropOptions =
            new ImageRequestOptions().circleCrop().autoClone();
    }
    return circleCropOptions;
  }

  /**
   * Sets the resource class that Glide should decode into, such as Bitmap.
   */
  public static ImageRequestOptions decodeTypeOf(
        java.lang.Class<?> clazz) {
    return new ImageRequestOptions().decode(clazz);
  }

  public static ImageRequestOptions diskCacheStrategyOf(
        com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
    return new ImageRequestOptions().diskCacheStrategy(diskCacheStrategy);
  }

  public static ImageRequestOptions downsampleOf(
        com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
    return new ImageRequestOptions().downsample(downsampleStrategy);
  }

  public static ImageRequestOptions encodeFormatOf(
        android.graphics.Bitmap.CompressFormat compresssFormat) {
    return new ImageRequestOptions().encodeFormat(compresssFormat);
  }

  /**
   * Sets the compression quality Glide uses when it encodes bitmaps for its disk cache, alongside
   * the format from encodeFormatOf.
   */
  public static ImageRequestOptions encodeQualityOf(int quality) {
    return new ImageRequestOptions().encodeQuality(quality);
  }

  public static ImageRequestOptions errorOf(
        android.graphics.drawable.Drawable drawable) {
    return new ImageRequestOptions().error(drawable);
  }

  public static ImageRequestOptions fitCenterTransform() {
    if (fitCenterOptions == null) {
      fitCenterOptions =
            new ImageRequestOptions().fitCenter().autoClone();
    }
    return fitCenterOptions;
  }

  public static ImageRequestOptions formatOf(
        com.bumptech.glide.load.DecodeFormat format) {
    return new ImageRequestOptions().format(format);
  }

  /**
   * Picks a video frame by its time in microseconds.
   */
  public static ImageRequestOptions frameOf(long value) {
    return new ImageRequestOptions().frame(value);
  }

  public static ImageRequestOptions noAnimation() {
    if (noAnimationOptions == null) {
      noAnimationOptions =
            new ImageRequestOptions().dontAnimate().autoClone();
    }
    return noAnimationOptions;
  }

  public static ImageRequestOptions noTransformation() {
    if (noTransformationOptions == null) {
      noTransformationOptions =
            new ImageRequestOptions().dontTransform().autoClone();
    }
    return noTransformationOptions;
  }

  /**
   * Sets any Glide Option key to a value; the type parameter ties the value to the key's type at
   * compile time.
   */
  public static <T> ImageRequestOptions option(
        com.bumptech.glide.load.Option<T> option,
        T value) {
    return new ImageRequestOptions().set(option, value);
  }

  public static ImageRequestOptions overrideOf(int width, int height) {
    return new ImageRequestOptions().override(width, height);
  }

  public static ImageRequestOptions placeholderOf(
        android.graphics.drawable.Drawable drawable) {
    return new ImageRequestOptions().placeholder(drawable);
  }

  public static ImageRequestOptions priorityOf(
        com.bumptech.glide.Priority priority) {
    return new ImageRequestOptions().priority(priority);
  }

  /**
   * The signature key becomes part of Glide's cache key, so changing it makes earlier cached
   * results miss.
   */
  public static ImageRequestOptions signatureOf(
        com.bumptech.glide.load.Key signature) {
    return new ImageRequestOptions().signature(signature);
  }

  /**
   * Glide accepts only multipliers from 0 to 1 and rejects others with an exception; 0.5 asks for
   * an image half the target size.
   */
  public static ImageRequestOptions sizeMultiplierOf(float sizeMultiplier) {
    return new ImageRequestOptions().sizeMultiplier(sizeMultiplier);
  }

  public static ImageRequestOptions skipMemoryCacheOf(
      boolean skipMemoryCache) {
    return new ImageRequestOptions().skipMemoryCache(skipMemoryCache);
  }

  /**
   * The timeout is in milliseconds and is read by Glide's HTTP loader.
   */
  public static ImageRequestOptions timeoutOf(int timeout) {
    return new ImageRequestOptions().timeout(timeout);
  }

  public static ImageRequestOptions errorOf(int resourceId) {
    return new ImageRequestOptions().error(resourceId);
  }

  /**
   * One size for both sides, so overrideOf(100) asks for a 100 by 100 image.
   */
  public static ImageRequestOptions overrideOf(int size) {
    return new ImageRequestOptions().override(size);
  }

  public static ImageRequestOptions placeholderOf(int resourceId) {
    return new ImageRequestOptions().placeholder(resourceId);
  }

  /**
   * Once autoClone is set the options are also locked, and any later option call works on a clone
   * instead.
   */
  @java.lang.Override
  public  ImageRequestOptions autoClone() {
    return (ImageRequestOptions) super.autoClone();
  }

  /**
   * A required transform: loading a resource type that has no center crop transformation
   * registered fails instead of skipping it, unlike optionalCenterCrop.
   */
  @java.lang.Override
  public  ImageRequestOptions centerCrop() {
    return (ImageRequestOptions) super.centerCrop();
  }

  @java.lang.Override
  public  ImageRequestOptions centerInside() {
    return (ImageRequestOptions) super.centerInside();
  }

  @java.lang.Override
  public  ImageRequestOptions circleCrop() {
    return (ImageRequestOptions) super.circleCrop();
  }

  @java.lang.Override
  public  ImageRequestOptions decode(
        java.lang.Class<?> resourceClass) {
    return (ImageRequestOptions) super.decode(resourceClass);
  }

  /**
   * Stops Glide from decoding into hardware bitmaps, whose pixels cannot be read or drawn in
   * software.
   */
  @java.lang.Override
  public  ImageRequestOptions disallowHardwareConfig() {
    return (ImageRequestOptions) super.disallowHardwareConfig();
  }

  @java.lang.Override
  public  ImageRequestOptions diskCacheStrategy(
        com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
    return (ImageRequestOptions) super.diskCacheStrategy(strategy);
  }

  @java.lang.Override
  public  ImageRequestOptions dontAnimate() {
    return (ImageRequestOptions) super.dontAnimate();
  }

  @java.lang.Override
  public  ImageRequestOptions dontTransform() {
    return (ImageRequestOptions) super.dontTransform();
  }

  @java.lang.Override
  public  ImageRequestOptions downsample(
        com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
    return (ImageRequestOptions) super.downsample(strategy);
  }

  @java.lang.Override
  public  ImageRequestOptions encodeFormat(
        android.graphics.Bitmap.CompressFormat format) {
    return (ImageRequestOptions) super.encodeFormat(format);
  }

  @java.lang.Override
  public  ImageRequestOptions encodeQuality(int quality) {
    return (ImageRequestOptions) super.encodeQuality(quality);
  }

  @java.lang.Override
  public  ImageRequestOptions fitCenter() {
    return (ImageRequestOptions) super.fitCenter();
  }

  @java.lang.Override
  public  ImageRequestOptions format(
        com.bumptech.glide.load.DecodeFormat format) {
    return (ImageRequestOptions) super.format(format);
  }

  @java.lang.Override
  public  ImageRequestOptions frame(long frameTimeMicros) {
    return (ImageRequestOptions) super.frame(frameTimeMicros);
  }

  /**
   * After lock, option calls on this instance throw IllegalStateException unless autoClone is on;
   * clone gives an unlocked copy.
   */
  @java.lang.Override
  public  ImageRequestOptions lock() {
    return (ImageRequestOptions) super.lock();
  }

  /**
   * With the flag true, a load that is not already cached fails rather than fetching from the
   * source.
   */
  @java.lang.Override
  public  ImageRequestOptions onlyRetrieveFromCache(boolean flag) {
    return (ImageRequestOptions) super.onlyRetrieveFromCache(flag);
  }

  /**
   * Optional transforms are skipped for resource types they cannot handle instead of failing the
   * load.
   */
  @java.lang.Override
  public  ImageRequestOptions optionalCenterCrop() {
    return (ImageRequestOptions) super.optionalCenterCrop();
  }

  @java.lang.Override
  public  ImageRequestOptions optionalCenterInside() {
    return (ImageRequestOptions) super.optionalCenterInside();
  }

  @java.lang.Override
  public  ImageRequestOptions optionalCircleCrop() {
    return (ImageRequestOptions) super.optionalCircleCrop();
  }

  @java.lang.Override
  public  ImageRequestOptions optionalFitCenter() {
    return (ImageRequestOptions) super.optionalFitCenter();
  }

  @java.lang.Override
  public  ImageRequestOptions priority(
        com.bumptech.glide.Priority priority) {
    return (ImageRequestOptions) super.priority(priority);
  }

  @java.lang.Override
  public <Y> ImageRequestOptions set(
        com.bumptech.glide.load.Option<Y> option,
        Y value) {
    return (ImageRequestOptions) super.set(option, value);
  }

  @java.lang.Override
  public  ImageRequestOptions signature(
        com.bumptech.glide.load.Key key) {
    return (ImageRequestOptions) super.signature(key);
  }

  @java.lang.Override
  public  ImageRequestOptions sizeMultiplier(float sizeMultiplier) {
    return (ImageRequestOptions) super.sizeMultiplier(sizeMultiplier);
  }

  /**
   * With skip true, the result is neither read from nor written to the memory cache; the disk
   * cache still applies.
   */
  @java.lang.Override
  public  ImageRequestOptions skipMemoryCache(boolean skip) {
    return (ImageRequestOptions) super.skipMemoryCache(skip);
  }

  /**
   * The theme is used when Glide loads drawable resources.
   */
  @java.lang.Override
  public  ImageRequestOptions theme(
        android.content.res.Resources.Theme theme) {
    return (ImageRequestOptions) super.theme(theme);
  }

  @java.lang.Override
  public  ImageRequestOptions timeout(int timeout) {
    return (ImageRequestOptions) super.timeout(timeout);
  }

  /**
   * Deprecated in Glide; the varargs transform below takes the same arguments.
   */
  @java.lang.Override
  @java.lang.Deprecated
  @java.lang.SafeVarargs
  public final  ImageRequestOptions transforms(
        com.bumptech.glide.load.Transformation<android.graphics.Bitmap>... transformations) {
    return (ImageRequestOptions) super.transforms(transformations);
  }

  @java.lang.Override
  public  ImageRequestOptions useAnimationPool(boolean toggle) {
    return (ImageRequestOptions) super.useAnimationPool(toggle);
  }

  @java.lang.Override
  public  ImageRequestOptions useUnlimitedSourceGeneratorsPool(
        boolean flag) {
    return (ImageRequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  /**
   * The copy keeps all set options but is neither locked nor auto-cloning, so it can be changed
   * freely even when taken from a cached instance.
   */
  @java.lang.Override
  public  ImageRequestOptions clone() {
    return (ImageRequestOptions) super.clone();
  }

  @java.lang.Override
  public  ImageRequestOptions error(
        android.graphics.drawable.Drawable errorDrawable) {
    return (ImageRequestOptions) super.error(errorDrawable);
  }

  /**
   * The fallback drawable is shown when the model to load is null, while error covers a load that
   * fails.
   */
  @java.lang.Override
  public  ImageRequestOptions fallback(
        android.graphics.drawable.Drawable drawable) {
    return (ImageRequestOptions) super.fallback(drawable);
  }

  @java.lang.Override
  public  ImageRequestOptions optionalTransform(
        com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
    return (ImageRequestOptions) super.optionalTransform(transformation);
  }

  /**
   * Width and height are in pixels; Glide's Target.SIZE_ORIGINAL keeps the source size.
   */
  @java.lang.Override
  public  ImageRequestOptions override(int width, int height) {
    return (ImageRequestOptions) super.override(width, height);
  }

  @java.lang.Override
  public  ImageRequestOptions placeholder(
        android.graphics.drawable.Drawable placeholderDrawable) {
    return (ImageRequestOptions) super.placeholder(placeholderDrawable);
  }

  @java.lang.Override
  public  ImageRequestOptions error(int resourceId) {
    return (ImageRequestOptions) super.error(resourceId);
  }

  @java.lang.Override
  public  ImageRequestOptions fallback(int resourceId) {
    return (ImageRequestOptions) super.fallback(resourceId);
  }

  @java.lang.Override
  public <Y> ImageRequestOptions optionalTransform(
        java.lang.Class<Y> resourceClass,
        com.bumptech.glide.load.Transformation<Y> transformation) {
    return (ImageRequestOptions) super.optionalTransform(resourceClass, transformation);
  }

  @java.lang.Override
  public  ImageRequestOptions override(int size) {
    return (ImageRequestOptions) super.override(size);
  }

  @java.lang.Override
  public  ImageRequestOptions placeholder(int resourceId) {
    return (ImageRequestOptions) super.placeholder(resourceId);
  }

  @java.lang.Override
  public  ImageRequestOptions transform(
        com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
    return (ImageRequestOptions) super.transform(transformation);
  }

  /**
   * Several transformations are applied in the order given, each working on the previous one's
   * result.
   */
  @java.lang.Override
  @java.lang.SafeVarargs
  public final  ImageRequestOptions transform(
        com.bumptech.glide.load.Transformation<android.graphics.Bitmap>... transformations) {
    return (ImageRequestOptions) super.transform(transformations);
  }

  /**
   * Applies the transformation only to resources of resourceClass, so different decoded types can
   * get different transformations.
   */
  @java.lang.Override
  public <Y> ImageRequestOptions transform(
        java.lang.Class<Y> resourceClass,
        com.bumptech.glide.load.Transformation<Y> transformation) {
    return (ImageRequestOptions) super.transform(resourceClass, transformation);
  }

  /**
   * Copies the options that other has set onto this instance; where both set the same option, the
   * value from other wins.
   */
  @java.lang.Override
  public  ImageRequestOptions apply(
      com.bumptech.glide.request.BaseRequestOptions<?> other) {
    return (ImageRequestOptions) super.apply(other);
  }
}
