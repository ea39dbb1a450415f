/*
 * Inflates the edit-dialog layout and sets its title once from the constructor. It exposes the
 * text field and the confirm button as public fields, so the owner reads the input and wires the
 * click.
 */
package com.obnolia.ja79ds.view;

import android.content.Context;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fujismoi.b3.R;

/**
 * A titled text field with a confirm button, for a dialog.
 */
public class EditDialog extends FrameLayout {
    public EditText contentEt;
    public TextView confirmTv;

    public EditDialog(Context context, String title) {
        super(context);
        inflate(context, R.layout.dialog_edit, this);
        ((TextView) findViewById(R.id.titleTv)).setText(title);
        contentEt = findViewById(R.id.contentEt);
        confirmTv = findViewById(R.id.confirmTv);
    }
}
