/*
 * Single-method callback that hands back one String result.
 */
package unnamed;

public interface StringCallback {
    void onResult(String result);
}
