/*
 * Opens UserReviewListActivity directly with the extras a passenger's profile would pass, and
 * checks what it loads from the test backend. One test rates a new passenger once through Trips
 * and expects that single review. The other asks for an id that belongs to no account and expects
 * the server's message as a toast, with the empty view shown and the list hidden.
 */
package com.melrivia.android.misc;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.AppTestBase;
import com.melrivia.android.R;
import com.melrivia.android.TestAccounts;
import com.melrivia.android.presenter.review.UserReviewListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The reviews of a passenger, as the driver opens them from the passenger's profile. */
public class ReviewsTest extends AppTestBase {

    /**
     * USERID takes the server's iUserId, not the session key; TITLE is the name shown on the
     * screen.
     */
    private static UserReviewListActivity open(String name, String userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserReviewListActivity.class);
        intent.putExtra("TITLE", name);
        intent.putExtra("USERID", userId);
        return launch(intent);
    }

    @Test
    public void driverReadsThePassengersReviews() {
        Trips t = Trips.ratedByDriver(4, "On time and friendly.");
        TestAccounts.logIn(t.driverKey);
        UserReviewListActivity reviews = open("Pia Tester", TestAccounts.serverUser(t.paxKey).get("iUserId").getAsString());
        RecyclerView list = reviews.findViewById(R.id.recycler_view);
        // The adapter may still be null while loading, so it is checked before the count; one row
        // is expected because the passenger was rated exactly once.
        waitFor("the reviews", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("On time and friendly.", ((TextView) row(list, 0).findViewById(R.id.subtitle)).getText().toString());
    }

    @Test
    public void unknownPersonShowsTheServersMessageAndAnEmptyList() {
        TestAccounts.loggedInDriver("Una");
        UserReviewListActivity reviews = open("Nobody", "99999999");
        View empty = reviews.findViewById(R.id.listing_main_title_text);
        waitFor("the empty list", () -> empty.getVisibility() == View.VISIBLE
                && reviews.findViewById(R.id.recycler_view).getVisibility() == View.GONE);
        assertEquals("This person is not known.", ShadowToast.getTextOfLatestToast());
    }
}
