package unnamed;

public final class GlideApp {
    /**
     * Throws ClassCastException unless abv.a returns a GlideRequests for host.
     */
    public static GlideRequests with(kr host) {
        return (GlideRequests) abv.a(host);
    }
}
