/*
 * Checks FeedbackActivity and IssueActivity. Feedback checks the content first and the contact
 * second, each with its own toast, and only then sends the text to the backend, whose recorded
 * feedback the test reads. A refusal from the backend shows its message and leaves the screen
 * open. Publishing an issue refuses blank text and closes the screen on text. The back and cancel
 * buttons each close their screen.
 */
package com.obnolia.ja79ds.activity;

import com.obnolia.ja79ds.AppTest;
import com.obnolia.ja79ds.mvp.feedback.FeedbackPresenter;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FeedbackIssueTest extends AppTest {

    private static FeedbackActivity feedback() {
        return Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    }

    private static IssueActivity issue() {
        return Robolectric.buildActivity(IssueActivity.class).setup().get();
    }

    @Test
    public void feedbackChecksContentThenContactThenReachesTheBackend() throws Exception {
        final FeedbackActivity activity = feedback();
        activity.ok.performClick();
        assertEquals("反馈内容不能为空哦", toast());
        idle();
        activity.content.setText("  视频加载太慢 ");
        activity.ok.performClick();
        assertEquals("联系方式不能为空哦", toast());
        assertFalse(activity.isFinishing());
        idle();
        activity.account.setText(" 13800000000 ");
        activity.ok.performClick();
        // The request is asynchronous; the screen finishes only after the backend takes it.
        waitFor(activity::isFinishing);
        assertEquals("反馈成功，我们将跟进处理", toast());
        assertEquals(1, backend.feedback.size());
        // One record is stored, account first, both without their surrounding spaces.
        assertArrayEquals(new String[]{"13800000000", "视频加载太慢"}, backend.feedback.get(0));
    }

    @Test
    public void aRefusalFromTheBackendShowsItsMessageAndTheScreenStays() throws Exception {
        FeedbackActivity activity = feedback();
        // Calling the presenter directly skips the screen's own checks. With content present and
        // the contact empty, the backend refuses with "联系方式为空".
        new FeedbackPresenter(activity).feedBack("", "内容");
        waitFor(() -> "联系方式为空".equals(toast()));
        assertFalse(activity.isFinishing());
        // The refused feedback is not recorded.
        assertTrue(backend.feedback.isEmpty());
    }

    @Test
    public void feedbackBackCloses() {
        FeedbackActivity activity = feedback();
        activity.back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void publishRefusesBlankTextAndClosesOnText() throws Exception {
        IssueActivity activity = issue();
        activity.issueEditX.setText("   ");
        activity.issueTextX.performClick();
        assertEquals("不能发布空白内容", toast());
        assertFalse(activity.isFinishing());
        idle();
        activity.issueEditX.setText("今天天气不错");
        activity.issueTextX.performClick();
        assertEquals("发布成功", toast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void publishCancelCloses() {
        IssueActivity activity = issue();
        activity.cancelTextX.performClick();
        assertTrue(activity.isFinishing());
    }
}
