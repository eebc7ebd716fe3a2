/*
 * Base for fragments whose host is a BaseActivity. onCreate caches the host in baseActivity, and
 * toasts, progress, keyboard hiding and analytics go through it or ActivityNavigator. The casts to
 * BaseActivity assume that host type.
 */
package unnamed;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    public static String countryCode = "IND";
    public String message = "";
    /**
     * Null until onCreate runs.
     */
    public BaseActivity baseActivity;

    public void showMessageRes(int resId) {
        ActivityNavigator.showToast(getString(resId), getActivity());
    }

    public void logEvent(String fbListener, Bundle bundle) {
        ((BaseActivity) getActivity()).logEvent(fbListener, bundle);
    }

    public void logScreenView(String fbListener, String cls) {
        ((BaseActivity) getActivity()).logScreenView(fbListener, cls);
    }

    public void showProgress(boolean cancelable) {
        ActivityNavigator.showProgress(baseActivity, cancelable);
    }

    public void hideProgress() {
        ActivityNavigator.hideProgress(baseActivity);
    }

    /**
     * Skipped once the fragment is detached, since getActivity is then null.
     */
    public void showMessage(String message) {
        if (isAdded()) {
            ActivityNavigator.showToast(message, getActivity());
        }
    }

    public void hideProgressIfAdded() {
        if (isAdded()) {
            ActivityNavigator.hideProgress(baseActivity);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseActivity = (BaseActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        // Hides the keyboard every time the fragment stops.
        super.onStop();
        ActivityNavigator.hideKeyboard(baseActivity);
    }
}
