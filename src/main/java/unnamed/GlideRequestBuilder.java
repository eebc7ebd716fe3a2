/*
 * Request builder whose chaining methods return its own type, so a call chain keeps these methods
 * available. Each overridden method forwards to a named helper, and the helper calls the
 * RequestBuilder method through super and casts the result. Each cast holds only while the base
 * method returns an instance of this class.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Package-private, so instances come from code in this package, such as
     * GlideRequests.asResource.
     */
    GlideRequestBuilder(Glide glide, RequestManager requestManager,
                        Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Sets the disk cache strategy on this builder's own options, then returns this for chaining.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy encodeStrategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(encodeStrategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // clone and copyBuilder give the same result. The cast in copyBuilder needs the copy from
        // super.clone to keep this runtime class.
        return copyBuilder();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> request) {
        // The call goes through applyRequestTo, which names super explicitly, so it does not come
        // back to this override.
        return applyRequestTo(request);
    }

    public GlideRequestBuilder<TranscodeType> applyRequestTo(RequestListener<TranscodeType> request) {
        return (GlideRequestBuilder) super.listener(request);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        // Same forwarding pattern as listener: applyOptionsTo calls super.apply, so the call does
        // not loop back here.
        return this.applyOptionsTo(options);
    }

    public GlideRequestBuilder<TranscodeType> applyOptionsTo(BaseRequestOptions<?> options) {
        return (GlideRequestBuilder) super.apply(options);
    }

    public GlideRequestBuilder<TranscodeType> loadResourceIdTo(Integer num) {
        return (GlideRequestBuilder) super.load(num);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Integer num) {
        return this.loadResourceIdTo(num);
    }

    public GlideRequestBuilder<TranscodeType> loadObjectTo(Object obj) {
        return (GlideRequestBuilder) super.load(obj);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Object obj) {
        return this.loadObjectTo(obj);
    }

    public GlideRequestBuilder<TranscodeType> loadStringTo(String str) {
        return (GlideRequestBuilder) super.load(str);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(String str) {
        return this.loadStringTo(str);
    }

    public GlideRequestBuilder<TranscodeType> copyBuilder() {
        return (GlideRequestBuilder) super.clone();
    }
}
