/*
 * Shows a rating screen over a styled map. A bottom sheet card shows the person being rated: name,
 * average stars, avatar and price. When save is pressed, the star rating and a text comment are
 * posted to the server. The getUserType intent extra picks one of two flows and is checked
 * separately in onCreate, setupMapAndRatedUser and submitRating. When it equals "D", the card is
 * filled from the Userbooked extra kept in userBooked and the rating goes through
 * WebServiceHelper.ratingUser. Otherwise loadDriverDetails fills the card from the server and the
 * rating goes through WebServiceHelper.tripManage, with PreferenceManager's staticId identifying
 * the trip.
 */
package com.melrivia.android.user_interface.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.melrivia.android.R;
import com.melrivia.android.models.Userbooked;
import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.BaseResponse;
import com.melrivia.android.web_services.responses.TripDetailsResponse;
import com.melrivia.android.web_services.responses.TripDetailsUserResponse;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.BaseActivity;
import unnamed.ActivityNavigator;
import unnamed.NetworkUtils;
import unnamed.PreferenceManager;
import unnamed.RatingBaseBinding;

public class RatingActivity extends BaseActivity {

    /**
     * Created in onCreate and released in onDestroy; every view this class touches is reached
     * through it.
     */
    private RatingBaseBinding binding;

    /**
     * Set only when getUserType is "D". The "D" branches of setupMapAndRatedUser and submitRating
     * read it, so it must be assigned before setupMapAndRatedUser runs.
     */
    Userbooked userBooked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.rating_base);


        String ga_screen = "";
        String ga_screen_name = "";

        // The launching intent must always supply getUserType, because equals is called on the
        // string returned here.
        if (getIntent().getStringExtra("getUserType").equals("D")){
             // This has to happen before setupMapAndRatedUser below, which reads userBooked in the
             // same branch.
             userBooked = (Userbooked) getIntent().getExtras().get("userbooked");
            ga_screen = "RatingDriver";
            ga_screen_name = "RatingDriver";
        }else {
            ga_screen = "Ratingpassenger";
            ga_screen_name = "Ratingpassenger";
        }


        // The screen name and the screen class get the same label, RatingDriver or
        // Ratingpassenger, depending on the branch above.
        logScreenView(ga_screen, ga_screen_name);

        setupMapAndRatedUser();
        setupToolbar(getString(R.string.rating_title), Gravity.CENTER);

        // A rating below one star is raised back to one star
        binding.bottomSheetRating.ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) ->

        {
            Log.e("TAG", "onRatingChanged: " + rating);

            if (rating <= 1) {
                binding.bottomSheetRating.ratingBar.setRating(1f);
            }

        });

        // Save does no local checks; submitRating reads the rating bar and the comment field at
        // the moment of the tap.
        binding.bottomSheetRating.saveButton.setOnClickListener(

                (View v) ->

                {
                    submitRating();

                });
    }


    /**
     * Starts the async map load and fills the name, star, avatar and price
     * card.
     */
    private void setupMapAndRatedUser() {

        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(
                googleMap -> {
                    onMapReady(googleMap);
                }

        );
        // This is the same test as in onCreate. With "D" the card is filled at once from the
        // intent extra; otherwise it stays empty until loadDriverDetails gets a response.
        if (getIntent().getStringExtra("getUserType").equals("D")){
            binding.bottomSheetRating.nameText.setText(userBooked.getName() + "");
            // emailText is reused to hold the average star value, and phoneText below holds the
            // currency symbol, a space and the price, for example "$ 12.5".
            binding.bottomSheetRating.emailText.setText(userBooked.getIUserAvgStar() + "");


            Picasso.with(currentActivity).load(userBooked.getVImage())
                    .resize(200, 200).centerCrop()
                    .placeholder(R.drawable.ic_avatar_dummy)
                    .into(binding.bottomSheetRating.avatar);


            binding.bottomSheetRating.phoneText.setText(userBooked.getvCurrencySymbol() + " " + userBooked.getFPrice() + "");
        }else {
            loadDriverDetails();
        }



    }

    /**
     * Only applies setMapStyle; nothing else is drawn on the map here.
     */
    private void onMapReady(GoogleMap googleMap) {
        setMapStyle(googleMap);
    }


    /**
     * Fetches the counterpart for the trip identified by PreferenceManager's staticId. It fills
     * the same four card views that the "D" branch fills from userBooked. Without a network it
     * only shows a message and the card stays empty.
     */
    private void loadDriverDetails() {
        if (NetworkUtils.isNetworkAvailable(RatingActivity.this)) {
            Callback<TripDetailsUserResponse> getProfileApiCallback = new Callback<TripDetailsUserResponse>() {
                @Override
                public void onResponse(Call<TripDetailsUserResponse> call, Response<TripDetailsUserResponse> response) {
                    hideProgress();
                    // A non-2xx response, or a body with isSuccess false, leaves the card
                    // unchanged and shows no message.
                    if (response.isSuccessful() && response.body().isSuccess()) {
                        binding.bottomSheetRating.nameText.setText(response.body().getData().getName() + "");
                        binding.bottomSheetRating.emailText.setText(response.body().getData().getIDriverAvgStar() + "");
                        binding.bottomSheetRating.phoneText.setText(response.body().getData().getVCurrencySymbol()+" "+response.body().getData().getFPrice() + "");
                        Picasso.with(currentActivity).load(response.body().getData().getVImage() + "").resize(200, 200).centerCrop().placeholder(R.drawable.ic_avatar_dummy).into(binding.bottomSheetRating.avatar);

                    }

                }

                @Override
                public void onFailure(Call<TripDetailsUserResponse> call, Throwable t) {
                    hideProgress();
                    Log.d("mytag", "onFailure: " + t.getMessage());
                }
            };
            // Progress is shown before enqueue and hidden in both callbacks, so every way the call
            // can end clears it.
            showProgress(false);
            WebServiceHelper.getDriverDetails(PreferenceManager.getInstance().staticId).enqueue(getProfileApiCallback);
        } else {
            showMessage(getString(R.string.strMsgInternetConnection));
        }
    }


    /**
     * Posts the rating for whichever flow getUserType selects. Both branches send the rating bar's
     * progress as a string together with the trimmed comment. They differ in endpoint, response
     * type and what happens on success.
     */
    public void submitRating() {


        if (NetworkUtils.isNetworkAvailable(RatingActivity.this)) {

            // Raw types let the two branches assign callbacks with different response types and
            // share the single enqueue below.
            Call apiCall;
            Callback apiCallback;

            if (getIntent().getStringExtra("getUserType").equals("D")) {

                apiCallback = new Callback<TripDetailsResponse>() {
                    @Override
                    public void onResponse(Call<TripDetailsResponse> call, Response<TripDetailsResponse> response) {
                        hideProgress();
                        Bundle bundle = new Bundle();
                        // Any successful HTTP response shows the server message. Only isSuccess
                        // true logs Success and closes the screen; otherwise Failure is logged and
                        // the user can retry.
                        if (response.isSuccessful()) {
                            showMessage(response.body().getMessage());
                            if (response.body().isSuccess()) {
                                bundle.putString("result", "Success");
                                logEvent("ratingEvent", bundle);
                                finish();
                            } else {
                                bundle.putString("result", "Failure");
                                logEvent("ratingEvent", bundle);
                            }
                        } else {
                            bundle.putString("result", "Failure");
                            logEvent("ratingEvent", bundle);
                        }
                    }

                    @Override
                    public void onFailure(Call<TripDetailsResponse> call, Throwable t) {
                        // A network failure shows a message and logs no ratingEvent, and the screen
                        // stays open so the user can submit again.
                        hideProgress();
                        showMessage(getString(R.string.something_went_wrong));
                    }
                };
                showProgress(false);
                // Sends iRidePointId, the fixed action "RatingUser", the rated user's id from
                // userBooked, the progress and the comment.
                apiCall = WebServiceHelper.ratingUser(
                        PreferenceManager.getInstance().iRidePointId,
                        "RatingUser",
                        userBooked.getIUserId() + "",
                        String.valueOf(binding.bottomSheetRating.ratingBar.getProgress()),
                        binding.bottomSheetRating.inputField.getText().toString().trim());
            } else {



                apiCallback = new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        hideProgress();
                        Bundle bundle = new Bundle();
                        // Unlike the other branch, this one shows no server message; a failed
                        // result only logs the event and keeps the screen open.
                        if (response.isSuccessful() && response.body().isSuccess()) {
                            bundle.putString("result", "Success");
                            logEvent("ratingEvent", bundle);
                            // On success this branch opens the main screen rather than calling
                            // finish.
                            ActivityNavigator.openMain(currentActivity, true);
                        } else {
                            bundle.putString("result", "Failure");
                            logEvent("ratingEvent", bundle);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        hideProgress();
                        showMessage(getString(R.string.something_went_wrong));
                    }
                };
                showProgress(false);
                // Sends the fixed action "RatingDriver", the trip's staticId, the progress and the
                // comment.
                apiCall = WebServiceHelper.tripManage("RatingDriver",
                        PreferenceManager.getInstance().staticId,
                        String.valueOf(binding.bottomSheetRating.ratingBar.getProgress()),
                        binding.bottomSheetRating.inputField.getText().toString().trim());
            }

            apiCall.enqueue(apiCallback);

        } else {

            // Nothing is sent while offline; the screen stays open so the user can try again.
            showMessage(getString(R.string.strMsgInternetConnection));
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {

        // Back first opens the main screen through ActivityNavigator, and then the default
        // handling closes this activity.
        ActivityNavigator.openMain(this, true);
        super.onBackPressed();

    }


    @Override
    public void onDestroy() {
        // Releases the binding created in onCreate before the activity is torn down.
        binding.unbind();
        super.onDestroy();
    }
}
