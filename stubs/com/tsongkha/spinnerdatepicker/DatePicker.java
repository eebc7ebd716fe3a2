// Stand-in for SpinnerDatePicker's DatePicker widget (com.tsongkha.spinnerdatepicker, not served by a
// registry here): the view handed to OnDateSetListener; the app reads the date from the listener's
// arguments only.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;
import android.widget.FrameLayout;

public class DatePicker extends FrameLayout {

    DatePicker(Context context) {
        super(context);
    }
}
