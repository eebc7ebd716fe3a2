// Stand-in for SpinnerDatePicker's date-set listener (com.tsongkha.spinnerdatepicker): month is 0-based.
package com.tsongkha.spinnerdatepicker;

public interface OnDateSetListener {
    void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
}
