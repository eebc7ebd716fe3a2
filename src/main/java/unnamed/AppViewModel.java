/*
 * Shared base for the app's view models. Loading flags, toasts, analytics events and string
 * lookups all go through the application context from App.getContext(), so subclasses need no
 * Context of their own. Screens observe loadingState and analyticsEvent to show spinners and
 * forward events.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Toast;

import com.melrivia.android.App;
import com.melrivia.android.models.AnalticsViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class AppViewModel extends ViewModel {
    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public MutableLiveData<AnalticsViewModel> analyticsEvent = new MutableLiveData<>();

    public void showLoading(boolean showFullLoading) {
        loadingState.setValue(true);
    }

    public void hideLoading() {
        loadingState.setValue(false);
    }

    public void showToast(int resId) {
        Toast.makeText(App.getContext(), resId, Toast.LENGTH_LONG).show();
    }

    public void showToast(String message) {
        Toast.makeText(App.getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * LiveData.setValue must run on the main thread, and each call replaces the previous event, so
     * an inactive observer only sees the latest one.
     */
    public void logEvent(String eventName, Bundle bundle) {
        analyticsEvent.setValue(new AnalticsViewModel(eventName, bundle));
    }

    public String getString(int resId) {
        return App.getContext().getResources().getString(resId);
    }

    /**
     * Returns false when there is no active network, and also when one exists but is not
     * connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connMgr = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }
}
