/*
 * Shows a string list as a bottom-aligned AlertDialog inside a DialogFragment. The nested Builder
 * writes items, cancelable and the listener into one instance and then shows it. onCreateDialog
 * reads those fields when the fragment builds its dialog, so they must be set before show is
 * called.
 */
package com.obnolia.ja79ds.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A list of items that pops up at the bottom of the screen; a tap on one hands it to the
 * SelectListener and closes the list.
 */
public class BottomPopUpDialog extends DialogFragment {
    /**
     * Starts as an empty array, so a dialog shown without setItems gets an empty list rather than
     * a null.
     */
    private String[] items = new String[0];
    private SelectListener selectListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no listener, a tap only closes the dialog.
                        if (selectListener != null) {
                            selectListener.onSelect(items[which]);
                        }
                    }
                })
                .create();
        // Gravity is set on the created dialog's window, moving it from the centre to the screen's
        // bottom.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return dialog;
    }

    public interface SelectListener {
        void onSelect(String item);
    }

    public static class Builder {
        /**
         * Every setter writes straight into this one instance, which show also returns.
         */
        private final BottomPopUpDialog dialog = new BottomPopUpDialog();

        public Builder setItems(String[] items) {
            dialog.items = items;
            return this;
        }

        /**
         * Uses DialogFragment's own cancelable flag, which decides whether back and outside taps
         * dismiss the dialog.
         */
        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setSelectListener(SelectListener listener) {
            dialog.selectListener = listener;
            return this;
        }

        public BottomPopUpDialog show(FragmentManager manager, String tag) {
            dialog.show(manager, tag);
            return dialog;
        }
    }
}
