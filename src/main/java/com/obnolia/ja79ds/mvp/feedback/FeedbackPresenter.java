/*
 * Posts the account and content as the "feedback" form and reports through FeedbackView:
 * onFeedBakc when the backend accepts it, otherwise onMessageShow with the error text, both on the
 * main thread.
 */
package com.obnolia.ja79ds.mvp.feedback;

import com.obnolia.ja79ds.mvp.Api;

import java.util.HashMap;
import java.util.Map;

public class FeedbackPresenter {
    private final FeedbackView view;

    public FeedbackPresenter(FeedbackView view) {
        this.view = view;
    }

    /** Sends the contact and the feedback to the backend. */
    public void feedBack(String account, String content) {
        Map<String, String> form = new HashMap<>();
        form.put("account", account);
        form.put("content", content);
        Api.post("feedback", form, new Api.Callback() {
            @Override
            public void onSuccess(Object data) {
                // The reply's data is ignored; only the success itself matters.
                view.onFeedBakc();
            }

            @Override
            public void onFailed(String message) {
                view.onMessageShow(message);
            }
        });
    }
}
