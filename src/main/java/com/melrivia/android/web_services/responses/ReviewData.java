/*
 * Holds one ride review as Strings: its text, star rating and date; the rating and date are
 * neither parsed nor checked, so callers must convert them.
 */
package com.melrivia.android.web_services.responses;

public class ReviewData {
    String rideReview;
    String rideReviewStar;
    String rideReviewDate;

    public String getRideReview() {
        return rideReview;
    }

    public String getRideReviewDate() {
        return rideReviewDate;
    }

    public String getRideReviewStar() {
        return rideReviewStar;
    }

    public void setRideReview(String rideReview) {
        this.rideReview = rideReview;
    }

    public void setRideReviewDate(String rideReviewDate) {
        this.rideReviewDate = rideReviewDate;
    }

    public void setRideReviewStar(String rideReviewStar) {
        this.rideReviewStar = rideReviewStar;
    }
}
