package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public final class GlideApp {
    /**
     * Throws ClassCastException unless Glide.with returns a GlideRequests for host.
     */
    public static GlideRequests with(FragmentActivity host) {
        return (GlideRequests) Glide.with(host);
    }
}
