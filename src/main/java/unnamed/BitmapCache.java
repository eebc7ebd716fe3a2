/*
 * Keeps payment-brand bitmaps in one shared LruCache whose capacity and entry costs are both
 * counted in kilobytes. getInstance lazily creates the instance with an eighth of the maximum
 * heap, sizeOf charges each bitmap its byte count divided by 1024, and putIfAbsent stores a bitmap
 * only when its key is missing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Bitmap memory cache sized in kilobytes, using an eighth of the maximum heap.
 */
public class BitmapCache extends LruCache {

    private static BitmapCache instance = null;
    private static final int maxMemoryKb = (int) (Runtime.getRuntime().maxMemory() / 1024L);
    /**
     * Example: a 262144 KB maximum heap gives a 32768 KB cache.
     */
    private static final int cacheSize = maxMemoryKb / 8;

    BitmapCache(int size) {
        super(size);
    }

    public static BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache(cacheSize);
        }
        return instance;
    }

    @Override
    protected int sizeOf(Object k, Object v) {
        return sizeOfBitmap((String) k, (Bitmap) v);
    }

    protected int sizeOfBitmap(String k, Bitmap v) {
        // Integer division, so a bitmap under 1024 bytes costs 0 KB.
        return v.getByteCount() / 1024;
    }

    Bitmap getBitmap(String k) {
        return (Bitmap) get(k);
    }

    void putIfAbsent(String paymentBrand, Bitmap bitmap) {
        if (getBitmap(paymentBrand) == null) {
            put(paymentBrand, bitmap);
        }
    }

}
