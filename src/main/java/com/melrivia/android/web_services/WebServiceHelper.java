/*
 * Builds ready-to-run Retrofit calls for a ride-booking backend. A static initializer runs once at
 * class load and picks the server root, the derived URLs and the payment environment from
 * isPlayStore and an optional system property. getRetrofit builds one Retrofit on first use and
 * caches it, using the client from getClient. Each public helper then gathers its arguments and
 * returns an unexecuted Call from UserRequestApis for the caller to enqueue or execute; the
 * arguments are an auth key from ProfileManager, the version and OS map from getCommonParam, or
 * multipart bodies for uploads. placeDetail is the exception: it builds its own Retrofit against
 * the Google Places endpoint.
 */
package com.melrivia.android.web_services;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.iid.FirebaseInstanceId;
import com.melrivia.android.App;
import com.melrivia.android.R;
import com.melrivia.android.models.AvailableMatchesBaseModel;
import com.melrivia.android.models.CalculateFareResponse;
import com.melrivia.android.models.CardListResponce;
import com.melrivia.android.models.PendingTripResponse;
import com.melrivia.android.models.RecentSearchPlaceResponse;
import com.melrivia.android.models.RequestRideModel;
import com.melrivia.android.models.TrackDriverModel;
import com.melrivia.android.models.linkdin.UserEmailResponse;
import com.melrivia.android.models.linkdin.UserProfileResponse;
import com.melrivia.android.web_services.responses.BaseResponse;
import com.melrivia.android.web_services.responses.CountriesResponse;
import com.melrivia.android.web_services.responses.GetChatDetailsResponse;
import com.melrivia.android.web_services.responses.GetCheckoutIdResponse;
import com.melrivia.android.web_services.responses.GetcartypeResponse;
import com.melrivia.android.web_services.responses.PlaceDetailResponse;
import com.melrivia.android.web_services.responses.ProfileUpdateResponse;
import com.melrivia.android.web_services.responses.RecurringTripResponce;
import com.melrivia.android.web_services.responses.RefferalResponce;
import com.melrivia.android.web_services.responses.ReviewBaseResponce;
import com.melrivia.android.web_services.responses.SettingResponse;
import com.melrivia.android.web_services.responses.SettingsResponse;
import com.melrivia.android.web_services.responses.TodayTripResponse;
import com.melrivia.android.web_services.responses.TripDetailsResponse;
import com.melrivia.android.web_services.responses.TripDetailsUserResponse;
import com.melrivia.android.web_services.responses.TripDetialsResponse;
import com.melrivia.android.web_services.responses.UpcomingTripDriverResponse;
import com.melrivia.android.web_services.responses.UpcomingTripResponse;
import com.melrivia.android.web_services.responses.UserResponse;
import com.melrivia.android.web_services.responses.UserbookedResponse;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.ConnectCallbacks;
import unnamed.ImageDateUtils;
import unnamed.PreferenceManager;
import unnamed.ProfileManager;

/**
 * Holds only static members, so no instance is needed. The only state shared between calls is the
 * static URL fields and the cached Retrofit.
 */
public class WebServiceHelper {

    /**
     * Sent as a fixed argument, together with NOTIFICATION_URL and PAYMENT_TYPE, when
     * getCheckoutIdResponseCall asks the server for a checkout id.
     */
    public static final String SHOPPERS_URL = "rides://result";
    /**
     * Declared final without a value, so Java requires the static block to assign it exactly once.
     * The block does so after the if/else, so both branches share the result: BASE_URL followed by
     * "beforeauth/paymentstatus".
     */
    public static final String NOTIFICATION_URL;
    /**
     * Both values are milliseconds. 1000 * 60 * 2 = 120000, which is two minutes, and 1000 * 60 *
     * 15 = 900000, which is fifteen minutes. Both products fit in an int before widening to long.
     */
    public static final long SHARE_LOCATION_INTERVAL = 1000 * 60 * 2, SHARE_LOCATION_INTERVAL_IDLE = 1000 * 60 * 15;
    /**
     * Fixed value passed to getCheckOutId. It is separate from the paymentType parameter that
     * callers of getCheckoutIdResponseCall pass in.
     */
    private static final String PAYMENT_TYPE = "PA";
    /**
     * The static block reads isPlayStore once at class load, so assigning it later does not change
     * BASE_URL or PAYMENT_MODE. getClient reads it on each call, so logging still follows the new
     * value for clients built afterwards.
     */
    public static boolean isPlayStore = true, isRecurring = true ;
    public static LatLng defaultLatLng = new LatLng(-26.204102799999998, 28.0473051);
    private static String LOCAL_URL = "http://192.168.0.147/app_mobile/";
    private static String LOCAL_URL_DEV = "http://192.168.0.100/app/";
    private static String STAGGING_URL = "https://admin.rides.example/staging/";
    private static String PRODUCTION_URL = "https://vendor.example/app/";
    /**
     * Default root when isPlayStore is true and no override is given. Paths are appended by plain
     * concatenation, such as BASE + "api/", so the root needs its trailing slash.
     */
    public static String LIVE_URL = "https://admin.rides.example/";
    /**
     * Root chosen in the static block. Every derived URL below starts from it.
     */
    public static String BASE;
    /**
     * Computed once in the static block. Rewriting BASE afterwards does not update these three,
     * and getRetrofit keeps whatever BASE_URL held at its first call.
     */
    public static String BASE_URL,
            DRIVER_SIGNUP_URL, TURM_CONDITION_SIGNUPAGE;
    private static String TESTING = "http://203.0.113.217/";
    public static String OSTYPE = "Android";
    /**
     * Set to LIVE in the Play Store branch of the static block and to TEST in the other branch.
     */
    public static ConnectCallbacks.Environment2 PAYMENT_MODE;
    /**
     * Both timeouts are read as seconds by getClient through TimeUnit.SECONDS. A connect and a
     * read can therefore each wait up to 120 seconds before failing.
     */
    private static final long CONNECT_TIMEOUT = 120;
    private static final long READ_TIMEOUT = 120;
    public static String SHAREAPPURL = "https://rides.example/app";
    /**
     * Already true here. The Play Store branch sets it to true again, while the other branch
     * leaves it as it is.
     */
    public static boolean onlyZA = true;
    /**
     * Null until the first helper that calls getRetrofit runs. From then on it holds the shared
     * instance.
     */
    private static Retrofit mRetrofit = null;

    static {
        // The system property melrivia.baseUrl (e.g. "http://127.0.0.1:8080/") points the app at
        // another backend; unset or empty, the URLs below stay as they are.
        String baseUrlOverride = System.getProperty("melrivia.baseUrl");
        // The field initializers above come earlier in the class text, so they have already run
        // here. isPlayStore, LIVE_URL and STAGGING_URL therefore already hold their values when
        // this block reads them.
        if (isPlayStore) {
            // The override is used only when the property is set and non-empty. A string of only
            // spaces counts as non-empty and is used as it stands.
            BASE = baseUrlOverride != null && !baseUrlOverride.isEmpty() ? baseUrlOverride : LIVE_URL;
            // With no override this gives LIVE_URL followed by "api/". Retrofit.Builder.baseUrl
            // rejects a base URL that does not end in "/", so the trailing slash here is required.
            BASE_URL = BASE + "api/";
            DRIVER_SIGNUP_URL = BASE + "melrivia_driver/";
            // Built from BASE_URL rather than BASE, so the full path becomes BASE +
            // "api/beforeauth/termsncondition".
            TURM_CONDITION_SIGNUPAGE = BASE_URL + "beforeauth/termsncondition";
            PAYMENT_MODE = ConnectCallbacks.Environment2.LIVE;
            onlyZA = true;
        } else {
            // Same override rule as the Play Store branch, but the fallback is STAGGING_URL.
            BASE = baseUrlOverride != null && !baseUrlOverride.isEmpty() ? baseUrlOverride : STAGGING_URL;
            BASE_URL = BASE + "api/";
            DRIVER_SIGNUP_URL = BASE + "melrivia_driver/";
            TURM_CONDITION_SIGNUPAGE = BASE_URL + "beforeauth/termsncondition";
            // Unlike the Play Store branch, this branch does not assign onlyZA.
            PAYMENT_MODE = ConnectCallbacks.Environment2.TEST;
        }
        // Placed after the if/else because both branches have set BASE_URL by this point.
        NOTIFICATION_URL = BASE_URL + "beforeauth/paymentstatus";
    }

    /* Body logging is only enabled for non Play Store builds */
    private static OkHttpClient getClient() {
        OkHttpClient httpClient;
        // Each call builds a new OkHttpClient with its own connection pool. getRetrofit calls this
        // once, while placeDetail calls it on every request.
        if (!isPlayStore) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // setLevel returns the same interceptor, so the reassignment keeps the reference. BODY
            // level logs the headers and bodies of requests and responses.
            logging = logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient = new OkHttpClient.Builder().addInterceptor(logging).readTimeout(READ_TIMEOUT, TimeUnit.SECONDS).connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS).build();
        } else {
            // Same timeouts as the logging branch, without any interceptor.
            httpClient = new OkHttpClient.Builder().readTimeout(READ_TIMEOUT, TimeUnit.SECONDS).connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS).build();
        }
        return httpClient;
    }

    /**
     * The Retrofit instance is built on first use from the BASE_URL of that moment and is then reused.
     * A later change to BASE_URL or isPlayStore does not reach the cached instance.
     */
    private static Retrofit getRetrofit() {
        // Only the first call builds the instance. Later calls return the cached one regardless of
        // any change to BASE_URL.
        if (mRetrofit == null) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL).client(getClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    // Callbacks run on the main thread, as Retrofit does on a device; said here so a
                    // JVM host (Robolectric) behaves the same.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return mRetrofit;
    }

    /* Parameters sent along with every request */
    public static HashMap<String, String> getCommonParam() {
        // A new map is created per call, so a caller that adds entries to the returned map does
        // not change the parameters of other requests.
        HashMap<String, String> params = new HashMap<>();
        // signUp also sends the same literal 117 as its versionCode field. To keep the two values
        // equal, change both together.
        params.put("appVersion", String.valueOf(117));
        params.put("osType", OSTYPE);
        // A fixed string, not read from the package or Build information.
        params.put("versionName", "2.0.0");
        return params;
    }

    public static Call<UserResponse> userLogin(String email, String password, String devicetoken, String deviceId) {
        // Sends device type "A", the Android id and the current Firebase token, all read at the
        // moment the Call is built. deviceId goes in the position where login passes appVersion.
        return getRetrofit().create(UserRequestApis.class).login(email, password, "A", ImageDateUtils.getAndroidId(), devicetoken, deviceId, FirebaseInstanceId.getInstance().getToken(), getCommonParam());
    }

    public static Call<BaseResponse> tripPickConfirm(String tripid) {
        // The auth key is read from ProfileManager when the Call is built, not when it executes. A
        // later login or logout does not change a Call already created; the same holds for the
        // other helpers that read it.
        return getRetrofit().create(UserRequestApis.class).tripPickConfirm(ProfileManager.getAuthKey(), tripid, getCommonParam());
    }

    public static Call<BaseResponse> cancelUserPendingRequest(String tripid, String reqId) {
        // The arguments reach the API in a different order from the parameters: reqId first, then
        // tripid.
        return getRetrofit().create(UserRequestApis.class).cancelPendingRequest(ProfileManager.getAuthKey(), reqId, tripid, getCommonParam());
    }

    public static Call<TripDetialsResponse> getUserTripDetails(String tripId) {
        return getRetrofit().create(UserRequestApis.class).getTripDetails(ProfileManager.getAuthKey(), tripId, getCommonParam());
    }

    public static Call<SettingsResponse> getSettingsDriver() {
        // Sends neither an auth key nor the common parameters. getCountries, getSettings and
        // makeDetail behave the same way.
        return getRetrofit().create(UserRequestApis.class).getSettingsDriver();
    }

    public static Call<BaseResponse> createridenotify(String lid, String endtxt) {
        return getRetrofit().create(UserRequestApis.class).createridenotify(ProfileManager.getAuthKey(), lid, endtxt, getCommonParam());
    }

    public static Call<BaseResponse> driverLocations(String lat, String lng, String price, String tripid, String isOffline) {
        // All values, including isOffline, are passed as strings exactly as given.
        return getRetrofit().create(UserRequestApis.class).driverLocations(ProfileManager.getAuthKey(), lat, lng, price, tripid, isOffline, getCommonParam());
    }

    public static Call<TripDetailsUserResponse> getDriverDetails(String tripId) {
        // Despite the name, this calls getTripDetailsUser and returns a TripDetailsUserResponse
        // for the given trip.
        return getRetrofit().create(UserRequestApis.class).getTripDetailsUser(ProfileManager.getAuthKey(), tripId, getCommonParam());
    }

    public static Call<PendingTripResponse> getPendingUserTrip() {
        return getRetrofit().create(UserRequestApis.class).getPendingUserTrip(ProfileManager.getAuthKey(), getCommonParam());
    }

    public static Call<CountriesResponse> getCountries() {
        return getRetrofit().create(UserRequestApis.class).getCountries();
    }

    public static Call<BaseResponse> driverOnlineOffline(String status) {
        // status is forwarded as given. This helper does not check which values the server
        // accepts.
        return getRetrofit().create(UserRequestApis.class).driverStatusChange(ProfileManager.getAuthKey(), status, getCommonParam());
    }

    public static Call<UserResponse> signUp(String name, String PhoneNumber_Ccp, String Email, String password, String countryCode, String deviceToken, int countryId, String mobileNumber, String latitude, String longitude, String deviceId, String referral_code, String isNotificationOn, String passportNumber,
                                               File profilepic, File licensepic, String clearPass, String geoSessionId) {
        // Each text field is wrapped as a multipart/form-data body. Only some fields get a null
        // fallback; name falls back to "".
        RequestBody name1 = RequestBody.create(MediaType.parse("multipart/form-data"), name != null ? name : "");
        // PhoneNumber_Ccp, Email, countryCode, password, deviceToken and mobileNumber get no null
        // fallback. A null value for any of them reaches RequestBody.create as it is.
        RequestBody username = RequestBody.create(MediaType.parse("multipart/form-data"), PhoneNumber_Ccp);
        RequestBody email = RequestBody.create(MediaType.parse("multipart/form-data"), Email);
        RequestBody dailcode = RequestBody.create(MediaType.parse("multipart/form-data"), countryCode);
        RequestBody passWord = RequestBody.create(MediaType.parse("multipart/form-data"), password);
        RequestBody vDeviceToken = RequestBody.create(MediaType.parse("multipart/form-data"), deviceToken);
        // The int is turned into its decimal string by concatenation, for example 5 becomes "5".
        RequestBody iCountryId = RequestBody.create(MediaType.parse("multipart/form-data"), "" + countryId);
        RequestBody vMphoneNo = RequestBody.create(MediaType.parse("multipart/form-data"), mobileNumber);
        // Fixed device type "A", the same value that login and userLogin send.
        RequestBody deviceType = RequestBody.create(MediaType.parse("multipart/form-data"), "A");
        // getAndroidId is called twice, once for the null test and once for the value. A null id
        // is sent as "".
        RequestBody deviceid = RequestBody.create(MediaType.parse("multipart/form-data"), ImageDateUtils.getAndroidId() != null ? ImageDateUtils.getAndroidId() : "");
        // The Firebase token is read at call time, separately from the deviceToken parameter. A
        // null token is sent as "".
        RequestBody devicetoken = RequestBody.create(MediaType.parse("multipart/form-data"), FirebaseInstanceId.getInstance().getToken() != null ? FirebaseInstanceId.getInstance().getToken() : "");
        // Built but not sent with the request
        RequestBody vlatitude = RequestBody.create(MediaType.parse("multipart/form-data"), latitude != null ? latitude : "");
        RequestBody referral = RequestBody.create(MediaType.parse("multipart/form-data"), referral_code);
        // Hard-coded to match the appVersion value that getCommonParam puts in its map.
        RequestBody versionCode = RequestBody.create(MediaType.parse("multipart/form-data"), "117");
        RequestBody osType = RequestBody.create(MediaType.parse("multipart/form-data"), WebServiceHelper.OSTYPE);
        // A null isNotificationOn is sent as "I".
        RequestBody notification = RequestBody.create(MediaType.parse("multipart/form-data"), isNotificationOn != null ? isNotificationOn : "I");
        // The body named version carries Build.MODEL, the device model string, or "" when that is
        // null.
        RequestBody version = RequestBody.create(MediaType.parse("multipart/form-data"), Build.MODEL != null ? Build.MODEL : "");
        RequestBody passport = RequestBody.create(MediaType.parse("multipart/form-data"), passportNumber != null ? passportNumber : "");
        RequestBody pass = RequestBody.create(MediaType.parse("multipart/form-data"), clearPass != null ? clearPass : "");
        // Surrounding whitespace is trimmed from the geo session id, and a null id becomes "".
        RequestBody g_id = RequestBody.create(MediaType.parse("multipart/form-data"), geoSessionId != null ? geoSessionId.trim() : "");
        MultipartBody.Part profileImagepart = null;
        MultipartBody.Part licenseImagepart = null;

        // An image part stays null when no file is given. A given file is handed to ImageDateUtils
        // with the false flag and the form field name.
        if (profilepic != null) {
            profileImagepart = ImageDateUtils.createImagePartFromFile(profilepic, false, "profileImage");
        }
        if (licensepic != null) {
            // The license file is given the form field name "passportImage".
            licenseImagepart = ImageDateUtils.createImagePartFromFile(licensepic, false, "passportImage");
        }

        // Sixteen values are passed by position, so the order here, not the local names, decides
        // which API parameter receives each one.
        return getRetrofit().create(UserRequestApis.class).signUp
                (name1, username, email, passWord, dailcode, vDeviceToken, iCountryId, vMphoneNo, deviceType,
                        deviceid, devicetoken, versionCode, osType,
                        version, g_id, profileImagepart);
    }

    public static Call<BaseResponse> triprequestManage(String tripRequestId, String status_code, String type) {
        // type is passed before status_code, the reverse of this method's parameter order.
        return getRetrofit().create(UserRequestApis.class).tripRequestManage(ProfileManager.getAuthKey(),tripRequestId,type,status_code, getCommonParam());
    }

    public static Call<CardListResponce> userCardList() {
        return getRetrofit().create(UserRequestApis.class).userCardList(ProfileManager.getAuthKey(), getCommonParam());
    }

    public static Call<BaseResponse> userAddCard(String cardlastdigit, String vCardHolderName, String emonth, String eyear) {
        // The holder name is passed before the last card digits, the reverse of this method's
        // parameter order.
        return getRetrofit().create(UserRequestApis.class).userAddCard(ProfileManager.getAuthKey(), vCardHolderName,cardlastdigit,emonth,eyear, getCommonParam());
    }
    public static Call<BaseResponse> deleteUserCard(String cardId) {
        // Removes the card identified by cardId for the user of the current auth key.
        return getRetrofit().create(UserRequestApis.class).deleteUserCard(ProfileManager.getAuthKey(),cardId, getCommonParam());

    }

    public static Call<GetcartypeResponse> getcartype(String type) {
        // Writes a debug log line under the tag "mytag" on every call.
        Log.d("mytag", "getcartype");
        return getRetrofit().create(UserRequestApis.class).getCartype(ProfileManager.getAuthKey(),type, getCommonParam());

    }
    public static Call<BaseResponse> createTripRecurring(String origin, String destination, String originLat, String originLng, String destinationLat, String destinationLng, String distance, String duration, String price, String days, String driverid) {
        // driverid comes last among the trip fields, just before the common parameters.
        return getRetrofit().create(UserRequestApis.class).createRecurringTrip(ProfileManager.getAuthKey(), origin, destination, originLat, originLng, destinationLat, destinationLng, distance, duration, price, days,driverid, getCommonParam());
    }

    public static Call<TodayTripResponse> getTodayTripCall() {
        // Takes no arguments: the server identifies the account from the auth key alone. The
        // history and earnings helpers below work the same way.
        return getRetrofit().create(UserRequestApis.class).todayTrip(ProfileManager.getAuthKey(), getCommonParam());
    }

    public static Call<ReviewBaseResponce> getdriverreview(String id) {
        return getRetrofit().create(UserRequestApis.class).getdriverreview(ProfileManager.getAuthKey(),id, getCommonParam());
    }

    public static Call<UpcomingTripResponse> userTripCall() {
        return getRetrofit().create(UserRequestApis.class).userUpcomingHistory(ProfileManager.getAuthKey(), getCommonParam());
    }

    public static Call<UpcomingTripResponse> todaytriphistory() {
        return getRetrofit().create(UserRequestApis.class).todaytriphistory(ProfileManager.getAuthKey(), getCommonParam());
    }

    public static Call<RefferalResponce> getreferral(String code) {
        return getRetrofit().create(UserRequestApis.class).getreferral(ProfileManager.getAuthKey(),code, getCommonParam());
    }
    public static Call<RefferalResponce> getreferralDriver(String code) {
        // Same shape as getreferral, but calls the driver-side referral endpoint.
        return getRetrofit().create(UserRequestApis.class).getreferralDriver(ProfileManager.getAuthKey(),code, getCommonParam());
    }

    public static Call<RecurringTripResponce> getRecurringTrip() {
        return getRetrofit().create(UserRequestApis.class).getRecurringTrip(ProfileManager.getAuthKey(), getCommonParam());
    }

    public static Call<RecurringTripResponce> getRecurringTripUser() {
        return getRetrofit().create(UserRequestApis.class).getRecurringTripUser(ProfileManager.getAuthKey(), getCommonParam());
    }

    public static Call<UpcomingTripResponse> getMyEarnings() {
        return getRetrofit().create(UserRequestApis.class).getMyEarnings(ProfileManager.getAuthKey(), getCommonParam());
    }

    public static Call<UpcomingTripDriverResponse> driverHistoryCAll() {
        return getRetrofit().create(UserRequestApis.class).driverHistory(ProfileManager.getAuthKey(), getCommonParam());
    }

    public static Call<UpcomingTripDriverResponse> driverTripCall(String tripType) {
        // tripType is forwarded as the only filter besides the auth key.
        return getRetrofit().create(UserRequestApis.class).driverUpcominghistory(ProfileManager.getAuthKey(), tripType, getCommonParam());
    }

    public static Call<BaseResponse> tripManage(String tripRequestId, String status_code, String type, String reason) {
        // The order passed to the API is status_code, then tripRequestId, then type and reason,
        // which differs from the parameter order.
        return getRetrofit().create(UserRequestApis.class).tripManage(ProfileManager.getAuthKey(),status_code,tripRequestId,type,reason, getCommonParam());
    }

    public static Call<BaseResponse> getSOSButtonCall(String type,
                                                         String address, String lat, String lng, String name, String Phone) {
        // Location and contact details are sent as plain strings. The helper does no formatting or
        // checking.
        return getRetrofit().create(UserRequestApis.class).sosCall(ProfileManager.getAuthKey(), type, address, lat, lng, name, Phone, getCommonParam());
    }

    public static Call<SettingResponse> getSetting(int classContext) {
        // The int classContext goes straight to the API as its first argument. No auth key is
        // sent.
        return getRetrofit().create(UserRequestApis.class).getSettingDetail(classContext, getCommonParam());
    }
    public static Call<UserResponse> getDriverBankDetail() {
        // If ProfileManager.getCachedUser() returns null, the chained getIDriverId call throws
        // NullPointerException before any Call is built.
        return getRetrofit().create(UserRequestApis.class).getDriverBankDetail(ProfileManager.getAuthKey(),ProfileManager.getCachedUser().getIDriverId(), getCommonParam());
    }

    public static Call<SettingResponse> getSettingsDriver(int classContext) {
        // This overload takes an int and calls getSettingsDriverCall with the common parameters.
        // The no-argument getSettingsDriver calls a different API method with neither.
        return getRetrofit().create(UserRequestApis.class).getSettingsDriverCall(classContext, getCommonParam());
    }

    public static Call<TripDetailsResponse> getTripDetailsDriverCall(String tripId) {
        return getRetrofit().create(UserRequestApis.class).getTripDetailsDriver(ProfileManager.getAuthKey(), tripId, getCommonParam());
    }
    public static Call<TripDetialsResponse> getTripDetails(String tripId) {
        // Calls getFlowDetails. getUserTripDetails returns the same response type but calls
        // getTripDetails instead.
        return getRetrofit().create(UserRequestApis.class).getFlowDetails(ProfileManager.getAuthKey(), tripId, getCommonParam());
    }

    public static Call<BaseResponse> feedbackUser(String body) {
        return getRetrofit().create(UserRequestApis.class).submitFeedbackUser(ProfileManager.getAuthKey(), body, getCommonParam());
    }

    public static Call<ReviewBaseResponce> getuserreview(String id) {
        return getRetrofit().create(UserRequestApis.class).getuserreview(ProfileManager.getAuthKey(),id, getCommonParam());
    }

    public static Call<BaseResponse> recurrencedeleteUser(String re_id) {
        // This one-argument overload calls recurrencedeleteuser (lowercase u). The four-argument
        // overload below calls recurrencedeleteUser.
        return getRetrofit().create(UserRequestApis.class).recurrencedeleteuser(ProfileManager.getAuthKey(), re_id, getCommonParam());
    }

    public static Call<BaseResponse> recurrencedelete(String re_id, String tripId, String date, String type) {
        // Driver-side variant. It forwards the recurrence id, trip id, date and type after the
        // auth key.
        return getRetrofit().create(UserRequestApis.class).recurrencedelete(ProfileManager.getAuthKey(), re_id, tripId, date, type, getCommonParam());
    }

    public static Call<BaseResponse> recurrencedeleteUser(String re_id, String tripId, String date, String type) {
        return getRetrofit().create(UserRequestApis.class).recurrencedeleteUser(ProfileManager.getAuthKey(), re_id, tripId, date, type, getCommonParam());
    }

    public static Call<BaseResponse> recurrenceupdateUser(String name, String origin,
                                                             String origin_lat, String origin_lng, String dest, String dest_lat, String dest_lng) {
        // Seven location fields are forwarded as given after the auth key.
        return getRetrofit().create(UserRequestApis.class).recurrenceupdateUser(ProfileManager.getAuthKey(), name, origin, origin_lat, origin_lng, dest, dest_lat, dest_lng, getCommonParam());
    }

    public static Call<BaseResponse> changepassword(String id,String oldpass, String newPass) {
        // The account is identified by the id argument rather than the stored auth key, so the
        // call works without one.
        return getRetrofit().create(UserRequestApis.class).changePassword(id,oldpass,newPass,getCommonParam());
    }
    public static Call<BaseResponse> changemobilenumber(String id,String oldpass, String newPass, String country_code, String vOtp) {
        // Same id-based identification as changepassword, with the country code and OTP added.
        return getRetrofit().create(UserRequestApis.class).changemobilenumber(id,oldpass,newPass,country_code,vOtp,getCommonParam());
    }
    public static Call<BaseResponse> changepasswordDriver(String id,String oldpass, String newPass) {
        return getRetrofit().create(UserRequestApis.class).changePasswordDriver(id,oldpass,newPass,getCommonParam());
    }
    public static Call<GetChatDetailsResponse> getChatDetailsResponseCall(String tripRequestId, String toPersonSerialNo, String noOfRows) {
        // noOfRows is passed as a string and limits how many chat rows are requested.
        return getRetrofit().create(UserRequestApis.class).getChatDetails(ProfileManager.getAuthKey(), tripRequestId, toPersonSerialNo, noOfRows, getCommonParam());
    }

    public static Call<BaseResponse> userlocations(String lat, String lng, String vVolume, String price, String trip_id) {
        // Forwards the user location with volume, price and trip id. All are strings and none is
        // checked.
        return getRetrofit().create(UserRequestApis.class).userlocations(ProfileManager.getAuthKey(), lat, lng, vVolume, price, trip_id, getCommonParam());

    }
    public static Call<AvailableMatchesBaseModel> createTripRecurringUser(String origin, String destination,
                                                                String originLat, String originLng,
                                                                String destinationLat, String destinationLng,
                                                                String distance, String duration,
                                                                String price, String days,String currency_code, String tripDate,
                                                                String ampm, String hours, String minutes,
                                                                String isLater,String payment_type_IN_OUT,String iVehicleTypeId, String proof_url_image, String num1,  String driverid,String version_name,String proof_packagedeliver,
                                                                String proof_deliver_image, String package_name, String code, String description, String num5, String num6, String num7) {
        // The thirty caller values are passed in order between the auth key and the common
        // parameters. Adding or moving a parameter means updating both this call and the API
        // method.
        return getRetrofit().create(UserRequestApis.class).createTripRecurringUser(ProfileManager.getAuthKey(), origin, destination, originLat, originLng, destinationLat, destinationLng, distance, duration, price, days,currency_code, tripDate, ampm, hours, minutes, isLater,payment_type_IN_OUT, iVehicleTypeId, proof_url_image, num1,driverid,version_name,proof_packagedeliver,proof_deliver_image,package_name, code, description, num5, num6, num7, getCommonParam());
    }

    public static Call<BaseResponse> updatemobilenumber(String vPhone, String vPhoneCode) {
        // Requests a change of the logged-in user's phone number.
        return getRetrofit().create(UserRequestApis.class).updatemobilenumber(ProfileManager.getAuthKey(),vPhone,vPhoneCode, getCommonParam());
    }
    public static Call<UserResponse> verifyotploggeduser(String vPhone) {
        // Returns a UserResponse for the given phone, identified by the current auth key.
        return getRetrofit().create(UserRequestApis.class).verifyotploggeduser(ProfileManager.getAuthKey(),vPhone, getCommonParam());
    }
    public static Call<UserbookedResponse> getUserListCall(String tripRequestId) {
        // Lists the users booked on the given trip request.
        return getRetrofit().create(UserRequestApis.class).getUserList(ProfileManager.getAuthKey(), tripRequestId, getCommonParam());
    }

    public static Call<BaseResponse> sendUserMessage(String tripRequestId, String passengerId, String driverId, String fromPersonSerial, String message) {
        // Passes passengerId where sendMessage passes userId. Otherwise the argument order is the
        // same.
        return getRetrofit().create(UserRequestApis.class).sendUserMessage(ProfileManager.getAuthKey(), tripRequestId, passengerId, driverId, fromPersonSerial, message, getCommonParam());
    }

    public static Call<BaseResponse> feedbackDriver(String body) {
        return getRetrofit().create(UserRequestApis.class).submitFeedbackDriver(ProfileManager.getAuthKey(), body, getCommonParam());
    }

    public static Call<UserResponse> login(String email, String password, String deviceToken,
                                              String appVersion) {

        // Calls the same API method as userLogin, but appVersion takes the position that userLogin
        // fills with deviceId.
        return getRetrofit().create(UserRequestApis.class).login(email, password, "A", ImageDateUtils.getAndroidId(), deviceToken, appVersion, FirebaseInstanceId.getInstance().getToken(), getCommonParam());
    }

    public static Call<UserResponse> getDriverDetailsForCheck() {
        // Sends the Android id along with the auth key, so the server sees which device asks.
        return getRetrofit().create(UserRequestApis.class).getDriverDetailforCheck(ProfileManager.getAuthKey(), ImageDateUtils.getAndroidId(), getCommonParam());
    }

    public static Call<UserResponse> getUserDetailsForCheck() {
        return getRetrofit().create(UserRequestApis.class).getUserDetailsforCheck(ProfileManager.getAuthKey(), ImageDateUtils.getAndroidId(), getCommonParam());
    }

    public static Call<BaseResponse> getForgotPasswordCall(String vPhone) {
        // Needs no auth key, since the user is not logged in at this point.
        return getRetrofit().create(UserRequestApis.class).getForgotPassswordCall(vPhone, getCommonParam());
    }

    public static Call<BaseResponse> getLogoutCall() {
        // Sends the Android id with the auth key, as the driver logout helper also does.
        return getRetrofit().create(UserRequestApis.class).getLogoutCall(ProfileManager.getAuthKey(), ImageDateUtils.getAndroidId(), getCommonParam());
    }

    public static Call<BaseResponse> udpateTokenDriver(String fcmToken) {
        // Driver variant. Besides fcmToken, it sends the token read from FirebaseInstanceId at
        // call time.
        return getRetrofit().create(UserRequestApis.class).updateTokenDriver(ProfileManager.getAuthKey(), fcmToken, FirebaseInstanceId.getInstance().getToken(), getCommonParam());
    }
    public static Call<BaseResponse> updateTokenUser(String fcmToken) {
        // User variant. Its second token comes from PreferenceManager rather than
        // FirebaseInstanceId.
        return getRetrofit().create(UserRequestApis.class).updateTokenUser(ProfileManager.getAuthKey(), fcmToken,PreferenceManager.getInstance().firebaseToken, getCommonParam());
    }

    public static Call<UserResponse> updateDriverProfile(String name, String lname, String email,
                                                            String handicapLevel, boolean isExtraKit, boolean isWheelChair,
                                                            boolean isBankAccountVerified, boolean isPassportImageVerified,
                                                            File driverImage, File licenseImage, String vLicenseNumber, String insuranceName, String policyNumber,
                                                            String gender, String race, File passport,String cloudFrontPreficks) {

        // The auth key is read once and sent as a text part rather than a plain argument. A null
        // key becomes "".
        String authKey = ProfileManager.getAuthKey();
        RequestBody vToken = RequestBody.create(MediaType.parse("text/plain"), authKey == null ? "" : authKey);
        RequestBody fName = RequestBody.create(MediaType.parse("text/plain"), name != null ? name : "");
        RequestBody emailId = RequestBody.create(MediaType.parse("text/plain"), email != null ? email : "");
        RequestBody handicap_level = RequestBody.create(MediaType.parse("text/plain"), handicapLevel != null ? handicapLevel : "");
        // Booleans become "Y" or "N"; for example, isExtraKit true is sent as "Y". The three
        // checks that follow map their flags the same way.
        RequestBody extra_kit = RequestBody.create(MediaType.parse("text/plain"), isExtraKit ? "Y" : "N");
        RequestBody passport_image_verified = RequestBody.create(MediaType.parse("text/plain"), isPassportImageVerified ? "Y" : "N");
        RequestBody wheel_chair = RequestBody.create(MediaType.parse("text/plain"), isWheelChair ? "Y" : "N");
        RequestBody bank_account_verified = RequestBody.create(MediaType.parse("text/plain"), isBankAccountVerified ? "Y" : "N");
        RequestBody lLicenseNumber = RequestBody.create(MediaType.parse("text/plain"), vLicenseNumber != null ? vLicenseNumber : "");
        // insuranceName fills the body named iServicesId, and policyNumber later fills
        // iVendorPassportNumn.
        RequestBody iServicesId = RequestBody.create(MediaType.parse("text/plain"), insuranceName != null ? insuranceName : "");
        MultipartBody.Part profile_pic = null, passport_image = null, license_image = null;

        if (driverImage != null) {
            profile_pic = ImageDateUtils.createImagePartFromFile(driverImage, false, "profileImage");
        }

        if (licenseImage != null) {
            license_image = ImageDateUtils.createImagePartFromFile(licenseImage, false, "licenseImage");
        }

        RequestBody iVendorPassportNumn = RequestBody.create(MediaType.parse("text/plain"), policyNumber != null ? policyNumber : "");
        // A null gender is sent as "I". This body and the race body use the multipart/form-data
        // media type, whereas the fields above use text/plain.
        RequestBody gender_type = RequestBody.create(MediaType.parse("multipart/form-data"), gender != null ? gender : "I");
        RequestBody race_children = RequestBody.create(MediaType.parse("multipart/form-data"), race != null ? race : "");

        // The passport file is uploaded under the form field name "passportImage", just as the
        // license file is in signUp.
        if (passport != null) {
            passport_image = ImageDateUtils.createImagePartFromFile(passport, false, "passportImage");
        }

        // A null cloudFrontPreficks is sent as "".
        RequestBody count = RequestBody.create(MediaType.parse("multipart/form-data"), cloudFrontPreficks != null ? cloudFrontPreficks : "");

        // Seventeen positional values. The token travels as a form part here, not as a separate
        // argument.
        return getRetrofit().create(UserRequestApis.class).updateDriverProfile(vToken, fName, emailId, handicap_level, extra_kit, wheel_chair, bank_account_verified, passport_image_verified, lLicenseNumber, iServicesId, profile_pic, license_image, iVendorPassportNumn, gender_type, race_children, passport_image, count);
    }

    public static Call<BaseResponse> updateRecurringTrip(String id, String date, String day, String ampm, String hours, String shouldStart) {
        // The schedule fields are strings forwarded as given.
        return getRetrofit().create(UserRequestApis.class).updateRecurringTrip(ProfileManager.getAuthKey(), id, date, day, ampm, hours, shouldStart, getCommonParam());
    }

    public static Call<BaseResponse> checkPaymentstatus(String user, String ccp) {
        // Forwards the user and ccp strings after the auth key.
        return getRetrofit().create(UserRequestApis.class).checkpayments(ProfileManager.getAuthKey(), user,ccp, getCommonParam());
    }

    public static Call<BaseResponse> failedcardsave(String tripId, String checkoutId, String paymentType, String status, String message) {
        // Forwards the failed-payment details as they are, so the server can record them.
        return getRetrofit().create(UserRequestApis.class).failedcardsave(ProfileManager.getAuthKey(), tripId, checkoutId, paymentType, status, message, getCommonParam());
    }

    public static Call<UserResponse> updateDriverBankdetail(String name, String email, String ifsc, String bank_code_line_nine, String accontholder_name) {
        // Reads the driver id from the cached user, so a null cached user throws
        // NullPointerException here before the request exists.
        return getRetrofit().create(UserRequestApis.class).updateDriverBankdetail(ProfileManager.getAuthKey(), ProfileManager.getCachedUser().getIDriverId(), name, email, ifsc, bank_code_line_nine, accontholder_name, getCommonParam());
    }

    public static Call<UpcomingTripResponse> userHistoryCall() {
        return getRetrofit().create(UserRequestApis.class).userHistory(ProfileManager.getAuthKey(), getCommonParam());
    }

    public static Call<BaseResponse> getResendOtpCall(String id, String type) {
        // type is forwarded unchanged.
        return getRetrofit().create(UserRequestApis.class).getReSendOtpCall(ProfileManager.getAuthKey(), id, type, getCommonParam());
    }

    public static Call<BaseResponse> getVerifyOtp(String id, String otp) {
        // Sends the id and the OTP for the server to check. No check is done here.
        return getRetrofit().create(UserRequestApis.class).getVerifyOtpCall(ProfileManager.getAuthKey(), id, otp, getCommonParam());
    }

    public static Call<BaseResponse> sendMessage(String tripRequestId, String userId, String driverId, String fromPersonSerialNo, String message) {
        // userId takes the place that sendUserMessage fills with passengerId.
        return getRetrofit().create(UserRequestApis.class).sendMessage(ProfileManager.getAuthKey(), tripRequestId, userId, driverId, fromPersonSerialNo, message, getCommonParam());
    }

    public static Call<CalculateFareResponse> CalculateFare(String source, String dest, String days, String dateTime, int vehicleTypeId) {
        // vehicleTypeId is passed as an int, while the other trip fields are strings.
        return getRetrofit().create(UserRequestApis.class).getFare(ProfileManager.getAuthKey(), source, dest, days, dateTime, vehicleTypeId, getCommonParam());
    }

    public static Call<AvailableMatchesBaseModel> SearchTrip(String pickupLat, String pickupLng, String dropOffLat, String dropOffLng, String pickupLocation, String dropOffLocation, String weekDays, String getSatAndSun, String currency_code, String packagePickDeliver, String proofImageUrl, String orderNo, String orderValue, String Description, String len, String busket, String singleOrigin, String iLevelOfHandicap, String isAnyDriver, String nSeats, String iVehicleTypeId, String tripType, String code, String num1, String num2,String num3, String dateAndTime, String endDate, String numOfRec) {
        // Twenty-nine caller values are forwarded in the same order. The order, not the names,
        // pairs them with the API parameters.
        return getRetrofit().create(UserRequestApis.class).searchTrip(ProfileManager.getAuthKey(), pickupLat, pickupLng, dropOffLat, dropOffLng, pickupLocation, dropOffLocation, weekDays, getSatAndSun, currency_code, packagePickDeliver, proofImageUrl, orderNo, orderValue, Description, len, busket, singleOrigin, iLevelOfHandicap, isAnyDriver, nSeats, iVehicleTypeId, tripType, code, num1, num2,num3, dateAndTime, endDate, numOfRec, getCommonParam());
    }

    @SuppressWarnings("LongParameterList")
    public static Call<BaseResponse> roundTrip(String roundTripId,
                                                  String recurrenceType, String endDate,
                                                  String nSeats, String time_hours,
                                                  String time_minutes, String currency_code,
                                                  String vVehicleType, String packagePickDeliver,
                                                  String proofImageUrl, String orderNo,
                                                  String orderValue, String code,
                                                  String Length, String Breath, String Height,
                                                  String Weight,
                                                  String handicap_level, String isAnyDriver,
                                                  String NumofRecurrence,
                                                  String iVehicleTypeId) {
        // The twenty-one parameters are forwarded in the same order, between the auth key and the
        // common parameters.
        return getRetrofit().create(UserRequestApis.class).roundTrip(ProfileManager.getAuthKey(),
                roundTripId,
                recurrenceType, endDate,
                nSeats, time_hours,
                time_minutes, currency_code,
                vVehicleType, packagePickDeliver,
                proofImageUrl, orderNo,
                orderValue, code,
                Length, Breath, Height, Weight,
                handicap_level, isAnyDriver,
                NumofRecurrence,
                iVehicleTypeId, getCommonParam());
    }

    public static Call<RequestRideModel> createriderequest(String src_lat, String src_lon,
                                                              String dest_lat, String dest_lon,
                                                              String sessionId, String src_add, String dest_add) {
        // Coordinates and addresses are strings, followed by sessionId, in the order source then
        // destination.
        return getRetrofit().create(UserRequestApis.class).createriderequest(ProfileManager.getAuthKey(),
                src_lat, src_lon, dest_lat, dest_lon, sessionId, src_add, dest_add, getCommonParam());
    }

    public static Call<UserResponse> updateProfile(String sno, String fName, String lName, String countryCode,
                                                      boolean isPlusOne, boolean isIdentity, boolean isHealth,
                                                      boolean isAllergies, File image,
                                                      File licenseDocBase64, String identityNo, String nationality) {
        // The auth key is read once and sent as a text part. A null key becomes "".
        String authKey = ProfileManager.getAuthKey();
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), authKey == null ? "" : authKey);
        RequestBody sNo = RequestBody.create(MediaType.parse("text/plain"), sno != null ? sno : "");
        RequestBody fname = RequestBody.create(MediaType.parse("text/plain"), fName != null ? fName : "");
        RequestBody lname = RequestBody.create(MediaType.parse("text/plain"), lName != null ? lName : "");
        // countryCode fills the body named strphone.
        RequestBody strphone = RequestBody.create(MediaType.parse("text/plain"), countryCode != null ? countryCode : "");
        // Booleans are sent as "Y" or "N", for example isPlusOne false becomes "N".
        RequestBody isplusone = RequestBody.create(MediaType.parse("text/plain"), isPlusOne ? "Y" : "N");
        RequestBody allergies = RequestBody.create(MediaType.parse("text/plain"), isAllergies ? "Y" : "N");
        RequestBody identity = RequestBody.create(MediaType.parse("text/plain"), isIdentity ? "Y" : "N");
        RequestBody health = RequestBody.create(MediaType.parse("text/plain"), isHealth ? "Y" : "N");
        RequestBody vIdentificationNumber = RequestBody.create(MediaType.parse("text/plain"), identityNo != null ? identityNo : "");
        RequestBody iNationality = RequestBody.create(MediaType.parse("text/plain"), nationality != null ? nationality : "");

        MultipartBody.Part profileimage = null;
        if (image != null) {
            // Used only when a file is given; the part carries the form field name "profileImage".
            profileimage = ImageDateUtils.createImagePartFromFile(image, false, "profileImage");
        }

        // Eleven positional values, with the token sent as a form part.
        return getRetrofit().create(UserRequestApis.class).updateUserProfile(token, sNo, fname,
                strphone, isplusone, identity, health, allergies, vIdentificationNumber, iNationality, profileimage);
    }

    public static Call<AvailableMatchesBaseModel> searchAvailableTrip(String searchFilter, String radiusType) {
        // searchFilter and radiusType are passed as given.
        return getRetrofit().create(UserRequestApis.class).searchAvailableTrip(ProfileManager.getAuthKey(), searchFilter, radiusType, getCommonParam());
    }

    public static Call<TripDetailsResponse> startTripToday(String tripId, String tripMode) {
        // There are three startTripRequest overloads: this two-argument one, the three-argument
        // one with driverId below, and the five-argument one used by ratingUser. Java picks the
        // API method by argument count and types.
        return getRetrofit().create(UserRequestApis.class).startTripRequest(ProfileManager.getAuthKey(), tripId, tripMode, getCommonParam());
    }

    public static Call<TripDetailsResponse> paymentDone(String tripId, String tripMode, String driverId, String v) {
        // v is forwarded after driverId.
        return getRetrofit().create(UserRequestApis.class).paymentDone(ProfileManager.getAuthKey(), tripId, tripMode, driverId, v, getCommonParam());
    }

    public static Call<TripDetailsResponse> ratingUser(String tripId, String rating, String tripMode, String paymentType, String isTripEnd) {
        // Calls the five-argument startTripRequest overload, not a separate rating endpoint.
        return getRetrofit().create(UserRequestApis.class).startTripRequest(ProfileManager.getAuthKey(), tripId, rating, tripMode, paymentType, isTripEnd, getCommonParam());
    }

    public static Call<TripDetailsResponse> startTripToday(String tripId, String tripMode, String driverId) {
        return getRetrofit().create(UserRequestApis.class).startTripRequest(ProfileManager.getAuthKey(), tripId, tripMode, driverId, getCommonParam());
    }

    /* Uses a separate client pointed at the Google Places details endpoint */
    public static Call<PlaceDetailResponse> placeDetail(String placeId) {
        // A separate Retrofit is built on every call because this base URL differs from BASE_URL. It
        // still uses getClient, so it gets the same timeouts and logging rule. It is never stored
        // in mRetrofit.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://maps.googleapis.com/maps/api/place/details/").client(WebServiceHelper.getClient()).addConverterFactory(GsonConverterFactory.create()).build();
        // The Places key is read from the google_places_key string resource through
        // App.getInstance(), so the App instance has to exist. The common parameters are sent
        // along with it.
        return retrofit.create(UserRequestApis.class).placeDetail(App.getInstance().getString(R.string.google_places_key),placeId, getCommonParam());
    }

    public static Call<BaseResponse> cancelUserTripByDriver(String tripId, String reason) {
        // Driver-side cancellation with a reason. The passenger-side helper below calls its own
        // endpoint.
        return getRetrofit().create(UserRequestApis.class).cancelUserTripByDriver(ProfileManager.getAuthKey(), tripId, reason, getCommonParam());
    }
    public static Call<BaseResponse> cancelUserTripByPassanger(String tripId, String reason) {
        return getRetrofit().create(UserRequestApis.class).cancelUserTripByPassanger(ProfileManager.getAuthKey(), tripId, reason, getCommonParam());
    }


    public static Call<VehicleDetailResponse> makeDetail() {
        // Returns make details without an auth key or the common parameters.
        return getRetrofit().create(UserRequestApis.class).makedetails();
    }

    public static Call<BaseResponse> getForgotPasswordDriverCall(String vPhone) {
        // Driver variant of the forgot-password call. It is keyed by phone and needs no auth key.
        return getRetrofit().create(UserRequestApis.class).getForgeotPasswordDriverCall(vPhone, getCommonParam());
    }

    public static Call<RecentSearchPlaceResponse> recentSearch() {
        // Asks for the recent searched places of the current user.
        return getRetrofit().create(UserRequestApis.class).searchRecentPlaces(ProfileManager.getAuthKey(), getCommonParam());
    }

    public static Call<BaseResponse> getLogoutCallDriver() {
        return getRetrofit().create(UserRequestApis.class).getLogoutCallDriver(ProfileManager.getAuthKey(), ImageDateUtils.getAndroidId(), getCommonParam());
    }

    public static Call<BaseResponse> getCancelDriverCall(String tripId, String mTripDetailsId) {
        // mTripDetailsId is passed before tripId, the reverse of the parameter order.
        return getRetrofit().create(UserRequestApis.class).cancelTripDriver(ProfileManager.getAuthKey(), mTripDetailsId, tripId, getCommonParam());
    }

    public static Call<BaseResponse> getcancelUserCall(String tripId, String tripRequestId) {
        // tripRequestId is passed before tripId, the reverse of the parameter order.
        return getRetrofit().create(UserRequestApis.class).cancelTripUser(ProfileManager.getAuthKey(), tripRequestId, tripId, getCommonParam());
    }

    public static Call<SettingsResponse> getSettings() {
        return getRetrofit().create(UserRequestApis.class).getSettings();
    }

    public static Call<GetCheckoutIdResponse> getCheckoutIdResponseCall(String walletamount, String dobCouponCode, String reedmCode, String tripId, String paymentType) {
        return getRetrofit().create(UserRequestApis.class).getCheckOutId
                (ProfileManager.getAuthKey(), PAYMENT_TYPE, SHOPPERS_URL, NOTIFICATION_URL, walletamount, dobCouponCode, reedmCode, tripId, paymentType, getCommonParam());
    }

    public static Call<TrackDriverModel> trackDriverlocations(String iTripid) {
        // Polls the driver position for the given trip id.
        return getRetrofit().create(UserRequestApis.class).trackDriverlocations(ProfileManager.getAuthKey(), iTripid, getCommonParam());
    }

    public static Call<GetChatDetailsResponse> getChatDetailsUserResponseCall(String tripRequestId, String toPersonSerialNo, String noOfRows) {
        // User-side chat history. It has the same arguments as getChatDetailsResponseCall but
        // calls a different API method.
        return getRetrofit().create(UserRequestApis.class).getChatUserDetails(ProfileManager.getAuthKey(), tripRequestId, toPersonSerialNo, noOfRows, getCommonParam());
    }

    public static Call<BaseResponse> getPaymentStatus(String iTripId, String checkoutId, String paymentType, String status, String customerNumber, String token) {
        return getRetrofit().create(UserRequestApis.class).getPaymentStatus
                (ProfileManager.getAuthKey(), iTripId, checkoutId, paymentType, status, customerNumber, token, getCommonParam());
    }

    public static Call<UserResponse> sociallogin(String vGPLusId, String vFBId,
                                                    String vName, String vLastName,
                                                    String vEmail, String vCountry,
                                                    String deviceId, String deviceToken,
                                                    String deviceType, String appVersion) {
        // vFBId is passed before vGPLusId, the reverse of this method's parameter order.
        return getRetrofit().create(UserRequestApis.class).socialLogin(vFBId, vGPLusId, vName,
                vLastName, vEmail, vCountry, deviceId, deviceToken, deviceType, appVersion,
                getCommonParam());
    }

    public static Call<UserProfileResponse> linkdinProfile(String secreateKey, String clientId) {
        // Sends only the two given strings. No auth key or common parameters are added.
        return getRetrofit().create(UserRequestApis.class).linkdinUserProfile(secreateKey, clientId);
    }

    public static Call<UserEmailResponse> linkdinEmail(String secreateKey, String clientId) {
        // Same shape as linkdinProfile, but it asks for the email response type.
        return getRetrofit().create(UserRequestApis.class).linkdinUserEmail(secreateKey, clientId);
    }

    public static Call<ProfileUpdateResponse> profileUpdate(String authKey, String passportNo, String nationality, String gender,
                                                      MultipartBody.Part image) {
        // Uses the authKey argument rather than ProfileManager. Each null text value is sent as
        // "".
        RequestBody vToken = RequestBody.create(MediaType.parse("multipart/form-data"), authKey == null ? "" : authKey);
        RequestBody vPassportNumn = RequestBody.create(MediaType.parse("multipart/form-data"), passportNo == null ? "" : passportNo);
        RequestBody lNationality = RequestBody.create(MediaType.parse("multipart/form-data"), nationality == null ? "" : nationality);
        RequestBody gender1 = RequestBody.create(MediaType.parse("multipart/form-data"), gender == null ? "" : gender);

        // The image part is used as the caller built it and may be null.
        return getRetrofit().create(UserRequestApis.class).updateProfileUser(vToken, vPassportNumn, lNationality, gender1, image);
    }

    public static Call<UserResponse> addVehicle(String vehicleNumber, int makeId, String modelName, int year,
                                                   int seatCount, String colour, int vehicleTypeId, File vehicleImage) {
        // The auth key is read once and sent as a text part. A null key becomes "".
        String authKey = ProfileManager.getAuthKey();
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), authKey == null ? "" : authKey);
        RequestBody vVehicleNumber = RequestBody.create(MediaType.parse("text/plain"), vehicleNumber != null ? vehicleNumber : "");
        // Int fields are turned into decimal strings by String.valueOf; for example, a seatCount
        // of 4 is sent as "4".
        RequestBody iMakeId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(makeId));
        RequestBody vModelName = RequestBody.create(MediaType.parse("text/plain"), modelName != null ? modelName : "");
        RequestBody iYear = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(year));
        RequestBody iSeatCount = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(seatCount));
        RequestBody vColour = RequestBody.create(MediaType.parse("text/plain"), colour != null ? colour : "");
        RequestBody iVehicleTypeId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(vehicleTypeId));
        MultipartBody.Part vehicleImagePart = vehicleImage != null
                ? MultipartBody.Part.createFormData("vehicleImage", "multipartContent",
                RequestBody.create(MediaType.parse("image/*"), vehicleImage)) : null;

        // Nine positional values, with the token first as a form part.
        return getRetrofit().create(UserRequestApis.class).addvehicle(token, vVehicleNumber, iMakeId, vModelName,
                iYear, iSeatCount, vColour, iVehicleTypeId, vehicleImagePart);
    }

}
