/*
 * Base fragment for screens with a toolbar holding a title, a back button and a close button. The
 * views are looked up by id only in onViewCreated, so setTitle must not be called before that. A
 * close click goes to the hosting activity when it implements CheckoutCallback; the listener is
 * set in onAttach and cleared in onDetach, so clicks after detaching do nothing. Subclass layouts
 * must contain close_button, or wiring its click listener throws.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

public class BaseToolbarFragment extends Fragment {

    protected TextView titleView;
    protected ImageButton backButton;
    protected ImageButton closeButton;
    protected CheckoutCallback listener;

    protected void setTitle(int title) {
        titleView.setText(title);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement CheckoutCallback leaves listener null, so the close
        // button then does nothing.
        if(getActivity() instanceof CheckoutCallback)
            this.listener = (CheckoutCallback)getActivity();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleView = view.findViewById(R.id.title);
        backButton = view.findViewById(R.id.back_button);
        closeButton = view.findViewById(R.id.close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null)
                    listener.onCancelled();
            }
        });

    }
}
