/*
 * Declares the app's HTTP API as a Retrofit service interface. Each method names an endpoint path,
 * the HTTP verb, how its arguments are encoded, and which response class the reply body is turned
 * into. Paths are built from four prefix constants plus an endpoint name and resolved against the
 * Retrofit base URL; the last three methods instead take a full URL or the bare relative path
 * json. The PARAM_ constants are the wire names of form fields and multipart parts, shared by the
 * annotations here and by callers that fill the trailing extra-field maps. Calling a method only
 * builds a Call: nothing is sent until the caller executes or enqueues it, and one Call runs only
 * once, so a retry needs clone().
 */
package com.melrivia.android.web_services;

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

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * <p/>
 * This interface is used for Retrofit annotation to create urls for hitting webservices
 */
public interface UserRequestApis {

    /**
     * An endpoint path is a prefix plus a name, so NO_AUTH + "login" becomes beforeauth/login.
     * None of the prefixes starts with a slash, so Retrofit appends them to the base URL's path,
     * which Retrofit requires to end in a slash; a leading slash would replace the base path
     * instead. Every method under AUTH, DRIVER_AUTH or Common sends vAuthKey, as a field, a query
     * or a part. Under NO_AUTH only getVerifyOtpCall and getReSendOtpCall do.
     */
    String NO_AUTH = "beforeauth/";
    String AUTH = "auth/";
    /**
     * Many endpoint names exist under both AUTH and DRIVER_AUTH, for example recurrencelist,
     * recurrencedelete, recurrenceupdate, createrecurrence, chatdetails, createmessage,
     * submitfeedback, tripmanage, usertripdetail, usertripcancel, pasttriphistory and
     * upcomingtriphistory. For these the prefix alone decides which endpoint a method reaches, so
     * copying a method between roles means changing the prefix, not only the name.
     */
    String DRIVER_AUTH = "driverauth/";
    /**
     * changepassword, tokenupdate, updatemobilenumber and verifyotploggeduser exist under this
     * prefix and under DRIVER_AUTH. profileupdate and todaytriphistory pair it with AUTH instead.
     * The two logouts use different names under Common and DRIVER_AUTH.
     */
    String Common = "common/";

    /**
     * Wire name of the device name in socialLogin. signUp sends the device name under the separate
     * literal User[vDeviceName], so a change here does not affect sign-up.
     */
    String PARAM_DEVICE_NAME = "vDeviceName";


    /**
     * searchTrip and createTripRecurringUser write these same strings as inline literals. A change
     * to the constants therefore does not reach those two requests, and both places must be edited
     * together to keep the names aligned.
     */
    String PARAM_ELUGGAGESIZE = "eLuggageSize";
    String PARAM_ELADIESONLY = "eLadiesOnly";
    String PARAM_SEATS = "iSeats";

    /**
     * Start-point keys of the driver trip-creation requests. The brackets are part of the field
     * name: form encoding sends them percent-encoded, as RidePointsNew%5BvStartPoint%5D, and the
     * server receives the decoded name. The four createtrip methods and createRecurringTrip send
     * these three fields right after vAuthKey.
     */
    String PARAM_START_RIDE_POINT = "RidePointsNew[vStartPoint]";
    String PARAM_START_LATITUDE = "RidePointsNew[vStartLatitude]";
    String PARAM_START_LONGTITUDE = "RidePointsNew[vStartLongitude]";

    /**
     * Stored-card key, sent through this constant by deleteUserCard. createriderequest,
     * recurrenceupdateUser and createTripRecurringUser write the same name as a literal.
     */
    String PARAM_SELECTEDCARD = "iUserCardStoreId";
    String PARAM_ERIDETYPE = "eRideType";

    String PARAM_ROUNDTRIP = "eRoundTrip";

    /**
     * A single string field in the createtrip and createrecurrence bodies. The caller decides what
     * text goes into it; this interface neither builds nor checks its content and only places it
     * after the start-point fields.
     */
    String PARAM_DATA = "data";
    /**
     * RidesNew[...] keys carry the schedule of a driver-created trip. Only fields declared on the
     * chosen method reach the body: oneWayTrip sends start date, start time and end date but no
     * end time, and roundTrip adds PARAM_END_TIME. The annotation key, not the Java parameter
     * name, decides what the server receives.
     */
    String PARAM_START_TIME = "RidesNew[start_time]";
    String PARAM_START_DATE = "RidesNew[start_date]";
    String PARAM_END_TIME = "RidesNew[end_time]";
    String PARAM_END_DATE = "RidesNew[end_date]";
    /**
     * Trip options nested under RidesNew[...]. addTrip sends seats, luggage and ladies-only
     * through these keys. createRecurringTrip and roundTrip send seats under the flat literal
     * iSeats instead, so the two spellings reach the server as different fields.
     */
    String PARAM_E_LUGGAGE_SIZE = "RidesNew[eLuggageSize]";
    String PARAM_E_LADIES_ONLY = "RidesNew[eLadiesOnly]";
    String PARAM_E_RIDE_TYPE = "RidesNew[eRideType]";
    String PARAM_I_SEATS = "RidesNew[iSeats]";
    String PARAM_E_RIDE_ROUND = "RidesNew[eRoundTrip]";
    /**
     * Outbound and return day lists are passed as single strings in whatever format the caller
     * builds. RecurringTrip sends only outbound days; addTrip sends both.
     */
    String PARAM_OUTBOUNDSDAYS = "RidesNew[vOutBoundDays]";
    String PARAM_RETURNDAYS = "RidesNew[vReturnDays]";


    /**
     * Flat route keys. They hold the same text as the literals in searchTrip and
     * createTripRecurringUser. The three end-point keys also match the vEndPoint literals in
     * sosCall, so all these requests name their route fields identically.
     */
    String PARAM_START_POINT = "vStartPoint";
    String PARAM_START_LAT_ONLY = "vStartPointLatitude";
    String PARAM_START_LONG_ONLY = "vStartPointLongitude";
    String PARAM_END_POINT = "vEndPoint";
    String PARAM_END_LAT_ONLY = "vEndPointLatitude";
    String PARAM_END_LONGTITUDE = "vEndPointLongitude";
    String PARAM_FORM_ADDRESS = "from_address";
    String PARAM_FORM_LATITUDE = "from_latitude";
    String PARAM_FORM_LONGTITUDE = "from_longitude";
    /**
     * ePaymentType is the flat key that searchTrip writes as a literal. paymentType, declared
     * below as PARAM_PAYMENT_TYPE, is a separate key that only getCheckOutId sends.
     */
    String PARAM_PAYMENT_TYPE_E = "ePaymentType";
    /**
     * PARAM_E_STATUS and PARAM_ESTATUS both hold eStatus. tripManage, cancelTripUser and
     * tripRequestManage use the first and cancelPendingRequest the second, yet all four send the
     * same field name.
     */
    String PARAM_E_STATUS = "eStatus";


    String PARAM_TO_ADDRESS = "to_address";
    String PARAM_TO_LATITUDE = "to_latitude";
    String PARAM_TO_LONGTITUDE = "to_longitude";
    /**
     * Ride code used for trip lookups. getFlowDetails under the driver prefix, getTripDetails
     * under the user prefix, and tripRequestManage all send it under this one name.
     */
    String PARAM_V_RIDE_CODE = "vRideCode";
    /**
     * Identifies one ride point. The starttrip calls, driver tripdetails, both location updates,
     * the chat detail calls and cancelTripDriver send it through this constant. The recurrence
     * calls write the literal iRidePointId, which is the same string.
     */
    String PARAM_RIDE_POINT_ID = "iRidePointId";
    /**
     * Rating and status keys sent together only by the longest startTripRequest overload. The
     * shorter overloads leave totalrating and vUserComment out of the body entirely.
     */
    String PARAM_RATINGUSER = "totalrating";
    String PARAM_STATUS = "status";
    String PARAM_DESC = "description";
    /**
     * PARAM_BOOKING_ID and PARAM_BOOKINGID below both hold iBookingId, and several methods write
     * the same name as a literal. Every booking-id field in this interface therefore shares one
     * wire name, whichever spelling a method uses.
     */
    String PARAM_BOOKING_ID = "iBookingId";
    String PARAM_RIDE_PRICE_ID = "iRidePriceId";
    /**
     * recurrencedeleteUser and recurrenceupdateUser write this name as a literal rather than
     * through the constant.
     */
    String PARAM_RIDE_QID = "rideQueueId";
    String PARAM_RIDE_ID = "iRideId";
    /**
     * Receiver of a chat message. Like the other UserChat[...] keys, its brackets are part of the
     * field name and are percent-encoded in the form body.
     */
    String PARAM_USER_RECIEVER_USER_ID = "UserChat[receiver_user_id]";


    /**
     * changePassword and changePasswordDriver send the current password under vPassword, the same
     * key login uses, and the replacement under new_password.
     */
    String PARAM_NEW_PASSWORD = "new_password";
    String PARAM_V_PASSWORD = "vPassword";
    /**
     * Device id and push token keys, as sent by login, socialLogin and both tokenupdate calls.
     * signUp uses the nested User[vDeviceId] and User[vDeviceToken] instead, which are different
     * field names on the wire.
     */
    String PARAM_V_DEVICE_ID = "vDeviceId";
    String PARAM_V_DEVICE_TOKEN = "vDeviceToken";
    /**
     * Coordinates travel as strings. Their text is sent exactly as the caller formats it, after
     * form encoding, because no numeric conversion happens in this interface.
     */
    String PARAM_V_LATITUDE = "vLatitude";
    String PARAM_V_LONGTITUDE = "vLongitude";
    /**
     * getVerifyOtpCall sends the code through this constant. verifyotploggeduser and its driver
     * twin write the same name as a literal.
     */
    String PARAM_V_PHONE_VERIFICATION_CODE = "vPhoneVerificationCode";
    String PARAM_V_PHONE = "vPhone";
    /**
     * Sent only by paymentDone. This field is the only thing that sets its body apart from the
     * userid overload of startTripRequest, which posts to the same path.
     */
    String PARAM_E_BOOKER_PAYMENT_DONE = "eBookerPaymentPaid";

    /**
     * getSettingDetail and getSettingsDriverCall declare this field as int. A primitive cannot be
     * null, so the field is always present, written in decimal: passing 3 yields iSettingId=3.
     */
    String PARAM_SETTING_ID = "iSettingId";
    /**
     * Session key field. Many methods write the literal "vAuthKey" instead of this constant; both
     * produce the same field name.
     */
    String PARAM_AUTH_KEY = "vAuthKey";
    /**
     * Flat device-type key used by login and socialLogin. signUp sends User[eDeviceType] instead.
     */
    String PARAM_DEVICE_TYPE = "eDeviceType";
    String PARAM_PASSWORD = "password";
    String PARAM_EMAIL = "email";
    String PARAM_STATIC_ID = "static_id";
    /**
     * socialLogin sends the flat social_id key. Sign-up nests the same value under User[social_id]
     * through PARAM_DRIVER_SOCIAL_ID.
     */
    String PARAM_SOCIAL_ID_USER = "social_id";
    String PARAM_EMAIL_SOCIAL = "vEmail";
    String PARAM_LOGIN_WITH_USER = "eLoginWith";
    /**
     * socialLogin sends the app version as vAppVersion, while signUp uses the literal part name
     * appVersion. They are distinct names on the wire.
     */
    String PARAM_VERSION_SOCIAL = "vAppVersion";
    /**
     * userid, iUserId and userId are three distinct keys. The starttrip overloads send userid;
     * chat details, referral, review and tripRequestManage send iUserId; changemobilenumber sends
     * userId.
     */
    String PARAM_USER_ID_only = "userid";
    /**
     * Group chat key, sent by both message methods alongside the other UserChat[...] fields.
     */
    String PARAM_USER_CHAT_GROUP_ID = "UserChat[iGroupChatId]";


    /**
     * sendMessage and sendUserMessage send ride id, message text and ride point under these exact
     * names. They differ only in path prefix.
     */
    String PARAM_IRIDEID = "UserChat[iRideId]";
    String PARAM_MESSAGE = "UserChat[message]";
    String PARAM_RIDE_POINT = "UserChat[iRidePointId]";


    /**
     * Same string as PARAM_BOOKING_ID. Methods may use either constant and produce the same field.
     */
    String PARAM_BOOKINGID = "iBookingId";
    /**
     * Keys are sent exactly as written. checkpayments sends its checkout id under this spelling,
     * so it must match the server's field name character for character.
     */
    String PARAM_CHECKOUT_ID = "checkoout_id";
    String PARAM_PAYMENT_TYPE = "paymentType";

    /**
     * searchTrip, createTripRecurringUser, updateRecurringTrip and recurrenceupdateUser write
     * start_time as a literal. The first two also write end_time literally.
     */
    String start_time = "start_time";
    String end_time = "end_time";
    /**
     * Search date windows and day lists. searchTrip and createTripRecurringUser send all four as
     * literals with these same names.
     */
    String PARAM_SEARCH_ARRIVAL_DATE = "searchdArrivalDate";
    String PARAM_START_DEPARTURE_DATE = "searchdDepartureDate";
    String PARAM_SEARCH_OUT_BOUNDS_DAYS = "searchvOutBoundDays";
    String PARAM_SEARCH_OUT_RETURNS_DAYS = "searchvReturnDays";
    /**
     * Preference and vehicle-type ids, sent as strings by the search and recurring-user requests.
     */
    String PARAM_iPreferencesId = "iPreferencesId";
    String PARAM_VHEHICLETYPEID = "iVehicleTypeId";
    /**
     * getCheckOutId passes these two URLs through as plain form values; they are percent-encoded
     * like any other field.
     */
    String PARAM_NOTIFICATION_URL = "notificationUrl";
    String PARAM_SHOPPER_URL = "shopperResultUrl";
    String PARAM_I_RADIUS = "iRadius";
    String PARAM_ESTATUS = "eStatus";
    /**
     * createRecurringTrip, updateRecurringTrip, recurrenceupdateUser and roundTrip all send this
     * same name as a literal.
     */
    String PARAM_AUTO_ACCEPT = "isAutoAccept";
    /**
     * Capacity filter, sent only by getCartype.
     */
    String PARAM_V_CAPACITY = "vCapacity";

    // registration related param
    String PARAM_DRIVER_FIRST_NAME = "User[vFirstName]";
    /**
     * Multipart part names. signUp wraps each value in a RequestBody, so each travels as its own
     * part named by these keys. updateProfileUser reuses the first-name, last-name and email keys
     * under the same User[...] names.
     */
    String PARAM_DRIVER_LAST_NAME = "User[vLastName]";
    String PARAM_DRIVER_PHONE = "User[vPhone]";
    String PARAM_DRIVER_EMAIL = "User[vEmail]";
    String PARAM_DRIVER_PASSWORD = "User[vPassword]";
    String PARAM_DRIVER_COUNTRY_ID = "User[iCountryId]";
    String PARAM_DRIVER_LOGIN_TYPE = "User[eLoginWith]";
    String PARAM_DRIVER_DEVICE_TYPE = "User[eDeviceType]";
    String PARAM_DRIVER_DEVICE_ID = "User[vDeviceId]";
    String PARAM_DRIVER_SOCIAL_ID = "User[social_id]";
    /**
     * tripManage writes this key as a literal.
     */
    String PARAM_DRIVER_STAR = "iDriverStar";
    /**
     * Used by getChatDetails and tripRequestManage. Their parameters share the simple name, so
     * tripRequestManage qualifies the constant to keep the annotation unambiguous.
     */
    String PARAM_USER_ID = "iUserId";
    /**
     * Snake-case bank keys, sent by updateDriverBankdetail together with iDriverId. No nesting is
     * used, unlike the User[...] sign-up parts.
     */
    String PARAM_DRIVER_BANK_NAME = "bank_name";
    String PARAM_DRIVER_ACC_NAME = "account_holder_name";
    String PARAM_DRIVER_ACC_TYPE = "account_type";
    String PARAM_DRIVER_ACC_NO = "account_number";
    String PARAM_DRIVER_BRANCH_NAME = "branch_name";
    /**
     * Nested identity keys. The two profileupdate calls send date of birth and gender under the
     * flat names vDOB and eGender instead.
     */
    String PARAM_V_ID_NUMBER = "User[vUserIdNumber]";
    String PARAM_V_GENDER = "User[eGender]";
    String PARAM_V_DOB = "User[vDOB]";
    /**
     * Sent by getVerifyOtpCall, getReSendOtpCall and changemobilenumber. changemobilenumber writes
     * it as UserRequestApis.PARAM_V_USERTYPE because a parameter with the same simple name sits
     * beside it.
     */
    String PARAM_V_USERTYPE = "eUserType";
    /**
     * Sent through this constant by trackDriverlocations, updateDriverBankdetail and
     * getDriverBankDetail. Other methods write iDriverId as a literal.
     */
    String PARAM_DRIVER_ID = "iDriverId";
    /**
     * Only driverStatusChange sends this key; its status argument travels under it.
     */
    String PARAM_ESHOWPHONE_ONLINE = "eShowPhoneOnline";


    @FormUrlEncoded
    @POST(value = NO_AUTH + "login")
    Call<UserResponse> login(@Field(value = PARAM_V_PHONE) String phone,
                                @Field(value = PARAM_V_PASSWORD) String password,
                                @Field(value = PARAM_DEVICE_TYPE) String eDeviceType,
                                @Field(value = PARAM_V_DEVICE_ID) String vDeviceId,
                                @Field(value = PARAM_V_LATITUDE) String vlatitude,
                                @Field(value = PARAM_V_LONGTITUDE) String vlongitude,
                                @Field(value = PARAM_V_DEVICE_TOKEN) String vDeviceToken,
                                @FieldMap HashMap<String, String> map);


    @Multipart
    @POST(value = NO_AUTH + "signup")
    Call<UserResponse> signUp(@Part(value = PARAM_DRIVER_SOCIAL_ID) RequestBody social_id,
                                 @Part(value = PARAM_DRIVER_FIRST_NAME) RequestBody vFirstName,
                                 @Part(value = PARAM_DRIVER_LAST_NAME) RequestBody lastName,
                                 @Part(value = PARAM_DRIVER_PHONE) RequestBody vPhone,
                                 @Part(value = PARAM_DRIVER_EMAIL) RequestBody vEmail,
                                 @Part(value = PARAM_DRIVER_PASSWORD) RequestBody vPassword,
                                 @Part(value = PARAM_DRIVER_COUNTRY_ID) RequestBody countryCode,
                                 @Part(value = PARAM_DRIVER_LOGIN_TYPE) RequestBody eLoginWith,
                                 @Part(value = PARAM_DRIVER_DEVICE_TYPE) RequestBody eDeviceType,
                                 @Part(value = PARAM_DRIVER_DEVICE_ID) RequestBody vDeviceId,
                                 @Part(value = "User[vDeviceToken]") RequestBody vDeviceToken,
                                 @Part(value = "appVersion") RequestBody vAppVersion,
                                 @Part(value = "osType") RequestBody osType,
                                 @Part(value = "User[vDeviceName]") RequestBody vDeviceName,
                                 @Part(value = "User[refferalCode]") RequestBody refferalCode,
                                 @Part MultipartBody.Part profilePic);


    /**
     * Form POST of social identity, location, device and version. The wire names come from the
     * annotations: the first argument travels as vEmail and the second as social_id, whatever the
     * Java parameters are called.
     */
    @FormUrlEncoded
    @POST(value = NO_AUTH + "sociallogin")
    Call<UserResponse> socialLogin(@Field(value = PARAM_EMAIL_SOCIAL) String PARAM_V_USERTYPE,
                                      @Field(value = PARAM_SOCIAL_ID_USER) String vPassword,
                                      @Field(value = PARAM_LOGIN_WITH_USER) String eLoginWith,
                                      @Field(value = PARAM_V_LATITUDE) String vLatitude,
                                      @Field(value = PARAM_V_LONGTITUDE) String vLongitude,
                                      @Field(value = PARAM_DEVICE_TYPE) String eDeviceType,
                                      @Field(value = PARAM_V_DEVICE_TOKEN) String vDeviceToken,
                                      @Field(value = PARAM_VERSION_SOCIAL) String vAppVersion,
                                      @Field(value = PARAM_V_DEVICE_ID) String vDeviceId,
                                      @Field(value = PARAM_DEVICE_NAME) String vDeviceName,
                                      @FieldMap HashMap<String, String> map);

    /**
     * Sends only the phone number plus the map's fields. The user and driver variants differ only
     * in the endpoint name, and both return the generic BaseResponse.
     */
    @FormUrlEncoded
    @POST(value = NO_AUTH + "userforgotpassword")
    Call<BaseResponse> getForgotPassswordCall(@Field(value = PARAM_V_PHONE) String phone,
                                                 @FieldMap HashMap<String, String> map);
    /**
     * Driver counterpart under the unauthenticated prefix, with the same single phone field.
     */
    @FormUrlEncoded
    @POST(value = NO_AUTH + "driverforgotpassword")
    Call<BaseResponse> getForgeotPasswordDriverCall(@Field(value = PARAM_V_PHONE) String phone,
                                                 @FieldMap HashMap<String, String> map);

    /**
     * Carries vAuthKey even though it posts under the unauthenticated prefix. It pairs the code
     * with eUserType, so the same endpoint serves both account types.
     */
    @FormUrlEncoded
    @POST(value = NO_AUTH + "verifyotpuser")
    Call<BaseResponse> getVerifyOtpCall(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                           @Field(value = PARAM_V_PHONE_VERIFICATION_CODE) String vPhoneVerificationCode,
                                           @Field(value = PARAM_V_USERTYPE) String vPhoneVerificationCodeUserType,
                                           @FieldMap HashMap<String, String> map);
    @FormUrlEncoded
    @POST(value = NO_AUTH + "resendotpuser")
    Call<BaseResponse> getReSendOtpCall(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                           @Field(value = PARAM_V_USERTYPE) String vPhoneVerificationCodeUserType,
                                           @Field(value = "isTempNumber") String tempnumber,
                                           @FieldMap HashMap<String, String> map);

    /**
     * getSettingDetail and the next method build identical requests to beforeauth/setting and
     * return the same type, so they are interchangeable on the wire.
     */
    @FormUrlEncoded
    @POST(value = NO_AUTH + "setting")
    Call<SettingResponse> getSettingDetail(@Field(value = PARAM_SETTING_ID) int phone,
                                              @FieldMap HashMap<String, String> map);

    /**
     * Same request shape as getSettingDetail. Only the Java method name differs.
     */
    @FormUrlEncoded
    @POST(value = NO_AUTH + "setting")
    Call<SettingResponse> getSettingsDriverCall(@Field(value = PARAM_SETTING_ID) int iSettingId,
                                                   @FieldMap HashMap<String, String> map);

    /**
     * User logout posts the session key and device id to common/userlogout. The driver logout goes
     * to a differently named endpoint under driverauth.
     */
    @FormUrlEncoded
    @POST(value = Common + "userlogout")
    Call<BaseResponse> getLogoutCall(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                        @Field(value = PARAM_V_DEVICE_ID) String deveiceId,
                                        @FieldMap HashMap<String, String> map);


    /**
     * Driver logout; same two fields as the user variant.
     */
    @FormUrlEncoded
    @POST(value = DRIVER_AUTH + "driverlogout")
    Call<BaseResponse> getLogoutCallDriver(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                              @Field(value = PARAM_V_DEVICE_ID) String deveiceId,
                                              @FieldMap HashMap<String, String> map);


    /**
     * Posts one position fix with ride, ride point and booking ids. driverLocations further down
     * builds the identical request to the same path. Null ids are left out of the body rather than
     * sent empty.
     */
    @FormUrlEncoded
    @POST(Common + "userlocations")
    Call<BaseResponse> userlocations(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                        @Field(value = PARAM_V_LATITUDE) String vLatitude,
                                        @Field(value = PARAM_V_LONGTITUDE) String vLongitude,
                                        @Field(value = PARAM_RIDE_ID) String iRideId,
                                        @Field(value = PARAM_RIDE_POINT_ID) String iRidePointId,
                                        @Field(value = "iBookingId") String iBookingId,
                                        @FieldMap HashMap<String, String> map);

    /**
     * The status argument is sent under eShowPhoneOnline, the only field besides the session key.
     */
    @FormUrlEncoded
    @POST(value = DRIVER_AUTH + "driverstatuschange")
    Call<BaseResponse> driverStatusChange(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                             @Field(value = PARAM_ESHOWPHONE_ONLINE) String status,
                                             @FieldMap HashMap<String, String> map);


    //TODO here are the modify urls for Driver Module

    @FormUrlEncoded
    @POST(value = DRIVER_AUTH + "mytripearninghistory")
    Call<UpcomingTripResponse> getMyEarnings(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                                @FieldMap HashMap<String, String> map);


    /**
     * isUpcoming is a string flag passed through unchanged. driverHistory below returns the same
     * response class with no such flag.
     */
    @FormUrlEncoded
    @POST(value = DRIVER_AUTH + "upcomingtriphistory")
    Call<UpcomingTripDriverResponse> driverUpcominghistory(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                                              @Field(value = "isUpcoming") String status,
                                                              @FieldMap HashMap<String, String> map);


    /**
     * Past trips for the driver prefix; the body has only the session key and the map's entries.
     */
    @FormUrlEncoded
    @POST(value = DRIVER_AUTH + "pasttriphistory")
    Call<UpcomingTripDriverResponse> driverHistory(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                                      @FieldMap HashMap<String, String> map);

    /**
     * One of four methods posting to driverauth/createtrip. Each declares a different subset of
     * RidesNew fields, and only declared fields plus map entries reach the body. This one sends
     * start and end dates and times and outbound days, but no return days, seats, luggage or
     * ladies-only fields.
     */
    @FormUrlEncoded
    @POST(value = DRIVER_AUTH + "createtrip")
    Call<BaseResponse> RecurringTrip(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                        @Field(value = PARAM_START_RIDE_POINT) String vStartPointFrom,
                                        @Field(value = PARAM_START_LATITUDE) String RidePointsNew,
                                        @Field(value = PARAM_START_LONGTITUDE) String vStartPointFrom_longitude,
                                        @Field(value = PARAM_DATA) String data,
                                        @Field(value = PARAM_E_RIDE_TYPE) String eRideType,
                                        @Field(value = PARAM_E_RIDE_ROUND) String eRoundTrip,
                                        @Field(value = PARAM_START_DATE) String RidesNew_start_date,
                                        @Field(value = PARAM_START_TIME) String RidesNew_start_time,
                                        @Field(value = PARAM_END_DATE) String RidesNew_end_date,
                                        @Field(value = PARAM_END_TIME) String RidesNew_end_time,
                                        @Field(value = PARAM_OUTBOUNDSDAYS) String RidesNew_vOutBoundDays,
                                        @FieldMap HashMap<String, String> map);


    /**
     * Same path as RecurringTrip. It adds return days, seats, luggage and ladies-only under
     * RidesNew[...] but sends no end time.
     */
    @FormUrlEncoded
    @POST(value = DRIVER_AUTH + "createtrip")
    Call<BaseResponse> addTrip(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                  @Field(value = PARAM_START_RIDE_POINT) String vStartPointFrom,
                                  @Field(value = PARAM_START_LATITUDE) String RidePointsNew,
                                  @Field(value = PARAM_START_LONGTITUDE) String vStartPointFrom_longitude,
                                  @Field(value = PARAM_DATA) String data,
                                  @Field(value = PARAM_E_RIDE_TYPE) String eRideType,
                                  @Field(value = PARAM_E_RIDE_ROUND) String eRoundTrip,
                                  @Field(value = PARAM_START_DATE) String RidesNew_start_date,
                                  @Field(value = PARAM_START_TIME) String RidesNew_start_time,
                                  @Field(value = PARAM_END_DATE) String RidesNew_end_date,
                                  @Field(value = PARAM_OUTBOUNDSDAYS) String RidesNew_vOutBoundDays,
                                  @Field(value = PARAM_RETURNDAYS) String RidesNew_vReturnDays,
                                  @Field(value = PARAM_I_SEATS) String RidesNew_iSeats,
                                  @Field(value = PARAM_E_LUGGAGE_SIZE) String RidesNew_luggagesize,
                                  @Field(value = PARAM_E_LADIES_ONLY) String RidesNew_eLadiesOnly,
                                  @FieldMap HashMap<String, String> map);

    /**
     * Posts to driverauth/createrecurrence, not createtrip. It sends no eRideType. Beside the
     * start fields and data, it sends the start_time and end_time keys nested under RidesNew[...],
     * followed by the flat aboutTrip, iSeats, isAutoAccept and days keys.
     */
    @FormUrlEncoded
    @POST(value = DRIVER_AUTH + "createrecurrence")
    Call<BaseResponse> createRecurringTrip(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                              @Field(value = PARAM_START_RIDE_POINT) String vStartPointFrom,
                                              @Field(value = PARAM_START_LATITUDE) String RidePointsNew,
                                              @Field(value = PARAM_START_LONGTITUDE) String vStartPointFrom_longitude,
                                              @Field(value = PARAM_DATA) String data,

                                              @Field(value = PARAM_E_RIDE_ROUND) String eRoundTrip,

                                              @Field(value = PARAM_START_TIME) String RidesNew_start_date,
                                              @Field(value = PARAM_END_TIME) String RidesNew_end_date,
                                              @Field(value = "aboutTrip") String aboutTrip,
                                              @Field(value = "iSeats") String iSeats,
                                              @Field(value = "isAutoAccept") String auto_accept,
                                              @Field(value = "days") String days,

                                              @FieldMap HashMap<String, String> map);


    /**
     * Three overloads post to driverauth/starttrip and differ only in trailing fields. This one
     * adds userid, totalrating and vUserComment; the next adds only userid; the third adds
     * neither. Java picks the overload by argument count, so four strings plus the map select the
     * userid version.
     */
    @FormUrlEncoded
    @POST(value = DRIVER_AUTH + "starttrip")
    Call<TripDetailsResponse> startTripRequest(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                                  @Field(value = PARAM_RIDE_POINT_ID) String iRidePointId,
                                                  @Field(value = PARAM_STATUS) String status,
                                                  @Field(value = PARAM_USER_ID_only) String user_id,
                                                  @Field(value = PARAM_RATINGUSER) String user_rating,
                                                  @Field(value = "vUserComment") String vUserComment,
                                                  @FieldMap HashMap<String, String> map);

    /**
     * On the wire this matches calling the longer overload with null rating and comment, since
     * null fields are dropped from the body.
     */
    @FormUrlEncoded
    @POST(value = DRIVER_AUTH + "starttrip")
    Call<TripDetailsResponse> startTripRequest(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                                  @Field(value = PARAM_RIDE_POINT_ID) String iRidePointId,
                                                  @Field(value = PARAM_STATUS) String status,
                                                  @Field(value = PARAM_USER_ID_only) String user_id,
                                                  @FieldMap HashMap<String, String> map);

    /**
     * Sends only the ride point and status, so the body carries no user id.
     */
    @FormUrlEncoded
    @POST(value = DRIVER_AUTH + "starttrip")
    Call<TripDetailsResponse> startTripRequest(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                                  @Field(value = PARAM_RIDE_POINT_ID) String iRidePointId,
                                                  @Field(value = PARAM_STATUS) String status,
                                                  @FieldMap HashMap<String, String> map);

    /**
     * Also posts to starttrip. It differs from the userid overload of startTripRequest only by the
     * eBookerPaymentPaid field, and it returns the same TripDetailsResponse.
     */
    @FormUrlEncoded
    @POST(value = DRIVER_AUTH + "starttrip")
    Call<TripDetailsResponse> paymentDone(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                             @Field(value = PARAM_RIDE_POINT_ID) String iRidePointId,
                                             @Field(value = PARAM_STATUS) String status,
                                             @Field(value = PARAM_USER_ID_only) String user_id,
                                             @Field(value = PARAM_E_BOOKER_PAYMENT_DONE) String eBookerPaymentPaid,

                                             @FieldMap HashMap<String, String> map);

    /**
     * Posts booking id, status, star rating and comment to auth/tripmanage. cancelTripUser hits
     * the same path with only status and booking id; its different parameter order changes only
     * the order of fields in the body.
     */
    @FormUrlEncoded
    @POST(value = AUTH + "tripmanage")
    Call<BaseResponse> tripManage(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                     @Field(value = PARAM_BOOKINGID) String bookingId,
                                     @Field(value = PARAM_E_STATUS) String status,
                                     @Field(value = "iDriverStar") String iDriverStar,
                                     @Field(value = "vDriverComment") String vDriverComment,

                                     @FieldMap HashMap<String, String> map);

    /**
     * Driver trip details are keyed by ride point. getTripDetailsUser posts to auth/tripdetails
     * keyed by booking id and returns a different class.
     */
    @FormUrlEncoded
    @POST(value = DRIVER_AUTH + "tripdetails")
    Call<TripDetailsResponse> getTripDetailsDriver(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                                      @Field(value = PARAM_RIDE_POINT_ID) String iRidePointId,
                                                      @FieldMap HashMap<String, String> map);

    /**
     * A POST with no parameters and no annotations on the body. Retrofit sends an empty request
     * body and converts the reply into CountriesResponse.
     */
    @POST(value = NO_AUTH + "country")
    Call<CountriesResponse> getCountries();

    /**
     * getFlowDetails and getTripDetails post the same ride-code field to usertripdetail under
     * different prefixes. Both return TripDetialsResponse, a different class from
     * TripDetailsResponse.
     */
    @FormUrlEncoded
    @POST(value = DRIVER_AUTH + "usertripdetail")
    Call<TripDetialsResponse> getFlowDetails(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                                @Field(value = PARAM_V_RIDE_CODE) String vrideCode,
                                                @FieldMap HashMap<String, String> map);

    /**
     * User-prefix twin of getFlowDetails.
     */
    @FormUrlEncoded
    @POST(value = AUTH + "usertripdetail")
    Call<TripDetialsResponse> getTripDetails(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                                @Field(value = PARAM_V_RIDE_CODE) String vrideCode,
                                                @FieldMap HashMap<String, String> map);


    /**
     * Parameterless POSTs like getCountries. getSettings and getSettingsDriver return
     * SettingsResponse, which is a different class from the SettingResponse of the single-setting
     * calls.
     */
    @POST(value = NO_AUTH + "allsetting")
    Call<SettingsResponse> getSettings();


    /**
     * Driver settings endpoint, allsettingdriver, with the same empty body.
     */
    @POST(value = NO_AUTH + "allsettingdriver")
    Call<SettingsResponse> getSettingsDriver();


    /**
     * GET with no parameters. VehicleDetailResponse has no import, so Java resolves it from this
     * interface's own package.
     */
    @GET(value = NO_AUTH + "makedetails")
    Call<VehicleDetailResponse> makedetails();

    /**
     * Driver delete identifies a recurrence by recurrenceId, recurrenceRideId and iRidePointId.
     * isAllFutureRideDelete is passed through as given.
     */
    @FormUrlEncoded
    @POST(value = DRIVER_AUTH + "recurrencedelete")
    Call<BaseResponse> recurrencedelete(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                           @Field(value = "recurrenceId") String recurrenceId,
                                           @Field(value = "recurrenceRideId") String recurrenceRideId,
                                           @Field(value = "iRidePointId") String iRidePointId,
                                           @Field(value = "isAllFutureRideDelete") String isAllFutureRideDelete,
                                           @FieldMap HashMap<String, String> map);


    /**
     * User delete posts to auth/recurrencedelete and identifies the entry by rideQueueId instead
     * of a ride point.
     */
    @FormUrlEncoded
    @POST(value = AUTH + "recurrencedelete")
    Call<BaseResponse> recurrencedeleteUser(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                               @Field(value = "rideQueueId") String rideQueueId,
                                               @Field(value = "recurrenceId") String recurrenceId,
                                               @Field(value = "recurrenceRideId") String recurrenceRideId,
                                               @Field(value = "isAllFutureRideDelete") String isAllFutureRideDelete,
                                               @FieldMap HashMap<String, String> map);


    /**
     * Same path as the method above but sends only recurrenceId. The two user delete methods
     * differ in name only by letter case, recurrencedeleteUser versus recurrencedeleteuser, so a
     * call must match the case exactly.
     */
    @FormUrlEncoded
    @POST(value = AUTH + "recurrencedelete")
    Call<BaseResponse> recurrencedeleteuser(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                               @Field(value = "recurrenceId") String recurrenceId,
                                               @FieldMap HashMap<String, String> map);


    /**
     * Driver update of a recurrence. It sends the point id, start_time, aboutTrip, isAutoAccept,
     * days and the isAllFutureRideUpdate flag, and no card id.
     */
    @FormUrlEncoded
    @POST(value = DRIVER_AUTH + "recurrenceupdate")
    Call<BaseResponse> updateRecurringTrip(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                              @Field(value = "iRidePointId") String recurrenceId,
                                              @Field(value = "start_time") String recurrenceRideId,
                                              @Field(value = "aboutTrip") String aboutTrip,
                                              @Field(value = "isAutoAccept") String isAutoAccept,
                                              @Field(value = "days") String days,
                                              @Field(value = "isAllFutureRideUpdate") String isAllFutureRideUpdate,
                                              @FieldMap HashMap<String, String> map);


    /**
     * User counterpart under auth/. It identifies the entry by rideQueueId and adds
     * iUserCardStoreId to the fields of the driver update.
     */
    @FormUrlEncoded
    @POST(value = AUTH + "recurrenceupdate")
    Call<BaseResponse> recurrenceupdateUser(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                               @Field(value = "rideQueueId") String iRidePointId,
                                               @Field(value = "start_time") String recurrenceRideId,
                                               @Field(value = "aboutTrip") String aboutTrip,
                                               @Field(value = "isAutoAccept") String isAutoAccept,
                                               @Field(value = "days") String days,
                                               @Field(value = "isAllFutureRideUpdate") String isAllFutureRideUpdate,
                                               @Field(value = "iUserCardStoreId") String iUserCardStoreId,
                                               @FieldMap HashMap<String, String> map);


    //TODO here are the modify urls for User Module

    @FormUrlEncoded
    @POST(value = AUTH + "createriderequest")
    Call<RequestRideModel> createriderequest(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                                @Field(value = "iRideId") String iRideId,
                                                @Field(value = "iRidePointId") String iRidePointId,
                                                @Field(value = "iRidePriceId") String iRidePriceId,
                                                @Field(value = "eRideWay") String eRideWay,
                                                @Field(value = "getUserRideSearchLogId") String getUserRideSearchLogId,
                                                @Field(value = "iDriverId") String iDriverId,
                                                @Field(value = "iUserCardStoreId") String iUserCardStoreId,
                                                @FieldMap HashMap<String, String> map);


    /**
     * Re-reads search results by the stored search log id and ride way. It returns the same
     * AvailableMatchesBaseModel as searchTrip.
     */
    @FormUrlEncoded
    @POST(value = AUTH + "searchtripbyid")
    Call<AvailableMatchesBaseModel> searchAvailableTrip(@Field(value = "vAuthKey") String authKey,
                                                           @Field(value = "userRideSearchLogId") String userSearchLogId,
                                                           @Field(value = "eRideWay") String eRideWay,
                                                           @FieldMap HashMap<String, String> map);

    /**
     * Largest search request: route points and coordinates as strings, vehicle and ride options,
     * date windows, times, payment type and place metadata for both ends. A null argument is
     * dropped from the body, whereas an empty string is sent as an empty field, so the two reach
     * the server differently.
     */
    @FormUrlEncoded
    @POST(value = AUTH + "newsearchtrip")
    Call<AvailableMatchesBaseModel> searchTrip(@Field(value = "vAuthKey") String authKey,
                                                  @Field(value = "vStartPoint") String source,
                                                  @Field(value = "vStartPointLatitude") String sourceLatitude,
                                                  @Field(value = "vStartPointLongitude") String sourceLongitude,
                                                  @Field(value = "vEndPoint") String destination,
                                                  @Field(value = "vEndPointLatitude") String destinationLatitude,
                                                  @Field(value = "vEndPointLongitude") String destinationLongitude,
                                                  @Field(value = "iVehicleTypeId") String vehicleType,
                                                  @Field(value = "eRideType") String eRideType,
                                                  @Field(value = "eRoundTrip") String eRoundTrip,
                                                  @Field(value = "iSeats") String iSeats,
                                                  @Field(value = "eLuggageSize") String eLuggageSize,
                                                  @Field(value = "eLadiesOnly") String eLadiesOnly,
                                                  @Field(value = "iPreferencesId") String iPreferencesId,
                                                  @Field(value = "searchdDepartureDate") String departuredate,
                                                  @Field(value = "searchdArrivalDate") String arrivaldate,
                                                  @Field(value = "searchvOutBoundDays") String outBoundDays,
                                                  @Field(value = "searchvReturnDays") String returnDays,
                                                  @Field(value = "start_time") String startTime,
                                                  @Field(value = "end_time") String endTime,
                                                  @Field(value = "ePaymentType") String ePaymentType,
                                                  @Field(value = "aboutTrip") String aboutTrip,
                                                  @Field(value = "startCountryName") String startCountryName,
                                                  @Field(value = "startPlaceName") String startPlaceName,
                                                  @Field(value = "startCityName") String startCityName,
                                                  @Field(value = "startPlaceId") String startPlaceId,
                                                  @Field(value = "endCountryName") String endCountryName,
                                                  @Field(value = "endPlaceName") String endPlaceName,
                                                  @Field(value = "endCityName") String endCityName,
                                                  @Field(value = "endPlaceId") String endPlaceId,
                                                  @FieldMap HashMap<String, String> map);



    /**
     * Posts to auth/createrecurrence but returns AvailableMatchesBaseModel. Its fields mirror
     * searchTrip, except that iUserCardStoreId replaces ePaymentType and a days field is added.
     */
    @FormUrlEncoded
    @POST(value = AUTH + "createrecurrence")
    Call<AvailableMatchesBaseModel> createTripRecurringUser(@Field(value = "vAuthKey") String authKey,
                                                               @Field(value = "vStartPoint") String source,
                                                               @Field(value = "vStartPointLatitude") String sourceLatitude,
                                                               @Field(value = "vStartPointLongitude") String sourceLongitude,
                                                               @Field(value = "vEndPoint") String destination,
                                                               @Field(value = "vEndPointLatitude") String destinationLatitude,
                                                               @Field(value = "vEndPointLongitude") String destinationLongitude,
                                                               @Field(value = "iVehicleTypeId") String vehicleType,
                                                               @Field(value = "eRideType") String eRideType,
                                                               @Field(value = "eRoundTrip") String eRoundTrip,
                                                               @Field(value = "iSeats") String iSeats,
                                                               @Field(value = "eLuggageSize") String eLuggageSize,
                                                               @Field(value = "eLadiesOnly") String eLadiesOnly,
                                                               @Field(value = "iPreferencesId") String iPreferencesId,
                                                               @Field(value = "searchdDepartureDate") String departuredate,
                                                               @Field(value = "searchdArrivalDate") String arrivaldate,
                                                               @Field(value = "searchvOutBoundDays") String outBoundDays,
                                                               @Field(value = "searchvReturnDays") String returnDays,
                                                               @Field(value = "start_time") String start_time,
                                                               @Field(value = "end_time") String end_time,
                                                               @Field(value = "iUserCardStoreId") String iUserCardStoreId,
                                                               @Field(value = "aboutTrip") String aboutTrip,
                                                               @Field(value = "startCountryName") String startCountryName,
                                                               @Field(value = "startPlaceName") String startPlaceName,
                                                               @Field(value = "startCityName") String startCityName,
                                                               @Field(value = "startPlaceId") String startPlaceId,
                                                               @Field(value = "endCountryName") String endCountryName,
                                                               @Field(value = "endPlaceName") String endPlaceName,
                                                               @Field(value = "endCityName") String endCityName,
                                                               @Field(value = "endPlaceId") String endPlaceId,
                                                               @Field(value = "days") String days,

                                                                @FieldMap HashMap<String, String> map);





    /**
     * Sends the ride way and the search log id under the key getUserRideSearchLogId.
     * createriderequest uses the same key name.
     */
    @FormUrlEncoded
    @POST(value = AUTH + "createridenotify")
    Call<BaseResponse> createridenotify(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                           @Field(value = "eRideWay") String eRideWay,
                                           @Field(value = "getUserRideSearchLogId") String getUserRideSearchLogId,
                                           @FieldMap HashMap<String, String> map);

    /**
     * The three user trip lists (past, upcoming and today) all return UpcomingTripResponse. Each
     * sends only the session key and the map.
     */
    @FormUrlEncoded
    @POST(value = AUTH + "pasttriphistory")
    Call<UpcomingTripResponse> userHistory(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                              @FieldMap HashMap<String, String> map);


    /**
     * Upcoming trips for the user prefix. Unlike driverUpcominghistory, this call sends no
     * isUpcoming flag.
     */
    @FormUrlEncoded
    @POST(value = AUTH + "upcomingtriphistory")
    Call<UpcomingTripResponse> userUpcomingHistory(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                                      @FieldMap HashMap<String, String> map);


    /**
     * auth/todaytriphistory returns UpcomingTripResponse. todayTrip hits common/todaytriphistory
     * and returns TodayTripResponse, so the prefix changes the reply class.
     */
    @FormUrlEncoded
    @POST(value = AUTH + "todaytriphistory")
    Call<UpcomingTripResponse> todaytriphistory(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                                   @FieldMap HashMap<String, String> map);


    /**
     * User and driver recurrence lists share RecurringTripResponce and differ only in prefix.
     */
    @FormUrlEncoded
    @POST(value = AUTH + "recurrencelist")
    Call<RecurringTripResponce> getRecurringTripUser(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                                        @FieldMap HashMap<String, String> map);


    /**
     * Driver recurrence list; same single session-key field as the user version.
     */
    @FormUrlEncoded
    @POST(value = DRIVER_AUTH + "recurrencelist")
    Call<RecurringTripResponce> getRecurringTrip(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                                    @FieldMap HashMap<String, String> map);


    /**
     * Asks for a driver's position by iDriverId, converted into TrackDriverModel.
     */
    @FormUrlEncoded
    @POST(value = AUTH + "driverlocations")
    Call<TrackDriverModel> trackDriverlocations(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                                   @Field(value = PARAM_DRIVER_ID) String iDriverId,
                                                   @FieldMap HashMap<String, String> map);


    @GET(value = AUTH + "getsearchhistory")
    Call<RecentSearchPlaceResponse> searchRecentPlaces(@Query(value = "vAuthKey") String authKey,

                                                          @QueryMap HashMap<String, String> map);

    /**
     * Builds a request identical to userlocations: same path, same fields, same order.
     */
    @FormUrlEncoded
    @POST(value = Common + "userlocations")
    Call<BaseResponse> driverLocations(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                          @Field(value = PARAM_V_LATITUDE) String vLatitude,
                                          @Field(value = PARAM_V_LONGTITUDE) String vLongitude,
                                          @Field(value = PARAM_RIDE_ID) String iRideId,
                                          @Field(value = PARAM_RIDE_POINT_ID) String iRidePointId,
                                          @Field(value = "iBookingId") String iBookingId,
                                          @FieldMap HashMap<String, String> map);

    /**
     * Pending requests for the user, with only the session key in the body.
     */
    @FormUrlEncoded
    @POST(value = AUTH + "pendingtriprequest")
    Call<PendingTripResponse> getPendingUserTrip(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                                    @FieldMap HashMap<String, String> map);


    /**
     * Posts under the unauthenticated prefix and identifies the account by userId and
     * userAccountId rather than vAuthKey. It also sends the new number, user type and country.
     */
    @FormUrlEncoded
    @POST(value = NO_AUTH + "changemobilenumber")
    Call<BaseResponse> changemobilenumber(@Field(value = "userId") String userId,
                                             @Field(value = PARAM_V_PHONE) String vPhone,
                                             @Field(value = UserRequestApis.PARAM_V_USERTYPE) String PARAM_V_USERTYPE,
                                             @Field(value = "iCountryId") String iCountryId,
                                             @Field(value = "userAccountId") String userAccountId,
                                             @FieldMap HashMap<String, String> map);


    /**
     * Driver and user detail checks send the session key and device id and both return
     * UserResponse. They differ in prefix and endpoint name.
     */
    @FormUrlEncoded
    @POST(value = DRIVER_AUTH + "getdriverdetails")
    Call<UserResponse> getDriverDetailforCheck(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                                  @Field(value = PARAM_V_DEVICE_ID) String vDeviceId,
                                                  @FieldMap HashMap<String, String> map);


    /**
     * User and common-prefix version of the detail check.
     */
    @FormUrlEncoded
    @POST(value = Common + "getuserdetails")
    Call<UserResponse> getUserDetailsforCheck(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                                 @Field(value = PARAM_V_DEVICE_ID) String vDeviceId,
                                                 @FieldMap HashMap<String, String> map);


    /**
     * Sends only the expiry, the holder name and the first and last digit fields; no full card
     * number or CVV is part of this request.
     */
    @FormUrlEncoded
    @POST(value = AUTH + "failedcardsave")

    Call<BaseResponse> failedcardsave(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                         @Field(value = "cardExpiryYear") String cardExpiryYear,
                                         @Field(value = "cardExpiryMonth") String cardExpiryMonth,
                                         @Field(value = "accountHolderName") String accountHolderName,
                                         @Field(value = "cardFirstDigit") String cardFirstDigit,
                                         @Field(value = "cardLastDigit") String cardLastDigit,
                                         @FieldMap HashMap<String, String> map);


    /**
     * GET with coordinates as query parameters. iSeats is an int, so it is always present in
     * decimal (2 yields iSeats=2), while a null coordinate string is left out of the URL.
     */
    @GET(value = Common + "calculatefare")
    Call<CalculateFareResponse> getFare(
            @Query("vAuthKey") String authKey,
            @Query("vStartPointLatitude") String startLat,
            @Query("vStartPointLongitude") String startLong,
            @Query("vEndPointLatitude") String endLat,
            @Query("vEndPointLongitude") String endLong,
            @Query("iSeats") int iSeats,
            @QueryMap HashMap<String, String> map);


    /**
     * Vehicle type list, filtered by vCapacity.
     */
    @FormUrlEncoded
    @POST(value = AUTH + "getvehicletype")
    Call<GetcartypeResponse> getCartype(@Field(value = "vAuthKey") String authKey,
                                           @Field(value = PARAM_V_CAPACITY) String vCapacity,
                                           @FieldMap HashMap<String, String> map);


    @Multipart
    @POST(value = DRIVER_AUTH + "addvehicle")
    @Headers({"Accept-Charset: utf-8", "Accept:application/json", "X-Requested-With:XMLHttpRequest"})
    Call<UserResponse> addvehicle(@Part(value = "vAuthKey") RequestBody vAuthKey,
                                     @Part(value = "cmodel") RequestBody iVehicleTypeId,
                                     @Part(value = "vehicletype") RequestBody vLicencePlate,
                                     @Part(value = "platenumber") RequestBody vCarType,
                                     @Part(value = "make") RequestBody iYear,
                                     @Part(value = "color") RequestBody vColour,
                                     @Part(value = "year") RequestBody iMake,
                                     @Part(value = "luggage") RequestBody iModel,
                                     @Part MultipartBody.Part car_image);


    /**
     * Sends card number, holder, CVV and expiry as form fields to auth/cardadd, with the map's
     * entries appended after them.
     */
    @FormUrlEncoded
    @POST(value = AUTH + "cardadd")
    Call<BaseResponse> userAddCard(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                      @Field(value = "cardNumber") String cardNumber,
                                      @Field(value = "accountHolderName") String accountHolderName,
                                      @Field(value = "cardCvv") String cardCvv,
                                      @Field(value = "cardExpiry") String cardExpiry,

                                      @FieldMap HashMap<String, String> map);


    /**
     * Lists stored cards, converted into CardListResponce.
     */
    @FormUrlEncoded
    @POST(value = AUTH + "usercardlist")
    Call<CardListResponce> userCardList(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                           @FieldMap HashMap<String, String> map);


    /**
     * Deletes one stored card, identified by iUserCardStoreId.
     */
    @FormUrlEncoded
    @POST(value = AUTH + "deletecard")
    Call<BaseResponse> deleteUserCard(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                         @Field(value = PARAM_SELECTEDCARD) String iUserCardStoreId,
                                         @FieldMap HashMap<String, String> map);


    /**
     * Requests a checkout id. The body carries the payment type, the shopper and notification URLs
     * and the same card summary fields as failedcardsave.
     */
    @FormUrlEncoded
    @POST(value = AUTH + "checkout")
    Call<GetCheckoutIdResponse> getCheckOutId(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                                 @Field(value = PARAM_PAYMENT_TYPE) String paymentType,
                                                 @Field(value = PARAM_SHOPPER_URL) String iShopperUrl,
                                                 @Field(value = PARAM_NOTIFICATION_URL) String vNotificationUrl,
                                                 @Field(value = "cardExpiryYear") String cardExpiryYear,
                                                 @Field(value = "cardExpiryMonth") String cardExpiryMonth,
                                                 @Field(value = "accountHolderName") String accountHolderName,
                                                 @Field(value = "cardFirstDigit") String cardFirstDigit,
                                                 @Field(value = "cardLastDigit") String cardLastDigit,

                                                 @FieldMap HashMap<String, String> map);


    /**
     * The user variant posts to common/changepassword and the driver variant to
     * driverauth/changepassword. Their fields are identical.
     */
    @FormUrlEncoded
    @POST(value = Common + "changepassword")
    Call<BaseResponse> changePassword(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                         @Field(value = PARAM_V_PASSWORD) String password,
                                         @Field(value = PARAM_NEW_PASSWORD) String newPassword,
                                         @FieldMap HashMap<String, String> map);

    /**
     * Driver password change; same three fields as the common variant.
     */
    @FormUrlEncoded
    @POST(value = DRIVER_AUTH + "changepassword")
    Call<BaseResponse> changePasswordDriver(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                               @Field(value = PARAM_V_PASSWORD) String password,
                                               @Field(value = PARAM_NEW_PASSWORD) String newPassword,
                                               @FieldMap HashMap<String, String> map);

    /**
     * Sends the new phone and country id. The driver twin below differs only in prefix.
     */
    @FormUrlEncoded
    @POST(value = Common + "updatemobilenumber")
    Call<BaseResponse> updatemobilenumber(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                             @Field(value = PARAM_V_PHONE) String vPhone,
                                             @Field(value = "iCountryId") String iCountryId,
                                             @FieldMap HashMap<String, String> map);

    /**
     * Driver prefix twin of updatemobilenumber.
     */
    @FormUrlEncoded
    @POST(value = DRIVER_AUTH + "updatemobilenumber")
    Call<BaseResponse> updatemobilenumberDriver(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                                   @Field(value = PARAM_V_PHONE) String vPhone,
                                                   @Field(value = "iCountryId") String iCountryId,
                                                   @FieldMap HashMap<String, String> map);

    /**
     * Confirms a code for an already signed-in account. Both variants return UserResponse rather
     * than BaseResponse.
     */
    @FormUrlEncoded
    @POST(value = Common + "verifyotploggeduser")
    Call<UserResponse> verifyotploggeduser(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                              @Field(value = "vPhoneVerificationCode") String vPhoneVerificationCode,
                                              @FieldMap HashMap<String, String> map);

    /**
     * Driver prefix twin of verifyotploggeduser.
     */
    @FormUrlEncoded
    @POST(value = DRIVER_AUTH + "verifyotploggeduser")
    Call<UserResponse> verifyotploggeduserDriver(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                                    @Field(value = "vPhoneVerificationCode") String vPhoneVerificationCode,
                                                    @FieldMap HashMap<String, String> map);

    /**
     * Links a booking to a checkout id, which is sent under the checkoout_id key.
     */
    @FormUrlEncoded
    @POST(value = AUTH + "payments")
    Call<BaseResponse> checkpayments(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                        @Field(value = PARAM_BOOKINGID) String iBookingId,
                                        @Field(value = PARAM_CHECKOUT_ID) String checkoutId,
                                        @FieldMap HashMap<String, String> map);

    /**
     * Posts resourcePath with the card summary fields, in the same order as in getCheckOutId.
     */
    @FormUrlEncoded
    @POST(value = AUTH + "paymentstatus")
    Call<BaseResponse> getPaymentStatus(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                           @Field(value = "resourcePath") String resourcePath,
                                           @Field(value = "cardExpiryYear") String cardExpiryYear,
                                           @Field(value = "cardExpiryMonth") String cardExpiryMonth,
                                           @Field(value = "accountHolderName") String accountHolderName,
                                           @Field(value = "cardFirstDigit") String cardFirstDigit,
                                           @Field(value = "cardLastDigit") String cardLastDigit,
                                           @FieldMap HashMap<String, String> map);


    /**
     * Same path as tripManage, carrying only status and booking id. The star and comment fields
     * are simply absent.
     */
    @FormUrlEncoded
    @POST(value = AUTH + "tripmanage")
    Call<BaseResponse> cancelTripUser(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                         @Field(value = PARAM_E_STATUS) String eStatus,
                                         @Field(value = PARAM_BOOKINGID) String iBookingId,
                                         @FieldMap HashMap<String, String> map);

    /**
     * Driver cancel sends a reason id and a booking id. The passenger variant below has identical
     * fields under the auth prefix.
     */
    @FormUrlEncoded
    @POST(value = DRIVER_AUTH + "usertripcancel")
    Call<BaseResponse> cancelUserTripByDriver(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                                 @Field(value = "rideCancelReasonId") String rideCancelReasonId,
                                                 @Field(value = PARAM_BOOKINGID) String iBookingId,
                                                 @FieldMap HashMap<String, String> map);

    /**
     * Passenger cancel; same fields as the driver variant.
     */
    @FormUrlEncoded
    @POST(value = AUTH + "usertripcancel")
    Call<BaseResponse> cancelUserTripByPassanger(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                                    @Field(value = "rideCancelReasonId") String rideCancelReasonId,
                                                    @Field(value = PARAM_BOOKINGID) String iBookingId,
                                                    @FieldMap HashMap<String, String> map);

    /**
     * Posts to changerequeststatus, using PARAM_ESTATUS for the same eStatus key that tripManage
     * sends.
     */
    @FormUrlEncoded
    @POST(value = AUTH + "changerequeststatus")
    Call<BaseResponse> cancelPendingRequest(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                               @Field(value = PARAM_ESTATUS) String eStatus,
                                               @Field(value = PARAM_BOOKINGID) String iBookingId,
                                               @FieldMap HashMap<String, String> map);


    /**
     * Posts to driverauth/starttrip like startTripRequest but declares BaseResponse. The same
     * reply is therefore parsed into a different class depending on which method is called.
     */
    @FormUrlEncoded
    @POST(value = DRIVER_AUTH + "starttrip")
    Call<BaseResponse> cancelTripDriver(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                           @Field(value = PARAM_STATUS) String eStatus,
                                           @Field(value = PARAM_RIDE_POINT_ID) String iRidePointId,
                                           @FieldMap HashMap<String, String> map);


    /**
     * User referral lookup by iUserId; the driver version sends iDriverId instead.
     */
    @FormUrlEncoded
    @POST(value = AUTH + "getuserreferral")
    Call<RefferalResponce> getreferral(@Field(value = "vAuthKey") String vAuthKey,
                                          @Field(value = "iUserId") String iUserId,

                                          @FieldMap HashMap<String, String> map);

    /**
     * Posts to the endpoint name exactly as spelled, getredriverferral. Changing the string
     * changes the path that is requested.
     */
    @FormUrlEncoded
    @POST(value = DRIVER_AUTH + "getredriverferral")
    Call<RefferalResponce> getreferralDriver(@Field(value = "vAuthKey") String vAuthKey,
                                          @Field(value = "iDriverId") String iUserId,

                                          @FieldMap HashMap<String, String> map);

    /**
     * Marks a booking complete, using only vAuthKey and iBookingId.
     */
    @FormUrlEncoded
    @POST(value = AUTH + "completetrip")
    Call<BaseResponse> completeTrip(@Field(value = "vAuthKey") String vAuthKey,
                                       @Field(value = "iBookingId") String iBookingId,

                                       @FieldMap HashMap<String, String> map);


    /**
     * Driver chat history is keyed by iUserId, ride id and ride point. getChatUserDetails sends
     * iDriverId in place of iUserId.
     */
    @FormUrlEncoded
    @POST(value = DRIVER_AUTH + "chatdetails")
    Call<GetChatDetailsResponse> getChatDetails(@Field(value = "vAuthKey") String vAuthKey,
                                                   @Field(value = PARAM_USER_ID) String iUserId,
                                                   @Field(value = PARAM_RIDE_ID) String iRIDEID,
                                                   @Field(value = UserRequestApis.PARAM_RIDE_POINT_ID) String PARAM_RIDE_POINT_ID,

                                                   @FieldMap HashMap<String, String> map);


    /**
     * Message fields are sent in parameter order: group id, receiver, ride id, text and ride
     * point. A null group id is dropped from the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST(value = DRIVER_AUTH + "createmessage")
    Call<BaseResponse> sendMessage(@Field(value = "vAuthKey") String authKey
            , @Field(value = PARAM_USER_CHAT_GROUP_ID) String iUserChatGroupID
            , @Field(value = PARAM_USER_RECIEVER_USER_ID) String receiver_user_id
            , @Field(value = PARAM_IRIDEID) String iRideId
            , @Field(value = PARAM_MESSAGE) String MESSAGE
            , @Field(value = PARAM_RIDE_POINT) String iRidePointId
            , @FieldMap HashMap<String, String> map);

    /**
     * User prefix twin of sendMessage, with the same fields in the same order.
     */
    @FormUrlEncoded
    @POST(value = AUTH + "createmessage")
    Call<BaseResponse> sendUserMessage(@Field(value = "vAuthKey") String authKey
            , @Field(value = PARAM_USER_CHAT_GROUP_ID) String iUserChatGroupID
            , @Field(value = PARAM_USER_RECIEVER_USER_ID) String receiver_user_id
            , @Field(value = PARAM_IRIDEID) String iRideId
            , @Field(value = PARAM_MESSAGE) String MESSAGE
            , @Field(value = PARAM_RIDE_POINT) String iRidePointId

            , @FieldMap HashMap<String, String> map);


    /**
     * User chat history, keyed by driver, ride and ride point.
     */
    @FormUrlEncoded
    @POST(value = AUTH + "chatdetails")
    Call<GetChatDetailsResponse> getChatUserDetails(@Field(value = "vAuthKey") String vAuthKey,
                                                       @Field(value = "iDriverId") String iDriverId,
                                                       @Field(value = PARAM_RIDE_ID) String iRIDEID,
                                                       @Field(value = UserRequestApis.PARAM_RIDE_POINT_ID) String PARAM_RIDE_POINT_ID,

                                                       @FieldMap HashMap<String, String> map);


    /**
     * The user side fetches a driver's reviews by iDriverId. The driver side fetches a user's
     * reviews by iUserId. Both return ReviewBaseResponce.
     */
    @FormUrlEncoded
    @POST(value = AUTH + "getdriverreview")
    Call<ReviewBaseResponce> getdriverreview(@Field(value = "vAuthKey") String vAuthKey,
                                                @Field(value = "iDriverId") String iDriverId,
                                                @FieldMap HashMap<String, String> map);


    /**
     * Driver prefix review lookup, keyed by iUserId.
     */
    @FormUrlEncoded
    @POST(value = DRIVER_AUTH + "getuserreview")
    Call<ReviewBaseResponce> getuserreview(@Field(value = "vAuthKey") String vAuthKey,
                                              @Field(value = "iUserId") String PARAM_USER_ID,
                                              @FieldMap HashMap<String, String> map);


    /**
     * User trip details keyed by booking id. Unlike the driver version, the reply class is
     * TripDetailsUserResponse.
     */
    @FormUrlEncoded
    @POST(value = AUTH + "tripdetails")
    Call<TripDetailsUserResponse> getTripDetailsUser(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                                        @Field(value = "iBookingId") String iBookingId,
                                                        @FieldMap HashMap<String, String> map);

    /**
     * Common-prefix version of today's trips, returning TodayTripResponse.
     */
    @FormUrlEncoded
    @POST(value = Common + "todaytriphistory")
    Call<TodayTripResponse> todayTrip(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                         @FieldMap HashMap<String, String> map);


    /**
     * Driver tripmanage sends ride code, user id and status. It uses PARAM_E_STATUS, the same
     * eStatus key that the user-side tripManage sends.
     */
    @FormUrlEncoded
    @POST(value = DRIVER_AUTH + "tripmanage")
    Call<BaseResponse> tripRequestManage(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                            @Field(value = PARAM_V_RIDE_CODE) String vCode,
                                            @Field(value = UserRequestApis.PARAM_USER_ID) String PARAM_USER_ID,
                                            @Field(value = PARAM_E_STATUS) String eStatus,
                                            @FieldMap HashMap<String, String> map);


    /**
     * Updates driver bank fields and returns the refreshed UserResponse rather than a bare status.
     */
    @FormUrlEncoded
    @POST(value = DRIVER_AUTH + "updatedriverbankdetail")
    Call<UserResponse> updateDriverBankdetail(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                                 @Field(value = PARAM_DRIVER_ID) String iDriverId,
                                                 @Field(value = PARAM_DRIVER_ACC_NAME) String vBankName,
                                                 @Field(value = PARAM_DRIVER_BANK_NAME) String vAccountName,
                                                 @Field(value = PARAM_DRIVER_ACC_NO) String vAccountNo,
                                                 @Field(value = PARAM_DRIVER_BRANCH_NAME) String vBranchCode,
                                                 @Field(value = PARAM_DRIVER_ACC_TYPE) String accountType,

                                                 @FieldMap HashMap<String, String> map);


    /**
     * Posts to getdriverprofile keyed by iDriverId and returns UserResponse.
     */
    @FormUrlEncoded
    @POST(value = DRIVER_AUTH + "getdriverprofile")
    Call<UserResponse> getDriverBankDetail(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                              @Field(value = PARAM_DRIVER_ID) String iDriverId,

                                              @FieldMap HashMap<String, String> map);


    /**
     * Driver and user token updates send identical fields and differ only in prefix.
     */
    @FormUrlEncoded
    @POST(value = DRIVER_AUTH + "tokenupdate")
    Call<BaseResponse> updateTokenDriver(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                            @Field(value = PARAM_V_DEVICE_ID) String vDeviceId,
                                            @Field(value = PARAM_V_DEVICE_TOKEN) String vToken,
                                            @FieldMap HashMap<String, String> map);


    /**
     * Common-prefix token update; same fields as the driver variant.
     */
    @FormUrlEncoded
    @POST(value = Common + "tokenupdate")
    Call<BaseResponse> updateTokenUser(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                          @Field(value = PARAM_V_DEVICE_ID) String vDeviceId,
                                          @Field(value = PARAM_V_DEVICE_TOKEN) String vToken,
                                          @FieldMap HashMap<String, String> map);


    /**
     * Multipart profile update with three unnamed file parts (profile, license, passport) placed
     * in declaration order among the text parts. Retrofit skips any null part, so only the files
     * given are uploaded.
     */
    @Multipart
    @POST(value = Common + "profileupdate")
    @Headers({"Accept-Charset: utf-8", "Accept:application/json", "X-Requested-With:XMLHttpRequest"})
    Call<UserResponse> updateDriverProfile(@Part(value = "vAuthKey") RequestBody vAuthKey,
                                              @Part(value = "employer") RequestBody employer,
                                              @Part(value = "driverLicenseNumber") RequestBody driverLicenseNumber,
                                              @Part(value = "bioData") RequestBody bioData,
                                              @Part(value = "prefrenceSmoking") RequestBody prefrenceSmoking,
                                              @Part(value = "prefrenceMusic") RequestBody prefrenceMusic,
                                              @Part(value = "prefrenceFood") RequestBody prefrenceFood,
                                              @Part(value = "prefrenceLuggage") RequestBody prefrenceLuggage,
                                              @Part(value = "vDOB") RequestBody vDOB,
                                              @Part(value = "eGender") RequestBody eGender,

                                              @Part MultipartBody.Part profilePic,
                                              @Part MultipartBody.Part licensePic,
                                              @Part(value = "identityNumber") RequestBody identityNumber,
                                              @Part(value = "identificationType") RequestBody identificationType,
                                              @Part(value = "passportCountryName") RequestBody passportCountryName,
                                              @Part MultipartBody.Part passportNumberPic,

                                              @Part(value = "vPassportNumber") RequestBody vPassportNumber);


    /**
     * User prefix profile update with a single optional picture part. Unlike the driver version,
     * it has no license or passport parts.
     */
    @Multipart
    @POST(value = AUTH + "profileupdate")
    @Headers({"Accept-Charset: utf-8", "Accept:application/json", "X-Requested-With:XMLHttpRequest"})
    Call<UserResponse> updateUserProfile(@Part(value = "vAuthKey") RequestBody vAuthKey,
                                            @Part(value = "employer") RequestBody employer,
                                            @Part(value = "identityNumber") RequestBody identityNumber,
                                            @Part(value = "bioData") RequestBody bioData,
                                            @Part(value = "prefrenceSmoking") RequestBody prefrenceSmoking,
                                            @Part(value = "prefrenceMusic") RequestBody prefrenceMusic,
                                            @Part(value = "prefrenceFood") RequestBody prefrenceFood,
                                            @Part(value = "prefrenceLuggage") RequestBody prefrenceLuggage,
                                            @Part(value = "vDOB") RequestBody vDOB,
                                            @Part(value = "eGender") RequestBody eGender,

                                            @Part MultipartBody.Part profilePic);


    /**
     * Confirms pickup for a booking.
     */
    @FormUrlEncoded
    @POST(value = AUTH + "trippickconfirm")
    Call<BaseResponse> tripPickConfirm(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                          @Field(value = PARAM_BOOKINGID) String iBookingId,
                                          @FieldMap HashMap<String, String> map);


    /**
     * Posts to auth/updateprofile, a different endpoint name from profileupdate, and returns
     * ProfileUpdateResponse. The session key travels as a text part rather than a form field.
     */
    @Multipart
    @POST(value = AUTH + "updateprofile")
    Call<ProfileUpdateResponse> updateProfileUser(
            @Part(value = PARAM_AUTH_KEY) RequestBody authKey,

            @Part(value = PARAM_DRIVER_FIRST_NAME) RequestBody vFirstName,
            @Part(value = PARAM_DRIVER_LAST_NAME) RequestBody last_name,
            @Part(value = PARAM_DRIVER_EMAIL) RequestBody vEmail,
            @Part MultipartBody.Part profile_pic);


    /**
     * Feedback text goes under description; the user and driver variants differ only in prefix.
     */
    @FormUrlEncoded
    @POST(value = AUTH + "submitfeedback")
    Call<BaseResponse> submitFeedbackUser(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                             @Field(value = PARAM_DESC) String vDesc,
                                             @FieldMap HashMap<String, String> map);

    /**
     * Driver prefix feedback; same description field.
     */
    @FormUrlEncoded
    @POST(value = DRIVER_AUTH + "submitfeedback")
    Call<BaseResponse> submitFeedbackDriver(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                               @Field(value = PARAM_DESC) String vDesc,
                                               @FieldMap HashMap<String, String> map);


    /**
     * Lists the users booked on a ride, keyed by iRideId.
     */
    @FormUrlEncoded
    @POST(value = DRIVER_AUTH + "requesttrip")
    Call<UserbookedResponse> getUserList(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                            @Field(value = PARAM_RIDE_ID) String ride_id,
                                            @FieldMap HashMap<String, String> map);

    /**
     * Sends the booking, the destination and the current position. The current-position keys are
     * sent exactly as spelled, vCurrentLatitute and vCurrentLongitude.
     */
    @FormUrlEncoded
    @POST(value = AUTH + "sosuser")
    Call<BaseResponse> sosCall(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                  @Field(value = PARAM_BOOKING_ID) String iBookingId,
                                  @Field(value = "vEndPoint") String vEndPoint,
                                  @Field(value = "vEndPointLatitude") String vEndPointLatitude,
                                  @Field(value = "vEndPointLongitude") String vEndPointLongitude,
                                  @Field(value = "vCurrentLatitute") String vCurrentLatitute,
                                  @Field(value = "vCurrentLongitude") String vCurrentLongitude,
                                  @FieldMap HashMap<String, String> map);


    /**
     * The leanest createtrip request: start point, data, ride type, round-trip flag, start date
     * and time, and end date. It sends no end time and no option fields.
     */
    @FormUrlEncoded
    @POST(value = DRIVER_AUTH + "createtrip")
    Call<BaseResponse> oneWayTrip(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                     @Field(value = PARAM_START_RIDE_POINT) String startPoint,
                                     @Field(value = PARAM_START_LATITUDE) String startLatitude,
                                     @Field(value = PARAM_START_LONGTITUDE) String startLongitude,
                                     @Field(value = PARAM_DATA) String data,
                                     @Field(value = PARAM_E_RIDE_TYPE) String rideType,
                                     @Field(value = PARAM_E_RIDE_ROUND) String roundTrip,
                                     @Field(value = PARAM_START_DATE) String startDate,
                                     @Field(value = PARAM_START_TIME) String startTime,
                                     @Field(value = PARAM_END_DATE) String endDate,
                                     @FieldMap HashMap<String, String> map);

    /**
     * Mixes nested RidesNew[...] schedule keys with flat keys for about text, seats, auto-accept
     * and place metadata for both ends. Every one of these is sent to driverauth/createtrip.
     */
    @FormUrlEncoded
    @POST(value = DRIVER_AUTH + "createtrip")
    Call<BaseResponse> roundTrip(@Field(value = PARAM_AUTH_KEY) String auth_key,
                                    @Field(value = PARAM_START_RIDE_POINT) String startPoint,
                                    @Field(value = PARAM_START_LATITUDE) String startLatitude,
                                    @Field(value = PARAM_START_LONGTITUDE) String startLongitude,
                                    @Field(value = PARAM_DATA) String data,
                                    @Field(value = PARAM_E_RIDE_TYPE) String rideType,
                                    @Field(value = PARAM_E_RIDE_ROUND) String roundTrip,
                                    @Field(value = PARAM_START_DATE) String startDate,
                                    @Field(value = PARAM_START_TIME) String startTime,
                                    @Field(value = PARAM_END_DATE) String endDate,
                                    @Field(value = PARAM_END_TIME) String endTime,
                                    @Field(value = "aboutTrip") String aboutTrip,
                                    @Field(value = "iSeats") String iSeats,
                                    @Field(value = "isAutoAccept") String isAutoAccept,
                                    @Field(value = "startCountryName") String startCountryName,
                                    @Field(value = "startPlaceName") String startPlaceName,
                                    @Field(value = "startCityName") String startCityName,
                                    @Field(value = "startPlaceId") String startPlaceId,
                                    @Field(value = "endCountryName") String endCountryName,
                                    @Field(value = "endPlaceName") String endPlaceName,
                                    @Field(value = "endCityName") String endCityName,
                                    @Field(value = "endPlaceId") String endPlaceId,
                                    @FieldMap HashMap<String, String> map);

    @GET
    Call<UserEmailResponse> linkdinUserEmail(@Url String url, @Header("Authorization") String header);

    /**
     * Same mechanism as linkdinUserEmail, converted into UserProfileResponse.
     */
    @GET
    Call<UserProfileResponse> linkdinUserProfile(@Url String url, @Header("Authorization") String header);


    /**
     * The relative path json is appended to the base URL like the prefixed paths, so the Retrofit
     * instance that creates this interface decides which host serves it. key and placeid travel as
     * query parameters, and the map adds more.
     */
    @GET(value = "json")
    Call<PlaceDetailResponse> placeDetail(
            @Query("key") String key,
            @Query("placeid") String placeId,
            @QueryMap HashMap<String, String> map);

}
