/*
 * Toolbar fragment shown while checkout is processing: it inflates the processing layout, sets the
 * processing title and hides the inherited close button.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ProcessingFragment extends BaseToolbarFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.processing_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleView.setText(R.string.checkout_processing);
        // INVISIBLE rather than GONE keeps the button's space, so the toolbar layout does not
        // shift.
        closeButton.setVisibility(View.INVISIBLE);
    }

}
