package com.melrivia.android.presenter.tripdetails.recurring;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import com.melrivia.android.R;
import com.melrivia.android.models.CardListDetail;
import com.melrivia.android.models.UpcomingTripUserModel;
import com.melrivia.android.user_interface.activities.CardListActivity;
import com.melrivia.android.web_services.responses.BaseResponse;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import unnamed.BlackToolbarContentBinding;
import unnamed.BaseActivity;
import unnamed.ConfirmationDialog;
import unnamed.DialogActionListener;
import unnamed.ImageDateUtils;
import unnamed.RecurringTripViewModel;
import unnamed.StringDateUtils;

/**
 * Activity to view trip details
 * from a list of trips that repeat
 */
public class RecurringTripDetailUserActivity extends BaseActivity {

    RecurringTripViewModel viewModel;
    BlackToolbarContentBinding binding;
    private CardListDetail cardDetail;
    /**
     * tripModel : trip whose details are shown
     */
    UpcomingTripUserModel tripModel;
    boolean isExpanded;
    /**
     * Holds the selected day numbers as a comma list in ascending order, for example "1,3,5".
     * validateAndSave rebuilds it on each attempt, and updateTrip sends it.
     */
    String days = "";
    /**
     * cardListRequestCode : request code to be passed to launching card list activity
     */
    int cardListRequestCode = 30;
    /**
     * Index of the chosen way to apply changes, sent as text by updateTrip. It starts at 0 to
     * match the item shown checked in showApplyChangesDialog.
     */
    int choice = 0;

    /**
     * Method to expand the given view
     * with a height animation
     *
     * @param view : view to expand
     */
    public static void expand(final View view) {
        // Measures the view first so its natural height is known before the layout height is
        // forced down.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        // Starts at one pixel so the view can be made visible without showing its content at full
        // height on the first frame.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame it switches to WRAP_CONTENT rather than keeping the measured
                // pixel height. This lets the view follow later content changes.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? LinearLayout.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // Runs for two milliseconds per dp of height. For example, 300 px at density 2.0 is 150
        // dp, so the animation lasts 300 ms.
        a.setDuration((int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density) * 2);
        view.startAnimation(a);
    }

    /**
     * Method to collapse the given view
     * with a height animation
     *
     * @param view : view to collapse
     */
    public static void collapse(final View view) {
        // Uses the height from the last measure pass. A view that was never measured gives 0 here,
        // which means a zero-length animation.
        final int initialHeight = view.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the view is hidden rather than set to height 0. expand
                // overwrites the height before it shows the view again.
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
        // Uses the same two milliseconds per dp rule as expand.
        a.setDuration((int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density) * 2);
        view.startAnimation(a);
    }

    /**
     * Method to bind view and data
     * observers
     */
    private void bindObservers() {
        viewModel.loadingState.observe(this, this::onLoadingChanged);
        viewModel.updateResult.observe(this, this::onSaveResponse);
        // A period result is handled as a cancel. Both it and the update result close the screen
        // on success.
        viewModel.actionResult.observe(this, this::onCancelResponse);
        binding.timeText.setOnClickListener(this::onTimeClick);
    }

    /**
     * Method to handle view callback
     * on save click
     *
     * @param view : view triggering the click event
     */
    private void onSaveClick(View view) {
        validateAndSave();
    }

    /**
     * Method to handle view callback
     * on collapse toggle click
     *
     * @param view : view triggering the click event
     */
    private void onCollapseToggleClick(View view) {
        // The two toggles act as one switch. Tapping collapse while collapsed runs the expand
        // handler. That handler sees isExpanded false and expands, so the calls never bounce back
        // and forth.
        if (!isExpanded) {
            binding.expandToggle.performClick();
            return;
        }
        binding.collapseToggle.setSelected(true);
        binding.expandToggle.setSelected(false);
        isExpanded = false;
        // Animates the sibling views in the container into their new positions while the height
        // animation runs.
        TransitionManager.beginDelayedTransition((ViewGroup) findViewById(R.id.container), new AutoTransition());
        collapse(binding.expandableLayout);
    }

    /**
     * Method to handle view callback
     * on expand toggle click
     *
     * @param view : view triggering the click event
     */
    private void onExpandToggleClick(View view) {
        // This mirrors the collapse handler: tapping expand while already expanded collapses
        // instead.
        if (isExpanded) {
            binding.collapseToggle.performClick();
            return;
        }
        binding.collapseToggle.setSelected(false);
        binding.expandToggle.setSelected(true);
        isExpanded = true;
        TransitionManager.beginDelayedTransition((ViewGroup) findViewById(R.id.container), new AutoTransition());
        expand(binding.expandableLayout);
    }

    /**
     * Method to handle cancel result callback
     *
     * @param result : data received
     */
    private void onCancelResponse(BaseResponse result) {
        // A null or failed response leaves the screen open. Only success returns RESULT_OK.
        if (result != null && result.isSuccess()) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Method to handle save response callback
     *
     * @param result : data received
     */
    private void onSaveResponse(BaseResponse result) {
        if (result != null && result.isSuccess()) {
            setResult(RESULT_OK);
            finish();
        }
    }


    /**
     * Method to handle the state of
     * the activity
     *
     * @param isLoading : loading state received
     */
    private void onLoadingChanged(Boolean isLoading) {
        // A null value is ignored. true shows the progress and false hides it.
        if (isLoading != null) {
            if (isLoading) {
                showProgress(false);
            } else {
                hideProgress();
            }
        }
    }

    /**
     * Method to handle add card click
     *
     * @param view : view triggering the click event
     */
    private void onCardClick(View view) {
        Intent intentCard = new Intent(this, CardListActivity.class);
        startActivityForResult(intentCard, cardListRequestCode);
    }

    /**
     * Method to handle time view click
     *
     * @param view : view triggering the click event
     */
    private void onTimeClick(View view) {
        final Calendar calendar = Calendar.getInstance();
        // The picker opens at now plus 15 minutes, which can roll over the hour. For example,
        // 10:50 opens as 11:05.
        calendar.add(Calendar.MINUTE, 15);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        TimePickerDialog pickerFragment = TimePickerDialog.newInstance(
                this::setTimeText,
                hour,
                minute,
                false
        );
        pickerFragment.show(currentActivity.getSupportFragmentManager(), "TimePickerdialog");
    }

    /**
     * Method to set the time from
     * the fragment
     *
     * @param fragment : time picker
     * @param hour     : selected hour
     * @param minute   : selected minute
     * @param sec      : selected second
     */
    private void setTimeText(TimePickerDialog fragment, int hour, int minute, int sec) {
        // Only the picker's hour and minute are shown, in 24-hour form. For example, 9 and 5
        // become "09:05". sec is not used.
        DateFormat systemDateFormat = new SimpleDateFormat("HH:mm");
        Calendar calendarTime = Calendar.getInstance();
        calendarTime.add(Calendar.MINUTE, 15);
        Calendar c1 = Calendar.getInstance();
        c1.set(Calendar.HOUR_OF_DAY, hour);
        c1.set(Calendar.MINUTE, minute);
        Calendar startTime = Calendar.getInstance();

        startTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(String.valueOf(hour)));
        startTime.set(Calendar.MINUTE, Integer.parseInt(String.valueOf(minute)));
        String time = systemDateFormat.format(startTime.getTime());
        binding.timeText.setText(time);
    }

    /**
     * Method to load the data object
     *
     * @param cardDetailData : card details received
     */
    private void loadCard(String cardDetailData) {
        try {
            // cardDetail is assigned only after parsing returns. If parsing throws, the previously
            // chosen card stays in place.
            cardDetail = new Gson().fromJson(cardDetailData, CardListDetail.class);
            binding.cardNumberText.setText(cardDetail.getCardnumber());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Method to validate entered details
     * and perform the save operation
     */
    private void validateAndSave() {
        String errorMessage;
        // A time is always required. An end date is required only while the expandable section is
        // open.
        if (!StringDateUtils.hasValue(binding.timeText.getText().toString()) ||
                (isExpanded && !StringDateUtils.hasValue(binding.endDateText.getText().toString()))) {
            errorMessage = getString(R.string.error_min_one_field);
        } else {
            // Reset here so that repeated save attempts do not append to the previous result.
            days="";
            if (binding.day1Text.isSelected()) {
                // Each selected day is prefixed with a comma, and the leading comma is removed
                // later. For example, days 1, 3 and 5 give ",1,3,5", which becomes "1,3,5".
                days += ",1";
            }
            if (binding.day2Text.isSelected()) {
                days += ",2";
            }
            if (binding.day3Text.isSelected()) {
                days += ",3";
            }
            if (binding.day4Text.isSelected()) {
                days += ",4";
            }
            if (binding.day5Text.isSelected()) {
                days += ",5";
            }
            if (binding.day6Text.isSelected()) {
                days += ",6";
            }
            if (binding.day7Text.isSelected()) {
                days += ",7";
            }
            // A length above one means at least one day was selected. An empty string falls
            // through to the select-a-day error.
            if (days.length() > 1) {
                days = days.substring(1);
                // This is an exact string comparison, ignoring case only. The stored days count as
                // unchanged only when they use the same ascending order with no spaces. Unchanged
                // days lead to the choice dialog; changed days lead to the confirmation dialog.
                if(days.equalsIgnoreCase(tripModel.getDays())){
                    showApplyChangesDialog();
                }else{
                    confirmApplyToAllTrips();
                }
                // No save happens here. The trip is saved later from whichever dialog was shown.
                return;
            }
            errorMessage = getString(R.string.error_select_a_day);
        }
        showMessage(errorMessage);
    }

    /**
     * Marks the stored days as selected. Entries may have surrounding spaces, and values outside 1
     * to 7 are ignored. If the stored days are null, the error is logged and no day is selected.
     */
    private void selectDays(){
        try{
            String[] ids = tripModel.getDays().split(",");
            List<String> daysList= Arrays.asList(ids);
            for(String d:daysList){
                if(d.trim().equalsIgnoreCase("1")){
                    binding.day1Text.setSelected(true);
                }
                if(d.trim().equalsIgnoreCase("2")){
                    binding.day2Text.setSelected(true);
                }
                if(d.trim().equalsIgnoreCase("3")){
                    binding.day3Text.setSelected(true);
                }
                if(d.trim().equalsIgnoreCase("4")){
                    binding.day4Text.setSelected(true);
                }
                if(d.trim().equalsIgnoreCase("5")){
                    binding.day5Text.setSelected(true);
                }

                if(d.trim().equalsIgnoreCase("6")){
                    binding.day6Text.setSelected(true);
                }

                if(d.trim().equalsIgnoreCase("7")){
                    binding.day7Text.setSelected(true);
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Method to set click listeners of
     * child views
     */
    private void setClickListeners() {
        binding.collapseToggle.setOnClickListener(this::onCollapseToggleClick);
        binding.expandToggle.setOnClickListener(this::onExpandToggleClick);
    }

    /**
     * Method to populate the views with
     * the trip data and set click listeners
     */
    private void populateFields() {
        binding.startPointText.setText(tripModel.getvStartPoint());
        binding.endPointText.setText(tripModel.getVEndPoint());
        binding.timeText.setText(ImageDateUtils.formatTime(tripModel.getTRideTime()));
        binding.aboutTripText.setText(tripModel.getAboutTrip());
        // Builds the card from the trip, so updateTrip has a card id even if the user never picks
        // another card.
        cardDetail=new CardListDetail();
        cardDetail.setiUserCardStoreId(tripModel.getiUserCardStoreId());
        cardDetail.setCardnumber(tripModel.getCardNumber());
        binding.cardNumberText.setText(cardDetail.getCardnumber());
        // Must run before any save attempt, because validateAndSave compares the selected days
        // against the stored days.
        selectDays();
        setClickListeners();
        binding.saveButton.setOnClickListener(this::onSaveClick);
        binding.day1Text.setOnClickListener(this::toggleDay1);
        binding.day2Text.setOnClickListener(this::toggleDay2);
        binding.day3Text.setOnClickListener(this::toggleDay3);
        binding.day4Text.setOnClickListener(this::toggleDay4);

        binding.day5Text.setOnClickListener(this::toggleDay5);
        binding.day6Text.setOnClickListener(this::toggleDay6);
        binding.day7Text.setOnClickListener(this::toggleDay7);
    }

    private void toggleDay1(View view){
        // The selected state is the only record of a day's choice. validateAndSave reads it back
        // directly.
        binding.day1Text.setSelected(!binding.day1Text.isSelected() ? true : false);
    }

    private void toggleDay2(View view){
        binding.day2Text.setSelected(!binding.day2Text.isSelected() ? true : false);
    }

    private void toggleDay3(View view) {
        binding.day3Text.setSelected(!binding.day3Text.isSelected() ? true : false);
    }

    private void toggleDay4(View view){
        binding.day4Text.setSelected(!binding.day4Text.isSelected() ? true : false);
    }

    private void toggleDay5(View view){
        binding.day5Text.setSelected(!binding.day5Text.isSelected() ? true : false);
    }

    private void toggleDay6(View view){
        binding.day6Text.setSelected(!binding.day6Text.isSelected() ? true : false);
    }

    private void toggleDay7(View view){
        binding.day7Text.setSelected(!binding.day7Text.isSelected() ? true : false);
    }



    /**
     * Method to perform action on callback
     * received for activity started for result
     *
     * @param requestCode : code that was sent
     * @param resultCode  : code received in response
     * @param data        : data received
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The card is taken whenever the card list returns a "data" extra, whatever the result
        // code.
        if (requestCode == cardListRequestCode && data != null) {
            if (data.hasExtra("data")) {
                loadCard(data.getStringExtra("data"));
            }
        }
    }

    /**
     * Method to proceed from saved instance state
     *
     * @param savedInstanceState : previously saved instance bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_card_diatail);
        viewModel = new ViewModelProvider(this).get(RecurringTripViewModel.class);
        binding.setLifecycleOwner(this);
        binding.cardButton.setVisibility(View.GONE);
        binding.hiddenView.setVisibility(View.GONE);
        // Observers are bound before the trip is read. If there is no trip, the activity finishes
        // right after this.
        bindObservers();
        try {
            // If there are no extras, this throws. The error is caught, tripModel stays null, and
            // the activity finishes below.
            Bundle bundleObject = getIntent().getExtras();
            tripModel = (UpcomingTripUserModel) bundleObject.get("Data");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (tripModel == null) {
            finish();
            return;
        }
        setupToolbar(ImageDateUtils.formatDateTime(tripModel.getDDate(), tripModel.getTRideTime()), Gravity.START);
        binding.cardButton.setOnClickListener(this::onCardClick);
        populateFields();
    }

    /**
     * Method to release the view binding
     * before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        if (binding != null) {
            // The binding is released before super.onDestroy. The null check covers a binding that
            // was never assigned.
            binding.unbind();
        }
        super.onDestroy();
    }

    /**
     * Method to ask for confirmation
     * before applying the changes
     */
    public void confirmApplyToAllTrips() {
        // Only the positive action saves, and it always uses choice 1. The negative action only
        // dismisses.
        ConfirmationDialog dialog = new ConfirmationDialog(
                currentActivity,
                getString(R.string.dialog_title_apply_changes),
                getString(R.string.button_this_time),
                getString(R.string.button_yes),
                getString(R.string.button_cancel),
                new DialogActionListener() {
                    @Override
                    public void onNegativeClick(androidx.appcompat.app.AlertDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick(androidx.appcompat.app.AlertDialog dialog) {
                        // The choice is set before updateTrip because updateTrip reads the field.
                        choice=1;
                        updateTrip();
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * Method to let the user choose
     * how the changes are applied
     */
    public void showApplyChangesDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity, R.style.MyAlertDialogStyle);

        builder.setTitle(R.string.dialog_title_apply_changes);
        // Item 0 is shown checked, and tapping an item stores its index in choice.
        choice = 0;
        builder.setSingleChoiceItems(getResources().getStringArray(R.array.choices_text), 0, this::onChoiceSelected);
        builder.setPositiveButton(getString(R.string.button_yes), this::onConfirmChoice);
        builder.setNegativeButton(getString(R.string.button_cancel), RecurringTripDetailUserActivity::closeDialog);
        builder.create().show();
    }

    private void onConfirmChoice(DialogInterface dialog, int id) {
        dialog.dismiss();
        // The trip is saved with the current value of choice.
        updateTrip();
    }

    /**
     * Method to dismiss the dialog
     * on cancel click
     *
     * @param dialog : dialog displayed
     * @param id     : id of the button clicked
     */
    private static void closeDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * Method to handle selection of choice
     *
     * @param dialog : dialog displayed
     * @param id     : id of the button clicked
     */
    private void onChoiceSelected(DialogInterface dialog, int id) {
        this.choice = id;
    }

    /**
     * Method to send the updated trip
     * details to the view model
     */
    public void updateTrip() {
        // Sends the time as shown, the trimmed trip text, the days from the last validateAndSave,
        // the choice as text, and the card id from cardDetail.
        viewModel.updateUserTrip(tripModel.getRideQueueId(),binding.timeText.getText().toString(), binding.aboutTripText.getText().toString().trim(),days,String.valueOf(choice),cardDetail.getiUserCardStoreId());
    }

}
