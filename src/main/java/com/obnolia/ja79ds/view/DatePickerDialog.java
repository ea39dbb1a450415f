/*
 * Inflates the date picker layout into this FrameLayout and exposes its OK and cancel TextViews
 * for the caller to wire up. A date-changed listener keeps dateStr in step with the picker.
 */
package com.obnolia.ja79ds.view;

import android.content.Context;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fujismoi.b3.R;

import java.util.Locale;

/**
 * A date picker with OK and cancel buttons, for a dialog. dateStr is the shown date, written
 * "yyyy年MM月dd日".
 */
public class DatePickerDialog extends FrameLayout {
    public TextView okTv;
    public TextView cancelTv;
    public String dateStr;

    public DatePickerDialog(Context context) {
        super(context);
        inflate(context, R.layout.dialog_date_picker, this);
        okTv = findViewById(R.id.okTv);
        cancelTv = findViewById(R.id.cancelTv);
        DatePicker datePicker = findViewById(R.id.datePicker);
        DatePicker.OnDateChangedListener listener = new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, so one is added; for example 2000, 0, 5 gives
                // "2000年01月05日". A fixed locale keeps the number format from following the
                // device's locale.
                dateStr = String.format(Locale.CHINA, "%04d年%02d月%02d日", year, monthOfYear + 1, dayOfMonth);
            }
        };
        // init keeps the picker's current date and only attaches the listener.
        datePicker.init(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), listener);
        // The picker calls the listener only on later changes, so it is called once by hand to
        // fill dateStr with the starting date; otherwise dateStr would stay null until the picker
        // moves.
        listener.onDateChanged(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
    }
}
