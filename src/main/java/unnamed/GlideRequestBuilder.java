package unnamed;

import android.content.Context;

/**
 * Builder typed to this app's option and builder classes. The constructor is package-private, so
 * instances come from GlideRequests.asResource.
 */
public class GlideRequestBuilder<TranscodeType> extends acb<TranscodeType> implements Cloneable {
    GlideRequestBuilder(abv glide, acc requestManager,
                        Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Stores the result back in b, so the encode setting applies to this builder, then returns
     * this for chaining.
     */
    public GlideRequestBuilder<TranscodeType> encodeWith(aea encodeStrategy) {
        // Reuse the current options when they are already this app's type, otherwise wrap them first.
        b = (a() instanceof GlideRequestOptions
                        ? (GlideRequestOptions) a() : new GlideRequestOptions().apply(b))
                .encode(encodeStrategy);
        return this;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copyBuilder();
    }

    /**
     * Base overrides forward to the named methods, which call super explicitly, so there is no
     * recursion. Each cast holds only while the base returns an instance of this class.
     */
    @Override
    public acb a(ajz request) {
        return applyRequestTo(request);
    }

    public GlideRequestBuilder<TranscodeType> applyRequestTo(ajz<TranscodeType> request) {
        return (GlideRequestBuilder) super.a(request);
    }

    @Override
    public acb a(aka options) {
        return this.applyOptionsTo(options);
    }

    public GlideRequestBuilder<TranscodeType> applyOptionsTo(aka options) {
        return (GlideRequestBuilder) super.a(options);
    }

    public GlideRequestBuilder<TranscodeType> loadResourceIdTo(Integer num) {
        return (GlideRequestBuilder) super.a(num);
    }

    @Override
    public acb a(Integer num) {
        return this.loadResourceIdTo(num);
    }

    public GlideRequestBuilder<TranscodeType> loadObjectTo(Object obj) {
        return (GlideRequestBuilder) super.a(obj);
    }

    @Override
    public acb a(Object obj) {
        return this.loadObjectTo(obj);
    }

    public GlideRequestBuilder<TranscodeType> loadStringTo(String str) {
        return (GlideRequestBuilder) super.a(str);
    }

    @Override
    public acb a(String str) {
        return this.loadStringTo(str);
    }

    public GlideRequestBuilder<TranscodeType> copyBuilder() {
        return (GlideRequestBuilder) super.b();
    }

    @Override
    public acb b() {
        return this.copyBuilder();
    }
}
