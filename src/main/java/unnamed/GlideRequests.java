/*
 * Request manager that hands out GlideRequestBuilder and keeps its default options as
 * GlideRequestOptions. as builds a GlideRequestBuilder itself, bound to this manager. The other
 * overrides forward to named helpers, which call the base method and cast its result.
 * setRequestOptions converts any plain RequestOptions, so the options passed to the base class are
 * always of the subclass type.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {

    public GlideRequests(
            Glide glide,
            Lifecycle lifecycle,
            RequestManagerTreeNode treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        // A GlideRequestOptions is passed on unchanged. Anything else is applied onto a fresh
        // GlideRequestOptions, whose apply returns that type, so super receives the subclass type
        // either way.
        super.setRequestOptions(
                !(requestOptions instanceof GlideRequestOptions)
                        ? new GlideRequestOptions().apply(requestOptions)
                        : requestOptions);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Integer num) {
        return loadResourceIdDrawable(num);
    }

    public GlideRequestBuilder<Drawable> loadResourceIdDrawable(Integer resourceId) {
        // The cast succeeds only when the base load returns a GlideRequestBuilder.
        return (GlideRequestBuilder) super.load(resourceId);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(String str) {
        return loadPathDrawable(str);
    }

    public GlideRequestBuilder<Drawable> loadPathDrawable(String str) {
        return (GlideRequestBuilder) super.load(str);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Builds the builder directly instead of calling the base as, so the result is always a
        // GlideRequestBuilder.
        return asResource(resourceClass);
    }

    public <ResourceType> GlideRequestBuilder<ResourceType> asResource(
            Class<ResourceType> resourceClass) {
        // Passes the inherited fields glide and context as the glide instance and context that the
        // builder constructor takes.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<GifDrawable> asGif() {
        return (GlideRequestBuilder) super.asGif();
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder) super.asDrawable();
    }
}
