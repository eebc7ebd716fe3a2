/*
 * Notified when a view is shown, hidden or reset.
 */
package unnamed;

public interface ViewLifecycleListener {

    void onShown();

    void onHidden();

    void onReset();

}
