/*
 * Robolectric tests of behaviour the app's screens share, driven through IssueActivity: hiding the
 * keyboard on outside taps, status bar flags, membership in BroadcastRegistry across the
 * lifecycle, and the buttons of several dialogs and views. Each test builds fresh activities, and
 * AppTest starts the backend and clears the store around every test.
 */
package com.obnolia.ja79ds;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.fujismoi.b3.R;
import com.obnolia.ja79ds.activity.IssueActivity;
import com.obnolia.ja79ds.dialog.ComplaintDlg;
import com.obnolia.ja79ds.dialog.QuitAdView;
import com.obnolia.ja79ds.dialog.SayHelloDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInputMethodManager;

import java.util.ArrayList;
import java.util.List;

import lib.base.common.util.BroadcastRegistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BaseScreenTest extends AppTest {

    /**
     * setup runs create, start and resume and makes the activity visible, so its views are
     * inflated and its listeners attached.
     */
    private static IssueActivity screen() {
        return Robolectric.buildActivity(IssueActivity.class).setup().get();
    }

    /**
     * Sends only an ACTION_DOWN at window coordinates x, y; the assertions after each call expect
     * that single event to decide whether the keyboard hides.
     */
    private static void tapAt(IssueActivity activity, float x, float y) {
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    @Test
    public void aTapOutsideTheFocusedFieldHidesTheKeyboard() {
        IssueActivity activity = screen();
        EditText field = activity.findViewById(R.id.issueEdit_x);
        ShadowInputMethodManager keyboard = shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
        activity.showKeyboard(field);
        assertTrue(field.hasFocus());
        assertTrue(keyboard.isSoftInputVisible());
        shadowOf(activity).setCurrentFocus(field); // Robolectric doesn't follow the focus itself

        int[] at = new int[2];
        field.getLocationInWindow(at);
        // Taps the field's centre, worked out from its window position and size.
        tapAt(activity, at[0] + field.getWidth() / 2f, at[1] + field.getHeight() / 2f);
        assertTrue("a tap inside keeps it", keyboard.isSoftInputVisible());
        // Same height as before, but x is exactly the field's left edge, at[0], with no offset.
        tapAt(activity, at[0], at[1] + field.getHeight() / 2f);
        assertFalse("the edge counts as outside", keyboard.isSoftInputVisible());

        activity.showKeyboard(field);
        TextView button = activity.findViewById(R.id.issueText_x);
        // The TextView is made focusable so it can hold focus, giving a focused view that is not
        // an EditText.
        button.setFocusableInTouchMode(true);
        button.requestFocus();
        shadowOf(activity).setCurrentFocus(button);
        // A tap near the window's top-left corner, away from the field.
        tapAt(activity, 1, 1);
        assertTrue("a focus that is no field leaves it alone", keyboard.isSoftInputVisible());
    }

    @Test
    public void statusBarFlags() {
        IssueActivity activity = screen();
        View decor = activity.getWindow().getDecorView();
        // Starts from a known flag set so that exact values can be compared below.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.setLightStatusBar();
        // The light flag is added to the existing flags rather than replacing them.
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, decor.getSystemUiVisibility());

        activity.setTransparentStatusBar();
        // LIGHT_STATUS_BAR is gone after the transparent call, because that call sets the flags
        // outright.
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, decor.getSystemUiVisibility());
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) != 0);
        // The transparency comes from the status bar colour, not from the translucent flag.
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Test
    public void aScreenIsRegisteredWhileItLives() {
        ActivityController<IssueActivity> controller = Robolectric.buildActivity(IssueActivity.class).setup();
        assertTrue(BroadcastRegistry.ACTIVITIES.contains(controller.get()));
        // Runs the lifecycle through destroy, where the screen must drop out of the registry.
        controller.pause().stop().destroy();
        assertFalse(BroadcastRegistry.ACTIVITIES.contains(controller.get()));
    }

    @Test
    public void complaintDialogConfirmsItsContentOrOnlyCloses() {
        final List<String> confirmed = new ArrayList<>();
        // Records each content string handed to the confirm callback.
        ComplaintDlg.ConfirmCallback callback = confirmed::add;
        ComplaintDlg dialog = new ComplaintDlg(screen(), "投诉须知", "请如实填写", callback);
        dialog.show();
        assertEquals("投诉须知", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("请如实填写", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // Back does not dismiss it; only the close image or confirm does.
        dialog.onBackPressed();
        assertTrue("back doesn't cancel it", dialog.isShowing());
        dialog.findViewById(R.id.img_close).performClick();
        assertFalse(dialog.isShowing());
        // Closing does not call the callback.
        assertTrue(confirmed.isEmpty());

        dialog.show();
        // Confirm both closes the dialog and passes on its content text.
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("请如实填写", confirmed.get(0));
    }

    @Test
    public void quitAdViewHandsItsTapsToTheListener() {
        final List<String> heard = new ArrayList<>();
        QuitAdView view = new QuitAdView(screen());
        view.listener = new QuitAdView.QuitAdListener() {
            @Override
            public void onDismiss() {
                heard.add("dismiss");
            }

            @Override
            public void onDownload() {
                heard.add("download");
            }
        };
        // idle after each click lets posted work, such as re-enabling debounced clicks, run before
        // the next tap.
        for (int id : new int[]{R.id.dismissTv, R.id.quit_ad_iv, R.id.quitDownloadTv}) {
            view.findViewById(id).performClick();
            idle();
        }
        // Both the image and the download text lead to onDownload.
        assertEquals("[dismiss, download, download]", heard.toString());
    }

    @Test
    public void sayHelloDialogBindsItsButtons() {
        SayHelloDialog view = new SayHelloDialog(screen());
        assertNotNull(view.dismissTv);
        // sendTv must be the view with id sendTv, bound when the view is constructed.
        assertEquals(view.findViewById(R.id.sendTv), view.sendTv);
    }
}
