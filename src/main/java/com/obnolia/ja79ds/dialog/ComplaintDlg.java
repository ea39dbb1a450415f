/*
 * Shows a centered dialog with a title and a text, and hands that text to a ConfirmCallback when
 * the user confirms. The constructor only stores the title, content and callback. onCreate
 * inflates the layout, sizes the window, wires both buttons and fills the text views, so all three
 * fields have to be set before show() runs it.
 */
package com.obnolia.ja79ds.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fujismoi.b3.R;

import common.base.lib.util.LogUtil;

public class ComplaintDlg extends Dialog {
    public String title;
    public String content;
    public ConfirmCallback callback;

    public ComplaintDlg(@NonNull Context context, String title, String content, ConfirmCallback callback) {
        super(context);
        this.title = title;
        this.content = content;
        this.callback = callback;
        LogUtil.log("connectDlg  title:"+title+"   content:"+content);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_complaint);
        // The back key and taps outside cannot close the dialog, so the confirm and close buttons
        // are the only ways out.
        setCancelable(false);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.trans);

        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1f;
        // The window spans the full width, wraps its height and is centered over the transparent
        // background set above.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);


        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives the content string given to the constructor, and then the
                // dialog closes; the img_close button closes it without calling the callback.
                callback.onConfirm(content);
                dismiss();
            }
        });
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        tvTitle.setText(title);
        tvContent.setText(content);

    }

    public interface ConfirmCallback {
        void onConfirm(String str);
    }
}
