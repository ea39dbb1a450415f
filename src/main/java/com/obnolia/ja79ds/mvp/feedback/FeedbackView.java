package com.obnolia.ja79ds.mvp.feedback;

public interface FeedbackView {
    /** The backend took the feedback. */
    void onFeedBakc();

    void onMessageShow(String msg);
}
