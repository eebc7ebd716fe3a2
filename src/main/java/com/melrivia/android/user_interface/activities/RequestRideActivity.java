/*
 * Runs the form where a passenger requests a ride or a driver offers one, chosen by the
 * getUserType intent extra ("P" means passenger). The start, the destination and up to three
 * intermediate stops come back from PlaceSearchActivity through onActivityResult, keyed by request
 * code, and stops are kept as JSON objects in stopPlaces by row index. Once both ends are known,
 * requestFareCalculation stores a per-passenger fare table, and updateFareDisplay reads it
 * whenever the count changes. The return-trip, recurring-mode and seat-option flags decide which
 * fields validateAndSubmit checks and which of four WebServiceHelper calls it makes. A successful
 * reply opens showShareDialog, which ends by finishing, returning a result or opening the match
 * list.
 */
package com.melrivia.android.user_interface.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.melrivia.android.R;
import com.melrivia.android.models.AvailableMatchesBaseModel;
import com.melrivia.android.models.CalculateFareResponse;
import com.melrivia.android.models.CardListDetail;
import com.melrivia.android.models.RecentSearchPlaceResponse;
import com.melrivia.android.models.SearchHistory;
import com.melrivia.android.user_interface.adapter.recycler_adapters.StopAdapter;
import com.melrivia.android.user_interface.placesearch.PlaceSearchActivity;
import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.BaseResponse;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ActivityNavigator;
import unnamed.BaseActivity;
import unnamed.ConfirmationDialog;
import unnamed.DialogActionListener;
import unnamed.MainContentBinding;
import unnamed.NetworkUtils;
import unnamed.ProfileManager;
import unnamed.SearchHistoryAdapter;
import unnamed.SavedLocation;
import unnamed.StringDateUtils;

/**
 * Uses inherited helpers that are not defined here: currentActivity, showMessage, showErrorDialog,
 * showProgress, hideProgress, setupToolbar, logEvent and logScreenView. Every network call pairs
 * showProgress before enqueue with hideProgress in each callback path, except loadRecentSearches,
 * which shows no progress.
 */
public class RequestRideActivity extends BaseActivity {

    /**
     * Generated binding for activity_request_ride. All views are reached through it, so it must be
     * set before any setup method runs.
     */
    MainContentBinding binding;

    /**
     * Set from a place-search result or a recent-search row. validateAndSubmit refuses to submit
     * while either is null, even if the matching text field is filled.
     */
    LatLng startLatLng;
    LatLng endLatLng;
    /**
     * Request codes that onActivityResult dispatches on. A stop uses stopRequestBase plus its row
     * index, so the third stop (index 2) returns as 1202. The stop branch accepts any code from
     * 1200 through 1205.
     */
    int pickupRequestCode = 10;
    int dropoffRequestCode = 20;
    int stopRequestBase = 1200;
    int cardRequestCode = 30;
    /**
     * An anonymous subclass is assigned in setupStopsList. Its items list is what the submit
     * methods scan for blank stop rows.
     */
    StopAdapter stopAdapter;
    /**
     * All three flags start true so the performClick calls in the setup methods run the else
     * branch and apply the default look. After onCreate they end up false: isReturnTrip by
     * hideReturnSection, isRecurringMode by showOneTimeMode, isFirstOptionOn by selectSecondaryOption.
     */
    boolean isReturnTrip = true;
    boolean isRecurringMode = true;
    boolean isFirstOptionOn = true;
    /**
     * Kept between 1 and 4 by the plus and minus buttons. Drivers start at 4, and
     * updateActionForTripMode forces it back to 1 for a passenger in recurring mode.
     */
    int passengerCount = 1;
    /**
     * Stored only by the passenger submits on success. showShareDialog and the share-chooser
     * return serialize it with Gson for the match screen, and only in one-time mode.
     */
    AvailableMatchesBaseModel matchesResponse;
    /**
     * Null until requestFareCalculation succeeds. It then holds one fare entry per passenger
     * count, which updateFareDisplay searches.
     */
    CalculateFareResponse fareResponse;
    /**
     * The full place records used to fill city, region, address and place-id arguments in the
     * submit calls. Each is set by a place-search result or built field by field from a
     * recent-search row.
     */
    SavedLocation startPlace;
    SavedLocation endPlace;
    private CardListDetail cardDetail;
    /**
     * Holds only empty strings, one per stop row, so its size is the stop count that drives the
     * cap of three and the destination letter.
     */
    private ArrayList<Object> stopList;
    /**
     * Maps stop row index (0 to 2) to the place JSON sent to the server. compactStopPlaces keeps
     * the keys contiguous after a row is removed, so the submit loops that read keys 0, 1, 2 emit
     * stops in row order.
     */
    private HashMap<Integer, JSONObject> stopPlaces = new HashMap<>();
    /**
     * Holds the entry removed when a stop row is tapped for a new search. A non-OK search result
     * puts it back under the same index.
     */
    private JSONObject reopenedStopPlace;
    /**
     * Scratch objects reused by the stop and submit code. placesArray is rebuilt on each submit,
     * and placesJson's "places" key is overwritten with it.
     */
    JSONObject currentPlaceJson = new JSONObject();
    JSONObject placesJson = new JSONObject();
    JSONArray placesArray = new JSONArray();
    /**
     * Lowercase a to p, indexed by the stop count to label the destination row: no stops shows a,
     * one stop shows b, three stops show d.
     */
    final char[] letters = "ABCDEFGHIJKLMNOP".toLowerCase().toCharArray();
    /**
     * Set true when a recent-search row fills both ends, and false when any place-search result
     * arrives.
     */
    private boolean fromRecentSearch;
    private ArrayList<SearchHistory> recentSearches = new ArrayList<>();
    private SearchHistoryAdapter recentSearchAdapter;
    /**
     * Raw coordinate strings of the last recent-search row that supplied both ends.
     */
    private String recentEndLatitude;
    private String recentEndLongitude;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout first, because every call below reads or writes views through
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_request_ride);
        setupStopsList();
        // Runs the three toggle setups, whose performClick calls settle the initial flags and
        // selections, before the user-type branch below adjusts the layout.
        bindClickListeners();
        setupToolbar(getString(R.string.title_find_ride), Gravity.CENTER);
        // The bottom section is shown only while the static WebServiceHelper.isRecurring flag is
        // true.
        binding.bottomLayout.setVisibility(WebServiceHelper.isRecurring == true ? View.VISIBLE : View.GONE);
        Log.d("profile type + ", "profile type is =   " + ProfileManager.getProfileType());
        // The activity requires the getUserType extra, because equals is called on it directly.
        // "P" builds the passenger layout, and any other value builds the driver layout.
        if (getIntent().getStringExtra("getUserType").equals("P")) {
            binding.actionButton.setText(getString(R.string.btn_request_ride));
            setupToolbar(getString(R.string.btn_request_ride), Gravity.CENTER);
            binding.iconThird.setVisibility(View.GONE);
            binding.headerLayout.setVisibility(View.GONE);
            logScreenView("CreateRidePassengerScreen", "CreateRidePassengerScreen");
            binding.overlayContainer.setVisibility(View.VISIBLE);
            // Passengers fetch recent searches, which may replace the place rows with a tappable
            // history list.
            loadRecentSearches();
        } else {
            // Drivers may see the incomplete-profile banner instead of the form. The seat count
            // starts at 4, and the count row is relabelled as available seats.
            updateProfileBanner();
            passengerCount = 4;
            binding.detailLabel.setText(passengerCount + "");
            logScreenView("CreateRideDriverScreen", "CreateRideDriverScreen");
            binding.listSecond.setText(getString(R.string.label_available_seats));
            binding.detailLayout.setVisibility(View.GONE);
            binding.actionButton.setText(getString(R.string.btn_offer_ride));
            setupToolbar(getString(R.string.btn_offer_ride), Gravity.CENTER);
            binding.overlayLayout.setVisibility(View.GONE);
            binding.headerLayout.setVisibility(View.GONE);
            binding.buttonLayout.setVisibility(View.GONE);
            binding.rowFourth.setVisibility(View.VISIBLE);
            binding.overlayContainer.setVisibility(View.GONE);
        }
        // Prefills the pickup date (summaryText), the pickup time (totalText) and the recurring
        // start time (footerFirst) from StringDateUtils, using the same yyyy-MM-dd and HH:mm
        // patterns that parseDate and the time handlers later read back.
        binding.summaryText.setText(StringDateUtils.formatTimeInFifteenMinutes("yyyy-MM-dd"));
        binding.totalText.setText(StringDateUtils.formatTimeInFifteenMinutes("HH:mm"));
        binding.footerFirst.setText(StringDateUtils.formatTimeInFifteenMinutes("HH:mm"));
    }

    private void setupStopsList() {
        stopList = new ArrayList<>();
        stopAdapter = new StopAdapter(currentActivity) {
            @Override
            public void onDestinationChosen(int position, Object item) {
                super.onDestinationChosen(position, item);
                Log.d("mytag", "OnDestinationClick: " + position);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Takes this row's stored place out of stopPlaces before reopening the search.
                    // A successful result then writes a new entry under the same index, and a
                    // cancelled one restores this entry. The call is made only on API 19 and
                    // above.
                    reopenedStopPlace = stopPlaces.remove(position);
                }
                // Reopens the search with addressType 1, and the request code carries the row
                // index back to onActivityResult.
                openPlaceSearch(stopRequestBase + position, 1);
            }

            @Override
            public void onDestinationClose(int position, Object item, char[] letters) {
                super.onDestinationClose(position, item, letters);
                // Drops the row and one placeholder from stopList. Because stopList holds only
                // empty strings, remove("") always removes one entry while any remain.
                stopAdapter.removeItem(position);
                stopList.remove("");
                // With a row removed there are fewer than three stops, so the add button is shown
                // again.
                binding.iconThird.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    stopPlaces.remove(position);
                    // Shifts later stops down after the removal. For example, rows 0, 1, 2 with
                    // row 1 closed leave keys {0, 2}, which compact to {0, 1} to match the
                    // adapter's new positions.
                    compactStopPlaces();
                }

                // Uses the letters array passed to the callback, not the field. With one stop
                // left, the destination shows letters[1].
                binding.endText.setText(letters[stopList.size()] + "");

            }
        };
        binding.firstList.setAdapter(stopAdapter);
    }

    /**
     * Allows at most three stops. Adding the third one hides the add button and labels the
     * destination letters[3]. The else branch only re-hides the button if it is tapped while
     * already at three.
     */
    private void onAddStopClick(View view) {
        if (stopList.size() < 3) {
            stopList.add("");
            stopAdapter.addItem("");
            binding.endText.setText(letters[stopList.size()] + "");
            if (stopList.size() == 3)
                binding.iconThird.setVisibility(View.GONE);
        } else {
            binding.iconThird.setVisibility(View.GONE);
        }
    }

    /**
     * addressType 0 marks a pickup search and 2 a dropoff search. Stops use 1.
     */
    private void onStartPlaceClick(View view) {
        openPlaceSearch(pickupRequestCode, 0);
    }

    private void onDropoffPlaceClick(View view) {
        openPlaceSearch(dropoffRequestCode, 2);
    }

    /**
     * Caps the count at 4, since increments happen only from 3 or below. The fare label is
     * refreshed only when both place fields have text, and updateFareDisplay itself does nothing
     * until a fare table has arrived.
     */
    private void incrementPassengers(View view) {
        if (passengerCount <= 3) {
            passengerCount++;
            binding.detailLabel.setText(passengerCount + "");
            if (!binding.feeText.getText().toString().isEmpty() && !binding.startText.getText().toString().isEmpty()) {
                updateFareDisplay(passengerCount);
            }
        }
    }

    /**
     * Stops at 1, so there is always at least one passenger.
     */
    private void decrementPassengers(View view) {
        if (passengerCount > 1) {
            --passengerCount;
            binding.detailLabel.setText(passengerCount + "");
            if (!binding.feeText.getText().toString().isEmpty() && !binding.startText.getText().toString().isEmpty()) {
                updateFareDisplay(passengerCount);
            }
        }

    }

    /**
     * Bound to summaryText, so it sets the pickup date through onReturnDateSet. It offers dates
     * from today to the same day next month, and the picker uses zero-based months like
     * Calendar.MONTH.
     */
    private void onReturnDateClick(View view) {
        new SpinnerDatePickerDialogBuilder()
                .context(this)
                .callback((view1, year, monthOfYear, dayOfMonth) -> onReturnDateSet(view1, year, monthOfYear, dayOfMonth))
                .spinnerTheme(R.style.SpinnerDatePickerTheme)
                .showTitle(true)
                .showDaySpinner(true)
                .minDate(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DATE))
                .maxDate(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
                .defaultDate(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DATE))
                .build()
                .show();
    }

    private void onProfileBannerClick(View view) {
        try {
            // The frame's tag is set by updateProfileBanner. Only an action value of 4 opens
            // VehicleDetailActivity, under request code 1523, which onActivityResult answers by
            // re-running updateProfileBanner. The catch absorbs a tag that is not an Integer.
            if (binding.frameLayout.getTag() != null && (int) binding.frameLayout.getTag() == 4) {
                Intent intent = new Intent(this, VehicleDetailActivity.class);
                intent.putExtra("mainScreen", true);
                startActivityForResult(intent, 1523);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPickupTimeClick(View view) {
        // Needs a pickup date first, because onPickupTimeSet builds the full moment from
        // summaryText. The picker opens at the current time plus 15 minutes in 12-hour mode, since
        // false is passed for 24-hour mode.
        if (StringDateUtils.hasValue(binding.summaryText.getText().toString())) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MINUTE, 15);
            TimePickerDialog.newInstance((mic_view, hourOfDay, minute, second) -> onPickupTimeSet(mic_view, hourOfDay, minute, second), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false)
                    .show(currentActivity.getSupportFragmentManager(), "TimePickerdialog");
        } else {
            showMessage(getString(R.string.error_select_date_first));
        }
    }

    private void onDropoffTimeClick(View view) {
        // Bound to sectionText, the one-time return time, and it requires the return date in
        // emptyText. The chosen time must fall after the pickup moment.
        if (StringDateUtils.hasValue(binding.emptyText.getText().toString())) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MINUTE, 15);
            TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePickerDialog mic_view, int hourOfDay, int minute, int second) {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.add(Calendar.MINUTE, 15);
                    // Overwrites the 15-minute offset just added. The comparison base is the
                    // pickup date and time joined as "yyyy-MM-dd HH:mm".
                    calendar1.setTime(parseDate(binding.summaryText.getText().toString(), "yyyy-MM-dd HH:mm", binding.totalText.getText().toString()));
                    Calendar mpcalendar = Calendar.getInstance();
                    mpcalendar.setTime(parseDate(binding.emptyText.getText().toString(), "yyyy-MM-dd", ""));
                    mpcalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    mpcalendar.set(Calendar.MINUTE, minute);
                    // Strictly later is required. With pickup at 09:00 and a return on the same
                    // day, 09:00 is rejected and 09:30 is accepted and shown as "09:30".
                    if (mpcalendar.getTimeInMillis() > calendar1.getTimeInMillis()) {
                        Calendar calendar2 = Calendar.getInstance();
                        // Only hour and minute are formatted, so the date part of calendar2 does
                        // not affect the text.
                        calendar2.set(Calendar.HOUR_OF_DAY, Integer.parseInt(String.valueOf(hourOfDay)));
                        calendar2.set(Calendar.MINUTE, Integer.parseInt(String.valueOf(minute)));
                        String strHrsToShow = (format.format(calendar2.getTime()));
                        int myHour = hourOfDay % 12;
                        binding.sectionText.setText(((strHrsToShow)));
                    } else {
                        showMessage(getString(R.string.error_time_in_past));
                    }
                }
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show(currentActivity.getSupportFragmentManager(), "TimePickerdialog");

        } else {
            showMessage(getString(R.string.error_select_date_first));
        }
    }

    /**
     * Bound to emptyText, which validateAndSubmit checks as the return date in one-time mode. The
     * range and default match onReturnDateClick.
     */
    private void onStartDateClick(View view) {
        new SpinnerDatePickerDialogBuilder()
                .context(this)
                .callback((view1, year, monthOfYear, dayOfMonth) -> onStartDateSet(view1, year, monthOfYear, dayOfMonth))
                .spinnerTheme(R.style.SpinnerDatePickerTheme)
                .showTitle(true)
                .showDaySpinner(true)
                .minDate(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DATE))
                .maxDate(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
                .defaultDate(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DATE))
                .build()
                .show();
    }

    /**
     * Bound to footerFirst, the recurring start time. It needs no date first, because recurring
     * trips are keyed by weekday rather than by date.
     */
    private void onStartTimeClick(View view) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, 15);
        TimePickerDialog.newInstance((mic_view, hourOfDay, minute, second) -> onStartTimeSet(mic_view, hourOfDay, minute, second), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false)
                .show(currentActivity.getSupportFragmentManager(), "TimePickerdialog");
    }

    private void onReturnTimeClick(View view) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, 15);
        // The recurring return time is compared against footerFirst in onReturnTimeSet, so a start
        // time must already be there.
        if (StringDateUtils.hasValue(binding.footerFirst.getText().toString())) {
            TimePickerDialog.newInstance((mic_view, hourOfDay, minute, second) -> onReturnTimeSet(mic_view, hourOfDay, minute, second), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false)
                    .show(currentActivity.getSupportFragmentManager(), "TimePickerdialog");
        } else {
            showMessage(getString(R.string.error_select_return_date_first));
        }
    }

    /**
     * Each of the seven day toggles stores its choice only in the view's selected state. The
     * recurring submit methods read those states as days 1 to 7 in this order.
     */
    private void toggleDayOne(View view) {
        binding.detailText.setSelected(!binding.detailText.isSelected());
    }

    private void toggleDayTwo(View view) {
        binding.shippingText.setSelected(!binding.shippingText.isSelected());
    }

    private void toggleDayThree(View view) {
        binding.noteText.setSelected(!binding.noteText.isSelected());
    }

    private void toggleDayFour(View view) {
        binding.taxText.setSelected(!binding.taxText.isSelected());
    }

    private void toggleDayFive(View view) {
        binding.sectionValue.setSelected(!binding.sectionValue.isSelected());
    }

    private void toggleDaySix(View view) {
        binding.bottomText.setSelected(!binding.bottomText.isSelected());
    }

    private void toggleDaySeven(View view) {
        binding.discountText.setSelected(!binding.discountText.isSelected());
    }

    private void onSubmitClick(View view) {
        validateAndSubmit();
    }

    private void onCardSelectClick(View view) {
        // CardListActivity answers under cardRequestCode. A "data" extra in its result is parsed
        // by loadCardDetail.
        startActivityForResult(new Intent(this, CardListActivity.class), cardRequestCode);
    }

    private void selectPrimaryOption(View view) {
        // Bound to subtitleText. If the flag is already on, it clicks titleText instead, which
        // turns it off, so every tap on either view flips the choice. The flag is sent to the
        // driver endpoints as "1" or "0".
        if (isFirstOptionOn) {
            binding.titleText.performClick();
        } else {
            binding.titleText.setSelected(false);
            binding.subtitleText.setSelected(true);
            isFirstOptionOn = true;
        }
    }

    private void selectSecondaryOption(View view) {
        // Bound to titleText, mirroring selectPrimaryOption. When the flag is already off, the
        // click is forwarded to subtitleText, which switches it back on.
        if (!isFirstOptionOn) {
            binding.subtitleText.performClick();
        } else {
            binding.titleText.setSelected(true);
            binding.subtitleText.setSelected(false);
            isFirstOptionOn = false;
        }
    }

    private void setupTripTypeButtons() {
        binding.listFirst.setOnClickListener(view -> hideReturnSection(view));
        binding.listThird.setOnClickListener(view -> showReturnSection(view));
        // The initial click runs hideReturnSection with isReturnTrip still true, so the return
        // section starts collapsed.
        binding.listFirst.performClick();
    }

    private void setupTripDirectionButtons() {
        binding.buttonValue.setOnClickListener(view -> showOneTimeMode(view));
        binding.footerSecond.setOnClickListener(view -> showRecurringMode(view));
        // The initial click settles the form in one-time mode, which also sets the action-button
        // label for passengers.
        binding.buttonValue.performClick();
    }

    private void setupPassengerButtons() {
        binding.titleText.setOnClickListener(view -> selectSecondaryOption(view));
        binding.subtitleText.setOnClickListener(view -> selectPrimaryOption(view));
        // The initial click clears isFirstOptionOn and selects titleText.
        binding.titleText.performClick();
    }

    /**
     * While isRecurringMode is true, the recurring section is shown and the form uses the recurring fields
     * (footerFirst, buttonText and the day toggles). While it is false, the one-time fields are
     * used (emptyText, sectionText). updateActionForTripMode must run after the flag changes because it
     * relabels the action button from the new value.
     */
    private void showRecurringMode(View view) {
        if (isRecurringMode) {
            // Already recurring, so the tap is forwarded to the one-time button and the mode flips
            // back.
            binding.buttonValue.performClick();
        } else {
            // Swaps the one-time fields for the recurring ones. The flag has to change before
            // updateActionForTripMode reads it.
            binding.amountLayout.setVisibility(View.VISIBLE);
            binding.scrollContent.setVisibility(View.GONE);
            binding.sectionLayout.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
            binding.buttonValue.setSelected(false);
            binding.footerSecond.setSelected(true);
            isRecurringMode = true;
            updateActionForTripMode();
            expand(binding.noteLayout);
        }
    }

    private void showOneTimeMode(View view) {
        if (!isRecurringMode) {
            // Already one-time, so the tap is forwarded to the recurring button and the mode
            // flips.
            binding.footerSecond.performClick();
        } else {
            binding.amountLayout.setVisibility(View.GONE);
            binding.scrollContent.setVisibility(View.VISIBLE);
            binding.sectionLayout.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.buttonValue.setSelected(true);
            binding.footerSecond.setSelected(false);
            isRecurringMode = false;
            updateActionForTripMode();
            collapse(binding.noteLayout);
        }
    }

    private void showReturnSection(View view) {
        // Tapping the return option while it is on forwards to listFirst, which switches it off,
        // so each tap on either view toggles the return leg.
        if (isReturnTrip) {
            binding.listFirst.performClick();
        } else {
            binding.listFirst.setSelected(false);
            binding.listThird.setSelected(true);
            isReturnTrip = true;
            // Reveals the return-leg fields. validateAndSubmit checks them only while isReturnTrip
            // is true.
            expand(binding.listLayout);
        }
    }

    private void hideReturnSection(View view) {
        // When the return leg is already off, the tap is forwarded to listThird, which switches it
        // on.
        if (!isReturnTrip) {
            binding.listThird.performClick();
        } else {
            binding.listFirst.setSelected(true);
            binding.listThird.setSelected(false);
            isReturnTrip = false;
            collapse(binding.listLayout);
        }
    }

    /**
     * Handler names do not always match the field they fill. summaryText and totalText hold the
     * pickup date and time, emptyText and sectionText the one-time return date and time, and
     * footerFirst and buttonText the recurring start and return times.
     */
    private void bindClickListeners() {
        binding.iconThird.setOnClickListener(view -> onAddStopClick(view));
        binding.startText.setOnClickListener(view -> onStartPlaceClick(view));
        binding.feeText.setOnClickListener(view -> onDropoffPlaceClick(view));
        binding.iconFourth.setOnClickListener(view -> decrementPassengers(view));
        binding.iconFifth.setOnClickListener(view -> incrementPassengers(view));
        setupTripTypeButtons();
        setupTripDirectionButtons();
        setupPassengerButtons();
        binding.summaryText.setOnClickListener(view -> onReturnDateClick(view));
        binding.frameLayout.setOnClickListener(view -> onProfileBannerClick(view));
        binding.totalText.setOnClickListener(view -> onPickupTimeClick(view));
        binding.detailText.setOnClickListener(view -> toggleDayOne(view));
        binding.shippingText.setOnClickListener(view -> toggleDayTwo(view));
        binding.noteText.setOnClickListener(view -> toggleDayThree(view));
        binding.taxText.setOnClickListener(view -> toggleDayFour(view));
        binding.sectionValue.setOnClickListener(view -> toggleDayFive(view));
        binding.bottomText.setOnClickListener(view -> toggleDaySix(view));
        binding.discountText.setOnClickListener(view -> toggleDaySeven(view));
        binding.overlayLayout.setOnClickListener(view -> onCardSelectClick(view));
        binding.emptyText.setOnClickListener(view -> onStartDateClick(view));
        binding.sectionText.setOnClickListener(view -> onDropoffTimeClick(view));
        binding.actionButton.setOnClickListener(view -> onSubmitClick(view));
        binding.buttonText.setOnClickListener(view -> onReturnTimeClick(view));
        binding.footerFirst.setOnClickListener(view -> onStartTimeClick(view));
    }

    /**
     * Animates the layout height from its measured value down to zero and then hides the view. The
     * height is left at the last animated value, and expand later overwrites it.
     */
    public static void collapse(final View view) {
        final int initialHeight = view.getMeasuredHeight();

        Animation collapseAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation transformation) {
                // At the last frame the view is set to GONE instead of height 0, so it takes no
                // space even if its parent ignores a zero height.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // Runs 2 ms per dp of height: 300 px at density 2 is 150 dp, which gives 300 ms. A view
        // with a measured height of 0 collapses with zero duration.
        collapseAnimation.setDuration((int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density) * 2);
        view.startAnimation(collapseAnimation);
    }

    public static void expand(final View view) {
        // Measures the natural height at the parent's current width with an unbounded height. The
        // view must already be attached to a parent.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();

        // Starts from a one-pixel height before becoming visible, so the view does not flash at
        // full size before the first frame.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation expandAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation transformation) {
                // Ends at WRAP_CONTENT rather than the measured pixel height, so the section can
                // still resize if its content changes later.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // Uses the same 2 ms per dp rule as collapse, based on the target height.
        expandAnimation.setDuration((int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density) * 2);
        view.startAnimation(expandAnimation);
    }


    /**
     * Affects only passengers. Recurring mode labels the button "find ride", hides the passenger
     * count and resets it to 1. One-time mode labels it "request ride" and shows the count again.
     */
    public void updateActionForTripMode() {
        if (getIntent().getStringExtra("getUserType").equals("P")) {
            if (isRecurringMode) {
                binding.actionButton.setText(getString(R.string.btn_find_ride));
                binding.detailLayout.setVisibility(View.GONE);
                passengerCount = 1;
                binding.detailLabel.setText("1");
            } else {
                binding.actionButton.setText(getString(R.string.btn_request_ride));
                binding.detailLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public void updateFareDisplay(int numberOfpassenger) {
        // No fare loaded yet (request pending or failed)
        if (fareResponse == null) {
            return;
        }
        // Scans the fare list in order and shows the first entry whose passenger count matches.
        // For three passengers, the entry with passenger 3 yields its currency symbol followed by
        // its fare. If nothing matches, the label keeps its previous text.
        for (int i = 0; i < fareResponse.getData().size(); i++) {
            if (fareResponse.getData().get(i).getPassenger() == numberOfpassenger) {
                binding.sectionLabel.setText(fareResponse.getData().get(i).getvSymbole() + fareResponse.getData().get(i).getTripFare());
                break;
            }
        }
    }

    /**
     * Every search gets the same hint extra. addressType tells the search screen which kind of
     * place is being chosen, and the result comes back in "place_selected_intent_key".
     */
    public void openPlaceSearch(int requestCode, int addressType) {
        Intent intent = new Intent(this, PlaceSearchActivity.class);
        intent.putExtra("place_search_hint_intent_key", "pick_up_location");
        intent.putExtra("addressType", addressType);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Shows a single OK button, because the negative label is null. Both callbacks only dismiss
     * the dialog.
     */
    public void showAlertMessage(String message) {
        new ConfirmationDialog(currentActivity, getString(R.string.alert_title), message,
                getString(R.string.btn_ok), null,
                new DialogActionListener() {
                    @Override
                    public void onNegativeClick(AlertDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    public void validateAndSubmit() {
        String message;
        // Checks run in order: start text, start coordinates, end text, end coordinates, then
        // return fields. The first failure picks the message shown at the end.
        if (!binding.startText.getText().toString().isEmpty()) {
            if (startLatLng != null) {
                if (!binding.feeText.getText().toString().isEmpty()) {
                    if (endLatLng != null) {
                        // Return fields are required only for a round trip. Recurring mode needs
                        // the recurring return time in buttonText, and one-time mode needs the
                        // return date in emptyText and the time in sectionText.
                        if (isReturnTrip) {
                            if (isRecurringMode) {
                                if (binding.buttonText.getText().toString().isEmpty()) {
                                    message = getString(R.string.error_return_time_required);
                                    showMessage(message);
                                    return;
                                }
                            } else {
                                if (binding.emptyText.getText().toString().isEmpty()) {
                                    message = (getString(R.string.error_return_date_required));
                                    showMessage(message);
                                    return;
                                } else if (binding.sectionText.getText().toString().isEmpty()) {
                                    message = (getString(R.string.error_return_time_required));
                                    showMessage(message);
                                    return;
                                }
                            }
                        }
                        // Four submit paths. "P" with isRecurringMode goes to
                        // submitRecurringPassengerTrip. "P" without it goes to submitSingleTrip.
                        // Any other type with isRecurringMode goes to submitRecurringDriverTrip, and
                        // without it to submitRoundTrip.
                        if (getIntent().getStringExtra("getUserType").equals("P")) {
                            if (isRecurringMode) {
                                submitRecurringPassengerTrip();
                            } else {
                                submitSingleTrip();
                            }
                        } else {
                            if (isRecurringMode) {
                                submitRecurringDriverTrip();
                            } else {
                                submitRoundTrip();
                            }
                        }
                        // Skips the shared showMessage below, since message is assigned only on
                        // the error paths.
                        return;
                    } else {
                        // A destination shown without coordinates is cleared so it must be chosen
                        // again through the search.
                        binding.feeText.setText("");
                        message = (getString(R.string.error_select_pickup));
                    }
                } else {
                    message = (getString(R.string.error_select_destination));
                }
            } else {
                // A start text without coordinates, for example after a recent-search row with
                // unusable start coordinates, is cleared so it must be picked again.
                binding.startText.setText("");
                message = (getString(R.string.error_select_pickup));
            }
        } else {
            message = (getString(R.string.error_select_pickup));
        }
        showMessage(message);
    }

    public void submitRoundTrip() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showMessage(getString(R.string.error_no_internet));
            return;
        }
        try {
            // Every stop row must carry text, which setItem adds only after a successful stop
            // search. A row added but never filled stops the submission here.
            for (int i = 0; i < stopAdapter.items.size(); i++) {
                if (!stopAdapter.items.get(i).toString().trim().isEmpty()) {
                } else {
                    showMessage(getString(R.string.error_empty_stop));
                    return;
                }
            }
            placesArray = new JSONArray();
            // Reads only keys 0 to 2, in row order, which matches the three-stop cap and the
            // compaction after removals. The destination is appended last, so the server receives
            // the stops followed by the end point.
            for (int i = 0; i < 3; i++) {
                if (stopPlaces.containsKey(i)) {
                    placesArray.put(stopPlaces.get(i));
                }
            }
            currentPlaceJson = new JSONObject();
            // Maps SavedLocation fields to keys the same way the stop entries in onActivityResult
            // do: region to address and PlaceName, city to vCountry, address to cityName, and
            // placeName to placeID.
            currentPlaceJson.put("address", endPlace.getRegion());
            currentPlaceJson.put("latitude", String.valueOf(endPlace.getLatLng().latitude));
            currentPlaceJson.put("longitude", String.valueOf(endPlace.getLatLng().longitude));
            currentPlaceJson.put("vCountry", endPlace.getCity());
            currentPlaceJson.put("PlaceName", endPlace.getRegion());
            currentPlaceJson.put("cityName", endPlace.getAddress());
            currentPlaceJson.put("placeID", endPlace.getPlaceName());
            placesArray.put(currentPlaceJson);
            placesJson.put("places", placesArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logs createTripEvent with isRideBack and Success or Failure for both a server refusal
        // and an HTTP error, then shows the share dialog or the server's message. A transport
        // failure only shows the error text, without logging an event.
        Callback callback = new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgress();
                Bundle bundle = new Bundle();
                bundle.putString("isRideBack", isReturnTrip ? "Yes" : "No");
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        bundle.putString("result", "Success");
                        logEvent("createTripEvent", bundle);
                        showShareDialog(response.body().getShareRideTitle(), response.body().getShareRideMessage());
                    } else {
                        bundle.putString("result", "Failure");
                        logEvent("createTripEvent", bundle);
                        showAlertMessage(response.body().getMessage() + "");
                    }

                } else {
                    bundle.putString("result", "Failure");
                    logEvent("createTripEvent", bundle);
                    showAlertMessage(response.message() + "");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                hideProgress();
                Log.d("mytag", "onFailure: " + t.getMessage());
                showAlertMessage(t.getMessage() + "");
            }
        };
        showProgress(false);
        // Driver one-time offer. The trip type is the fixed text "One Time", the return leg is
        // "Yes" or "No", and isFirstOptionOn is sent as "1" or "0" alongside the pickup and return
        // date and time fields.
        WebServiceHelper.roundTrip(
                startPlace.getRegion(),
                String.valueOf(startPlace.getLatLng().latitude),
                String.valueOf(startPlace.getLatLng().longitude),
                placesJson.toString(),
                "One Time",
                isReturnTrip ? "Yes" : "No",
                binding.summaryText.getText().toString(),
                binding.totalText.getText().toString(),
                binding.emptyText.getText().toString(),
                binding.sectionText.getText().toString(),
                binding.searchEdit.getText().toString(),
                String.valueOf(passengerCount),
                isFirstOptionOn ? "1" : "0",
                startPlace.getCity(),
                startPlace.getRegion(),
                startPlace.getAddress(),
                endPlace.getPlaceName(),
                endPlace.getCity(),
                endPlace.getRegion(),
                endPlace.getAddress(),
                endPlace.getPlaceName()
        ).enqueue(callback);
    }

    public void submitRecurringPassengerTrip() {
        // Builds a comma-separated list of selected day numbers. If days 1, 3 and 5 are selected,
        // the result ",1,3,5" is trimmed by substring(1) to "1,3,5". With no day selected the
        // string stays empty and fails the length check.
        String alldays = "";
        if (binding.detailText.isSelected()) {
            alldays = alldays + ",1";
        }
        if (binding.shippingText.isSelected()) {
            alldays = alldays + ",2";
        }
        if (binding.noteText.isSelected()) {
            alldays = alldays + ",3";
        }
        if (binding.taxText.isSelected()) {
            alldays = alldays + ",4";
        }
        if (binding.sectionValue.isSelected()) {
            alldays = alldays + ",5";
        }
        if (binding.bottomText.isSelected()) {
            alldays = alldays + ",6";
        }
        if (binding.discountText.isSelected()) {
            alldays = alldays + ",7";
        }
        if (alldays.length() > 1) {
            alldays = alldays.substring(1);
            Log.d("Days", alldays);
            // The network check comes after the day check, so a missing day is reported even when
            // offline.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                showMessage(getString(R.string.error_no_internet));
                return;
            }
            Callback callback = new Callback<AvailableMatchesBaseModel>() {
                @Override
                public void onResponse(Call<AvailableMatchesBaseModel> call, Response<AvailableMatchesBaseModel> response) {
                    hideProgress();
                    Bundle bundle = new Bundle();
                    bundle.putString("isRideBack", isReturnTrip ? "Yes" : "No");
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            bundle.putString("result", "Success");
                            logEvent("searchTripRecurring", bundle);
                            // Keeps the match list so that leaving the share dialog can show it,
                            // although in recurring mode that dialog returns a result instead.
                            matchesResponse = response.body();
                            showShareDialog(response.body().getShareRideTitle(), response.body().getShareRideMessage());
                        } else {
                            bundle.putString("result", "Failure");
                            logEvent("searchTripRecurring", bundle);
                            showAlertMessage(response.body().getMessage());
                        }
                    } else {
                        bundle.putString("result", "Failure");
                        logEvent("searchTripRecurring", bundle);
                        showAlertMessage(response.message());
                    }
                }

                @Override
                public void onFailure(Call<AvailableMatchesBaseModel> call, Throwable t) {
                    hideProgress();
                    showAlertMessage(t.getMessage());
                }
            };
            showProgress(false);
            // Sends the start and end as the visible text plus coordinates, with no stops. The
            // recurring start and return times from footerFirst and buttonText fill the positions
            // where submitSingleTrip sends totalText and sectionText.
            WebServiceHelper.createTripRecurringUser(
                    binding.startText.getText().toString(),
                    String.valueOf(startLatLng.latitude),
                    String.valueOf(startLatLng.longitude),
                    binding.feeText.getText().toString(),
                    String.valueOf(endLatLng.latitude),
                    String.valueOf(endLatLng.longitude),
                    "0",
                    "One Time",
                    isReturnTrip ? "Yes" : "No",
                    String.valueOf(passengerCount),
                    "",
                    "No",
                    "",
                    binding.summaryText.getText().toString(),
                    binding.emptyText.getText().toString(),
                    "",
                    "",
                    binding.footerFirst.getText().toString(),
                    binding.buttonText.getText().toString(),
                    "Online",
                    binding.searchEdit.getText().toString(),
                    startPlace.getCity(),
                    startPlace.getRegion(),
                    startPlace.getAddress(),
                    endPlace.getPlaceName(),
                    endPlace.getCity(),
                    endPlace.getRegion(),
                    endPlace.getAddress(),
                    endPlace.getPlaceName(),
                    alldays
            ).enqueue(callback);
        } else {
            showMessage(getString(R.string.error_select_days));
        }

    }

    public void submitRecurringDriverTrip() {
        // Builds the same day list as submitRecurringPassengerTrip, for example days 2 and 7 give
        // "2,7".
        String alldays = "";
        if (binding.detailText.isSelected()) {
            alldays = alldays + ",1";
        }
        if (binding.shippingText.isSelected()) {
            alldays = alldays + ",2";
        }
        if (binding.noteText.isSelected()) {
            alldays = alldays + ",3";
        }
        if (binding.taxText.isSelected()) {
            alldays = alldays + ",4";
        }
        if (binding.sectionValue.isSelected()) {
            alldays = alldays + ",5";
        }
        if (binding.bottomText.isSelected()) {
            alldays = alldays + ",6";
        }
        if (binding.discountText.isSelected()) {
            alldays = alldays + ",7";
        }
        if (alldays.length() > 1) {
            alldays = alldays.substring(1);
            Log.d("Days", alldays);
            if (!NetworkUtils.isNetworkAvailable(this)) {
                showMessage(getString(R.string.error_no_internet));
                return;
            }
            try {
                // The stop handling is as in submitRoundTrip. Here the destination entry takes its
                // address from feeText and its coordinates from endLatLng instead of from
                // endPlace.
                for (int i = 0; i < stopAdapter.items.size(); i++) {
                    if (!stopAdapter.items.get(i).toString().trim().isEmpty()) {
                    } else {
                        showMessage(getString(R.string.error_empty_stop));
                        return;
                    }
                }
                placesArray = new JSONArray();
                for (int i = 0; i < 3; i++) {
                    if (stopPlaces.containsKey(i)) {
                        placesArray.put(stopPlaces.get(i));
                    }
                }
                currentPlaceJson = new JSONObject();
                currentPlaceJson.put("address", binding.feeText.getText().toString());
                currentPlaceJson.put("latitude", String.valueOf(endLatLng.latitude));
                currentPlaceJson.put("longitude", String.valueOf(endLatLng.longitude));
                currentPlaceJson.put("vCountry", endPlace.getCity());
                currentPlaceJson.put("PlaceName", endPlace.getRegion());
                currentPlaceJson.put("cityName", endPlace.getAddress());
                currentPlaceJson.put("placeID", endPlace.getPlaceName());
                placesArray.put(currentPlaceJson);
                placesJson.put("places", placesArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Callback callback = new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    hideProgress();
                    Bundle bundle = new Bundle();
                    bundle.putString("isRideBack", isReturnTrip ? "Yes" : "No");
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            bundle.putString("result", "Success");
                            logEvent("createTripEvent", bundle);
                            showShareDialog(response.body().getShareRideTitle(), response.body().getShareRideMessage());
                        } else {
                            bundle.putString("result", "Failure");
                            logEvent("createTripEvent", bundle);
                            showAlertMessage(response.body().getMessage()+"");
                        }

                    } else {
                        bundle.putString("result", "Failure");
                        logEvent("createTripEvent", bundle);
                        showAlertMessage(response.message() + "");
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    hideProgress();
                    Log.d("mytag", "onFailure: " + t.getMessage());
                    showAlertMessage(t.getMessage() + "");
                }
            };
            showProgress(false);
            // The recurring driver offer sends the start, the places JSON, the return flag, the
            // recurring start and return times, the searchEdit text, the seat count, the seat
            // option and the day list.
            WebServiceHelper.createTripRecurring(
                    binding.startText.getText().toString(),
                    String.valueOf(startLatLng.latitude),
                    String.valueOf(startLatLng.longitude),
                    placesJson.toString(),

                    isReturnTrip ? "Yes" : "No",
                    binding.footerFirst.getText().toString(),
                    binding.buttonText.getText().toString(),
                    binding.searchEdit.getText().toString(),
                    String.valueOf(passengerCount),
                    isFirstOptionOn ? "1" : "0",
                    alldays
            ).enqueue(callback);
        } else {
            showMessage(getString(R.string.error_select_days));
        }
    }

    public void submitSingleTrip() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showMessage(getString(R.string.error_no_internet));
            return;
        }
        // Passenger one-time request. A successful reply stores the match list for the share
        // dialog and logs createTripEvent, and a transport failure logs nothing.
        Callback callback = new Callback<AvailableMatchesBaseModel>() {
            @Override
            public void onResponse(Call<AvailableMatchesBaseModel> call, Response<AvailableMatchesBaseModel> response) {
                hideProgress();
                Bundle bundle = new Bundle();
                bundle.putString("isRideBack", isReturnTrip ? "Yes" : "No");
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        bundle.putString("result", "Success");
                        logEvent("createTripEvent", bundle);
                        matchesResponse = response.body();
                        showShareDialog(response.body().getShareRideTitle(), response.body().getShareRideMessage());
                    } else {
                        bundle.putString("result", "Failure");
                        logEvent("createTripEvent", bundle);
                        showAlertMessage(response.body().getMessage());
                    }
                } else {
                    bundle.putString("result", "Failure");
                    logEvent("createTripEvent", bundle);
                    showAlertMessage(response.message());
                }
            }

            @Override
            public void onFailure(Call<AvailableMatchesBaseModel> call, Throwable t) {
                hideProgress();
                showAlertMessage(t.getMessage() + "");
            }
        };
        showProgress(false);
        // Sends no stops, only start and end, with the pickup date and time from summaryText and
        // totalText and the return date and time from emptyText and sectionText.
        WebServiceHelper.SearchTrip(
                binding.startText.getText().toString(),
                String.valueOf(startLatLng.latitude),
                String.valueOf(startLatLng.longitude),
                binding.feeText.getText().toString(),
                String.valueOf(endLatLng.latitude),
                String.valueOf(endLatLng.longitude),
                "0",
                "One Time",
                isReturnTrip ? "Yes" : "No",
                String.valueOf(passengerCount),
                "",
                "No",
                "",
                binding.summaryText.getText().toString(),
                binding.emptyText.getText().toString(),
                "",
                "",
                binding.totalText.getText().toString(),
                binding.sectionText.getText().toString(),
                "Online",
                binding.searchEdit.getText().toString(),
                startPlace.getCity(),
                startPlace.getRegion(),
                startPlace.getAddress(),
                endPlace.getPlaceName(),
                endPlace.getCity(),
                endPlace.getRegion(),
                endPlace.getAddress(),
                endPlace.getPlaceName()
        ).enqueue(callback);
    }

    private void showShareDialog(String title, String shareText) {
        new ConfirmationDialog(currentActivity, getString(R.string.title_share_ride), title,
                getString(R.string.btn_share), getString(R.string.btn_not_now), new DialogActionListener() {
            @Override
            public void onNegativeClick(AlertDialog dialog) {
                // "Not now" path. Users other than "D" in one-time mode go to the match screen
                // when a match list exists and the activity stays open. In recurring mode they
                // return RESULT_OK and finish. "D" users simply finish. The test here is against
                // "D", not "P".
                dialog.dismiss();
                if (!getIntent().getStringExtra("getUserType").equals("D")) {
                    if (!isRecurringMode) {
                        if (matchesResponse != null) {
                            ActivityNavigator.openAvailabilityMatch(currentActivity, false, new Gson().toJson(matchesResponse), false);
                        }
                        return;
                    } else {
                        setResult(RESULT_OK);
                    }
                }
                finish();
            }

            @Override
            public void onPositiveClick(AlertDialog dialog) {
                // Shares the server's message plus WebServiceHelper.SHAREAPPURL through a chooser.
                // Its return, under 20012, runs the same navigation as "Not now" in
                // onActivityResult.
                Intent Searchtrip = new Intent(android.content.Intent.ACTION_SEND);
                Searchtrip.setType("text/plain");
                Searchtrip.putExtra(android.content.Intent.EXTRA_TEXT, shareText + "\n" + WebServiceHelper.SHAREAPPURL);
                startActivityForResult(Intent.createChooser(Searchtrip, "Share Trip Using :"), 20012);
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The profile-banner return is handled first and leaves before hideProgress and the
        // result-code checks.
        if (requestCode == 1523) {
            updateProfileBanner();
            return;
        }
        hideProgress();
        if (resultCode == RESULT_OK) {
            if (requestCode == pickupRequestCode) {
                // On RESULT_OK the intent is expected to carry a SavedLocation. A place without
                // coordinates is rejected before anything is stored, so the previous start stays.
                SavedLocation savedLocation = data.getParcelableExtra("place_selected_intent_key");
                if (savedLocation.getLatLng() == null) {
                    showErrorDialog(getString(R.string.error_place_not_found));
                    return;
                }
                fromRecentSearch = false;
                startPlace = savedLocation;
                // A chosen place hides the recent-search list and shows the normal place rows.
                binding.rowFourth.setVisibility(View.VISIBLE);
                binding.buttonLayout.setVisibility(View.GONE);
                // The text is parsed with Html.fromHtml, so markup in the note or region is
                // rendered rather than shown literally.
                binding.startText.setText(Html.fromHtml(savedLocation.getNote() + " " + savedLocation.getRegion()));
                startLatLng = savedLocation.getLatLng();
                // The fare is requested only once the other end has text, because
                // requestFareCalculation reads both coordinate pairs.
                if (!binding.feeText.getText().toString().isEmpty()) {
                    requestFareCalculation();
                }
            } else if (requestCode == dropoffRequestCode) {
                binding.rowFourth.setVisibility(View.VISIBLE);
                binding.buttonLayout.setVisibility(View.GONE);
                SavedLocation savedLocation = data.getParcelableExtra("place_selected_intent_key");
                if (savedLocation.getLatLng() == null) {
                    showErrorDialog(getString(R.string.error_place_not_found));
                    return;
                }
                fromRecentSearch = false;
                binding.feeText.setText(Html.fromHtml(savedLocation.getNote() + " " + savedLocation.getRegion()));
                endLatLng = savedLocation.getLatLng();
                endPlace = savedLocation;
                if (!binding.startText.getText().toString().isEmpty()) {
                    requestFareCalculation();
                }
            } else if ((requestCode <= (stopRequestBase + 5)) && (requestCode >= stopRequestBase)) {
                try {
                    binding.rowFourth.setVisibility(View.VISIBLE);
                    binding.buttonLayout.setVisibility(View.GONE);
                    SavedLocation savedLocation = data.getParcelableExtra("place_selected_intent_key");
                    if (savedLocation.getLatLng() == null) {
                        showErrorDialog(getString(R.string.error_place_not_found));
                        return;
                    }
                    fromRecentSearch = false;
                    currentPlaceJson = new JSONObject();
                    currentPlaceJson.put("address", savedLocation.getRegion());
                    currentPlaceJson.put("latitude", String.valueOf(savedLocation.getLatLng().latitude));
                    currentPlaceJson.put("longitude", String.valueOf(savedLocation.getLatLng().longitude));
                    currentPlaceJson.put("vCountry", savedLocation.getCity());
                    currentPlaceJson.put("PlaceName", savedLocation.getRegion());
                    currentPlaceJson.put("cityName", savedLocation.getAddress());
                    currentPlaceJson.put("placeID", savedLocation.getPlaceName());
                    // The request code minus the base recovers the row index, so code 1201 stores
                    // under key 1.
                    stopPlaces.put(requestCode - stopRequestBase, currentPlaceJson);
                    Log.d("mytag", "onActivityResult: " + stopPlaces.size() + " size of Array " + stopList.size());
                    stopAdapter.setItem(requestCode - stopRequestBase, savedLocation.getNote() + " " + savedLocation.getRegion());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == cardRequestCode) {
                // The card list may return without a "data" extra, in which case the card label is
                // left as it was.
                if (data.hasExtra("data")) {
                    loadCardDetail(data.getStringExtra("data"));
                }
            }
        } else if ((requestCode <= (stopRequestBase + 5)) && (requestCode >= stopRequestBase) && reopenedStopPlace != null) {
            stopPlaces.put(requestCode - stopRequestBase, reopenedStopPlace);
        }

        // Reached for any result code, because no branch above handles 20012. It runs the same
        // navigation as the "Not now" choice in showShareDialog.
        if (requestCode == 20012) {
            if (!getIntent().getStringExtra("getUserType").equals("D")) {
                if (!isRecurringMode) {
                    if (matchesResponse != null) {
                        ActivityNavigator.openAvailabilityMatch(currentActivity, false, new Gson().toJson(matchesResponse), false);
                    }
                    return;
                } else {
                    setResult(RESULT_OK);
                }
            }
            finish();
        }

    }

    /**
     * Runs from onCreate for drivers and again when VehicleDetailActivity returns, so the banner
     * follows the profile's current state.
     */
    private void updateProfileBanner() {
        // A flag of 1 replaces the form with the profile banner. The frame's tag carries the
        // action that onProfileBannerClick checks.
        if (ProfileManager.getUser().getIsProfileInCompleteCreateRide() == 1) {
            binding.frameLayout.setVisibility(View.VISIBLE);
            binding.mainScroll.setVisibility(View.GONE);
            binding.frameLayout.setTag(ProfileManager.getUser().getPendingProfileAction());
            binding.overlayFirst.setText(ProfileManager.getUser().getPendingProfileTitle() + "");
            binding.overlaySecond.setText(ProfileManager.getUser().getPendingProfileMessage() + "");
        } else {
            binding.frameLayout.setVisibility(View.GONE);
            binding.mainScroll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Needs both startLatLng and endLatLng. Its callers run it only when the other end's text is
     * filled or when a recent-search row has supplied both ends.
     */
    private void requestFareCalculation() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showMessage(getString(R.string.error_no_internet));
            return;
        }
        Callback callback = new Callback<CalculateFareResponse>() {
            @Override
            public void onResponse(Call<CalculateFareResponse> call, Response<CalculateFareResponse> response) {
                hideProgress();
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        fareResponse = response.body();
                        // The passenger count is read back from the label text, which every path
                        // that changes passengerCount also updates.
                        int numberOfpassenger = Integer.valueOf(binding.detailLabel.getText().toString().trim());
                        updateFareDisplay(numberOfpassenger);
                    } else {
                        showAlertMessage(response.body().getMessage());
                    }
                } else {
                    showAlertMessage(response.message());
                }
            }

            @Override
            public void onFailure(Call<CalculateFareResponse> call, Throwable t) {
                hideProgress();
                showAlertMessage(t.getMessage() + "");
            }
        };
        showProgress(false);
        // Only coordinates are sent, together with the fixed value 1. The reply lists fares per
        // passenger count, so a later count change needs no new request.
        WebServiceHelper.CalculateFare(
                String.valueOf(startLatLng.latitude),
                String.valueOf(startLatLng.longitude),
                String.valueOf(endLatLng.latitude),
                String.valueOf(endLatLng.longitude),
                1
        ).enqueue(callback);
    }

    /**
     * Re-keys the surviving stop entries as 0, 1, 2 in their old order. For example, keys {0, 2}
     * become {0, 1}. Only keys below 3 are kept.
     */
    private void compactStopPlaces() {
        ArrayList<JSONObject> temp = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            if (stopPlaces.containsKey(i)) {
                temp.add(stopPlaces.get(i));
            }
        }

        stopPlaces.clear();

        for (int i = 0; i < temp.size(); i++) {
            stopPlaces.put(i, temp.get(i));
        }
    }

    private void loadCardDetail(String response) {
        try {
            // The card list returns the card as JSON. A parse failure is printed and the label
            // keeps its previous text.
            cardDetail = new Gson().fromJson(response, CardListDetail.class);
            binding.dateLabel.setText(cardDetail.getCardnumber());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadRecentSearches() {
        // When offline it leaves quietly, with no message, and the place rows keep their layout
        // state.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            return;
        }
        // Hides both the place rows and the history list until the reply decides which one to
        // show.
        binding.rowFourth.setVisibility(View.GONE);
        binding.buttonLayout.setVisibility(View.GONE);
        Callback callback = new Callback<RecentSearchPlaceResponse>() {
            @Override
            public void onResponse(Call<RecentSearchPlaceResponse> call, Response<RecentSearchPlaceResponse> response) {
                if (response.isSuccessful()) {
                    recentSearches = response.body().getSearchhistory();
                    // A non-empty history replaces the place rows with the list. An empty list, an
                    // HTTP error or a failure shows the place rows instead.
                    if (recentSearches != null && recentSearches.size() > 0) {
                        binding.buttonLayout.setVisibility(View.VISIBLE);
                        binding.rowFourth.setVisibility(View.GONE);
                        recentSearchAdapter = new SearchHistoryAdapter(RequestRideActivity.this, recentSearches) {
                            @Override
                            public void onItemClick(int position) {
                                // The start is applied only if both start coordinates are
                                // non-blank. If the end coordinates are blank, startLatLng and
                                // startPlace are still replaced while the text fields stay
                                // unchanged and no fare is requested.
                                if (recentSearches.get(position).getVStartPointLatitude() != null &&
                                        !recentSearches.get(position).getVStartPointLatitude().trim().isEmpty() &&
                                        recentSearches.get(position).getVStartPointLongitude() != null &&
                                        !recentSearches.get(position).getVStartPointLongitude().trim().isEmpty()) {
                                    startLatLng = new LatLng(Double.parseDouble(recentSearches.get(position).getVStartPointLatitude()), Double.parseDouble(recentSearches.get(position).getVStartPointLongitude()));
                                    // The SavedLocation is filled with the same field mapping the
                                    // submit calls read: place id as placeName, point text as
                                    // region, city name as address, and country name as city.
                                    startPlace = new SavedLocation();
                                    startPlace.setPlaceName(recentSearches.get(position).getStartPlaceId());
                                    startPlace.setRegion(recentSearches.get(position).getvStartPoint());
                                    startPlace.setAddress(recentSearches.get(position).getStartCityName());
                                    startPlace.setCity(recentSearches.get(position).getStartCountryName());
                                    startPlace.setLatLng(startLatLng);
                                    if (recentSearches.get(position).getVEndPointLatitude() != null &&
                                            !recentSearches.get(position).getVEndPointLatitude().trim().isEmpty() &&
                                            recentSearches.get(position).getVEndPointLongitude() != null &&
                                            !recentSearches.get(position).getVEndPointLongitude().trim().isEmpty()) {
                                        endLatLng = new LatLng(Double.parseDouble(recentSearches.get(position).getVEndPointLatitude()), Double.parseDouble(recentSearches.get(position).getVEndPointLongitude()));
                                        endPlace = new SavedLocation();
                                        endPlace.setPlaceName(recentSearches.get(position).getEndPlaceId());
                                        endPlace.setRegion(recentSearches.get(position).getVEndPoint());
                                        endPlace.setAddress(recentSearches.get(position).getEndCityName());
                                        endPlace.setCity(recentSearches.get(position).getEndCountryName());
                                        endPlace.setLatLng(endLatLng);
                                        fromRecentSearch = true;
                                        recentEndLatitude = recentSearches.get(position).getVEndPointLatitude();
                                        recentEndLongitude = recentSearches.get(position).getVEndPointLongitude();
                                        binding.startText.setText(recentSearches.get(position).getVStartPoint());
                                        binding.feeText.setText(recentSearches.get(position).getVEndPoint());
                                        binding.buttonLayout.setVisibility(View.GONE);
                                        binding.rowFourth.setVisibility(View.VISIBLE);
                                        // Both ends are known at this point, so the fare is
                                        // fetched right away.
                                        requestFareCalculation();
                                    }
                                }
                            }
                        };
                        binding.secondList.setAdapter(recentSearchAdapter);
                    } else {
                        binding.buttonLayout.setVisibility(View.GONE);
                        binding.rowFourth.setVisibility(View.VISIBLE);
                    }
                } else {
                    showMessage(response.message());
                    binding.buttonLayout.setVisibility(View.GONE);
                    binding.rowFourth.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<RecentSearchPlaceResponse> call, Throwable t) {
                binding.buttonLayout.setVisibility(View.GONE);
                binding.rowFourth.setVisibility(View.VISIBLE);
            }
        };
        WebServiceHelper.recentSearch().enqueue(callback);
    }

    /**
     * Returns null for a null date or for text that does not match the pattern, because the
     * ParsePosition form of parse does not throw. The date and time are joined with a space and
     * trimmed, so an empty time parses just the date.
     */
    private Date parseDate(String showDate, String FORMAT_OUT, String time) {
        if (showDate == null)
            return null;
        ParsePosition pos = new ParsePosition(0);
        SimpleDateFormat sdfout = new SimpleDateFormat(FORMAT_OUT);
        return sdfout.parse((showDate + " " + time).trim(), pos);
    }

    private void onStartDateSet(DatePicker view, int year, int month, int day) {
        SimpleDateFormat format1 = new SimpleDateFormat("EEEE");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Built only for the weekday text, which the final setText below replaces.
        Date date = new Date(year, month, day - 1);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, Integer.parseInt(String.valueOf(year)));
        // Calendar.MONTH is zero-based, as is the picker's month, so the value is passed
        // unchanged.
        calendar.set(Calendar.MONTH, Integer.parseInt(String.valueOf(month)));
        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(String.valueOf(day)));
        String strPickDate = (format.format(calendar.getTime()));
        String s = format1.format(date);
        binding.emptyText.setText(s + "");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Only the yyyy-MM-dd text remains, which is the pattern parseDate expects when
        // onDropoffTimeClick reads this field.
        binding.emptyText.setText(strPickDate);
    }

    private void onStartTimeSet(TimePickerDialog mic_view, int hourOfDay, int minute, int second) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, 15);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(Calendar.HOUR_OF_DAY, Integer.parseInt(String.valueOf(hourOfDay)));
        calendar2.set(Calendar.MINUTE, Integer.parseInt(String.valueOf(minute)));
        String strHrsToShow = (format.format(calendar2.getTime()));
        // Writes the recurring start time and clears the recurring return time, because that time
        // was checked against the old start and must be chosen again.
        binding.footerFirst.setText(strHrsToShow);
        binding.buttonText.setText("");
    }

    private void onReturnDateSet(DatePicker view, int year, int month, int day) {
        SimpleDateFormat format1 = new SimpleDateFormat("EEEE");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(year, month, day - 1);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, Integer.parseInt(String.valueOf(year)));
        calendar.set(Calendar.MONTH, Integer.parseInt(String.valueOf(month)));
        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(String.valueOf(day)));
        String strPickDate = (format.format(calendar.getTime()));
        String s = format1.format(date);
        // As in onStartDateSet, the weekday text is immediately replaced, leaving summaryText in
        // yyyy-MM-dd form for onPickupTimeSet.
        binding.summaryText.setText(s + "");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        binding.summaryText.setText(strPickDate);
    }

    private void onReturnTimeSet(TimePickerDialog mic_view, int hourOfDay, int minute, int second) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(Calendar.HOUR_OF_DAY, Integer.parseInt(String.valueOf(hourOfDay)));
        calendar2.set(Calendar.MINUTE, Integer.parseInt(String.valueOf(minute)));
        // Clones the chosen time and overwrites the clone's hour and minute with footerFirst's, so
        // both calendars differ only in time of day.
        Calendar calendarSelect = (Calendar) calendar2.clone();
        String timeStr = binding.footerFirst.getText().toString();
        // footerFirst must hold "HH:mm". onReturnTimeClick opens this picker only when it is
        // non-empty.
        String[] strSplit = timeStr.split(":");
        calendarSelect.set(Calendar.HOUR_OF_DAY, Integer.parseInt(strSplit[0]));
        calendarSelect.set(Calendar.MINUTE, Integer.parseInt(strSplit[1]));
        // A return earlier than the start is refused, and an equal time is accepted. With a start
        // of 08:00, picking 07:30 shows the error and picking 08:00 sets "08:00".
        if (calendarSelect.getTimeInMillis() > calendar2.getTimeInMillis()) {
            showMessage(getString(R.string.error_time_in_past));
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(String.valueOf(hourOfDay)));
            calendar.set(Calendar.MINUTE, Integer.parseInt(String.valueOf(minute)));
            String strHrsToShow = (format.format(calendar.getTime()));
            binding.buttonText.setText(strHrsToShow);
        }
    }

    //Set Pick UP time on text....
    private void onPickupTimeSet(TimePickerDialog mic_view, int hourOfDay, int minute, int second) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        // The earliest allowed moment is now plus 15 minutes with seconds cleared. With the
        // current time at 10:00 and today's date, 10:10 is refused, 10:15 is accepted, and any
        // time on a later date passes.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, 15);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Calendar mpcalendar = Calendar.getInstance();
        // The chosen hour and minute are applied to the pickup date from summaryText. Changing
        // that date does not recheck a pickup time already set.
        mpcalendar.setTime(parseDate(binding.summaryText.getText().toString(), "yyyy-MM-dd", ""));
        mpcalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        mpcalendar.set(Calendar.MINUTE, minute);
        if (mpcalendar.getTimeInMillis() >= calendar.getTimeInMillis()) {
            Calendar calendar2 = Calendar.getInstance();
            calendar2.set(Calendar.HOUR_OF_DAY, Integer.parseInt(String.valueOf(hourOfDay)));
            calendar2.set(Calendar.MINUTE, Integer.parseInt(String.valueOf(minute)));
            String strHrsToShow = (format.format(calendar2.getTime()));
            int myHour = hourOfDay % 12;
            binding.totalText.setText(strHrsToShow);
        } else {
            showMessage(getString(R.string.error_time_in_past));
        }
    }

}
