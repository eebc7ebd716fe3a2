package unnamed;

import android.graphics.Bitmap;

/**
 * Typed layer over aka. Each named method calls the base implementation and casts the result. Each
 * base override below forwards to its named method, so a chain started from either name keeps this
 * type. Every cast holds only while the base method returns an instance of this class.
 */
public final class GlideRequestOptions extends aka implements Cloneable {

    public final GlideRequestOptions sizeMultiplier(float f) {
        return (GlideRequestOptions) super.a(f);
    }

    public final GlideRequestOptions override(int size) {
        return (GlideRequestOptions) super.a(size);
    }

    public final GlideRequestOptions overrideSize(int width, int height) {
        return (GlideRequestOptions) super.a(width, height);
    }

    public final GlideRequestOptions downsample(abz strategy) {
        return (GlideRequestOptions) super.a(strategy);
    }

    public final <T> GlideRequestOptions set(acu<T> option, T value) {
        return (GlideRequestOptions) super.a(option, value);
    }

    public final GlideRequestOptions transform(acy<Bitmap> transformation) {
        return (GlideRequestOptions) super.a(transformation);
    }

    public final GlideRequestOptions useAnimationPool(ahg value) {
        return (GlideRequestOptions) super.a(value);
    }

    public final GlideRequestOptions apply(aka options) {
        return (GlideRequestOptions) super.a(options);
    }

    public final GlideRequestOptions useCrossFade(boolean enabled) {
        return (GlideRequestOptions) super.a(enabled);
    }

    public final GlideRequestOptions decode(act value) {
        return (GlideRequestOptions) super.b(value);
    }

    public final GlideRequestOptions encode(aea strategy) {
        return (GlideRequestOptions) super.b(strategy);
    }

    /**
     * Both clone and the base a() go through cloneOptions, so the two produce the same result.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return cloneOptions();
    }

    public final GlideRequestOptions format(Class<?> resourceClass) {
        return (GlideRequestOptions) super.b(resourceClass);
    }

    public final GlideRequestOptions fitCenter(boolean enabled) {
        return (GlideRequestOptions) super.b(enabled);
    }

    public final GlideRequestOptions cloneOptions() {
        return (GlideRequestOptions) super.a();
    }

    public final GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.d();
    }

    public final GlideRequestOptions dontTransform() {
        return (GlideRequestOptions) super.e();
    }

    public final GlideRequestOptions onlyRetrieveFromCache() {
        return (GlideRequestOptions) super.f();
    }

    public final GlideRequestOptions skipMemoryCache() {
        return (GlideRequestOptions) super.g();
    }

    public final GlideRequestOptions disallowHardwareConfig() {
        return (GlideRequestOptions) super.h();
    }

    /**
     * These overrides call the named methods, and those call super explicitly, so forwarding here
     * does not recurse back into these overrides.
     */
    @Override
    public aka a() {
        return cloneOptions();
    }

    @Override
    public aka a(float f) {
        return sizeMultiplier(f);
    }

    @Override
    public aka a(int i) {
        return override(i);
    }

    @Override
    public aka a(int width, int height) {
        return overrideSize(width, height);
    }

    @Override
    public aka a(abz strategy) {
        return downsample(strategy);
    }

    /**
     * The raw parameter types mirror the base signature, so set receives value without a check
     * against the option's type.
     */
    @Override
    public aka a(acu option, Object value) {
        return set(option, value);
    }

    @Override
    public aka a(acy transformation) {
        return transform(transformation);
    }

    @Override
    public aka a(ahg value) {
        return useAnimationPool(value);
    }

    @Override
    public aka a(aka options) {
        return apply(options);
    }

    @Override
    public aka a(boolean enabled) {
        return useCrossFade(enabled);
    }

    @Override
    public aka b(act value) {
        return decode(value);
    }

    @Override
    public aka b(aea strategy) {
        return encode(strategy);
    }

    @Override
    public aka b(Class resourceClass) {
        return format(resourceClass);
    }

    @Override
    public aka b(boolean enabled) {
        return fitCenter(enabled);
    }

    @Override
    public aka d() {
        return dontAnimate();
    }

    @Override
    public aka e() {
        return dontTransform();
    }

    @Override
    public aka f() {
        return onlyRetrieveFromCache();
    }

    @Override
    public aka g() {
        return skipMemoryCache();
    }

    @Override
    public aka h() {
        return disallowHardwareConfig();
    }
}
