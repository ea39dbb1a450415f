/*
 * Inflates the say_hello layout into this frame and binds its dismiss and send text views through
 * SayHelloDialog_ViewBinding. It attaches no click handling and leaves the two public views to the
 * code that holds the frame.
 */
package com.obnolia.ja79ds.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fujismoi.b3.R;

public class SayHelloDialog extends FrameLayout {
    @BindView(R.id.dismissTv)
    public TextView dismissTv;
    @BindView(R.id.sendTv)
    public TextView sendTv;

    public SayHelloDialog(@NonNull Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        ButterKnife.bind(this, inflater.inflate(R.layout.say_hello, this));
    }
}
