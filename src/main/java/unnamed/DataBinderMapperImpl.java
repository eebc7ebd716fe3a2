/*
 * Turns a layout resource id and its inflated root view into the generated binding object for that
 * layout. A static SparseIntArray maps each known R.layout id to an internal id. getDataBinder
 * looks that id up and rejects a root view with no tag. It then passes the id and tag to one of
 * two switch methods, chosen by (internalId - 1) / 50. Each case checks that the tag is the
 * expected "layout/<name>_0" string and builds the binding, or throws when the tag differs.
 * getLayoutId goes the other way, turning such a tag back into an R.layout id through reflection,
 * and convertBrIdToString and collectDependencies supply variable names and one dependent mapper.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps layout resource ids to binding instances. Each known layout has a dense internal id from 1
 * to 68. Bindings are created in two switch methods split at 50, so each switch holds at most 50
 * cases.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats 0 as an unknown layout. Each constant must stay unique: two
   * equal constants would give two identical case labels in one switch, which does not compile.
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
   * Id 50 is the last one for createFirstGroupBinding: (50 - 1) / 50 is 0, so its case belongs in
   * the first switch.
   */
  private static final int LAYOUT_FRAGMENTUSERBASICINFO = 50;

  /**
   * Id 51 starts the second group: (51 - 1) / 50 is 1, so its case has to live in
   * createSecondGroupBinding. A case placed in the first switch would never be reached, and the
   * call would return null.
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
   * Highest internal id. A further layout needs a new unique constant, a put in the static block,
   * a case in the switch that its id selects, and a matching rise in the lookup table's initial
   * capacity.
   */
  private static final int LAYOUT_ACTIVITYCARDDIATAIL = 68;

  /**
   * The initial capacity equals the 68 entries added below, so the static block fills it without
   * regrowth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(68);

  static {
    // Keys are generated R.layout resource ids and values are the internal ids above. The layout
    // paired with a constant here is the one whose tag that constant's case checks. For example,
    // R.layout.login_activity maps to 3, and case 3 expects "layout/login_activity_0" whatever the
    // constant's own name suggests.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accept_reject, LAYOUT_ACTIVITYACCEPTREJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trip_tab_activity, LAYOUT_ACTIVITYAVAILABLEMATCHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.editor_activity, LAYOUT_ACTIVITYCHANGENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_new_conversation, LAYOUT_ACTIVITYCHATCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_driver_profile, LAYOUT_ACTIVITYDRIVERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_base, LAYOUT_ACTIVITYDRIVERVEHICLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offer_ride, LAYOUT_ACTIVITYOFFERRIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trip, LAYOUT_ACTIVITYONTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp_verification, LAYOUT_ACTIVITYOTPVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_passenger_invoice, LAYOUT_ACTIVITYPASSENGERINVOICEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pending_booked_user, LAYOUT_ACTIVITYPENDINGBOOKEDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_placepickermap, LAYOUT_ACTIVITYPLACEPICKERMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_scroll_base, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_driver, LAYOUT_ACTIVITYPROFILEDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_passenger_profile_new, LAYOUT_ACTIVITYPROFILEPASSENGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rating_base, LAYOUT_ACTIVITYRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.black_toolbar_content, LAYOUT_ACTIVITYRECURRINGTRIPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scroll_content, LAYOUT_ACTIVITYREFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_request_ride, LAYOUT_ACTIVITYREQUESTRIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_container, LAYOUT_ACTIVITYSELECTPASSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_layout, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.avatar_image_base, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_view_base, LAYOUT_ACTIVITYTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upcoming_recurring_trip_detail_user_activity, LAYOUT_ACTIVITYTRIPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_screen_base, LAYOUT_ACTIVITYTRIPDETAILDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spinner_form_base, LAYOUT_ACTIVITYUPDATEMOBILENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_base, LAYOUT_ACTIVITYUSERREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_card, LAYOUT_ADDCARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_bank_detail, LAYOUT_BANKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.two_text_list, LAYOUT_CARDLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_accept_reject, LAYOUT_CONTENTACCEPTREJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_list, LAYOUT_FRAGMENTAVAILABLEMACHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customer_support, LAYOUT_FRAGMENTCUSTOMERSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.documents, LAYOUT_FRAGMENTDOCUMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_list, LAYOUT_FRAGMENTEARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list, LAYOUT_FRAGMENTFAVOURITELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_dashboard, LAYOUT_FRAGMENTHOMEDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tabs, LAYOUT_FRAGMENTMYRIDES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_trip, LAYOUT_FRAGMENTMYTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tabs2, LAYOUT_FRAGMENTPAYMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recurring_trips, LAYOUT_FRAGMENTRECURRINGTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_user_type, LAYOUT_FRAGMENTSELECTUSERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trip_history, LAYOUT_FRAGMENTUPCOMINGTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_basic_info, LAYOUT_FRAGMENTUSERBASICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_basic_info, LAYOUT_FRAGMENTVEHICLEBASICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_availability, LAYOUT_ITEMAVAILABILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_available_matches, LAYOUT_ITEMAVAILABLEMATCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user, LAYOUT_ITEMPASSENGERPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_history_layout, LAYOUT_ITEMRECENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trip_item, LAYOUT_ITEMTRIPSRECURRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.placeholder, LAYOUT_ITEMUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card, LAYOUT_ITEMUSERSREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_sheet_rating, LAYOUT_LAYOUTBOTTOMSHEETRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_black_bg, LAYOUT_LAYOUTTOOLBARBLACKBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_main, LAYOUT_LAYOUTTOOLBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_transparent, LAYOUT_LAYOUTTOOLBARTRANSPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_transparent_black, LAYOUT_LAYOUTTOOLBARTRANSPARENTBLACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_detail_layout, LAYOUT_PERSONALDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_track_driver, LAYOUT_TRACKDRIVERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_updated_profile_activity, LAYOUT_USERUPDATEDPROFILEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_detail_layout, LAYOUT_VEHICLEDETAILLAYOUT);
    // Last of the 68 puts. Each internal id from 1 to 68 appears exactly once as a value, so every
    // case in both switches can be reached from exactly one layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_diatail, LAYOUT_ACTIVITYCARDDIATAIL);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case compares the root view's tag with one
   * fixed string and, on a match, constructs the binding class tied to that layout from the given
   * component and view. Any other tag ends in an IllegalArgumentException that quotes the received
   * value. A tag that is not a String also ends there, because String.equals returns false for it.
   */
  private final ViewDataBinding createFirstGroupBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case either returns or throws, so control never falls through into the next case. Only
    // an id without a case here reaches the end of the method.
    switch(internalId) {
      case  LAYOUT_ACTIVITYACCEPTREJECT: {
        // equals is called on the literal, so the comparison cannot throw on the tag itself.
        // getDataBinder has already turned a null tag into an exception before this point.
        if ("layout/activity_accept_reject_0".equals(tag)) {
          // ProfileBindingImpl is returned again for content_accept_reject under id 35, so this
          // one binding class serves two layouts.
          return new ProfileBindingImpl(component, view);
        }
        // Throws instead of returning null. A root that carries some other tag therefore fails
        // right away, with both the layout name and the actual tag in the message.
        throw new IllegalArgumentException("The tag for activity_accept_reject is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAVAILABLEMATCHE: {
        if ("layout/trip_tab_activity_0".equals(tag)) {
          return new TabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trip_tab_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if ("layout/login_activity_0".equals(tag)) {
          return new LoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGENUMBER: {
        if ("layout/editor_activity_0".equals(tag)) {
          return new EditorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for editor_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATCONVERSATION: {
        if ("layout/activity_chat_new_conversation_0".equals(tag)) {
          return new ProfileBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_new_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRIVERPROFILE: {
        if ("layout/activity_driver_profile_0".equals(tag)) {
          return new RatingToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_driver_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRIVERVEHICLELIST: {
        if ("layout/activity_list_base_0".equals(tag)) {
          return new ListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_list_base is invalid. Received: " + tag);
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
        if ("layout/activity_trip_0".equals(tag)) {
          return new CoordinatorLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTPVERIFICATION: {
        if ("layout/activity_otp_verification_0".equals(tag)) {
          return new PinEntryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_otp_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPASSENGERINVOICEDIALOG: {
        if ("layout/activity_passenger_invoice_0".equals(tag)) {
          return new RelativeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_passenger_invoice is invalid. Received: " + tag);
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
        if ("layout/toolbar_scroll_base_0".equals(tag)) {
          return new ListingDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_scroll_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILEDRIVER: {
        if ("layout/activity_profile_driver_0".equals(tag)) {
          return new DetailCoordinatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_driver is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILEPASSENGER: {
        if ("layout/activity_passenger_profile_new_0".equals(tag)) {
          return new ListingCoordinatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_passenger_profile_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRATING: {
        if ("layout/rating_base_0".equals(tag)) {
          return new RatingSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rating_base is invalid. Received: " + tag);
      }
      // BlackToolbarContentBindingImpl is also returned for activity_card_diatail under id 68, in
      // the second switch.
      case  LAYOUT_ACTIVITYRECURRINGTRIPDETAIL: {
        if ("layout/black_toolbar_content_0".equals(tag)) {
          return new BlackToolbarContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for black_toolbar_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFER: {
        if ("layout/scroll_content_0".equals(tag)) {
          return new ScrollContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scroll_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREQUESTRIDE: {
        if ("layout/activity_request_ride_0".equals(tag)) {
          return new MainContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_request_ride is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTPASSPORT: {
        if ("layout/toolbar_container_0".equals(tag)) {
          return new ToolbarScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_container is invalid. Received: " + tag);
      }
      // FormWithToolbarBinding here and FormWithToolbarBindingImpl under id 32 are separate
      // classes, so these two layouts get different binding types.
      case  LAYOUT_ACTIVITYSIGNUP: {
        if ("layout/form_layout_0".equals(tag)) {
          return new FormWithToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for form_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/avatar_image_base_0".equals(tag)) {
          return new AvatarImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for avatar_image_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEXTVIEW: {
        if ("layout/text_view_base_0".equals(tag)) {
          return new ToolbarTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for text_view_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRIPDETAIL: {
        if ("layout/upcoming_recurring_trip_detail_user_activity_0".equals(tag)) {
          return new IconTextGridBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for upcoming_recurring_trip_detail_user_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRIPDETAILDRIVER: {
        if ("layout/list_screen_base_0".equals(tag)) {
          return new ListScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_screen_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATEMOBILENUMBER: {
        if ("layout/spinner_form_base_0".equals(tag)) {
          return new SpinnerToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for spinner_form_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERREVIEW: {
        if ("layout/recycler_base_0".equals(tag)) {
          return new ToolbarRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDCARDDETAIL: {
        if ("layout/activity_add_card_0".equals(tag)) {
          return new FormWithToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_card is invalid. Received: " + tag);
      }
      case  LAYOUT_BANKDETAIL: {
        if ("layout/f_bank_detail_0".equals(tag)) {
          return new SearchFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_bank_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDLISTFRAGMENT: {
        if ("layout/two_text_list_0".equals(tag)) {
          return new TwoTextListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for two_text_list is invalid. Received: " + tag);
      }
      // Same binding class as id 1. The tag check is the only part that differs between the two
      // cases.
      case  LAYOUT_CONTENTACCEPTREJECT: {
        if ("layout/content_accept_reject_0".equals(tag)) {
          return new ProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_accept_reject is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAVAILABLEMACHES: {
        if ("layout/button_list_0".equals(tag)) {
          return new ButtonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for button_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMERSUPPORT: {
        if ("layout/customer_support_0".equals(tag)) {
          return new EditFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for customer_support is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOCUMENTS: {
        if ("layout/documents_0".equals(tag)) {
          return new ImagePairBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for documents is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEARNING: {
        if ("layout/text_list_0".equals(tag)) {
          return new TextListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for text_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVOURITELOCATION: {
        if ("layout/view_list_0".equals(tag)) {
          return new FragmentFavouriteLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/menu_0".equals(tag)) {
          return new FragmentHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEDRIVER: {
        if ("layout/fragment_driver_dashboard_0".equals(tag)) {
          return new FragmentHomeDriverBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_driver_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYRIDES: {
        if ("layout/tabs_0".equals(tag)) {
          return new FragmentMyRidesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tabs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYTRIP: {
        if ("layout/fragment_my_trip_0".equals(tag)) {
          return new FragmentMyTripBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_trip is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTS: {
        if ("layout/tabs2_0".equals(tag)) {
          return new FragmentPaymentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tabs2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECURRINGTRIP: {
        if ("layout/recurring_trips_0".equals(tag)) {
          return new FragmentRecurringTripBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recurring_trips is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTUSERTYPE: {
        if ("layout/fragment_select_user_type_0".equals(tag)) {
          return new FragmentSelectUserTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_user_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/settings_0".equals(tag)) {
          return new FragmentSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPCOMINGTRIP: {
        if ("layout/trip_history_0".equals(tag)) {
          return new FragmentUpcomingTripBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for trip_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERBASICINFO: {
        if ("layout/fragment_user_basic_info_0".equals(tag)) {
          return new FragmentUserBasicInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_basic_info is invalid. Received: " + tag);
      }
    }
    // Not reached through getDataBinder, which sends only ids 1 to 50 here, and each of those has
    // a case above.
    return null;
  }

  /**
   * Same tag contract as createFirstGroupBinding, for internal ids 51 to 68.
   */
  private final ViewDataBinding createSecondGroupBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Like the first switch, every case here returns or throws, so ids 51 to 68 never reach the
    // null below.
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
        if ("layout/user_0".equals(tag)) {
          return new ItemPassengerPickBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECENTSEARCH: {
        if ("layout/search_history_layout_0".equals(tag)) {
          return new ItemRecentSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_history_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRIPSRECURRING: {
        if ("layout/trip_item_0".equals(tag)) {
          return new ItemTripsRecurringBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for trip_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERS: {
        if ("layout/placeholder_0".equals(tag)) {
          return new ItemUsersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for placeholder is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERSREVIEW: {
        if ("layout/view_card_0".equals(tag)) {
          return new ViewCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card is invalid. Received: " + tag);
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
        if ("layout/activity_track_driver_0".equals(tag)) {
          return new AvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_track_driver is invalid. Received: " + tag);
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
      // Shares its binding class with id 21 in the first switch. Each of the two cases still
      // accepts only its own layout's tag.
      case  LAYOUT_ACTIVITYCARDDIATAIL: {
        if ("layout/activity_card_diatail_0".equals(tag)) {
          return new BlackToolbarContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_card_diatail is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 51 to 68, which the current lookup table never produces.
    return null;
  }

  /**
   * Entry point for a single root view. For a layout missing from the table it returns null
   * without reading the tag. For a known layout it requires a non-null tag, then returns the
   * binding built by the group method, or lets that method's IllegalArgumentException propagate.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that was never put in the static block yields 0 and skips the whole block
    // below. For example, R.layout.menu yields 41.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        // Rejecting a null tag here, before dispatch, means the group methods never see null.
        throw new RuntimeException("view must have a tag");
      }
      // Selects the switch by blocks of 50. Ids 1 and 50 map to 0, and ids 51 and 68 map to 1. Ids
      // from 101 up would map to 2 and fall through to return null.
      switch((internalId - 1) / 50) {
        // Ids 1 to 50 land here. For example, id 41 gives (41 - 1) / 50 = 0 and is handled by
        // createFirstGroupBinding.
        case 0: {
          return createFirstGroupBinding(component, view, internalId, tag);
        }
        // Ids 51 to 100 land here. For example, id 68 gives 67 / 50 = 1. Only 51 to 68 have cases,
        // so any other id in that range would return null.
        case 1: {
          return createSecondGroupBinding(component, view, internalId, tag);
        }
      }
    }
    // Returned for layouts absent from the table and for an internal id whose group has no switch.
    return null;
  }

  /**
   * Variant for several root views. It returns null for a null or empty array, and returns null
   * for a layout absent from the table. For a known layout it throws when the first view has no
   * tag and otherwise returns null, so it builds no binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Checked before the lookup, so view[0] below is never read from a null or empty array.
    if(view == null || view.length == 0) {
      return null;
    }
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first root's tag is examined. The other elements of the array are not read.
      Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the table lookup. It derives the layout name from the tag text and reads the
   * resource id from the generated R.layout class, so it does not use INTERNAL_LAYOUT_ID_LOOKUP at
   * all.
   */
  @Override
  public int getLayoutId(String tag) {
    // A tag reads "layout/<name>_0"; the layout id is R.layout.<name>, or 0 when unknown.
    if (tag == null || !tag.startsWith("layout/") || tag.lastIndexOf('_') <= 7) {
      // The prefix "layout/" fills indices 0 to 6. A last underscore at index 7 or earlier leaves
      // no name between prefix and underscore, so the method returns 0. For example, "layout/_0"
      // has its last '_' at 7 and yields 0, and null or a tag without the prefix yields 0 as well.
      return 0;
    }
    try {
      // The name runs from index 7 up to the last underscore. For "layout/activity_main_0" that is
      // "activity_main", because only the final '_' is cut off, and the text after it is never
      // checked, so "layout/menu_x" still resolves to R.layout.menu. getField finds the public
      // static field of that name, and getInt(null) reads it without an instance.
      return R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
    } catch (ReflectiveOperationException e) {
      // A name with no field of that name, such as "layout/missing_0", raises
      // NoSuchFieldException, which is a ReflectiveOperationException, and maps to 0 like the
      // other unknown tags.
      return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The position in the array is the local id: 0 is "_all", 1 is "viewModel", 2 is "fragment", 3
    // is "model". The array is rebuilt on every call.
    String[] names = {"_all", "viewModel", "fragment", "model"};
    // Both bounds are checked, so -1 and any id of 4 or more return null rather than throwing
    // ArrayIndexOutOfBoundsException.
    return localId >= 0 && localId < names.length ? names[localId] : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below. Each call builds a new list and a new
    // mapper instance.
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(1);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return mappers;
  }
}
