/*
 * Text entry screen whose post button checks only that the text is not blank, then shows a toast
 * and closes; cancel closes at once. The entered text is not stored or sent anywhere.
 */
package com.obnolia.ja79ds.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fujismoi.b3.R;
import com.obnolia.ja79ds.base.BaseActivity;

public class IssueActivity extends BaseActivity {

    @BindView(R.id.cancelText_x)
    TextView cancelTextX;
    @BindView(R.id.issueText_x)
    TextView issueTextX;
    @BindView(R.id.issueEdit_x)
    EditText issueEditX;

    /**
     * Starts the screen with no extras; nothing is read from the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, IssueActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.cancelText_x, R.id.issueText_x})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelText_x:
                finish();
                break;
            case R.id.issueText_x:
                // Whitespace-only text counts as blank: a toast is shown and the screen stays
                // open.
                if (issueEditX.getText().toString().trim().equals("")) {
                    showToast("不能发布空白内容");
                    return;
                } else {
                    // Success toast is shown, then the screen finishes.
                    showToast("发布成功");
                    finish();
                }
                break;
        }
    }
}
