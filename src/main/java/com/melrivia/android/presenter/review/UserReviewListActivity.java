/*
 * Loads the reviews of the user whose id comes in the launching Intent and shows them in a list,
 * or shows the empty layout instead. onCreate sets up the binding and toolbar, then calls
 * fetchReviews, which checks the network, shows progress and enqueues a request. Its callback
 * hides the progress, logs a "showUserReview" event marked Success or Failure, and then calls
 * either showReviews or showEmptyView. Both of these write to the binding created in onCreate.
 */
package com.melrivia.android.presenter.review;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melrivia.android.R;
import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.ReviewBaseResponce;
import com.melrivia.android.web_services.responses.ReviewData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.BaseActivity;
import unnamed.NetworkUtils;
import unnamed.ProfileManager;
import unnamed.RecyclerBaseBinding;
import unnamed.ReviewAdapter;

/* Shows the reviews and ratings of a user */

public class UserReviewListActivity extends BaseActivity {

    /**
     * Created in onCreate before fetchReviews runs, so the network callbacks can use it.
     */
    RecyclerBaseBinding reviewBinding;
    /**
     * A new adapter is made on each showReviews call. It stays null if the empty layout was shown
     * instead.
     */
    ReviewAdapter reviewAdapter;

    /* showEmptyView shows the empty layout and hides the list */
    private void showEmptyView() {
        // titleText acts as the empty message, so it is shown while the list is hidden.
        reviewBinding.titleText.setVisibility(View.VISIBLE);
        reviewBinding.recyclerView.setVisibility(View.GONE);
    }

    /* fetchReviews calls the webservice to get reviews from server
     * @param userId passed as string*/
    private void fetchReviews(String userId) {
        // With no network no request is sent and showProgress is never called, so no hideProgress
        // is needed on this path.
        if (!NetworkUtils.isNetworkAvailable(UserReviewListActivity.this)) {
            showMessage(getString(R.string.INTERNET_CONNECTION_ERROR));
            showEmptyView();
        } else {
            // Both callback methods call hideProgress first, which balances the
            // showProgress(false) call made before the request is enqueued.
            Callback<ReviewBaseResponce> reviewBaseResponceApiCallback = new Callback<ReviewBaseResponce>() {
                @Override
                public void onResponse(Call<ReviewBaseResponce> call, Response<ReviewBaseResponce> response) {
                    hideProgress();
                    Bundle bundle = new Bundle();
                    // Any exception while reading the response, e.g. a null body from body(), ends in
                    // a generic message and the empty layout.
                    try {
                        // There are three failure paths: an HTTP error shows response.message(), a
                        // body with isSuccess false shows the body's message, and an exception
                        // shows a generic text.
                        if (response.isSuccessful()) {
                            if (response.body().isSuccess()) {
                                bundle.putString("result", "Success");
                                UserReviewListActivity.this.logEvent("showUserReview", bundle);
                                // A null list and an empty list are treated the same way; for
                                // example, data of size 0 leads to showEmptyView.
                                if (response.body().getData() != null && response.body().getData().size() > 0) {
                                    showReviews(response.body().getData());
                                } else {
                                    showEmptyView();
                                }

                            } else {
                                bundle.putString("result", "Failure");
                                UserReviewListActivity.this.logEvent("showUserReview", bundle);
                                showMessage(response.body().getMessage());
                                showEmptyView();
                            }
                        } else {
                            bundle.putString("result", "Failure");
                            UserReviewListActivity.this.logEvent("showUserReview", bundle);
                            showMessage(response.message());
                            showEmptyView();
                        }
                    } catch (Exception e) {
                        bundle.putString("result", "Failure");
                        UserReviewListActivity.this.logEvent("showUserReview", bundle);
                        e.printStackTrace();
                        showMessage(getString(R.string.REQUEST_CAN_NOT_BE_PROCESSED));
                        showEmptyView();
                    }
                }

                @Override
                public void onFailure(Call<ReviewBaseResponce> call, Throwable t) {
                    hideProgress();
                    showMessage(getString(R.string.REQUEST_CAN_NOT_BE_PROCESSED));
                    showEmptyView();
                }
            };
            showProgress(false);
            Call<ReviewBaseResponce> call;
            // Drivers are sent the getuserreview request and every other user the getdriverreview
            // request, both with the same userId.
            if (ProfileManager.isDriver()) {
                call = WebServiceHelper.getuserreview(userId);
            } else {
                call = WebServiceHelper.getdriverreview(userId);
            }
            // enqueue runs the request asynchronously, so onCreate returns before any result
            // arrives.
            call.enqueue(reviewBaseResponceApiCallback);
        }
    }

    /* showReviews shows the fetched review list through the adapter */
    private void showReviews(ArrayList<ReviewData> reviewDataArrayList) {
        reviewAdapter = new ReviewAdapter(UserReviewListActivity.this, reviewDataArrayList);
        reviewBinding.recyclerView.setAdapter(reviewAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reviewBinding = DataBindingUtil.setContentView(this, R.layout.recycler_base);
        // The launching Intent must carry extras holding TITLE and USERID, because getExtras()
        // returns null when there are none.
        String title = getIntent().getExtras().getString("TITLE");
        String userId = getIntent().getExtras().getString("USERID");
        setupToolbar(title, Gravity.START);
        fetchReviews(userId);
    }
}
