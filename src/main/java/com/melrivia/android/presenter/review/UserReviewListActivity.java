package com.melrivia.android.presenter.review;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.melrivia.android.R;
import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.ReviewBaseResponce;
import com.melrivia.android.web_services.responses.ReviewData;

import java.util.ArrayList;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.BaseActivity;
import unnamed.DataBindingUtil;
import unnamed.NetworkUtils;
import unnamed.ProfileManager;
import unnamed.RecyclerBaseBinding;
import unnamed.ReviewAdapter;

/* Shows the reviews and ratings of a user */

public class UserReviewListActivity extends BaseActivity {

    RecyclerBaseBinding reviewBinding;
    ReviewAdapter reviewAdapter;

    /* getCurrentFragment shows the empty layout and hides the list */
    private void getCurrentFragment() {
        reviewBinding.titleText.setVisibility(View.VISIBLE);
        reviewBinding.recyclerView.setVisibility(View.GONE);
    }

    /* fetchReviews calls the webservice to get reviews from server
     * @param userId passed as string*/
    private void fetchReviews(String userId) {
        // Without a network no request is sent; the user sees a message and the empty layout.
        if (!NetworkUtils.isNetworkAvailable(UserReviewListActivity.this)) {
            showMessage(getString(R.string.INTERNET_CONNECTION_ERROR));
            getCurrentFragment();
        } else {
            ApiCallback<ReviewBaseResponce> reviewBaseResponceApiCallback = new ApiCallback<ReviewBaseResponce>() {
                @Override
                public void a(ApiCall<ReviewBaseResponce> call, ApiResponse<ReviewBaseResponce> response) {
                    hideKeyboard();
                    Bundle bundle = new Bundle();
                    // Any exception while reading the response, e.g. a null body from d(), ends in
                    // a generic message and the empty layout.
                    try {
                        if (response.c()) {
                            if (response.d().isSuccess()) {
                                bundle.putString("result", "Success");
                                UserReviewListActivity.this.logEvent("showUserReview", bundle);
                                // A null or empty list shows the empty layout; the adapter is set
                                // only for a non-empty list.
                                if (response.d().getData() != null && response.d().getData().size() > 0) {
                                    showReviews(response.d().getData());
                                } else {
                                    getCurrentFragment();
                                }

                            } else {
                                bundle.putString("result", "Failure");
                                UserReviewListActivity.this.logEvent("showUserReview", bundle);
                                showMessage(response.d().getMessage());
                                getCurrentFragment();
                            }
                        } else {
                            bundle.putString("result", "Success");
                            UserReviewListActivity.this.logEvent("showUserReview", bundle);
                            showMessage(response.b());
                            getCurrentFragment();
                        }
                    } catch (Exception e) {
                        bundle.putString("result", "Success");
                        UserReviewListActivity.this.logEvent("showUserReview", bundle);
                        e.printStackTrace();
                        showMessage(getString(R.string.REQUEST_CAN_NOT_BE_PROCESSED));
                        getCurrentFragment();
                    }
                }

                @Override
                public void a(ApiCall<ReviewBaseResponce> call, Throwable t) {
                    hideKeyboard();
                    showMessage(getString(R.string.REQUEST_CAN_NOT_BE_PROCESSED));
                    getCurrentFragment();
                }
            };
            setLoading(false);
            ApiCall<ReviewBaseResponce> call;
            // Drivers get the reviews of a user, and everyone else gets the reviews of a driver,
            // for the same userId.
            if (ProfileManager.isDriver()) {
                call = WebServiceHelper.getuserreview(userId);
            } else {
                call = WebServiceHelper.getdriverreview(userId);
            }
            call.a(reviewBaseResponceApiCallback);
        }
    }

    /* showReviews shows the fetched review list through the adapter */
    private void showReviews(ArrayList<ReviewData> reviewDataArrayList) {
        // Each call builds a new adapter that replaces any list shown before.
        reviewAdapter = new ReviewAdapter(UserReviewListActivity.this, reviewDataArrayList);
        reviewBinding.recyclerView.setAdapter(reviewAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reviewBinding = DataBindingUtil.a(this, R.layout.recycler_base);
        // The caller must supply extras with "TITLE" and "USERID". getExtras() returns null when
        // there are none, and this line then throws.
        String title = getIntent().getExtras().getString("TITLE");
        String userId = getIntent().getExtras().getString("USERID");
        setupToolbar(title, Gravity.START);
        fetchReviews(userId);
    }
}
