/*
 * Collects feedback text and a contact from two fields and, after checking that neither is blank,
 * passes both trimmed to FeedbackPresenter. The presenter reports back through the FeedbackView
 * callbacks: success closes the screen with a toast, and any other message is shown as a toast.
 */
package com.obnolia.ja79ds.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fujismoi.b3.R;
import com.obnolia.ja79ds.base.BaseActivity;
import com.obnolia.ja79ds.mvp.feedback.FeedbackPresenter;
import com.obnolia.ja79ds.mvp.feedback.FeedbackView;

import shared.core.app.util.StringUtils;

/**
 * 描述　:意见反馈
 */
public class FeedbackActivity extends BaseActivity implements FeedbackView {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.account)
    EditText account;
    @BindView(R.id.ok)
    TextView ok;

    /**
     * Created after binding with this activity as its view, so its callbacks land on onFeedBakc
     * and onMessageShow.
     */
    private FeedbackPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        presenter=new FeedbackPresenter(this);

    }

    @OnClick({R.id.back, R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ok:
                // Content is checked before account, so when both are blank only the content
                // message appears.
                if (StringUtils.isEmpty(content.getText().toString().trim())) {
                    showToast("反馈内容不能为空哦");
                    return;
                }
                if (StringUtils.isEmpty(account.getText().toString().trim())) {
                    showToast("联系方式不能为空哦");
                    return;
                }
                // Arguments go account first, then content, both trimmed.
                presenter.feedBack(account.getText().toString().trim(),content.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onFeedBakc() {
        finish();
        showToast("反馈成功，我们将跟进处理");
    }

    @Override
    public void onMessageShow(String msg) {
        showToast(msg);
    }
}
