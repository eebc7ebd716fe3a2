/*
 * Static helpers that start the app's screens, show dialogs and toasts, run one shared progress
 * spinner, and show or hide the soft keyboard. Most open methods build an explicit Intent, attach
 * model objects or strings under fixed extra keys, start it, and then call overrideTransition for
 * the slide-in and zoom-out animation. Several first check isActivityAlive, so nothing starts from
 * a finishing or destroyed activity. showProgress and hideProgress share the static
 * progressDialog. openInvoiceDialog keeps lastBookingId between calls so that it does not reopen
 * the invoice for the same booking twice in a row.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.melrivia.android.App;
import com.melrivia.android.models.Setting;
import com.melrivia.android.models.TripDataDriverModel;
import com.melrivia.android.models.TripDetialsUserSide;
import com.melrivia.android.models.UpcomingTripUserModel;
import com.melrivia.android.models.Userbooked;
import com.melrivia.android.presenter.acceptreject.AcceptRejectActivity;
import com.melrivia.android.presenter.availablematch.AvailabilityMatchActivity;
import com.melrivia.android.presenter.changepassword.ChangePasswordActivity;
import com.melrivia.android.presenter.forgotpassword.ForgotPasswordActivity;
import com.melrivia.android.presenter.login.LoginActivity;
import com.melrivia.android.presenter.otp.OtpVerificationActivity;
import com.melrivia.android.presenter.passangerprofile.PassengerProfileActivity;
import com.melrivia.android.presenter.profile.ProfileActivity;
import com.melrivia.android.presenter.signup.SignUpActivity;
import com.melrivia.android.user_interface.activities.AppVersionActivity;
import com.melrivia.android.user_interface.activities.ChatConversationActivity;
import com.melrivia.android.user_interface.activities.MainActivity;
import com.melrivia.android.user_interface.activities.PassengerInvoiceDialogActivity;
import com.melrivia.android.user_interface.activities.PersonalDetailActivity;
import com.melrivia.android.user_interface.activities.RatingActivity;
import com.melrivia.android.user_interface.activities.RequestRideActivity;
import com.melrivia.android.user_interface.activities.TextViewActivity;
import com.melrivia.android.user_interface.activities.TripDetailActivity;
import com.melrivia.android.user_interface.activities.TripDetailDriverActivity;
import com.melrivia.android.user_interface.activities.UpdateMobileNumberActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class ActivityNavigator {

    /**
     * The single progress dialog for every screen: showProgress always dismisses the previous one
     * before it replaces this reference, and hideProgress dismisses whatever it holds.
     */
    private static ProgressDialog progressDialog;
    /**
     * Booking id of the last invoice opened by openInvoiceDialog. It is package-private, so other
     * classes in this package can read or reset it.
     */
    static String lastBookingId = "";

    /**
     * Takes the default display's width in pixels and truncates 80% of it; for example, 1080 px
     * gives 864.
     */
    public static int getDialogWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return (int) (dm.widthPixels * 0.80);
    }

    /**
     * Same as getDialogWidth but 60% of the height; for example, 1920 px gives 1152.
     */
    public static int getDialogHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return (int) (dm.heightPixels * 0.6);
    }

    /**
     * Parses through double so that decimal text also works: "3.0" and "3.7" both give 3, because
     * the cast truncates toward zero. Null or non-numeric text logs the stack trace and yields 0.
     */
    private static int parseIntSafe(String s) {
        try {
            return (int) Double.parseDouble(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Picks one of two icon sets by isRideMatched. For example, level "2" gives ic_level_t2 when
     * matched and ic_level_2 otherwise. Unparsable text becomes level 0 through parseIntSafe, so
     * it shows the level-0 icon.
     */
    public static int getLevelIconRes(String level, boolean isRideMatched) {
        if (isRideMatched) {
            switch (parseIntSafe(level)) {
                case 0:
                    return R.drawable.ic_level_t0;
                case 1:
                    return R.drawable.ic_level_t1;
                case 2:
                    return R.drawable.ic_level_t2;
                case 3:
                    return R.drawable.ic_level_t3;
                case 4:
                    return R.drawable.ic_level_t4;
                case 5:
                    return R.drawable.ic_level_t5;
            }
        } else {
            switch (parseIntSafe(level)) {
                case 0:
                    return R.drawable.ic_level_0;
                case 1:
                    return R.drawable.ic_level_1;
                case 2:
                    return R.drawable.ic_level_2;
                case 3:
                    return R.drawable.ic_level_3;
                case 4:
                    return R.drawable.ic_level_4;
                case 5:
                    return R.drawable.ic_level_5;
            }
        }
        // Reached only for parsed levels outside 0 to 5, which return 0 instead of a drawable id.
        return 0;
    }


    /**
     * The builder cannot be dismissed by the back key or an outside touch; the caller adds buttons
     * and calls create or show.
     */
    public static AlertDialog.Builder createDialogBuilder(Context context, View view) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(false);
        return dialogBuilder;
    }

    /**
     * The adapter is attached after create, on the inflated view the dialog already owns. The
     * returned dialog is not shown, so the caller must call show().
     */
    public static AlertDialog createRecyclerDialog(Context context, BaseListAdapter baseListAdapter) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_alert_recyclerview, null);
        AlertDialog.Builder dialogBuilder = createDialogBuilder(context, view);
        dialogBuilder.setCancelable(false);
        AlertDialog alertDialog = dialogBuilder.create();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setAdapter(baseListAdapter);
        return alertDialog;
    }

    /**
     * Shows the dialog at once. Unlike showAlertDialog it stays cancelable, so if the user backs
     * out the clickListener never runs.
     */
    public static void showMessageDialog(Activity activity, String message, DialogInterface.OnClickListener clickListener) {        new AlertDialog.Builder(activity, R.style.AppTheme_Alert)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton(R.string.msg_ok, clickListener)
                .show();
    }
    /**
     * Not cancelable, so the positive button is the only way to close it, and that button runs
     * clickListener.
     */
    public static void showAlertDialog(Context context, String message, DialogInterface.OnClickListener clickListener) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.AppTheme_Alert);
        dialogBuilder.setTitle(R.string.app_name);
        dialogBuilder.setMessage(message);
        dialogBuilder.setPositiveButton(R.string.txt_ok, clickListener);
        dialogBuilder.setCancelable(false);
        dialogBuilder.show();
    }

    /**
     * With clearTop, CLEAR_TASK plus NEW_TASK empties the current task so the version screen
     * becomes its only activity. No transition is applied because the Context may not be an
     * activity.
     */
    public static void openAppVersion(Context activity, boolean clearTop) {
        Intent in = new Intent(activity, AppVersionActivity.class);
        if (clearTop) {
            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(in);
    }

    /**
     * SHOW_IMPLICIT is only a request; the keyboard appears only if editText currently has focus.
     */
    public static void showKeyboard(EditText editText) {
        InputMethodManager imm =
                (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Does nothing once the activity is finishing or destroyed. A failure in dismiss is logged and
     * not rethrown.
     */
    public static void hideProgress(BaseActivity activity) {
        if (isActivityAlive(activity)) {
            if (progressDialog != null && progressDialog.isShowing()) {
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The result is delivered to the calling activity's onActivityResult with the same
     * requestCode.
     */
    public static void openProfileForResult(BaseActivity activity, int requestCode) {
        Intent intent = new Intent(activity, ProfileActivity.class);
        activity.startActivityForResult(intent, requestCode);
        overrideTransition(activity);
    }

    /**
     * Writes shared state in ProfileManager, the current user's type and the profile type, before
     * the screen starts, so that state is already set when RequestRideActivity runs. userType
     * travels separately as the "getUserType" extra.
     */
    public static void openRequestRideWithUserType(BaseActivity activity, int requestCode, ProfileManager.ProfileType getProfileType, String type, String userType) {
        ProfileManager.getUser().setEUserType(type);
        ProfileManager.setProfileType(getProfileType);
        Intent intent = new Intent(activity, RequestRideActivity.class);
        intent.putExtra("getUserType", userType);
        activity.startActivityForResult(intent, requestCode);
        overrideTransition(activity);
    }

    /**
     * Passes the whole Setting object under "extra_title_text". The call is skipped when the
     * activity is no longer alive.
     */
    public static void openTextView(BaseActivity activity, Setting settings) {
        if (isActivityAlive(activity)) {
            Intent intent = new Intent(activity, TextViewActivity.class);
            intent.putExtra("extra_title_text", settings);
            activity.startActivity(intent);
            overrideTransition(activity);
        }
    }

    /**
     * The key "iRideId" carries the whole driver trip model, not just an id.
     */
    public static void openDriverTripDetail(BaseActivity activity, TripDataDriverModel tripDataDriverModel) {
        Intent intent = new Intent(activity, TripDetailDriverActivity.class);
        intent.putExtra("iRideId", tripDataDriverModel);
        activity.startActivity(intent);
        overrideTransition(activity);
    }
    /**
     * Same as openDriverTripDetail plus the "isRecurring" flag. openDriverTripDetail leaves that
     * flag absent.
     */
    public static void openDriverTripDetailRecurring(BaseActivity activity, TripDataDriverModel tripDataDriverModel, boolean isRecurringTrip) {
        Intent intent = new Intent(activity, TripDetailDriverActivity.class);
        intent.putExtra("isRecurring", isRecurringTrip);
        intent.putExtra("iRideId", tripDataDriverModel);
        activity.startActivity(intent);
        overrideTransition(activity);
    }

    /**
     * Passenger-side counterpart: the upcoming-trip model also goes under "iRideId".
     */
    public static void openTripDetail(BaseActivity activity, UpcomingTripUserModel upcomingTripUserModel) {
        Intent intent = new Intent(activity, TripDetailActivity.class);
        intent.putExtra("iRideId", upcomingTripUserModel);
        activity.startActivity(intent);
        overrideTransition(activity);
    }

    public static void openTripDetailHistory(BaseActivity activity, UpcomingTripUserModel upcomingTripUserModel, String historyTrip) {
        Intent intent = new Intent(activity, TripDetailActivity.class);
        intent.putExtra("iRideId", upcomingTripUserModel);
        // The "hisotry" extra's value is always an empty string; it is the only extra that differs
        // from openTripDetail.
        intent.putExtra("hisotry", "");
        activity.startActivity(intent);
        overrideTransition(activity);
    }

    public static void openPassengerProfile(BaseActivity activity, Userbooked userbooked) {
        Intent intent = new Intent(activity, PassengerProfileActivity.class);
        intent.putExtra("userbooked", userbooked);
        activity.startActivity(intent);
        overrideTransition(activity);
    }

    /**
     * Sends both the booked user and the caller's user type to the rating screen.
     */
    public static void openRating(BaseActivity activity, Userbooked userbooked, String userType) {
        Intent intent = new Intent(activity, RatingActivity.class);
        intent.putExtra("userbooked", userbooked);
        intent.putExtra("getUserType", userType);
        activity.startActivity(intent);
        overrideTransition(activity);
    }

    /**
     * Sends only the type; the rating screen gets no "userbooked" extra from this path.
     */
    public static void openRatingWithType(BaseActivity activity, String type) {
        Intent intent = new Intent(activity, RatingActivity.class);
        intent.putExtra("getUserType", type);
        activity.startActivity(intent);
        overrideTransition(activity);
    }

    /**
     * Always sends from "driver" and user type "D", and waits for a result under the fixed request
     * code 102. openAcceptRejectRide does the same without the "close" extra.
     */
    public static void openAcceptReject(BaseActivity activity, String close, String rideCode) {
        Intent intent = new Intent(activity, AcceptRejectActivity.class);
        intent.putExtra("from", "driver");
        intent.putExtra("close", close);
        intent.putExtra("rideCode", rideCode);
        intent.putExtra("getUserType", "D");
        activity.startActivityForResult(intent, 102);
        overrideTransition(activity);
    }



    /**
     * Passenger-side chat: the ride point id is read from tripDetialsUserSide, so that argument
     * must not be null, and the user type is fixed to "P".
     */
    public static void openChatWithDriver(BaseActivity activity, String id, String rideid, TripDetialsUserSide tripDetialsUserSide) {
        Intent in = new Intent(activity, ChatConversationActivity.class);
        in.putExtra("userid", id);
        in.putExtra("rideid", rideid);
        in.putExtra("ridePointId", tripDetialsUserSide.getiRidePointId());
        in.putExtra("tripDetails", tripDetialsUserSide);
        in.putExtra("getUserType", "P");
        activity.startActivity(in);
        overrideTransition(activity);
    }

    /**
     * The other side of the chat: the ride point id comes from userbooked, which must be non-null,
     * and the caller chooses the user type.
     */
    public static void openChatWithPassenger(BaseActivity activity, String ufxId, String rideId, Userbooked userbooked, String userType) {
        Intent in = new Intent(activity, ChatConversationActivity.class);
        in.putExtra("userid", ufxId);
        in.putExtra("rideid", rideId);
        in.putExtra("ridePointId", userbooked.getiRidePointId());
        in.putExtra("userbooked", userbooked);
        in.putExtra("getUserType", userType);
        activity.startActivity(in);
        overrideTransition(activity);
    }

    /**
     * Forwards the six sign-up values as string extras under their own keys.
     */
    public static void openSignUp(BaseActivity activity,String socialId,String firstName,String lastName,String email,String phoneNumber,String loginwith) {
        Intent intent = new Intent(activity, SignUpActivity.class);
        intent.putExtra("socialId", socialId);
        intent.putExtra("firstname", firstName);
        intent.putExtra("lastname", lastName);
        intent.putExtra("email", email);
        intent.putExtra("phonenumber", phoneNumber);
        intent.putExtra("loginwith",loginwith);
        activity.startActivity(intent);
        overrideTransition(activity);
    }




    /**
     * Dismisses any earlier dialog first so that only one is ever referenced. A new one is created
     * only while the activity is alive. cancelable controls both the back key and outside touches.
     */
    public static void showProgress(BaseActivity activity, boolean cancelable) {
        hideProgress(activity);
        if (isActivityAlive(activity)) {
            progressDialog = new ProgressDialog(activity, R.style.CustomProgressDialog);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(cancelable);
            progressDialog.setCanceledOnTouchOutside(cancelable);
            progressDialog.show();
        }
    }

    /**
     * Uses the application instance from App.getInstance() rather than the passed context, so the
     * toast can show after the calling screen is gone.
     */
    public static void showToast(String message, Context activity) {
        Toast.makeText(App.getInstance(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * With finish, MainActivity becomes the root of a fresh task and back cannot return to earlier
     * screens; otherwise it is pushed on top. The caller itself is never finished here.
     */
    public static void openMain(AppCompatActivity activity,  boolean finish){
        if (isActivityAlive(activity)) {
            Intent intent = new Intent(activity, MainActivity.class);
            if (finish) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            activity.startActivity(intent);
            overrideTransition(activity);
        }
    }

    /**
     * data is added only when non-null, and "empty_data" carries the finish flag. The task is
     * cleared only when logged is true and finish is false. For example, (true, false) clears the
     * task, while (true, true) and (false, either) push on top. "isFromRideScreen" is set only
     * when called from RequestRideActivity.
     */
    public static void openAvailabilityMatch(AppCompatActivity activity, boolean logged, String data, boolean finish){
        if (isActivityAlive(activity)){
            Intent intent = new Intent(activity,AvailabilityMatchActivity.class);
            if (data != null){
            intent.putExtra("data",data);}
            intent.putExtra("empty_data",finish);
            if (activity instanceof RequestRideActivity){
            intent.putExtra("isFromRideScreen",true);}
            if (logged && !finish) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            activity.startActivity(intent);
            overrideTransition(activity);
        }
    }

    /**
     * False for a null, finishing or destroyed activity; every guarded helper relies on this
     * check.
     */
    public static boolean isActivityAlive(AppCompatActivity activity) {
        return activity != null && !(activity.isFinishing() || activity.isDestroyed());
    }

    /**
     * Takes a plain Context, so no transition is applied. logged clears the back stack, making
     * login the only screen.
     */
    public static void openLogin(Context activity, boolean logged){
        Intent intent = new Intent(activity,LoginActivity.class);
        if (logged){
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }

    public static void openForgotPassword(BaseActivity activity) {
        Intent intent = new Intent(activity, ForgotPasswordActivity.class);
        activity.startActivity(intent);
       overrideTransition(activity);
    }

    /**
     * "fromProfile" is always false on this path; the result returns under requestCode.
     */
    public static void openPersonalDetail(BaseActivity activity, int requestCode) {
        Intent intent = new Intent(activity, PersonalDetailActivity.class);
        intent.putExtra("fromProfile", false);
       activity.startActivityForResult(intent,requestCode);
        overrideTransition(activity);
    }

    /**
     * Skips a repeat call for the booking last shown. For example, two calls in a row for the same
     * booking open one invoice, while a call for another booking in between lets it open again.
     * getIBookingId() must not return null.
     */
    public static void openInvoiceDialog(BaseActivity activity, Userbooked userbooked, String from) {
        if(userbooked.getIBookingId().equals(lastBookingId))
            return;
        lastBookingId = userbooked.getIBookingId();
        Intent in = new Intent(activity, PassengerInvoiceDialogActivity.class);
        in.putExtra("userbooked", userbooked);
        in.putExtra("from", from);
        in.putExtra("getUserType", "D");
        activity.startActivity(in);
        overrideTransition(activity);
    }
    /**
     * Same as openAcceptReject but without the "close" extra, and it also returns under request
     * code 102.
     */
    public static void openAcceptRejectRide(BaseActivity activity, String rideCode) {
        Intent intent = new Intent(activity, AcceptRejectActivity.class);
        intent.putExtra("from", "driver");
        intent.putExtra("rideCode", rideCode);
        intent.putExtra("getUserType", "D");
        activity.startActivityForResult(intent, 102);
        overrideTransition(activity);
    }

    /**
     * Activity version of openLogin that also applies the slide transition.
     */
    public static void openLoginFromActivity(BaseActivity activity, boolean logged) {
        Intent intent = new Intent(activity, LoginActivity.class);
        if (logged) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
        overrideTransition(activity);
    }

    /**
     * Applies to the activity change just started or finished, so the open helpers that use it
     * call it right after startActivity.
     */
    public static void overrideTransition(AppCompatActivity activity){
        activity.overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_zoom_out);
    }

    /**
     * When nothing has focus, a new View stands in for the focused one, and its window token is
     * used. Any exception is logged.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            View v = activity.getCurrentFocus();
            if (v == null)
                v = new View(activity);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openChangePassword(BaseActivity activity) {
        Intent intent = new Intent(activity, ChangePasswordActivity.class);
        activity.startActivity(intent);
        overrideTransition(activity);
    }

    /**
     * Opens the system app-details page for this package and ignores a null activity. NO_HISTORY
     * and EXCLUDE_FROM_RECENTS keep that settings screen out of the back stack and the recents
     * list once the user leaves it.
     */
    public static void openAppSettings(Activity activity) {
        if (activity == null) return;

        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        activity.startActivity(intent);
    }

    /**
     * Always clears the task, so the OTP screen becomes the only activity.
     */
    public static void openOtpVerification(BaseActivity baseActivity) {
        Intent intent = new Intent(baseActivity, OtpVerificationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        baseActivity.startActivity(intent);
        overrideTransition(baseActivity);
    }
    public static void openUpdateMobile(BaseActivity baseActivity){
        Intent intent = new Intent(baseActivity, UpdateMobileNumberActivity.class);
        baseActivity.startActivity(intent);
        overrideTransition(baseActivity);
    }

    public static void openProfile(BaseActivity activity) {
        Intent intent = new Intent(activity, ProfileActivity.class);
        activity.startActivity(intent);
        overrideTransition(activity);
    }

    public static void openRequestRide(BaseActivity activity) {
        Intent intent = new Intent(activity, RequestRideActivity.class);
        activity.startActivity(intent);
        overrideTransition(activity);
    }
    /**
     * Passenger invoice with user type "P" and no booking extra. Unlike openInvoiceDialog it has
     * no repeat check.
     */
    public static void openInvoiceDialogPassenger(BaseActivity activity) {
        Intent in = new Intent(activity, PassengerInvoiceDialogActivity.class);
        in.putExtra("getUserType", "P");
        activity.startActivity(in);
        overrideTransition(activity);
    }
    /**
     * The passenger's trip ended with a drop: the invoice opens and the trip screen closes.
     */
    public static void handleTripDropped(BaseActivity activity) {
        // Nothing happens if the activity is already finishing or destroyed. The invoice starts
        // first, and finish follows, so the invoice is already on its way when this screen closes.
        if (isActivityAlive(activity)) {
            openInvoiceDialogPassenger(activity);
            activity.finish();
        }
    }

    /**
     * The trip is over (cancelled or closed by the server): back to the main screen.
     */
    public static void finishTrip(AppCompatActivity activity, boolean finish) {
        // The alive check and the task-clearing choice both happen inside openMain.
        openMain(activity, finish);
    }

    /**
     * Same as openChatWithDriver with the same arguments.
     */
    public static void openChat(BaseActivity activity, String id, String rideid, TripDetialsUserSide tripDetialsUserSide) {
        openChatWithDriver(activity, id, rideid, tripDetialsUserSide);
    }

    /**
     * The driver ended the trip: tells so and reopens the main screen with the dashboard.
     */
    public static void showTripCompleted(AppCompatActivity activity, boolean finish) {
        // The toast uses the application context, so it stays visible after this screen is
        // replaced. Navigation is skipped if the activity is no longer alive.
        showToast(activity.getString(R.string.trip_completed), activity);
        openMain(activity, finish);
    }
}
