/*
 * Holds the status and message fields shared by the response subclasses; isSuccess returns true
 * only for status 1, and for statuses 12, 13 and 3 it also navigates, shows toasts or clears the
 * session, repeating these on every call.
 */
package com.melrivia.android.web_services.responses;

import android.os.Handler;

import com.melrivia.android.App;
import com.melrivia.android.R;

import unnamed.ActivityNavigator;
import unnamed.LocationShareUtility;
import unnamed.PreferenceManager;

public class BaseResponse {

    private int status;

    private String isEmailVerified;

    private String shareRideMessage;

    private String shareRideTitle;

    private String message;

    public String getIsEmailVerified() {
        return isEmailVerified;
    }

    public String getMessage() {
        return message;
    }

    public String getShareRideMessage() {
        return shareRideMessage;
    }

    public String getShareRideTitle() {
        return shareRideTitle;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Status 4 means registered; unlike isSuccess, this check has no side effects.
     */
    public boolean isRegistered() {
        return status == 4;
    }

    private boolean isUnauthorised() {
        return status == 3;
    }

    // Certain status codes trigger navigation before the result is returned
    public boolean isSuccess() {
// Status 12 opens the app version screen, then the call returns false.
if (status==12){
    ActivityNavigator.openAppVersion(App.getContext(), true);
}
      // Status 13 shows the server message as a toast, opens login and returns false.
      if (status==13){
      ActivityNavigator.showToast(message, App.getContext());
      ActivityNavigator
              .openLogin(App.getContext(), true);

  }



        if (isUnauthorised()) {
						ActivityNavigator.showToast(App.getContext().getString(R.string.session_expired),App.getContext().getApplicationContext());

            LocationShareUtility.stopLocationUpdates(App.getContext());

            PreferenceManager.getInstance().clearSession();

            // Handler() binds to the calling thread's Looper, so status 3 must be handled on a
            // Looper thread; login opens 1000 ms after the session is cleared.
            new Handler().postDelayed(() -> ActivityNavigator
                    .openLogin(App.getContext(), true), 1000);

        }


        return status == 1;

    }


    public void setIsEmailVerified(String isEmailVerified) {
        this.isEmailVerified = isEmailVerified;
    }

    public void setShareRideMessage(String shareRideMessage) {
        this.shareRideMessage = shareRideMessage;
    }

    public void setShareRideTitle(String shareRideTitle) {
        this.shareRideTitle = shareRideTitle;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
