/*
 * Lets a driver edit a recurring trip: departure time, note text, auto-accept, the weekdays it
 * runs, and a repeat choice. onCreate reads the trip from the intent extras, fills the views and
 * wires the toggle listeners. The edit state is the selected state of seven day views, the
 * autoAccept and isScheduleExpanded flags, and repeatChoice. On submit, submitChanges validates
 * the input and builds selectedDays; one of two dialogs then sets repeatChoice and calls saveTrip,
 * which sends everything to the view model.
 */
package com.melrivia.android.presenter.tripdetails.recurring;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrivia.android.R;
import com.melrivia.android.models.TripDataDriverModel;
import com.melrivia.android.web_services.responses.BaseResponse;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.BlackToolbarContentBinding;
import unnamed.BreakPointsAdapter;
import unnamed.ConfirmationDialog;
import unnamed.DialogActionListener;
import unnamed.ImageDateUtils;
import unnamed.RecurringTripViewModel;
import unnamed.StringDateUtils;

public class RecurringTripDetailActivity extends BaseActivity {

    TripDataDriverModel       trip;
    BlackToolbarContentBinding binding;
    RecurringTripViewModel    viewModel;
    /**
     * Sent as the last update field: the index tapped in the repeat dialog (0 if none is tapped),
     * or 1 when confirmApplyToAllTrips saves.
     */
    int                         repeatChoice;
    BreakPointsAdapter        breakpointAdapter;
    /**
     * Comma-separated day numbers from 1 to 7, rebuilt by submitChanges and read by saveTrip.
     */
    String                      selectedDays       = "";
    /**
     * Sent as "1" or "0"; changed only through the two auto-accept buttons.
     */
    boolean                     autoAccept;
    /**
     * True while captionLayout is expanded; in that state submitChanges also requires valueText.
     */
    boolean                     isScheduleExpanded;

    /**
     * Negative action of the repeat dialog: closes it without saving.
     */
    private static void closeDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * A tap on Yes while auto-accept is already on is forwarded as a tap on No, so the button
     * works as a toggle; otherwise it selects Yes and turns the flag on.
     */
    private void onAutoAcceptYes(View v) {
        if (autoAccept) {
            binding.titleText.performClick();
        } else {
            binding.titleText.setSelected(false);
            binding.subtitleText.setSelected(true);
            autoAccept = true;
        }
    }

    /**
     * Null or failed responses leave the screen open.
     */
    private void onUpdateResponse(BaseResponse data) {
        if (data != null && data.isSuccess()) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Formats the picked time as 24-hour HH:mm even though the picker shows 12-hour time; for
     * example 9 and 5 become "09:05".
     */
    private void onTimeSet(TimePickerDialog view, int hourOfDay,
                           int minuteOfHour, int second) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(String.valueOf(hourOfDay)));
        cal.set(Calendar.MINUTE,      Integer.parseInt(String.valueOf(minuteOfHour)));
        String timeString = sdf.format(cal.getTime());
        binding.captionText.setText(timeString);
    }

    /**
     * which is the index of the tapped item.
     */
    private void onRepeatChoiceSelected(DialogInterface dialog, int which) {
        repeatChoice = which;
    }

    /**
     * LiveData can deliver null, and unboxing null would throw, hence the outer check; false hides
     * the progress indicator.
     */
    private void showLoading(Boolean show) {
        if (show != null) {
            if (show) {
                showLoading(false);
            } else {
                hideProgress();
            }
        }
    }

    /**
     * Dismisses first, then saves with whatever repeatChoice the last tap left, or 0 if there was
     * no tap.
     */
    private void onRepeatConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        saveTrip();
    }

    /**
     * Mirror of onAutoAcceptYes: a tap on No while auto-accept is already off is forwarded to Yes,
     * which turns it back on.
     */
    private void onAutoAcceptNo(View v) {
        if (!autoAccept) {
            binding.subtitleText.performClick();
        } else {
            binding.titleText.setSelected(true);
            binding.subtitleText.setSelected(false);
            autoAccept = false;
        }
    }

    private void onTripUpdated(BaseResponse model) {
        if (model != null && model.isSuccess()) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void bindViewModel() {
        // updateResult goes to onTripUpdated and actionResult to onUpdateResponse. Both set
        // RESULT_OK and finish on success.
        viewModel.loadingState.observe(this,  this::showLoading);
        viewModel.updateResult.observe(this,  this::onTripUpdated);
        viewModel.actionResult.observe(this,  this::onUpdateResponse);
        binding.captionText.setOnClickListener(this::onTimeClick);
    }

    /**
     * Same forwarding pattern as auto-accept: if the section is already expanded, the tap acts as
     * a tap on priceText and collapses it.
     */
    private void onScheduleModeOn(View v) {
        if (isScheduleExpanded) {
            binding.priceText.performClick();
        } else {
            binding.priceText.setSelected(false);
            binding.totalText.setSelected(true);
            isScheduleExpanded = true;
            // Animates the other layout changes inside container alongside the height animation.
            TransitionManager.beginDelayedTransition(
                    findViewById(R.id.container), new AutoTransition());
            expand(binding.captionLayout);
        }
    }

    /**
     * Shrinks v from its measured height toward 0 in step with interpolatedTime, and on the last
     * frame sets it GONE so it stops taking layout space.
     */
    public static void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }
            @Override public boolean willChangeBounds() { return true; }
        };
        // The duration is 2 ms per dp of height; for example 301 px at density 2.0 is 150 dp,
        // giving 300 ms.
        a.setDuration((int)(initialHeight / v.getContext().getResources().getDisplayMetrics().density) * 2);
        v.startAnimation(a);
    }

    private void populateViews() {
        // startPointText shows the start point and timeText the end point; captionText holds the
        // time text that saveTrip sends.
        binding.startPointText.setText(trip.getvStartPoint());
        binding.timeText.setText(trip.getVEndPoint());
        binding.captionText.setText(ImageDateUtils.formatTime(trip.getTRideTime()));
        binding.plainText.setText(String.valueOf(trip.getiAvailableSeat()));
        binding.searchEdit.setText(trip.getAboutTrip());

        restoreDays();
        bindScheduleToggles();
        bindAutoAcceptButtons();

        binding.actionButton.setOnClickListener(this::onSubmitClick);
        // label through detailsText stand for days 1 through 7 in this order, the same mapping
        // used by restoreDays and submitChanges.
        binding.label.setOnClickListener(this::toggleDay1);
        binding.dateText.setOnClickListener(this::toggleDay2);
        binding.secondaryText.setOnClickListener(this::toggleDay3);
        binding.summaryText.setOnClickListener(this::toggleDay4);
        binding.emptyText.setOnClickListener(this::toggleDay5);
        binding.noteText.setOnClickListener(this::toggleDay6);
        binding.detailsText.setOnClickListener(this::toggleDay7);
    }

    /**
     * If the section is already collapsed, the tap is forwarded to totalText, which expands it.
     */
    private void onScheduleModeOff(View v) {
        if (!isScheduleExpanded) {
            binding.totalText.performClick();
        } else {
            binding.priceText.setSelected(true);
            binding.totalText.setSelected(false);
            isScheduleExpanded = false;
            TransitionManager.beginDelayedTransition(
                    findViewById(R.id.container), new AutoTransition());
            collapse(binding.captionLayout);
        }
    }

    /**
     * Checks run in order and the first failure shows its message: empty time, then empty
     * valueText while the schedule is expanded, then no day selected.
     */
    private void submitChanges() {
        int msgRes;
        if (!StringDateUtils.hasValue(binding.captionText.getText().toString())) {
            msgRes = R.string.error_user_name;
        } else if (isScheduleExpanded && !StringDateUtils.hasValue(binding.valueText.getText().toString())) {
            msgRes = R.string.error_schedule_name;
        } else {
            // Each selected day appends ",n"; for example days 1, 3 and 5 give ",1,3,5", and the
            // leading comma is stripped below, leaving "1,3,5".
            selectedDays = "";
            if (binding.label.isSelected())         selectedDays = selectedDays + "," + 1;
            if (binding.dateText.isSelected())      selectedDays = selectedDays + "," + 2;
            if (binding.secondaryText.isSelected()) selectedDays = selectedDays + "," + 3;
            if (binding.summaryText.isSelected())   selectedDays = selectedDays + "," + 4;
            if (binding.emptyText.isSelected())     selectedDays = selectedDays + "," + 5;
            if (binding.noteText.isSelected())      selectedDays = selectedDays + "," + 6;
            if (binding.detailsText.isSelected())   selectedDays = selectedDays + "," + 7;

            // A length above 1 means at least one day was added.
            if (selectedDays.length() > 1) {
                selectedDays = selectedDays.substring(1);
                // Unchanged days (compared ignoring case) open the repeat-choice dialog; changed
                // days, or a null saved value, go to confirmApplyToAllTrips instead.
                if (selectedDays.equalsIgnoreCase(trip.getDays())) {
                    showRepeatChoiceDialog();
                } else {
                    confirmApplyToAllTrips();
                }
                return;
            }
            // Reached only when no day is selected; selectedDays stays empty.
            msgRes = R.string.error_invalid_schedule;
        }
        showMessage(getString(msgRes));
    }

    /**
     * Each day toggle flips its view's selected state, which submitChanges reads later.
     */
    private void toggleDay7(View v) {
        binding.detailsText.setSelected(!binding.detailsText.isSelected());
    }

    /**
     * Measures v at the parent's exact width with unbounded height to find its natural height,
     * then grows it from 1 px to that height.
     */
    public static void expand(final View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height becomes WRAP_CONTENT, so later content changes
                // still resize the view.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                v.requestLayout();
            }
            @Override public boolean willChangeBounds() { return true; }
        };
        // Same 2 ms-per-dp timing as collapse.
        a.setDuration((int)(targetHeight / v.getContext().getResources().getDisplayMetrics().density) * 2);
        v.startAnimation(a);
    }

    /**
     * Depends on submitChanges and one of the dialogs having just set selectedDays and
     * repeatChoice; the note is trimmed, and the time is sent as shown.
     */
    private void saveTrip() {
        viewModel.updateRecurringTrip(
                String.valueOf(trip.getiRidePointId()),
                binding.captionText.getText().toString(),
                binding.searchEdit.getText().toString().trim(),
                autoAccept ? "1" : "0",
                selectedDays,
                String.valueOf(repeatChoice));
    }

    private void toggleDay6(View v) {
        binding.noteText.setSelected(!binding.noteText.isSelected());
    }

    /**
     * Saved days are a comma list such as "1, 3"; entries are trimmed before matching, values
     * outside 1 to 7 are ignored, and a null list throws inside the try, leaving no day selected.
     */
    private void restoreDays() {
        try {
            List<String> daysList = Arrays.asList(trip.getDays().split(","));
            for (String day : daysList) {
                if (day.trim().equalsIgnoreCase("1")) binding.label.setSelected(true);
                if (day.trim().equalsIgnoreCase("2")) binding.dateText.setSelected(true);
                if (day.trim().equalsIgnoreCase("3")) binding.secondaryText.setSelected(true);
                if (day.trim().equalsIgnoreCase("4")) binding.summaryText.setSelected(true);
                if (day.trim().equalsIgnoreCase("5")) binding.emptyText.setSelected(true);
                if (day.trim().equalsIgnoreCase("6")) binding.noteText.setSelected(true);
                if (day.trim().equalsIgnoreCase("7")) binding.detailsText.setSelected(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void toggleDay5(View v) {
        binding.emptyText.setSelected(!binding.emptyText.isSelected());
    }

    /**
     * priceText turns the schedule section off and totalText turns it on.
     */
    private void bindScheduleToggles() {
        binding.priceText.setOnClickListener(this::onScheduleModeOff);
        binding.totalText.setOnClickListener(this::onScheduleModeOn);
    }

    private void toggleDay4(View v) {
        binding.summaryText.setSelected(!binding.summaryText.isSelected());
    }

    private void toggleDay3(View v) {
        binding.secondaryText.setSelected(!binding.secondaryText.isSelected());
    }

    private void toggleDay2(View v) {
        binding.dateText.setSelected(!binding.dateText.isSelected());
    }

    private void toggleDay1(View v) {
        binding.label.setSelected(!binding.label.isSelected());
    }

    private void onSubmitClick(View v) {
        submitChanges();
    }

    /**
     * Opens the picker at the current time plus 15 minutes, so 23:50 starts at 00:05; false
     * selects the 12-hour display, and onTimeSet writes the result to captionText.
     */
    private void onTimeClick(View v) {
        Calendar now = Calendar.getInstance();
        now.add(Calendar.MINUTE, 15);
        TimePickerDialog.newInstance(
                        this::onTimeSet,
                        now.get(Calendar.HOUR_OF_DAY),
                        now.get(Calendar.MINUTE), false)
                .show(currentActivity.getSupportFragmentManager(), "TimePickerdialog");
    }

    private void bindAutoAcceptButtons() {
        // The listeners must be attached before the performClick below.
        binding.titleText.setOnClickListener(this::onAutoAcceptNo);
        binding.subtitleText.setOnClickListener(this::onAutoAcceptYes);
        // autoAccept starts as the opposite of the saved flag so that the click below takes the
        // apply branch. With a saved flag of 1, it starts false and the Yes click sets it true;
        // otherwise it starts true and the No click sets it false.
        autoAccept = trip.getIsAutoAccept() != 1;
        (trip.getIsAutoAccept() == 1 ? binding.subtitleText : binding.titleText).performClick();
    }

    /**
     * The negative button only dismisses. The positive button saves with repeatChoice 1.
     */
    public void confirmApplyToAllTrips() {
        new ConfirmationDialog(
                currentActivity,
                getString(R.string.title_frequency),
                getString(R.string.msg_repeat_all),
                getString(R.string.action_single),
                getString(R.string.action_cancel),
                new DialogActionListener() {
                    @Override
                    public void onNegativeClick(androidx.appcompat.app.AlertDialog alertDialog2) {
                        alertDialog2.dismiss();
                    }
                    @Override
                    public void onPositiveClick(androidx.appcompat.app.AlertDialog alertDialog2) {
                        // Set before saveTrip reads it.
                        repeatChoice = 1;
                        saveTrip();
                        alertDialog2.dismiss();
                    }
                }).show();
    }

    /**
     * Preselects item 0 and resets repeatChoice to match. Tapping an item updates repeatChoice.
     */
    public void showRepeatChoiceDialog() {
        repeatChoice = 0;
        AlertDialog.Builder singleChoiceDialog = new AlertDialog.Builder(currentActivity, R.style.AlertDialog);
        singleChoiceDialog.setTitle(R.string.title_frequency);
        String[] types = getResources().getStringArray(R.array.repeat_choices);
        // Taps go to onRepeatChoiceSelected; confirming uses only the stored repeatChoice.
        singleChoiceDialog.setSingleChoiceItems(types, 0, this::onRepeatChoiceSelected);
        // Confirm dismisses and saves; cancel only dismisses.
        singleChoiceDialog.setPositiveButton(getString(R.string.action_single), this::onRepeatConfirmed);
        singleChoiceDialog.setNegativeButton(getString(R.string.action_cancel), RecurringTripDetailActivity::closeDialog);
        singleChoiceDialog.create().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.black_toolbar_content);
        viewModel = new ViewModelProvider(this).get(RecurringTripViewModel.class);
        binding.setLifecycleOwner(this);
        setupToolbar(getString(R.string.title_edit_trip), Gravity.CENTER);
        // The observers are attached before the trip is read and checked.
        bindViewModel();

        try {
            // A missing extras bundle, or a value of another type, throws here and is only
            // printed; trip stays null and the activity closes.
            trip = (TripDataDriverModel) getIntent().getExtras().get("Data");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (trip == null) { finish(); return; }

        // The toolbar is set up again with the trip's date and ride time, formatted by
        // ImageDateUtils and aligned to the start.
        setupToolbar(ImageDateUtils.formatDateTime(trip.getDDate(), trip.getTRideTime()), Gravity.START);
        // Lists the trip's breakpoints vertically in listView.
        breakpointAdapter = new BreakPointsAdapter(trip.getBreakpoint());
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.listView.setAdapter(breakpointAdapter);
        populateViews();
    }

    @Override public void onDestroy() {
        if (binding != null) binding.unbind();
        super.onDestroy();
    }
}
