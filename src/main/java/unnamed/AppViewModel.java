package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Toast;

import com.melrivia.android.App;
import com.melrivia.android.models.AnalticsViewModel;

public class AppViewModel extends mi {
    public mc<Boolean> loadingState = new mc<>();
    public mc<AnalticsViewModel> analyticsEvent = new mc<>();

    public void showLoading(boolean showFullLoading) {
        // showFullLoading does not change the value given to loadingState; both modes pass true.
        loadingState.b(true);
    }

    public void hideLoading() {
        loadingState.b(false);
    }

    public void showToast(int resId) {
        Toast.makeText(App.getContext(), resId, Toast.LENGTH_LONG).show();
    }

    public void showToast(String message) {
        Toast.makeText(App.getContext(), message, Toast.LENGTH_LONG).show();
    }

    public void logEvent(String eventName, Bundle bundle) {
        analyticsEvent.b(new AnalticsViewModel(eventName, bundle));
    }

    public String getString2(int resId) {
        return App.getContext().getResources().getString(resId);
    }

    public boolean isNetworkAvailable() {
        // A null active network counts as offline. isConnected() reports a connected link, not
        // proven internet reachability.
        ConnectivityManager connMgr = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }
}
