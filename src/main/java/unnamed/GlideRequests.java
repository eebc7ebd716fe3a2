package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Request manager whose loading methods hand out GlideRequestBuilder instances.
 */
public class GlideRequests extends acc {

    public GlideRequests(
            abv glide,
            ajb lifecycle,
            ajg treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Options of any other class are wrapped in GlideRequestOptions before reaching the base. This
     * keeps the casts in GlideRequestOptions and GlideRequestBuilder valid for options set here.
     */
    @Override
    protected void a(aka requestOptions) {
        super.a(
                !(requestOptions instanceof GlideRequestOptions)
                        ? new GlideRequestOptions().apply(requestOptions)
                        : requestOptions);
    }

    @Override
    public acb a(Integer num) {
        return loadResourceIdDrawable(num);
    }

    public GlideRequestBuilder<Drawable> loadResourceIdDrawable(Integer resourceId) {
        return (GlideRequestBuilder) super.a(resourceId);
    }

    @Override
    public acb a(String str) {
        return loadPathDrawable(str);
    }

    public GlideRequestBuilder<Drawable> loadPathDrawable(String str) {
        return (GlideRequestBuilder) super.a(str);
    }

    @Override
    public acb a(Class resourceClass) {
        return asResource(resourceClass);
    }

    public <ResourceType> GlideRequestBuilder<ResourceType> asResource(
            Class<ResourceType> resourceClass) {
        // Passes the inherited fields a and b as the glide instance and context that the builder
        // constructor takes.
        return new GlideRequestBuilder<>(a, this, resourceClass, b);
    }

    @Override
    public acb f() {
        return asBitmap();
    }

    @Override
    public acb g() {
        return asGif();
    }

    @Override
    public acb h() {
        return asDrawable();
    }

    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder) super.f();
    }

    public GlideRequestBuilder<aif> asGif() {
        return (GlideRequestBuilder) super.g();
    }

    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder) super.h();
    }
}
