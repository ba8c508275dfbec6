/*
 * Builds a platform DatePickerDialog in onCreateDialog, starts it on the current date, caps the
 * range at now and passes the chosen date to a listener set beforehand.
 */
package com.seldelin.hlga.mvp.ui.fragment.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Date picker opened on today; the picked date goes to the listener.
 */
public class DateAlertFragment extends DialogFragment {

    /**
     * Kept in memory only; if it is null when a date is picked, the date is dropped.
     */
    private DatePickerDialog.OnDateSetListener listener;

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), (view, year, month, day) -> {
            // month is zero-based, as in Calendar, so March arrives as 2.
            if (listener != null) listener.onDateSet(view, year, month, day);
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // The maximum date is now, so future days cannot be chosen.
        dialog.getDatePicker().setMaxDate(now.getTimeInMillis());
        return dialog;
    }
}
