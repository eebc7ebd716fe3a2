/*
 * A menu with two buttons, one opening the offered-rides list and one the user's bookings, each in
 * a new activity. The click listeners are attached in onCreateView right after the layout is
 * inflated, and onDestroyView releases the binding.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrivia.android.user_interface.activities.YourBookingActivity;
import com.melrivia.android.user_interface.activities.YourOfferRidesActivity;
import androidx.databinding.DataBindingUtil;

public class BookingMenuFragment extends BaseFragment {

    private MenuBinding binding;

    /**
     * Needs binding to be set, so it is called only after inflation in onCreateView.
     */
    public void setupClickListeners() {
        binding.offerRidesButton.setOnClickListener(this::openOfferRides);
        binding.bookingsButton.setOnClickListener(this::openBookings);
    }

    private void openOfferRides(View view) {
        startActivity(new Intent(getActivity(), YourOfferRidesActivity.class));
    }

    private void openBookings(View view) {
        startActivity(new Intent(getActivity(), YourBookingActivity.class));
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = (MenuBinding) DataBindingUtil.inflate(inflater, R.layout.menu, container, false);

        setupClickListeners();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        binding.unbind();
        super.onDestroyView();
    }

}
