/*
 * Drives the discover feed of MainActivity under Robolectric, against the backend reached through
 * AppTest. It covers sign-in, the storing of fetched users as Realm rows, reuse of the store on a
 * second opening, the cap on one fetch, and a fetch that fails or throws. It also covers the like,
 * chat, report, avatar and play taps on a row. Recording a video goes through publish, which
 * grants permissions, registers a fake camera and hands its answer back to the activity; the cover
 * tests then read the single row of the signed-in user through ownRow. Every test begins with
 * startApp and checks stored rows through the default Realm.
 */
package com.obnolia.ja79ds;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dasc.base_self_innovate.model.vo.UserVo;
import com.fujismoi.b3.R;
import com.obnolia.ja79ds.activity.EditInfoActivity;
import com.obnolia.ja79ds.activity.MainActivity;
import com.obnolia.ja79ds.activity.VideoActivity;
import com.obnolia.ja79ds.fragment.DiscoverFragment;
import com.obnolia.ja79ds.model.DiscoverModel;
import com.obnolia.ja79ds.model.UserModel;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import common.base.lib.util.AppDataUtil;
import io.realm.Realm;
import io.realm.RealmResults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class DiscoverTest extends AppTest {

    /**
     * Returns the view of the row at an adapter position, or one of its children when childId is
     * not 0. Scrolling and then laying the list out makes the RecyclerView bind a holder for that
     * position. Without that step, findViewHolderForAdapterPosition gives null for a row off
     * screen, and the lookup throws.
     */
    private static View row(MainActivity activity, int position, int childId) {
        RecyclerView list = feed(activity).ddRlv;
        list.scrollToPosition(position);
        layOut(list);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return childId == 0 ? item : item.findViewById(childId);
    }

    @Test
    public void openingSignsInAndStoresEachRowWithItsUser() throws Exception {
        MainActivity activity = startApp();
        // The backend stub answers /login with the first user of its list, which is expected to be
        // 10001.
        assertEquals(10001, AppDataUtil.getLoginData().getUserVo().getUserId());
        RealmResults<DiscoverModel> rows = Realm.getDefaultInstance().where(DiscoverModel.class).findAll();
        assertEquals(30, rows.size());
        assertEquals(30, feed(activity).adapter.getItemCount());
        Set<Long> ids = new HashSet<>();
        for (DiscoverModel row : rows) {
            ids.add(row.getId());
            // The stub's /user/list leaves out the user whose id matches the request's userId, so
            // no fetched row should belong to the signed-in user.
            assertTrue(row.getUserId() != 10001);
        }
        assertEquals("each row keeps its own id", 30, ids.size());
        UserModel first = Realm.getDefaultInstance().where(UserModel.class).equalTo("id", rows.get(0).getUserId()).findFirst();
        assertEquals("阿杰", first.getNick());
        // The birthday is stored in the "yyyy年MM月dd日" form that ConstellationUtils parses.
        assertTrue(first.getBirthday().matches("\\d{4}年\\d{2}月\\d{2}日"));
        assertNotNull("the signed-in user is stored", Realm.getDefaultInstance().where(UserModel.class).equalTo("id", 10001L).findFirst());
    }

    @Test
    public void aSecondOpeningReadsTheStoreWhenItHoldsMoreThanTwenty() throws Exception {
        startApp();
        // The second start finds 30 rows already stored. Because that is more than twenty, the
        // feed is read from Realm, and the count staying at 30 shows that no fetch appended more
        // rows.
        MainActivity again = startApp();
        assertEquals(30, feed(again).adapter.getItemCount());
        assertEquals("nothing fetched again", 30, Realm.getDefaultInstance().where(DiscoverModel.class).findAll().size());
    }

    @Test
    public void aFetchKeepsThirtyUsersAtMost() throws Exception {
        MainActivity activity = startApp();
        List<UserVo> users = new ArrayList<>();
        for (int i = 0; i < 35; i++) {
            // Sex and birth are given because GetUserListSuccess reads them; the next test shows
            // that a user without sex throws.
            users.add(new UserVo(new JSONObject("{\"userId\":" + (20000 + i) + ",\"sex\":2,\"birth\":0}")));
        }
        feed(activity).GetUserListSuccess(users);
        assertEquals(30, feed(activity).adapter.getItemCount());
        // 60 is the 30 rows stored at opening plus 30 kept out of these 35.
        assertEquals(60, Realm.getDefaultInstance().where(DiscoverModel.class).findAll().size());
    }

    @Test
    public void aFetchThatThrowsMidwayKeepsNoneOfItAndTheStoreStaysWritable() throws Exception {
        MainActivity activity = startApp();
        List<UserVo> users = new ArrayList<>();
        users.add(new UserVo(new JSONObject("{\"userId\":20000,\"sex\":2,\"birth\":0}")));
        // This second user has no sex, so the call throws after the first user has already been
        // handled.
        users.add(new UserVo(new JSONObject("{\"userId\":20001,\"birth\":0}")));
        try {
            feed(activity).GetUserListSuccess(users);
            fail("a user without sex throws");
        } catch (NullPointerException expected) {
        }
        // Neither user 20000 nor any new row remains, so nothing written during the failed call
        // was kept.
        assertNull(Realm.getDefaultInstance().where(UserModel.class).equalTo("id", 20000L).findFirst());
        assertEquals(30, Realm.getDefaultInstance().where(DiscoverModel.class).findAll().size());
        // Publishing writes the own row, so its success toast shows the store still accepts writes
        // after the failure.
        publish(activity, Uri.fromFile(new File(activity.getFilesDir(), "mine.mp4")));
        assertEquals("发布成功", toast());
    }

    @Test
    public void aFailedFetchShowsItsMessage() throws Exception {
        MainActivity activity = startApp();
        // Emptying the store leaves it at twenty rows or fewer, so the new fragment must fetch
        // rather than read stored rows.
        Realm.getDefaultInstance().deleteAll();
        // With the backend stopped, that fetch fails.
        backend.stop();
        // commitNow creates the fragment at once, so its fetch starts before waitFor begins
        // polling.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new DiscoverFragment()).commitNow();
        // The failure arrives asynchronously. Its toast starts with "网络错误" followed by further
        // detail, so only the prefix is compared.
        waitFor(() -> toast() != null && toast().startsWith("网络错误"));
    }

    @Test
    public void likeShowsItsToast() throws Exception {
        MainActivity activity = startApp();
        row(activity, 0, R.id.likeTv).performClick();
        assertEquals("点赞成功", toast());
    }

    @Test
    public void chatAsksARouterForTheRowsUserAndRefusesTheOwnRow() throws Exception {
        Navigations.install();
        MainActivity activity = startApp();
        // Row 1 is taken from the adapter's data, so the route extras can be compared with the
        // exact model that row is bound to.
        DiscoverModel model = feed(activity).adapter.getData().get(1);
        row(activity, 1, R.id.chatTv).performClick();
        assertEquals("/chat/chat", Navigations.last.getPath());
        assertEquals(model.getUserId(), Navigations.last.getExtras().getLong("toUserId"));
        assertEquals(model.getNick(), Navigations.last.getExtras().getString("toUserName"));
        assertEquals(model.getImId(), Navigations.last.getExtras().getString("toUserImId"));

        // Clearing the last route makes the final assertNull prove that the tap on the own row
        // asked for no route.
        Navigations.last = null;
        publish(activity, Uri.fromFile(new File(activity.getFilesDir(), "mine.mp4")));
        // The published own row is expected at the end of the list, after the 30 fetched rows.
        int own = feed(activity).adapter.getItemCount() - 1;
        row(activity, own, R.id.chatTv).performClick();
        assertEquals("不能和自己聊天", toast());
        assertNull(Navigations.last);
    }

    @Test
    public void reportListsTheReasonsAndThanksForAPick() throws Exception {
        MainActivity activity = startApp();
        row(activity, 0, R.id.moreTv).performClick();
        // Lets the report dialog show before ShadowDialog is asked for it.
        idle();
        ListView reasons = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        String[] jubao = activity.getResources().getStringArray(R.array.jubao);
        assertEquals(jubao.length, reasons.getAdapter().getCount());
        assertEquals(jubao[0], reasons.getAdapter().getItem(0));
        // Picking position 2 stands for any reason; the same thanks toast is expected for every
        // pick.
        reasons.performItemClick(null, 2, 2);
        assertEquals("举报成功！我们会及时进行处理", toast());
    }

    @Test
    public void avatarOpensTheRowsProfile() throws Exception {
        MainActivity activity = startApp();
        row(activity, 3, R.id.headCiv).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditInfoActivity.class.getName(), intent.getComponent().getClassName());
        // The -1 default makes the assertion fail if the intent carries no "id" extra.
        assertEquals(feed(activity).adapter.getData().get(3).getUserId(), intent.getLongExtra("id", -1));
    }

    @Test
    public void itemPlaysThatRowsVideo() throws Exception {
        MainActivity activity = startApp();
        // childId 0 clicks the whole item rather than one of its children.
        row(activity, 4, 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Builds VideoActivity from the exact intent the tap started, so the path it plays comes
        // from that intent's extras.
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        // Assumes the VideoView is the first child of the activity's content view.
        VideoView view = (VideoView) ((android.view.ViewGroup) video.findViewById(android.R.id.content)).getChildAt(0);
        // The played path must equal the feed's videoUrls entry at the same position, 4.
        assertEquals(feed(activity).videoUrls[4], shadowOf(view).getVideoPath());
    }

    @Test
    public void coverStoresARecordedVideoAndReloadsTheFeed() throws Exception {
        MainActivity activity = startApp();
        File video = new File(activity.getFilesDir(), "recorded.mp4");
        // Registers a frame at time 1 for this path, so the cover code can take a thumbnail from a
        // file that does not exist.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        publish(activity, Uri.fromFile(video));
        DiscoverModel own = ownRow();
        assertEquals(video.getPath(), own.getVideoUrl());
        // The stored image URL is a local file path, and the file must exist, which shows the
        // thumbnail was written to disk.
        assertTrue(new File(own.getImgUrl()).isFile());
        // 31 is the 30 fetched rows plus the new own row.
        assertEquals(31, feed(activity).adapter.getItemCount());
        assertEquals("发布成功", toast());
    }

    @Test
    public void coverTakesTheFileOfAContentUriAndStoresNoImageWithoutAThumbnail() throws Exception {
        // Registers MediaProvider under the authority "media.test", so content URIs with that
        // authority are resolved by it.
        Robolectric.setupContentProvider(MediaProvider.class, "media.test");
        MainActivity activity = startApp();
        publish(activity, Uri.parse("content://media.test/video/7"));
        // The path comes from MediaProvider.query: "/sdcard/DCIM/" + last segment "7" + ".mp4".
        assertEquals("/sdcard/DCIM/7.mp4", ownRow().getVideoUrl());
        // No frame is registered for that path, so no thumbnail can be taken and no image URL is
        // stored.
        assertNull(ownRow().getImgUrl());
    }

    private static DiscoverModel ownRow() {
        // Exactly one row of user 10001 must exist, so a publish that stored nothing, or stored
        // twice, fails here.
        RealmResults<DiscoverModel> own = Realm.getDefaultInstance().where(DiscoverModel.class).equalTo("userId", 10001L).findAll();
        assertEquals(1, own.size());
        return own.get(0);
    }

    /** Taps the cover with the permissions granted and a camera app that answers with that video. */
    private static void publish(MainActivity activity, Uri video) {
        Application app = RuntimeEnvironment.getApplication();
        // With these permissions already granted, the cover tap goes straight to the camera
        // without asking for them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The fake camera activity is registered with a VIDEO_CAPTURE filter that includes
        // CATEGORY_DEFAULT, so an implicit capture intent resolves to it.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Record");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_VIDEO_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, filter);
        feed(activity).coverIv.performClick();
        // Takes the intent the cover tap started for a result and checks that it asks for a video
        // capture.
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        // receiveResult answers with the request code of that intent, passing RESULT_OK and the
        // video URI as data.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(video));
        // Runs the work posted while handling the result, so the stored row and toast are in place
        // on return.
        idle();
    }

    /** A media store that knows each video's file. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Returns one row whose single value is a path built from the URI's last segment.
            // MatrixCursor.addRow throws unless the caller's projection has exactly one column.
            cursor.addRow(new Object[]{"/sdcard/DCIM/" + uri.getLastPathSegment() + ".mp4"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded; it only ever answers queries.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
