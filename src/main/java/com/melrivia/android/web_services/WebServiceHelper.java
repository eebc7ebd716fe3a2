package com.melrivia.android.web_services;

import android.os.Build;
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

import unnamed.ApiCall;
import unnamed.ConnectCallbacks;
import unnamed.ConverterFactory;
import unnamed.ImageDateUtils;
import unnamed.PreferenceManager;
import unnamed.ProfileManager;
import unnamed.elf;

public class WebServiceHelper {

    /**
     * This is sent as the shopper return URL in getCheckoutIdResponseCall. The custom scheme has
     * to match what the app handles on return.
     */
    public static final String SHOPPERS_URL = "rides://result";
    public static final String NOTIFICATION_URL;
    /**
     * Both values are milliseconds. 1000 * 60 * 2 = 120000 ms, which is 2 minutes; 1000 * 60 * 15
     * = 900000 ms, which is 15 minutes. Both fit in int arithmetic before widening to long.
     */
    public static final long SHARE_LOCATION_INTERVAL = 1000 * 60 * 2, SHARE_LOCATION_INTERVAL_IDLE = 1000 * 60 * 15;
    /**
     * This is sent as the fixed payment type in every checkout-id request.
     */
    private static final String PAYMENT_TYPE = "PA";
    /**
     * The static block below reads isPlayStore once, at class load, to choose the URLs and
     * PAYMENT_MODE. Changing it later does not move those values. getClient reads it on every
     * call, so a later change would only switch body logging on or off.
     */
    public static boolean isPlayStore = true, isRecurring = true ;
    public static LatLng defaultLatLng = new LatLng(-26.204102799999998, 28.0473051);
    private static String LOCAL_URL = "http://192.168.0.147/app_mobile/";
    private static String LOCAL_URL_DEV = "http://192.168.0.100/app/";
    private static String STAGGING_URL = "https://admin.rides.example/staging/";
    private static String PRODUCTION_URL = "https://vendor.example/app/";
    public static String LIVE_URL = "https://admin.rides.example/";
    public static String BASE;
    public static String BASE_URL,
            DRIVER_SIGNUP_URL, TURM_CONDITION_SIGNUPAGE;
    private static String TESTING = "http://203.0.113.217/";
    public static String OSTYPE = "Android";
    /**
     * This is assigned only in the static block: LIVE for Play Store builds and TEST otherwise.
     */
    public static ConnectCallbacks.Environment2 PAYMENT_MODE;
    /**
     * Values are in seconds, applied with TimeUnit.SECONDS in getClient.
     */
    private static final long CONNECT_TIMEOUT = 120;
    private static final long READ_TIMEOUT = 120;
    public static String SHAREAPPURL = "https://rides.example/app";
    public static boolean onlyZA = true;
    /**
     * This stays null until the first getRetrofit call.
     */
    private static elf mRetrofit = null;

    static {
        if (isPlayStore) {
            BASE = LIVE_URL;
            BASE_URL = BASE + "api/";
            DRIVER_SIGNUP_URL = BASE + "melrivia_driver/";
            TURM_CONDITION_SIGNUPAGE = BASE_URL + "beforeauth/termsncondition";
            PAYMENT_MODE = ConnectCallbacks.Environment2.LIVE;
            // Only this branch assigns onlyZA. The other branch leaves the field at its
            // initializer, which is also true.
            onlyZA = true;
        } else {
            BASE = STAGGING_URL;
            BASE_URL = BASE + "api/";
            DRIVER_SIGNUP_URL = BASE + "melrivia_driver/";
            TURM_CONDITION_SIGNUPAGE = BASE_URL + "beforeauth/termsncondition";
            PAYMENT_MODE = ConnectCallbacks.Environment2.TEST;
        }
        NOTIFICATION_URL = BASE_URL + "beforeauth/paymentstatus";
    }

    /* Body logging is only enabled for non Play Store builds */
    private static OkHttpClient getClient() {
        OkHttpClient httpClient;
        if (!isPlayStore) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // BODY level logs full request and response bodies, including form fields.
            logging = logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient = new OkHttpClient.Builder().addInterceptor(logging).readTimeout(READ_TIMEOUT, TimeUnit.SECONDS).connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS).build();
        } else {
            httpClient = new OkHttpClient.Builder().readTimeout(READ_TIMEOUT, TimeUnit.SECONDS).connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS).build();
        }
        return httpClient;
    }

    /**
     * The elf instance is built on first use from the BASE_URL of that moment and is then reused.
     * A later change to BASE_URL or isPlayStore does not reach the cached instance.
     */
    private static elf getRetrofit() {
        if (mRetrofit == null) {
            mRetrofit = new elf.a()
                    .a(BASE_URL).a(getClient())
                    .a(ConverterFactory.create())
                    .a();
        }
        return mRetrofit;
    }

    /* Parameters sent along with every request */
    public static HashMap<String, String> getCommonParam() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appVersion", String.valueOf(117));
        params.put("osType", OSTYPE);
        params.put("versionName", "2.0.0");
        return params;
    }

    public static ApiCall<UserResponse> userLogin(String email, String password, String devicetoken, String deviceId) {
        // "A" is the device type sent with every login from this class. The Android id and the
        // Firebase token are read at call time.
        return getRetrofit().a(UserRequestApis.class).login(email, password, "A", ImageDateUtils.getAndroidId(), devicetoken, deviceId, FirebaseInstanceId.a().e(), getCommonParam());
    }

    public static ApiCall<BaseResponse> tripPickConfirm(String tripid) {
        return getRetrofit().a(UserRequestApis.class).tripPickConfirm(ProfileManager.getAuthKey(), tripid, getCommonParam());
    }

    public static ApiCall<BaseResponse> cancelUserPendingRequest(String tripid, String reqId) {
        // reqId is passed before tripid, the reverse of this method's parameter order.
        return getRetrofit().a(UserRequestApis.class).cancelPendingRequest(ProfileManager.getAuthKey(), reqId, tripid, getCommonParam());
    }

    public static ApiCall<TripDetialsResponse> getUserTripDetails(String tripId) {
        return getRetrofit().a(UserRequestApis.class).getTripDetails(ProfileManager.getAuthKey(), tripId, getCommonParam());
    }

    public static ApiCall<SettingsResponse> getSettingsDriver() {
        // No auth key and no common parameters are sent, so this can be called before login.
        return getRetrofit().a(UserRequestApis.class).getSettingsDriver();
    }

    public static ApiCall<BaseResponse> createridenotify(String lid, String endtxt) {
        return getRetrofit().a(UserRequestApis.class).createridenotify(ProfileManager.getAuthKey(), lid, endtxt, getCommonParam());
    }

    public static ApiCall<BaseResponse> driverLocations(String lat, String lng, String price, String tripid, String isOffline) {
        return getRetrofit().a(UserRequestApis.class).driverLocations(ProfileManager.getAuthKey(), lat, lng, price, tripid, isOffline, getCommonParam());
    }

    public static ApiCall<TripDetailsUserResponse> getDriverDetails(String tripId) {
        return getRetrofit().a(UserRequestApis.class).getTripDetailsUser(ProfileManager.getAuthKey(), tripId, getCommonParam());
    }

    public static ApiCall<PendingTripResponse> getPendingUserTrip() {
        return getRetrofit().a(UserRequestApis.class).getPendingUserTrip(ProfileManager.getAuthKey(), getCommonParam());
    }

    public static ApiCall<CountriesResponse> getCountries() {
        // No auth key and no common parameters are sent, so this can be called before login.
        return getRetrofit().a(UserRequestApis.class).getCountries();
    }

    public static ApiCall<BaseResponse> driverOnlineOffline(String status) {
        return getRetrofit().a(UserRequestApis.class).driverStatusChange(ProfileManager.getAuthKey(), status, getCommonParam());
    }

    public static ApiCall<UserResponse> signUp(String name, String PhoneNumber_Ccp, String Email, String password, String countryCode, String deviceToken, int countryId, String mobileNumber, String latitude, String longitude, String deviceId, String referral_code, String isNotificationOn, String passportNumber,
                                               File profilepic, File licensepic, String clearPass, String geoSessionId) {
        // A null name is sent as an empty string. PhoneNumber_Ccp, Email, countryCode, password,
        // deviceToken, mobileNumber and referral_code are passed to RequestBody.create without a
        // null check, so callers must supply non-null values for them.
        RequestBody name1 = RequestBody.create(MediaType.parse("multipart/form-data"), name != null ? name : "");
        RequestBody username = RequestBody.create(MediaType.parse("multipart/form-data"), PhoneNumber_Ccp);
        RequestBody email = RequestBody.create(MediaType.parse("multipart/form-data"), Email);
        RequestBody dailcode = RequestBody.create(MediaType.parse("multipart/form-data"), countryCode);
        RequestBody passWord = RequestBody.create(MediaType.parse("multipart/form-data"), password);
        RequestBody vDeviceToken = RequestBody.create(MediaType.parse("multipart/form-data"), deviceToken);
        RequestBody iCountryId = RequestBody.create(MediaType.parse("multipart/form-data"), "" + countryId);
        RequestBody vMphoneNo = RequestBody.create(MediaType.parse("multipart/form-data"), mobileNumber);
        RequestBody deviceType = RequestBody.create(MediaType.parse("multipart/form-data"), "A");
        RequestBody deviceid = RequestBody.create(MediaType.parse("multipart/form-data"), ImageDateUtils.getAndroidId() != null ? ImageDateUtils.getAndroidId() : "");
        // The device token actually sent comes from FirebaseInstanceId, not from the deviceToken
        // argument. The deviceToken argument travels separately as vDeviceToken. A null Firebase
        // token becomes "".
        RequestBody devicetoken = RequestBody.create(MediaType.parse("multipart/form-data"), FirebaseInstanceId.a().e() != null ? FirebaseInstanceId.a().e() : "");
        // Built but not sent with the request
        RequestBody vlatitude = RequestBody.create(MediaType.parse("multipart/form-data"), latitude != null ? latitude : "");
        RequestBody referral = RequestBody.create(MediaType.parse("multipart/form-data"), referral_code);
        // This hard-coded "117" matches the appVersion in getCommonParam. If the app version is
        // bumped, both must change together.
        RequestBody versionCode = RequestBody.create(MediaType.parse("multipart/form-data"), "117");
        RequestBody osType = RequestBody.create(MediaType.parse("multipart/form-data"), WebServiceHelper.OSTYPE);
        // When isNotificationOn is null it defaults to "I", not to "".
        RequestBody notification = RequestBody.create(MediaType.parse("multipart/form-data"), isNotificationOn != null ? isNotificationOn : "I");
        // Build.MODEL is sent in the "version" part.
        RequestBody version = RequestBody.create(MediaType.parse("multipart/form-data"), Build.MODEL != null ? Build.MODEL : "");
        RequestBody passport = RequestBody.create(MediaType.parse("multipart/form-data"), passportNumber != null ? passportNumber : "");
        RequestBody pass = RequestBody.create(MediaType.parse("multipart/form-data"), clearPass != null ? clearPass : "");
        // The id is trimmed, so leading and trailing whitespace never reaches the server. A null
        // id is sent as "".
        RequestBody g_id = RequestBody.create(MediaType.parse("multipart/form-data"), geoSessionId != null ? geoSessionId.trim() : "");
        MultipartBody.Part profileImagepart = null;
        MultipartBody.Part licenseImagepart = null;

        if (profilepic != null) {
            // Each image is attached only when its file is non-null, and the part name passed here
            // is "profileImage".
            profileImagepart = ImageDateUtils.createImagePartFromFile(profilepic, false, "profileImage");
        }
        if (licensepic != null) {
            licenseImagepart = ImageDateUtils.createImagePartFromFile(licensepic, false, "passportImage");
        }

        // The parts are passed positionally, so their order must match the signUp declaration in
        // UserRequestApis exactly. The one file part sent is profileImagepart, which may be null.
        return getRetrofit().a(UserRequestApis.class).signUp
                (name1, username, email, passWord, dailcode, vDeviceToken, iCountryId, vMphoneNo, deviceType,
                        deviceid, devicetoken, versionCode, osType,
                        version, g_id, profileImagepart);
    }

    public static ApiCall<BaseResponse> triprequestManage(String tripRequestId, String status_code, String type) {
        // type is passed before status_code, the reverse of this method's parameter order.
        return getRetrofit().a(UserRequestApis.class).tripRequestManage(ProfileManager.getAuthKey(),tripRequestId,type,status_code, getCommonParam());
    }

    public static ApiCall<CardListResponce> userCardList() {
        return getRetrofit().a(UserRequestApis.class).userCardList(ProfileManager.getAuthKey(), getCommonParam());
    }

    public static ApiCall<BaseResponse> userAddCard(String cardlastdigit, String vCardHolderName, String emonth, String eyear) {
        // The holder name goes before cardlastdigit, the reverse of this method's parameter order.
        return getRetrofit().a(UserRequestApis.class).userAddCard(ProfileManager.getAuthKey(), vCardHolderName,cardlastdigit,emonth,eyear, getCommonParam());
    }
    public static ApiCall<BaseResponse> deleteUserCard(String cardId) {
        return getRetrofit().a(UserRequestApis.class).deleteUserCard(ProfileManager.getAuthKey(),cardId, getCommonParam());

    }

    public static ApiCall<GetcartypeResponse> getcartype(String type) {
        // Every call logs "getcartype" under the tag "mytag".
        Log.d("mytag", "getcartype");
        return getRetrofit().a(UserRequestApis.class).getCartype(ProfileManager.getAuthKey(),type, getCommonParam());

    }
    public static ApiCall<BaseResponse> createTripRecurring(String origin, String destination, String originLat, String originLng, String destinationLat, String destinationLng, String distance, String duration, String price, String days, String driverid) {
        return getRetrofit().a(UserRequestApis.class).createRecurringTrip(ProfileManager.getAuthKey(), origin, destination, originLat, originLng, destinationLat, destinationLng, distance, duration, price, days,driverid, getCommonParam());
    }

    public static ApiCall<TodayTripResponse> getTodayTripCall() {
        return getRetrofit().a(UserRequestApis.class).todayTrip(ProfileManager.getAuthKey(), getCommonParam());
    }

    public static ApiCall<ReviewBaseResponce> getdriverreview(String id) {
        return getRetrofit().a(UserRequestApis.class).getdriverreview(ProfileManager.getAuthKey(),id, getCommonParam());
    }

    public static ApiCall<UpcomingTripResponse> userTripCall() {
        return getRetrofit().a(UserRequestApis.class).userUpcomingHistory(ProfileManager.getAuthKey(), getCommonParam());
    }

    public static ApiCall<UpcomingTripResponse> todaytriphistory() {
        return getRetrofit().a(UserRequestApis.class).todaytriphistory(ProfileManager.getAuthKey(), getCommonParam());
    }

    public static ApiCall<RefferalResponce> getreferral(String code) {
        return getRetrofit().a(UserRequestApis.class).getreferral(ProfileManager.getAuthKey(),code, getCommonParam());
    }
    public static ApiCall<RefferalResponce> getreferralDriver(String code) {
        return getRetrofit().a(UserRequestApis.class).getreferralDriver(ProfileManager.getAuthKey(),code, getCommonParam());
    }

    public static ApiCall<RecurringTripResponce> getRecurringTrip() {
        return getRetrofit().a(UserRequestApis.class).getRecurringTrip(ProfileManager.getAuthKey(), getCommonParam());
    }

    public static ApiCall<RecurringTripResponce> getRecurringTripUser() {
        return getRetrofit().a(UserRequestApis.class).getRecurringTripUser(ProfileManager.getAuthKey(), getCommonParam());
    }

    public static ApiCall<UpcomingTripResponse> getMyEarnings() {
        return getRetrofit().a(UserRequestApis.class).getMyEarnings(ProfileManager.getAuthKey(), getCommonParam());
    }

    public static ApiCall<UpcomingTripDriverResponse> driverHistoryCAll() {
        return getRetrofit().a(UserRequestApis.class).driverHistory(ProfileManager.getAuthKey(), getCommonParam());
    }

    public static ApiCall<UpcomingTripDriverResponse> driverTripCall(String tripType) {
        return getRetrofit().a(UserRequestApis.class).driverUpcominghistory(ProfileManager.getAuthKey(), tripType, getCommonParam());
    }

    public static ApiCall<BaseResponse> tripManage(String tripRequestId, String status_code, String type, String reason) {
        // status_code is passed before tripRequestId, the reverse of this method's parameter
        // order.
        return getRetrofit().a(UserRequestApis.class).tripManage(ProfileManager.getAuthKey(),status_code,tripRequestId,type,reason, getCommonParam());
    }

    public static ApiCall<BaseResponse> getSOSButtonCall(String type,
                                                         String address, String lat, String lng, String name, String Phone) {
        return getRetrofit().a(UserRequestApis.class).sosCall(ProfileManager.getAuthKey(), type, address, lat, lng, name, Phone, getCommonParam());
    }

    public static ApiCall<SettingResponse> getSetting(int classContext) {
        // Only the int context and the common parameters are sent; there is no auth key.
        return getRetrofit().a(UserRequestApis.class).getSettingDetail(classContext, getCommonParam());
    }
    public static ApiCall<UserResponse> getDriverBankDetail() {
        // getCachedUser() is dereferenced directly, so a cached user must exist before this is
        // called.
        return getRetrofit().a(UserRequestApis.class).getDriverBankDetail(ProfileManager.getAuthKey(),ProfileManager.getCachedUser().getIDriverId(), getCommonParam());
    }

    public static ApiCall<SettingResponse> getSettingsDriver(int classContext) {
        return getRetrofit().a(UserRequestApis.class).getSettingsDriverCall(classContext, getCommonParam());
    }

    public static ApiCall<TripDetailsResponse> getTripDetailsDriverCall(String tripId) {
        return getRetrofit().a(UserRequestApis.class).getTripDetailsDriver(ProfileManager.getAuthKey(), tripId, getCommonParam());
    }
    public static ApiCall<TripDetialsResponse> getTripDetails(String tripId) {
        return getRetrofit().a(UserRequestApis.class).getFlowDetails(ProfileManager.getAuthKey(), tripId, getCommonParam());
    }

    public static ApiCall<BaseResponse> feedbackUser(String body) {
        return getRetrofit().a(UserRequestApis.class).submitFeedbackUser(ProfileManager.getAuthKey(), body, getCommonParam());
    }

    public static ApiCall<ReviewBaseResponce> getuserreview(String id) {
        return getRetrofit().a(UserRequestApis.class).getuserreview(ProfileManager.getAuthKey(),id, getCommonParam());
    }

    public static ApiCall<BaseResponse> recurrencedeleteUser(String re_id) {
        return getRetrofit().a(UserRequestApis.class).recurrencedeleteuser(ProfileManager.getAuthKey(), re_id, getCommonParam());
    }

    public static ApiCall<BaseResponse> recurrencedelete(String re_id, String tripId, String date, String type) {
        return getRetrofit().a(UserRequestApis.class).recurrencedelete(ProfileManager.getAuthKey(), re_id, tripId, date, type, getCommonParam());
    }

    public static ApiCall<BaseResponse> recurrencedeleteUser(String re_id, String tripId, String date, String type) {
        return getRetrofit().a(UserRequestApis.class).recurrencedeleteUser(ProfileManager.getAuthKey(), re_id, tripId, date, type, getCommonParam());
    }

    public static ApiCall<BaseResponse> recurrenceupdateUser(String name, String origin,
                                                             String origin_lat, String origin_lng, String dest, String dest_lat, String dest_lng) {
        return getRetrofit().a(UserRequestApis.class).recurrenceupdateUser(ProfileManager.getAuthKey(), name, origin, origin_lat, origin_lng, dest, dest_lat, dest_lng, getCommonParam());
    }

    public static ApiCall<BaseResponse> changepassword(String id,String oldpass, String newPass) {
        // No auth key is sent; the user is identified by the id argument.
        return getRetrofit().a(UserRequestApis.class).changePassword(id,oldpass,newPass,getCommonParam());
    }
    public static ApiCall<BaseResponse> changemobilenumber(String id,String oldpass, String newPass, String country_code, String vOtp) {
        return getRetrofit().a(UserRequestApis.class).changemobilenumber(id,oldpass,newPass,country_code,vOtp,getCommonParam());
    }
    public static ApiCall<BaseResponse> changepasswordDriver(String id,String oldpass, String newPass) {
        return getRetrofit().a(UserRequestApis.class).changePasswordDriver(id,oldpass,newPass,getCommonParam());
    }
    public static ApiCall<GetChatDetailsResponse> getChatDetailsResponseCall(String tripRequestId, String toPersonSerialNo, String noOfRows) {
        return getRetrofit().a(UserRequestApis.class).getChatDetails(ProfileManager.getAuthKey(), tripRequestId, toPersonSerialNo, noOfRows, getCommonParam());
    }

    public static ApiCall<BaseResponse> userlocations(String lat, String lng, String vVolume, String price, String trip_id) {
        return getRetrofit().a(UserRequestApis.class).userlocations(ProfileManager.getAuthKey(), lat, lng, vVolume, price, trip_id, getCommonParam());

    }
    public static ApiCall<AvailableMatchesBaseModel> createTripRecurringUser(String origin, String destination,
                                                                String originLat, String originLng,
                                                                String destinationLat, String destinationLng,
                                                                String distance, String duration,
                                                                String price, String days,String currency_code, String tripDate,
                                                                String ampm, String hours, String minutes,
                                                                String isLater,String payment_type_IN_OUT,String iVehicleTypeId, String proof_url_image, String num1,  String driverid,String version_name,String proof_packagedeliver,
                                                                String proof_deliver_image, String package_name, String code, String description, String num5, String num6, String num7) {
        return getRetrofit().a(UserRequestApis.class).createTripRecurringUser(ProfileManager.getAuthKey(), origin, destination, originLat, originLng, destinationLat, destinationLng, distance, duration, price, days,currency_code, tripDate, ampm, hours, minutes, isLater,payment_type_IN_OUT, iVehicleTypeId, proof_url_image, num1,driverid,version_name,proof_packagedeliver,proof_deliver_image,package_name, code, description, num5, num6, num7, getCommonParam());
    }

    public static ApiCall<BaseResponse> updatemobilenumber(String vPhone, String vPhoneCode) {
        return getRetrofit().a(UserRequestApis.class).updatemobilenumber(ProfileManager.getAuthKey(),vPhone,vPhoneCode, getCommonParam());
    }
    public static ApiCall<UserResponse> verifyotploggeduser(String vPhone) {
        return getRetrofit().a(UserRequestApis.class).verifyotploggeduser(ProfileManager.getAuthKey(),vPhone, getCommonParam());
    }
    public static ApiCall<UserbookedResponse> getUserListCall(String tripRequestId) {
        return getRetrofit().a(UserRequestApis.class).getUserList(ProfileManager.getAuthKey(), tripRequestId, getCommonParam());
    }

    public static ApiCall<BaseResponse> sendUserMessage(String tripRequestId, String passengerId, String driverId, String fromPersonSerial, String message) {
        return getRetrofit().a(UserRequestApis.class).sendUserMessage(ProfileManager.getAuthKey(), tripRequestId, passengerId, driverId, fromPersonSerial, message, getCommonParam());
    }

    public static ApiCall<BaseResponse> feedbackDriver(String body) {
        return getRetrofit().a(UserRequestApis.class).submitFeedbackDriver(ProfileManager.getAuthKey(), body, getCommonParam());
    }

    public static ApiCall<UserResponse> login(String email, String password, String deviceToken,
                                              String appVersion) {

        // This has the same request shape as userLogin, but the fourth caller value is appVersion
        // where userLogin passes deviceId.
        return getRetrofit().a(UserRequestApis.class).login(email, password, "A", ImageDateUtils.getAndroidId(), deviceToken, appVersion, FirebaseInstanceId.a().e(), getCommonParam());
    }

    public static ApiCall<UserResponse> getDriverDetailsForCheck() {
        return getRetrofit().a(UserRequestApis.class).getDriverDetailforCheck(ProfileManager.getAuthKey(), ImageDateUtils.getAndroidId(), getCommonParam());
    }

    public static ApiCall<UserResponse> getUserDetailsForCheck() {
        return getRetrofit().a(UserRequestApis.class).getUserDetailsforCheck(ProfileManager.getAuthKey(), ImageDateUtils.getAndroidId(), getCommonParam());
    }

    public static ApiCall<BaseResponse> getForgotPasswordCall(String vPhone) {
        // No auth key is sent, so this works without a session.
        return getRetrofit().a(UserRequestApis.class).getForgotPassswordCall(vPhone, getCommonParam());
    }

    public static ApiCall<BaseResponse> getLogoutCall() {
        return getRetrofit().a(UserRequestApis.class).getLogoutCall(ProfileManager.getAuthKey(), ImageDateUtils.getAndroidId(), getCommonParam());
    }

    public static ApiCall<BaseResponse> udpateTokenDriver(String fcmToken) {
        // The driver variant reads the second token from FirebaseInstanceId, while updateTokenUser
        // reads it from PreferenceManager.
        return getRetrofit().a(UserRequestApis.class).updateTokenDriver(ProfileManager.getAuthKey(), fcmToken, FirebaseInstanceId.a().e(), getCommonParam());
    }
    public static ApiCall<BaseResponse> updateTokenUser(String fcmToken) {
        // The second token comes from the value stored in PreferenceManager, not from
        // FirebaseInstanceId.
        return getRetrofit().a(UserRequestApis.class).updateTokenUser(ProfileManager.getAuthKey(), fcmToken,PreferenceManager.getInstance().firebaseToken, getCommonParam());
    }

    public static ApiCall<UserResponse> updateDriverProfile(String name, String lname, String email,
                                                            String handicapLevel, boolean isExtraKit, boolean isWheelChair,
                                                            boolean isBankAccountVerified, boolean isPassportImageVerified,
                                                            File driverImage, File licenseImage, String vLicenseNumber, String insuranceName, String policyNumber,
                                                            String gender, String race, File passport,String cloudFrontPreficks) {

        String authKey = ProfileManager.getAuthKey();
        // A null auth key is sent as an empty string, so the token part is always present.
        RequestBody vToken = RequestBody.create(MediaType.parse("text/plain"), authKey == null ? "" : authKey);
        RequestBody fName = RequestBody.create(MediaType.parse("text/plain"), name != null ? name : "");
        RequestBody emailId = RequestBody.create(MediaType.parse("text/plain"), email != null ? email : "");
        RequestBody handicap_level = RequestBody.create(MediaType.parse("text/plain"), handicapLevel != null ? handicapLevel : "");
        // Each boolean is sent as "Y" or "N".
        RequestBody extra_kit = RequestBody.create(MediaType.parse("text/plain"), isExtraKit ? "Y" : "N");
        RequestBody passport_image_verified = RequestBody.create(MediaType.parse("text/plain"), isPassportImageVerified ? "Y" : "N");
        RequestBody wheel_chair = RequestBody.create(MediaType.parse("text/plain"), isWheelChair ? "Y" : "N");
        RequestBody bank_account_verified = RequestBody.create(MediaType.parse("text/plain"), isBankAccountVerified ? "Y" : "N");
        RequestBody lLicenseNumber = RequestBody.create(MediaType.parse("text/plain"), vLicenseNumber != null ? vLicenseNumber : "");
        RequestBody iServicesId = RequestBody.create(MediaType.parse("text/plain"), insuranceName != null ? insuranceName : "");
        MultipartBody.Part profile_pic = null, passport_image = null, license_image = null;

        if (driverImage != null) {
            profile_pic = ImageDateUtils.createImagePartFromFile(driverImage, false, "profileImage");
        }

        if (licenseImage != null) {
            license_image = ImageDateUtils.createImagePartFromFile(licenseImage, false, "licenseImage");
        }

        RequestBody iVendorPassportNumn = RequestBody.create(MediaType.parse("text/plain"), policyNumber != null ? policyNumber : "");
        // A null gender defaults to "I". This part and the ones below use multipart/form-data,
        // while the earlier parts use text/plain.
        RequestBody gender_type = RequestBody.create(MediaType.parse("multipart/form-data"), gender != null ? gender : "I");
        RequestBody race_children = RequestBody.create(MediaType.parse("multipart/form-data"), race != null ? race : "");

        if (passport != null) {
            passport_image = ImageDateUtils.createImagePartFromFile(passport, false, "passportImage");
        }

        // The part named count carries cloudFrontPreficks, with null sent as "".
        RequestBody count = RequestBody.create(MediaType.parse("multipart/form-data"), cloudFrontPreficks != null ? cloudFrontPreficks : "");

        // Argument order must match updateDriverProfile in UserRequestApis. Any of the three image
        // parts may be null when no file was given.
        return getRetrofit().a(UserRequestApis.class).updateDriverProfile(vToken, fName, emailId, handicap_level, extra_kit, wheel_chair, bank_account_verified, passport_image_verified, lLicenseNumber, iServicesId, profile_pic, license_image, iVendorPassportNumn, gender_type, race_children, passport_image, count);
    }

    public static ApiCall<BaseResponse> updateRecurringTrip(String id, String date, String day, String ampm, String hours, String shouldStart) {
        return getRetrofit().a(UserRequestApis.class).updateRecurringTrip(ProfileManager.getAuthKey(), id, date, day, ampm, hours, shouldStart, getCommonParam());
    }

    public static ApiCall<BaseResponse> checkPaymentstatus(String user, String ccp) {
        return getRetrofit().a(UserRequestApis.class).checkpayments(ProfileManager.getAuthKey(), user,ccp, getCommonParam());
    }

    public static ApiCall<BaseResponse> failedcardsave(String tripId, String checkoutId, String paymentType, String status, String message) {
        return getRetrofit().a(UserRequestApis.class).failedcardsave(ProfileManager.getAuthKey(), tripId, checkoutId, paymentType, status, message, getCommonParam());
    }

    public static ApiCall<UserResponse> updateDriverBankdetail(String name, String email, String ifsc, String bank_code_line_nine, String accontholder_name) {
        // As with getDriverBankDetail, this needs a cached user to read the driver id from.
        return getRetrofit().a(UserRequestApis.class).updateDriverBankdetail(ProfileManager.getAuthKey(), ProfileManager.getCachedUser().getIDriverId(), name, email, ifsc, bank_code_line_nine, accontholder_name, getCommonParam());
    }

    public static ApiCall<UpcomingTripResponse> userHistoryCall() {
        return getRetrofit().a(UserRequestApis.class).userHistory(ProfileManager.getAuthKey(), getCommonParam());
    }

    public static ApiCall<BaseResponse> getResendOtpCall(String id, String type) {
        return getRetrofit().a(UserRequestApis.class).getReSendOtpCall(ProfileManager.getAuthKey(), id, type, getCommonParam());
    }

    public static ApiCall<BaseResponse> getVerifyOtp(String id, String otp) {
        return getRetrofit().a(UserRequestApis.class).getVerifyOtpCall(ProfileManager.getAuthKey(), id, otp, getCommonParam());
    }

    public static ApiCall<BaseResponse> sendMessage(String tripRequestId, String userId, String driverId, String fromPersonSerialNo, String message) {
        return getRetrofit().a(UserRequestApis.class).sendMessage(ProfileManager.getAuthKey(), tripRequestId, userId, driverId, fromPersonSerialNo, message, getCommonParam());
    }

    public static ApiCall<CalculateFareResponse> CalculateFare(String source, String dest, String days, String dateTime, int vehicleTypeId) {
        // vehicleTypeId goes through as an int; the conversion is left to UserRequestApis.
        return getRetrofit().a(UserRequestApis.class).getFare(ProfileManager.getAuthKey(), source, dest, days, dateTime, vehicleTypeId, getCommonParam());
    }

    public static ApiCall<AvailableMatchesBaseModel> SearchTrip(String pickupLat, String pickupLng, String dropOffLat, String dropOffLng, String pickupLocation, String dropOffLocation, String weekDays, String getSatAndSun, String currency_code, String packagePickDeliver, String proofImageUrl, String orderNo, String orderValue, String Description, String len, String busket, String singleOrigin, String iLevelOfHandicap, String isAnyDriver, String nSeats, String iVehicleTypeId, String tripType, String code, String num1, String num2,String num3, String dateAndTime, String endDate, String numOfRec) {
        // Values pass straight through in declared order, with the auth key first and the common
        // parameters last.
        return getRetrofit().a(UserRequestApis.class).searchTrip(ProfileManager.getAuthKey(), pickupLat, pickupLng, dropOffLat, dropOffLng, pickupLocation, dropOffLocation, weekDays, getSatAndSun, currency_code, packagePickDeliver, proofImageUrl, orderNo, orderValue, Description, len, busket, singleOrigin, iLevelOfHandicap, isAnyDriver, nSeats, iVehicleTypeId, tripType, code, num1, num2,num3, dateAndTime, endDate, numOfRec, getCommonParam());
    }

    @SuppressWarnings("LongParameterList")
    public static ApiCall<BaseResponse> roundTrip(String roundTripId,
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
        // The auth key goes first and the common parameters last. Every other value keeps this
        // method's parameter order.
        return getRetrofit().a(UserRequestApis.class).roundTrip(ProfileManager.getAuthKey(),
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

    public static ApiCall<RequestRideModel> createriderequest(String src_lat, String src_lon,
                                                              String dest_lat, String dest_lon,
                                                              String sessionId, String src_add, String dest_add) {
        return getRetrofit().a(UserRequestApis.class).createriderequest(ProfileManager.getAuthKey(),
                src_lat, src_lon, dest_lat, dest_lon, sessionId, src_add, dest_add, getCommonParam());
    }

    public static ApiCall<UserResponse> updateProfile(String sno, String fName, String lName, String countryCode,
                                                      boolean isPlusOne, boolean isIdentity, boolean isHealth,
                                                      boolean isAllergies, File image,
                                                      File licenseDocBase64, String identityNo, String nationality) {
        String authKey = ProfileManager.getAuthKey();
        // A null auth key is sent as "", so the token part is always present.
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), authKey == null ? "" : authKey);
        RequestBody sNo = RequestBody.create(MediaType.parse("text/plain"), sno != null ? sno : "");
        RequestBody fname = RequestBody.create(MediaType.parse("text/plain"), fName != null ? fName : "");
        RequestBody lname = RequestBody.create(MediaType.parse("text/plain"), lName != null ? lName : "");
        RequestBody strphone = RequestBody.create(MediaType.parse("text/plain"), countryCode != null ? countryCode : "");
        // Each boolean is sent as "Y" or "N".
        RequestBody isplusone = RequestBody.create(MediaType.parse("text/plain"), isPlusOne ? "Y" : "N");
        RequestBody allergies = RequestBody.create(MediaType.parse("text/plain"), isAllergies ? "Y" : "N");
        RequestBody identity = RequestBody.create(MediaType.parse("text/plain"), isIdentity ? "Y" : "N");
        RequestBody health = RequestBody.create(MediaType.parse("text/plain"), isHealth ? "Y" : "N");
        RequestBody vIdentificationNumber = RequestBody.create(MediaType.parse("text/plain"), identityNo != null ? identityNo : "");
        RequestBody iNationality = RequestBody.create(MediaType.parse("text/plain"), nationality != null ? nationality : "");

        MultipartBody.Part profileimage = null;
        if (image != null) {
            profileimage = ImageDateUtils.createImagePartFromFile(image, false, "profileImage");
        }

        // Parts are positional and must match updateUserProfile in UserRequestApis. profileimage
        // is null when no image file was given.
        return getRetrofit().a(UserRequestApis.class).updateUserProfile(token, sNo, fname,
                strphone, isplusone, identity, health, allergies, vIdentificationNumber, iNationality, profileimage);
    }

    public static ApiCall<AvailableMatchesBaseModel> searchAvailableTrip(String searchFilter, String radiusType) {
        return getRetrofit().a(UserRequestApis.class).searchAvailableTrip(ProfileManager.getAuthKey(), searchFilter, radiusType, getCommonParam());
    }

    public static ApiCall<TripDetailsResponse> startTripToday(String tripId, String tripMode) {
        return getRetrofit().a(UserRequestApis.class).startTripRequest(ProfileManager.getAuthKey(), tripId, tripMode, getCommonParam());
    }

    public static ApiCall<TripDetailsResponse> startTripToday(String tripId, String tripMode, String driverId, String v) {
        // This overload has the same name as the two- and three-argument versions, but it calls
        // paymentDone instead of startTripRequest. Which endpoint is hit depends on how many
        // arguments the caller passes.
        return getRetrofit().a(UserRequestApis.class).paymentDone(ProfileManager.getAuthKey(), tripId, tripMode, driverId, v, getCommonParam());
    }

    public static ApiCall<TripDetailsResponse> ratingUser(String tripId, String rating, String tripMode, String paymentType, String isTripEnd) {
        // This goes through the five-argument startTripRequest overload, so ratings share the
        // startTripRequest name with the startTripToday overloads. The argument order is tripId,
        // rating, tripMode, paymentType, isTripEnd.
        return getRetrofit().a(UserRequestApis.class).startTripRequest(ProfileManager.getAuthKey(), tripId, rating, tripMode, paymentType, isTripEnd, getCommonParam());
    }

    public static ApiCall<TripDetailsResponse> startTripToday(String tripId, String tripMode, String driverId) {
        return getRetrofit().a(UserRequestApis.class).startTripRequest(ProfileManager.getAuthKey(), tripId, tripMode, driverId, getCommonParam());
    }

    /* Uses a separate client pointed at the Google Places details endpoint */
    public static ApiCall<PlaceDetailResponse> placeDetail(String placeId) {
        // A separate elf is built on every call because this base URL differs from BASE_URL. It
        // still uses getClient, so it gets the same timeouts and logging rule. It is never stored
        // in mRetrofit.
        elf retrofit = new elf.a().a("https://maps.googleapis.com/maps/api/place/details/").a(WebServiceHelper.getClient()).a(ConverterFactory.create()).a();
        // The key is read from string resources through the App instance, so App.getInstance()
        // must already be set when this runs.
        return retrofit.a(UserRequestApis.class).placeDetail(App.getInstance().getString(R.string.google_places_key),placeId, getCommonParam());
    }

    public static ApiCall<BaseResponse> cancelUserTripByDriver(String tripId, String reason) {
        return getRetrofit().a(UserRequestApis.class).cancelUserTripByDriver(ProfileManager.getAuthKey(), tripId, reason, getCommonParam());
    }
    public static ApiCall<BaseResponse> cancelUserTripByPassanger(String tripId, String reason) {
        return getRetrofit().a(UserRequestApis.class).cancelUserTripByPassanger(ProfileManager.getAuthKey(), tripId, reason, getCommonParam());
    }


    public static ApiCall<VehicleDetailResponse> makeDetail() {
        // No auth key and no common parameters are sent.
        return getRetrofit().a(UserRequestApis.class).makedetails();
    }

    public static ApiCall<BaseResponse> getForgotPasswordDriverCall(String vPhone) {
        return getRetrofit().a(UserRequestApis.class).getForgeotPasswordDriverCall(vPhone, getCommonParam());
    }

    public static ApiCall<RecentSearchPlaceResponse> recentSearch() {
        return getRetrofit().a(UserRequestApis.class).searchRecentPlaces(ProfileManager.getAuthKey(), getCommonParam());
    }

    public static ApiCall<BaseResponse> getLogoutCallDriver() {
        return getRetrofit().a(UserRequestApis.class).getLogoutCallDriver(ProfileManager.getAuthKey(), ImageDateUtils.getAndroidId(), getCommonParam());
    }

    public static ApiCall<BaseResponse> getCancelDriverCall(String tripId, String mTripDetailsId) {
        // mTripDetailsId is passed before tripId.
        return getRetrofit().a(UserRequestApis.class).cancelTripDriver(ProfileManager.getAuthKey(), mTripDetailsId, tripId, getCommonParam());
    }

    public static ApiCall<BaseResponse> getcancelUserCall(String tripId, String tripRequestId) {
        // tripRequestId is passed before tripId.
        return getRetrofit().a(UserRequestApis.class).cancelTripUser(ProfileManager.getAuthKey(), tripRequestId, tripId, getCommonParam());
    }

    public static ApiCall<SettingsResponse> getSettings() {
        // No auth key and no common parameters are sent, so this can be called before login.
        return getRetrofit().a(UserRequestApis.class).getSettings();
    }

    public static ApiCall<GetCheckoutIdResponse> getCheckoutIdResponseCall(String walletamount, String dobCouponCode, String reedmCode, String tripId, String paymentType) {
        // PAYMENT_TYPE, SHOPPERS_URL and NOTIFICATION_URL are fixed by this class. Callers only
        // choose the wallet amount, codes, trip and paymentType.
        return getRetrofit().a(UserRequestApis.class).getCheckOutId
                (ProfileManager.getAuthKey(), PAYMENT_TYPE, SHOPPERS_URL, NOTIFICATION_URL, walletamount, dobCouponCode, reedmCode, tripId, paymentType, getCommonParam());
    }

    public static ApiCall<TrackDriverModel> trackDriverlocations(String iTripid) {
        return getRetrofit().a(UserRequestApis.class).trackDriverlocations(ProfileManager.getAuthKey(), iTripid, getCommonParam());
    }

    public static ApiCall<GetChatDetailsResponse> getChatDetailsUserResponseCall(String tripRequestId, String toPersonSerialNo, String noOfRows) {
        return getRetrofit().a(UserRequestApis.class).getChatUserDetails(ProfileManager.getAuthKey(), tripRequestId, toPersonSerialNo, noOfRows, getCommonParam());
    }

    public static ApiCall<BaseResponse> getPaymentStatus(String iTripId, String checkoutId, String paymentType, String status, String customerNumber, String token) {
        return getRetrofit().a(UserRequestApis.class).getPaymentStatus
                (ProfileManager.getAuthKey(), iTripId, checkoutId, paymentType, status, customerNumber, token, getCommonParam());
    }

    public static ApiCall<UserResponse> sociallogin(String vGPLusId, String vFBId,
                                                    String vName, String vLastName,
                                                    String vEmail, String vCountry,
                                                    String deviceId, String deviceToken,
                                                    String deviceType, String appVersion) {
        // vFBId is passed before vGPLusId, the reverse of this method's parameter order.
        return getRetrofit().a(UserRequestApis.class).socialLogin(vFBId, vGPLusId, vName,
                vLastName, vEmail, vCountry, deviceId, deviceToken, deviceType, appVersion,
                getCommonParam());
    }

    public static ApiCall<UserProfileResponse> linkdinProfile(String secreateKey, String clientId) {
        // Neither the auth key nor the common parameters are added to this request.
        return getRetrofit().a(UserRequestApis.class).linkdinUserProfile(secreateKey, clientId);
    }

    public static ApiCall<UserEmailResponse> linkdinEmail(String secreateKey, String clientId) {
        return getRetrofit().a(UserRequestApis.class).linkdinUserEmail(secreateKey, clientId);
    }

    public static ApiCall<ProfileUpdateResponse> profileUpdate(String authKey, String passportNo, String nationality, String gender,
                                                      MultipartBody.Part image) {
        // The token comes from the authKey argument rather than ProfileManager. null becomes "" in
        // this part and the next three.
        RequestBody vToken = RequestBody.create(MediaType.parse("multipart/form-data"), authKey == null ? "" : authKey);
        RequestBody vPassportNumn = RequestBody.create(MediaType.parse("multipart/form-data"), passportNo == null ? "" : passportNo);
        RequestBody lNationality = RequestBody.create(MediaType.parse("multipart/form-data"), nationality == null ? "" : nationality);
        RequestBody gender1 = RequestBody.create(MediaType.parse("multipart/form-data"), gender == null ? "" : gender);

        // image is forwarded as given by the caller.
        return getRetrofit().a(UserRequestApis.class).updateProfileUser(vToken, vPassportNumn, lNationality, gender1, image);
    }

    public static ApiCall<UserResponse> addVehicle(String vehicleNumber, int makeId, String modelName, int year,
                                                   int seatCount, String colour, int vehicleTypeId, File vehicleImage) {
        String authKey = ProfileManager.getAuthKey();
        // A null auth key is sent as "", so the token part is always present.
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), authKey == null ? "" : authKey);
        RequestBody vVehicleNumber = RequestBody.create(MediaType.parse("text/plain"), vehicleNumber != null ? vehicleNumber : "");
        // Numeric ids and counts are sent as their decimal text; for example, year 2019 is sent as
        // "2019".
        RequestBody iMakeId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(makeId));
        RequestBody vModelName = RequestBody.create(MediaType.parse("text/plain"), modelName != null ? modelName : "");
        RequestBody iYear = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(year));
        RequestBody iSeatCount = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(seatCount));
        RequestBody vColour = RequestBody.create(MediaType.parse("text/plain"), colour != null ? colour : "");
        RequestBody iVehicleTypeId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(vehicleTypeId));
        MultipartBody.Part vehicleImagePart = vehicleImage != null
                ? MultipartBody.Part.createFormData("vehicleImage", "multipartContent",
                RequestBody.create(MediaType.parse("image/*"), vehicleImage)) : null;

        return getRetrofit().a(UserRequestApis.class).addvehicle(token, vVehicleNumber, iMakeId, vModelName,
                iYear, iSeatCount, vColour, iVehicleTypeId, vehicleImagePart);
    }

}
