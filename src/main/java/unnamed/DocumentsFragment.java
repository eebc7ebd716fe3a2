/*
 * Displays two document images of the cached user profile side by side, loaded with Picasso as
 * soon as the view is created. onCreateView inflates the layout, calls the empty setupViews, hides
 * the progress indicator and then loads both images, so binding must exist before loadImages runs.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.squareup.picasso.Picasso;

public class DocumentsFragment extends BaseFragment {

    ImagePairBinding binding;

    /**
     * The identity card goes to the right image and the driving licence to the left. The default
     * profile drawable is shown while each image loads, and each log line prints the other image's
     * URL.
     */
    private void loadImages() {


        Log.d("mytag", "loadData: " + ProfileManager.getCachedUser().getVDrivingLicence());

        Picasso.with(baseActivity)
                .load(ProfileManager.getCachedUser().getVIdentiCard())
                .placeholder(R.drawable.my_profile_default)
                .into(binding.rightImage);

        Log.d("mytag", "loadData: " + ProfileManager.getCachedUser().getVIdentiCard());

        Picasso.with(baseActivity)
                .load(ProfileManager.getCachedUser().getVDrivingLicence())
                .placeholder(R.drawable.my_profile_default)
                .into(binding.leftImage);
    }

    private void setupViews() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = (ImagePairBinding) DataBindingUtil.inflate(inflater, R.layout.documents, container, false);

        setupViews();

        hideProgressIfAdded();

        loadImages();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        binding.unbind();
        super.onDestroyView();
    }
}
