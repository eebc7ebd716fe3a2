/*
 * Builds the about page in code as one padded TextView. It shows the app name and, on the next
 * line, the version name read from the package manager.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * "About us" page of the drawer: the app's name and version.
 */
public class AboutUsFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView aboutText = new TextView(getActivity());
        // Converts 16 dp to pixels; at a density of 2.0 this gives 32 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        aboutText.setPadding(padding, padding, padding, padding);
        String version = "";
        try {
            version = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, version stays empty and only the app name is shown.
            e.printStackTrace();
        }
        aboutText.setText(getString(R.string.app_name) + "\n" + version);
        return aboutText;
    }
}
