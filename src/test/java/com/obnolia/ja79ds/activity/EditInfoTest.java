/*
 * Exercises EditInfoActivity for the signed-in user 10001 and for another user, 10002. It checks
 * what the screen shows, which controls each case hides, and how the city, birthday, label and
 * avatar edits on the own profile reach the stored UserModel in Realm. Each test opens the screen
 * through open, which starts the app, lets EditInfoActivity.start launch the screen and builds the
 * activity from that intent. Dialogs are caught with tap, which compares the latest dialog before
 * and after a click.
 */
package com.obnolia.ja79ds.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.fujismoi.b3.R;
import com.obnolia.ja79ds.AppTest;
import com.obnolia.ja79ds.model.UserModel;
import com.obnolia.ja79ds.view.EditDialog;
import com.zhihu.matisse.Matisse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import io.realm.Realm;
import shared.core.app.util.ConstellationUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditInfoTest extends AppTest {
    private static final long OWN = 10001;
    private static final long OTHER = 10002;

    /**
     * Builds the activity from the intent EditInfoActivity.start actually launched, so the screen
     * sees the same extras the app passes.
     */
    private EditInfoActivity open(long userId) throws Exception {
        MainActivity main = startApp();
        EditInfoActivity.start(main, userId);
        return Robolectric.buildActivity(EditInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static UserModel stored(long userId) {
        return Realm.getDefaultInstance().where(UserModel.class).equalTo("id", userId).findFirst();
    }

    /**
     * Returns null when the click showed no new dialog, which lets a test assert that a control
     * does nothing. idle runs posted work first, so a dialog shown after the click is still
     * counted.
     */
    private static Dialog tap(View view) {
        Dialog before = ShadowDialog.getLatestDialog();
        view.performClick();
        idle();
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest == before ? null : latest;
    }

    @Test
    public void anotherUsersProfileShowsThemWithChat() throws Exception {
        EditInfoActivity activity = open(OTHER);
        UserModel user = stored(OTHER);
        assertEquals("阿杰", activity.nameTv.getText().toString());
        assertEquals("10002", activity.idTv.getText().toString());
        assertEquals("女", activity.sexTv.getText().toString());
        assertEquals(ConstellationUtils.getConstellation(user.getBirthday()), activity.constellationTv.getText().toString());
        assertEquals(user.getCity(), activity.cityTv.getText().toString());
        assertEquals("暂无", activity.labelTv.getText().toString());
        assertEquals(View.VISIBLE, activity.chatTv.getVisibility());
        // Glide sets this tag on a view it loads into, so a non-null tag shows an avatar load was
        // started on headIv.
        assertNotNull("Glide loads the avatar", activity.headIv.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    @Test
    public void theOwnProfileHidesChatAndReportAndStarsWhatIsEmpty() throws Exception {
        EditInfoActivity activity = open(OWN);
        assertEquals("男", activity.sexTv.getText().toString());
        // On the own profile an empty label shows "***", where another user's empty label shows
        // "暂无".
        assertEquals("***", activity.labelTv.getText().toString());
        assertEquals(View.GONE, activity.chatTv.getVisibility());
        assertEquals(View.GONE, activity.more.getVisibility());
    }

    @Test
    public void cityPickerOpensOnTheOwnProfileAndStoresThePick() throws Exception {
        // On another user's profile the city row opens no dialog.
        assertNull("nothing opens on another's profile", tap(open(OTHER).cityRl));

        EditInfoActivity activity = open(OWN);
        ListView cities = ((AlertDialog) tap(activity.cityRl)).getListView();
        assertEquals("火星", cities.getAdapter().getItem(0));
        String picked = (String) cities.getAdapter().getItem(2);
        // Picking position 2 must put that entry both on screen and in the stored user.
        cities.performItemClick(null, 2, 2);
        assertEquals(picked, activity.cityTv.getText().toString());
        assertEquals(picked, stored(OWN).getCity());
    }

    @Test
    public void birthdayDialogStoresThePickedDateOrOnlyCloses() throws Exception {
        EditInfoActivity activity = open(OWN);
        String before = stored(OWN).getBirthday();
        Dialog dialog = tap(activity.birthdayRl);
        // Cancel only closes the dialog; the stored birthday must stay unchanged.
        dialog.findViewById(R.id.cancelTv).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(before, stored(OWN).getBirthday());

        dialog = tap(activity.birthdayRl);
        ((DatePicker) dialog.findViewById(R.id.datePicker)).updateDate(1995, 7, 23);
        dialog.findViewById(R.id.okTv).performClick();
        assertEquals("1995年08月23日", stored(OWN).getBirthday());
        assertEquals("处女座", activity.constellationTv.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void labelRefusesBlankTextAndStoresItTrimmed() throws Exception {
        EditInfoActivity activity = open(OWN);
        Dialog dialog = tap(activity.labelRl);
        // The EditDialog is found as the grandparent of its content field.
        EditDialog edit = (EditDialog) dialog.findViewById(R.id.contentEt).getParent().getParent();
        // Text made only of spaces counts as empty: the toast shows and the dialog stays open.
        edit.contentEt.setText("   ");
        edit.confirmTv.performClick();
        assertEquals("输入不能为空", toast());
        assertTrue(dialog.isShowing());
        // Surrounding spaces are trimmed before the label is stored and shown.
        edit.contentEt.setText("  爱旅行 ");
        edit.confirmTv.performClick();
        assertEquals("爱旅行", stored(OWN).getLabel());
        assertEquals("爱旅行", activity.labelTv.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void chatAsksARouterForTheProfilesUser() throws Exception {
        Navigations.install();
        open(OTHER).chatTv.performClick();
        assertEquals("/chat/chat", Navigations.last.getPath());
        assertEquals(OTHER, Navigations.last.getExtras().getLong("toUserId"));
        assertEquals("阿杰", Navigations.last.getExtras().getString("toUserName"));
        assertEquals("im10002", Navigations.last.getExtras().getString("toUserImId"));
    }

    @Test
    public void reportListsTheReasonsAndThanksForAPick() throws Exception {
        EditInfoActivity activity = open(OTHER);
        ListView reasons = ((AlertDialog) tap(activity.more)).getListView();
        assertEquals(activity.getResources().getStringArray(R.array.jubao).length, reasons.getAdapter().getCount());
        reasons.performItemClick(null, 0, 0);
        // The expected toast ends in a newline, and assertEquals compares the text exactly.
        assertEquals("举报成功！我们会及时进行处理\n", toast());
    }

    @Test
    public void avatarResultStoresTheFirstPickedImageOnlyForItsRequest() throws Exception {
        EditInfoActivity activity = open(OWN);
        String before = stored(OWN).getHeadUrl();
        Intent data = new Intent().putStringArrayListExtra(Matisse.EXTRA_PATHS, new ArrayList<>(Arrays.asList("/sdcard/a.png", "/sdcard/b.png")));
        // A result for another request code and a cancelled result must both leave the stored
        // avatar unchanged.
        shadowOf(activity).callOnActivityResult(EditInfoActivity.REQUEST_CODE + 1, Activity.RESULT_OK, data);
        shadowOf(activity).callOnActivityResult(EditInfoActivity.REQUEST_CODE, Activity.RESULT_CANCELED, data);
        assertEquals(before, stored(OWN).getHeadUrl());
        shadowOf(activity).callOnActivityResult(EditInfoActivity.REQUEST_CODE, Activity.RESULT_OK, data);
        // Of the two paths returned by the picker, only the first is stored.
        assertEquals("/sdcard/a.png", stored(OWN).getHeadUrl());
    }
}
