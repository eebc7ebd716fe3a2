// Stand-in for SpinnerDatePicker's SpinnerDatePickerDialogBuilder (com.tsongkha.spinnerdatepicker, not
// served by a registry here): builds the platform's DatePickerDialog in spinner mode with the given
// default, minimum and maximum dates (months 0-based) and reports the chosen date to the callback.
package com.tsongkha.spinnerdatepicker;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import java.text.DateFormat;
import java.util.Calendar;

public class SpinnerDatePickerDialogBuilder {

    private Context context;
    private OnDateSetListener callback;
    private boolean showTitle = true;
    private boolean showDaySpinner = true;
    private Calendar defaultDate = Calendar.getInstance();
    private Calendar minDate;
    private Calendar maxDate;

    public SpinnerDatePickerDialogBuilder context(Context context) {
        this.context = context;
        return this;
    }

    public SpinnerDatePickerDialogBuilder callback(OnDateSetListener callback) {
        this.callback = callback;
        return this;
    }

    // The library styles its number spinners with this theme; the platform dialog's spinner mode
    // comes from its own Holo dialog theme, so the value is not needed here.
    public SpinnerDatePickerDialogBuilder spinnerTheme(int spinnerTheme) {
        return this;
    }

    public SpinnerDatePickerDialogBuilder showTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    public SpinnerDatePickerDialogBuilder showDaySpinner(boolean showDaySpinner) {
        this.showDaySpinner = showDaySpinner;
        return this;
    }

    public SpinnerDatePickerDialogBuilder defaultDate(int year, int monthIndexedFromZero, int day) {
        defaultDate = date(year, monthIndexedFromZero, day);
        return this;
    }

    public SpinnerDatePickerDialogBuilder minDate(int year, int monthIndexedFromZero, int day) {
        minDate = date(year, monthIndexedFromZero, day);
        return this;
    }

    public SpinnerDatePickerDialogBuilder maxDate(int year, int monthIndexedFromZero, int day) {
        maxDate = date(year, monthIndexedFromZero, day);
        return this;
    }

    /**
     * Returns the platform's DatePickerDialog, where the library returns its own dialog class.
     */
    public DatePickerDialog build() {
        DatePickerDialog dialog = new DatePickerDialog(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
                (view, year, month, dayOfMonth) -> {
                    // The view handed to the callback is a new, empty DatePicker, not the picker
                    // the user moved, so it holds no date; only the year, month and day arguments
                    // carry the choice.
                    if (callback != null)
                        callback.onDateSet(new DatePicker(context), year, month, dayOfMonth);
                },
                defaultDate.get(Calendar.YEAR), defaultDate.get(Calendar.MONTH), defaultDate.get(Calendar.DAY_OF_MONTH));
        android.widget.DatePicker picker = dialog.getDatePicker();
        if (minDate != null)
            picker.setMinDate(minDate.getTimeInMillis());
        if (maxDate != null)
            picker.setMaxDate(maxDate.getTimeInMillis());
        picker.setCalendarViewShown(false);
        picker.setSpinnersShown(true);
        if (!showDaySpinner) {
            // Hiding the day relies on the platform picker's internal "day" view id; where that id
            // is not found, the day spinner stays shown.
            View day = picker.findViewById(Resources.getSystem().getIdentifier("day", "id", "android"));
            if (day != null)
                day.setVisibility(View.GONE);
        }
        if (showTitle)
            dialog.setTitle(DateFormat.getDateInstance().format(defaultDate.getTime()));
        return dialog;
    }

    private static Calendar date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }
}
