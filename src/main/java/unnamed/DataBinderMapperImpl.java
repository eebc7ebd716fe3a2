package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps layout resource ids to binding instances. Each known layout has a dense internal id from 1
 * to 67. Bindings are created in two switch methods split at 50, so each switch holds at most 50
 * cases.
 */
public class DataBinderMapperImpl extends jw {
  /**
   * Internal ids must stay contiguous and start at 1. Zero is what the lookup returns for an
   * unregistered layout, and a() picks the switch method from (id - 1) / 50.
   */
  private static final int LAYOUT_ACTIVITYACCEPTREJECT = 1;

  private static final int LAYOUT_ACTIVITYAVAILABLEMATCHE = 2;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 3;

  private static final int LAYOUT_ACTIVITYCHANGENUMBER = 4;

  private static final int LAYOUT_ACTIVITYCHATCONVERSATION = 5;

  private static final int LAYOUT_ACTIVITYDRIVERPROFILE = 6;

  private static final int LAYOUT_ACTIVITYDRIVERVEHICLELIST = 7;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 8;

  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYOFFERRIDE = 11;

  private static final int LAYOUT_ACTIVITYONTRIP = 12;

  private static final int LAYOUT_ACTIVITYOTPVERIFICATION = 13;

  private static final int LAYOUT_ACTIVITYPASSENGERINVOICEDIALOG = 14;

  private static final int LAYOUT_ACTIVITYPENDINGBOOKEDUSER = 15;

  private static final int LAYOUT_ACTIVITYPLACEPICKERMAP = 16;

  private static final int LAYOUT_ACTIVITYPROFILE = 17;

  private static final int LAYOUT_ACTIVITYPROFILEDRIVER = 18;

  private static final int LAYOUT_ACTIVITYPROFILEPASSENGER = 19;

  private static final int LAYOUT_ACTIVITYRATING = 20;

  private static final int LAYOUT_ACTIVITYRECURRINGTRIPDETAIL = 21;

  private static final int LAYOUT_ACTIVITYREFER = 22;

  private static final int LAYOUT_ACTIVITYREQUESTRIDE = 23;

  private static final int LAYOUT_ACTIVITYSELECTPASSPORT = 24;

  private static final int LAYOUT_ACTIVITYSIGNUP = 25;

  private static final int LAYOUT_ACTIVITYSPLASH = 26;

  private static final int LAYOUT_ACTIVITYTEXTVIEW = 27;

  private static final int LAYOUT_ACTIVITYTRIPDETAIL = 28;

  private static final int LAYOUT_ACTIVITYTRIPDETAILDRIVER = 29;

  private static final int LAYOUT_ACTIVITYUPDATEMOBILENUMBER = 30;

  private static final int LAYOUT_ACTIVITYUSERREVIEW = 31;

  private static final int LAYOUT_ADDCARDDETAIL = 32;

  private static final int LAYOUT_BANKDETAIL = 33;

  private static final int LAYOUT_CARDLISTFRAGMENT = 34;

  private static final int LAYOUT_CONTENTACCEPTREJECT = 35;

  private static final int LAYOUT_FRAGMENTAVAILABLEMACHES = 36;

  private static final int LAYOUT_FRAGMENTCUSTOMERSUPPORT = 37;

  private static final int LAYOUT_FRAGMENTDOCUMENTS = 38;

  private static final int LAYOUT_FRAGMENTEARNING = 39;

  private static final int LAYOUT_FRAGMENTFAVOURITELOCATION = 40;

  private static final int LAYOUT_FRAGMENTHOME = 41;

  private static final int LAYOUT_FRAGMENTHOMEDRIVER = 42;

  private static final int LAYOUT_FRAGMENTMYRIDES = 43;

  private static final int LAYOUT_FRAGMENTMYTRIP = 44;

  private static final int LAYOUT_FRAGMENTPAYMENTS = 45;

  private static final int LAYOUT_FRAGMENTRECURRINGTRIP = 46;

  private static final int LAYOUT_FRAGMENTSELECTUSERTYPE = 47;

  private static final int LAYOUT_FRAGMENTSETTINGS = 48;

  private static final int LAYOUT_FRAGMENTUPCOMINGTRIP = 49;

  /**
   * Id 50 is the last one handled by createFirstGroupBinding, because (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_FRAGMENTUSERBASICINFO = 50;

  /**
   * Id 51 is the first one handled by createSecondGroupBinding, because (51 - 1) / 50 = 1. A
   * constant above 100 would give group 2, which a() does not dispatch, so it would yield null.
   */
  private static final int LAYOUT_FRAGMENTVEHICLEBASICINFO = 51;

  private static final int LAYOUT_ITEMAVAILABILITY = 52;

  private static final int LAYOUT_ITEMAVAILABLEMATCHES = 53;

  private static final int LAYOUT_ITEMPASSENGERPICK = 54;

  private static final int LAYOUT_ITEMRECENTSEARCH = 55;

  private static final int LAYOUT_ITEMTRIPSRECURRING = 56;

  private static final int LAYOUT_ITEMUSERS = 57;

  private static final int LAYOUT_ITEMUSERSREVIEW = 58;

  private static final int LAYOUT_LAYOUTBOTTOMSHEETRATING = 59;

  private static final int LAYOUT_LAYOUTTOOLBARBLACKBG = 60;

  private static final int LAYOUT_LAYOUTTOOLBARMAIN = 61;

  private static final int LAYOUT_LAYOUTTOOLBARTRANSPARENT = 62;

  private static final int LAYOUT_LAYOUTTOOLBARTRANSPARENTBLACK = 63;

  private static final int LAYOUT_PERSONALDETAILLAYOUT = 64;

  private static final int LAYOUT_TRACKDRIVERACTIVITY = 65;

  private static final int LAYOUT_USERUPDATEDPROFILEACTIVITY = 66;

  private static final int LAYOUT_VEHICLEDETAILLAYOUT = 67;

  /**
   * The initial capacity equals the 67 entries added below, so the static block fills it without
   * regrowth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(67);

  static {
    // Keys are generated R.layout values and values are the internal ids above. Each constant must
    // be put here exactly once. A layout left out of this table reads back as 0, and a() then
    // returns null for it instead of a binding. If two keys were equal, the later put would
    // replace the earlier mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accept_reject, LAYOUT_ACTIVITYACCEPTREJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_available_matche, LAYOUT_ACTIVITYAVAILABLEMATCHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_changenumber, LAYOUT_ACTIVITYCHANGENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_conversation, LAYOUT_ACTIVITYCHATCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_driver_profile, LAYOUT_ACTIVITYDRIVERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_driver_vehicle_list, LAYOUT_ACTIVITYDRIVERVEHICLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offer_ride, LAYOUT_ACTIVITYOFFERRIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_on_trip, LAYOUT_ACTIVITYONTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp_verification, LAYOUT_ACTIVITYOTPVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_passenger_invoice_dialog, LAYOUT_ACTIVITYPASSENGERINVOICEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pending_booked_user, LAYOUT_ACTIVITYPENDINGBOOKEDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_placepickermap, LAYOUT_ACTIVITYPLACEPICKERMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_driver, LAYOUT_ACTIVITYPROFILEDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_passenger, LAYOUT_ACTIVITYPROFILEPASSENGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rating, LAYOUT_ACTIVITYRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recurring_trip_detail, LAYOUT_ACTIVITYRECURRINGTRIPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refer, LAYOUT_ACTIVITYREFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_request_ride, LAYOUT_ACTIVITYREQUESTRIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_passport, LAYOUT_ACTIVITYSELECTPASSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_view, LAYOUT_ACTIVITYTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trip_detail, LAYOUT_ACTIVITYTRIPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trip_detail_driver, LAYOUT_ACTIVITYTRIPDETAILDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_mobile_number, LAYOUT_ACTIVITYUPDATEMOBILENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_review, LAYOUT_ACTIVITYUSERREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_card_detail, LAYOUT_ADDCARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bank_detail, LAYOUT_BANKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_list_fragment, LAYOUT_CARDLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_accept_reject, LAYOUT_CONTENTACCEPTREJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_available_maches, LAYOUT_FRAGMENTAVAILABLEMACHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_support, LAYOUT_FRAGMENTCUSTOMERSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_documents, LAYOUT_FRAGMENTDOCUMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_earning, LAYOUT_FRAGMENTEARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favourite_location, LAYOUT_FRAGMENTFAVOURITELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_driver, LAYOUT_FRAGMENTHOMEDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_rides, LAYOUT_FRAGMENTMYRIDES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_trip, LAYOUT_FRAGMENTMYTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payments, LAYOUT_FRAGMENTPAYMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recurring_trip, LAYOUT_FRAGMENTRECURRINGTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_user_type, LAYOUT_FRAGMENTSELECTUSERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upcoming_trip, LAYOUT_FRAGMENTUPCOMINGTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_basic_info, LAYOUT_FRAGMENTUSERBASICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_basic_info, LAYOUT_FRAGMENTVEHICLEBASICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_availability, LAYOUT_ITEMAVAILABILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_available_matches, LAYOUT_ITEMAVAILABLEMATCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_passenger_pick, LAYOUT_ITEMPASSENGERPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent_search, LAYOUT_ITEMRECENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trips_recurring, LAYOUT_ITEMTRIPSRECURRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_users, LAYOUT_ITEMUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_users_review, LAYOUT_ITEMUSERSREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_sheet_rating, LAYOUT_LAYOUTBOTTOMSHEETRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_black_bg, LAYOUT_LAYOUTTOOLBARBLACKBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_main, LAYOUT_LAYOUTTOOLBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_transparent, LAYOUT_LAYOUTTOOLBARTRANSPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_transparent_black, LAYOUT_LAYOUTTOOLBARTRANSPARENTBLACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_detail_layout, LAYOUT_PERSONALDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.track_driver_activity, LAYOUT_TRACKDRIVERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_updated_profile_activity, LAYOUT_USERUPDATEDPROFILEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_detail_layout, LAYOUT_VEHICLEDETAILLAYOUT);
  }

  /**
   * Creates the binding for internal ids 1 to 50. Each case requires the view tag to equal
   * "layout/<layout name>_0" exactly. Any other tag for a known layout throws
   * IllegalArgumentException naming the layout and the tag received. The tag is non-null here
   * because a() rejects null before calling.
   */
  private final ViewDataBinding createFirstGroupBinding(jy component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYACCEPTREJECT: {
        // equals is called on the literal, so a tag that is not a String just fails the match and
        // does not throw ClassCastException.
        if ("layout/activity_accept_reject_0".equals(tag)) {
          return new ProfileBindingImpl(component, view);
        }
        // Reaching this means the layout id is known but the view's tag does not match it.
        // Throwing keeps a binding class from being attached to a mismatched view hierarchy.
        throw new IllegalArgumentException("The tag for activity_accept_reject is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAVAILABLEMATCHE: {
        if ("layout/activity_available_matche_0".equals(tag)) {
          return new TabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_available_matche is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if ("layout/activity_change_password_0".equals(tag)) {
          return new LoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGENUMBER: {
        if ("layout/activity_changenumber_0".equals(tag)) {
          return new EditorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_changenumber is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATCONVERSATION: {
        if ("layout/activity_chat_conversation_0".equals(tag)) {
          return new ProfileBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRIVERPROFILE: {
        if ("layout/activity_driver_profile_0".equals(tag)) {
          return new RatingToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_driver_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRIVERVEHICLELIST: {
        if ("layout/activity_driver_vehicle_list_0".equals(tag)) {
          return new ListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_driver_vehicle_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
        if ("layout/activity_forgot_password_0".equals(tag)) {
          return new LoginBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new RegisterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new DrawerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOFFERRIDE: {
        if ("layout/activity_offer_ride_0".equals(tag)) {
          return new MainLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_offer_ride is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONTRIP: {
        if ("layout/activity_on_trip_0".equals(tag)) {
          return new CoordinatorLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_on_trip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTPVERIFICATION: {
        if ("layout/activity_otp_verification_0".equals(tag)) {
          return new PinEntryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_otp_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPASSENGERINVOICEDIALOG: {
        if ("layout/activity_passenger_invoice_dialog_0".equals(tag)) {
          return new RelativeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_passenger_invoice_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPENDINGBOOKEDUSER: {
        if ("layout/activity_pending_booked_user_0".equals(tag)) {
          return new ListingMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pending_booked_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLACEPICKERMAP: {
        if ("layout/activity_placepickermap_0".equals(tag)) {
          return new TransparentBlackToolbarLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_placepickermap is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILE: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new ListingDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILEDRIVER: {
        if ("layout/activity_profile_driver_0".equals(tag)) {
          return new DetailCoordinatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_driver is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILEPASSENGER: {
        if ("layout/activity_profile_passenger_0".equals(tag)) {
          return new ListingCoordinatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_passenger is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRATING: {
        if ("layout/activity_rating_0".equals(tag)) {
          return new RatingSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECURRINGTRIPDETAIL: {
        if ("layout/activity_recurring_trip_detail_0".equals(tag)) {
          return new BlackToolbarContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recurring_trip_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFER: {
        if ("layout/activity_refer_0".equals(tag)) {
          return new ScrollContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_refer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREQUESTRIDE: {
        if ("layout/activity_request_ride_0".equals(tag)) {
          return new MainContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_request_ride is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTPASSPORT: {
        if ("layout/activity_select_passport_0".equals(tag)) {
          return new ToolbarScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_passport is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNUP: {
        if ("layout/activity_sign_up_0".equals(tag)) {
          return new FormWithToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new AvatarImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEXTVIEW: {
        if ("layout/activity_text_view_0".equals(tag)) {
          return new ToolbarTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_text_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRIPDETAIL: {
        if ("layout/activity_trip_detail_0".equals(tag)) {
          return new TripDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trip_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRIPDETAILDRIVER: {
        if ("layout/activity_trip_detail_driver_0".equals(tag)) {
          return new ListScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trip_detail_driver is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATEMOBILENUMBER: {
        if ("layout/activity_update_mobile_number_0".equals(tag)) {
          return new SpinnerToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_mobile_number is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERREVIEW: {
        if ("layout/activity_user_review_0".equals(tag)) {
          return new ToolbarRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_review is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDCARDDETAIL: {
        if ("layout/add_card_detail_0".equals(tag)) {
          return new FormWithToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_card_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_BANKDETAIL: {
        if ("layout/bank_detail_0".equals(tag)) {
          return new SearchFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bank_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDLISTFRAGMENT: {
        if ("layout/card_list_fragment_0".equals(tag)) {
          return new TwoTextListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTACCEPTREJECT: {
        if ("layout/content_accept_reject_0".equals(tag)) {
          return new ProfileBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for content_accept_reject is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAVAILABLEMACHES: {
        if ("layout/fragment_available_maches_0".equals(tag)) {
          return new ButtonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_available_maches is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMERSUPPORT: {
        if ("layout/fragment_customer_support_0".equals(tag)) {
          return new EditFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customer_support is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOCUMENTS: {
        if ("layout/fragment_documents_0".equals(tag)) {
          return new ImagePairBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_documents is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEARNING: {
        if ("layout/fragment_earning_0".equals(tag)) {
          return new TextListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_earning is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVOURITELOCATION: {
        if ("layout/fragment_favourite_location_0".equals(tag)) {
          return new FragmentFavouriteLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favourite_location is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEDRIVER: {
        if ("layout/fragment_home_driver_0".equals(tag)) {
          return new FragmentHomeDriverBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_driver is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYRIDES: {
        if ("layout/fragment_my_rides_0".equals(tag)) {
          return new FragmentMyRidesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_rides is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYTRIP: {
        if ("layout/fragment_my_trip_0".equals(tag)) {
          return new FragmentMyTripBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_trip is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTS: {
        if ("layout/fragment_payments_0".equals(tag)) {
          return new FragmentPaymentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payments is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECURRINGTRIP: {
        if ("layout/fragment_recurring_trip_0".equals(tag)) {
          return new FragmentRecurringTripBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recurring_trip is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTUSERTYPE: {
        if ("layout/fragment_select_user_type_0".equals(tag)) {
          return new FragmentSelectUserTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_user_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPCOMINGTRIP: {
        if ("layout/fragment_upcoming_trip_0".equals(tag)) {
          return new FragmentUpcomingTripBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upcoming_trip is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERBASICINFO: {
        if ("layout/fragment_user_basic_info_0".equals(tag)) {
          return new FragmentUserBasicInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_basic_info is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 1 to 50, and a() never passes such an id here.
    return null;
  }

  /**
   * Same tag contract as createFirstGroupBinding, for internal ids 51 to 67.
   */
  private final ViewDataBinding createSecondGroupBinding(jy component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_FRAGMENTVEHICLEBASICINFO: {
        if ("layout/fragment_vehicle_basic_info_0".equals(tag)) {
          return new FragmentVehicleBasicInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vehicle_basic_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAVAILABILITY: {
        if ("layout/item_availability_0".equals(tag)) {
          return new ItemAvailabilityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_availability is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAVAILABLEMATCHES: {
        if ("layout/item_available_matches_0".equals(tag)) {
          return new ItemAvailableMatchesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_available_matches is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPASSENGERPICK: {
        if ("layout/item_passenger_pick_0".equals(tag)) {
          return new ItemPassengerPickBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_passenger_pick is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECENTSEARCH: {
        if ("layout/item_recent_search_0".equals(tag)) {
          return new ItemRecentSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recent_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRIPSRECURRING: {
        if ("layout/item_trips_recurring_0".equals(tag)) {
          return new ItemTripsRecurringBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trips_recurring is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERS: {
        if ("layout/item_users_0".equals(tag)) {
          return new ItemUsersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_users is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERSREVIEW: {
        if ("layout/item_users_review_0".equals(tag)) {
          return new ViewCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_users_review is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTOMSHEETRATING: {
        if ("layout/layout_bottom_sheet_rating_0".equals(tag)) {
          return new ProfileEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_sheet_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOOLBARBLACKBG: {
        if ("layout/layout_toolbar_black_bg_0".equals(tag)) {
          return new ToolbarImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_black_bg is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOOLBARMAIN: {
        if ("layout/layout_toolbar_main_0".equals(tag)) {
          return new FourPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_main is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOOLBARTRANSPARENT: {
        if ("layout/layout_toolbar_transparent_0".equals(tag)) {
          return new ToolbarTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_transparent is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOOLBARTRANSPARENTBLACK: {
        if ("layout/layout_toolbar_transparent_black_0".equals(tag)) {
          return new ToolbarHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_transparent_black is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONALDETAILLAYOUT: {
        if ("layout/personal_detail_layout_0".equals(tag)) {
          return new SettingsFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for personal_detail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKDRIVERACTIVITY: {
        if ("layout/track_driver_activity_0".equals(tag)) {
          return new AvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for track_driver_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_USERUPDATEDPROFILEACTIVITY: {
        if ("layout/user_updated_profile_activity_0".equals(tag)) {
          return new TabPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_updated_profile_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_VEHICLEDETAILLAYOUT: {
        if ("layout/vehicle_detail_layout_0".equals(tag)) {
          return new FormLayoutBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for vehicle_detail_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 51 to 67, which the current lookup table never produces.
    return null;
  }

  @Override
  public ViewDataBinding a(jy component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, which is why internal ids start at 1.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // The tag is read only after the layout is found in the table. A null view with an unknown
      // layout id therefore returns null, while a null view with a known id throws
      // NullPointerException here.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Selects the switch by blocks of 50. Ids 1 and 50 map to 0, and ids 51 and 67 map to 1. Ids
      // from 101 up would map to 2 and fall through to return null.
      switch((internalId - 1) / 50) {
        case 0: {
          return createFirstGroupBinding(component, view, internalId, tag);
        }
        case 1: {
          return createSecondGroupBinding(component, view, internalId, tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding a(jy component, View[] view, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(view == null || view.length == 0) {
      return null;
    }
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is checked, and the other roots are not inspected.
      Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<jw> a() {
    ArrayList<jw> mappers = new ArrayList<jw>(1);
    mappers.add(new kk());
    return mappers;
  }
}
