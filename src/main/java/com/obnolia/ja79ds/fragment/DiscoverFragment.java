/*
 * Shows a circular, snapping carousel of user video cards stored in Realm and lets the user record
 * and publish a video. onCreateView binds the views and calls initView, which opens the fragment's
 * Realm, sets up the adapter and then either loads the stored DiscoverModel rows or asks
 * GetUserListPresenter for users. GetUserListSuccess pairs each returned user with the built-in
 * image and video URLs at the same index, stores the pairs and hands them to the adapter. Child
 * clicks on a card handle chat, profile, report and like, a tap on the card opens VideoActivity,
 * and a tap on the cover image starts a camera flow that ends in onActivityResult.
 */
package com.obnolia.ja79ds.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.fujismoi.b3.R;
import com.leochuan.CenterSnapHelper;
import com.leochuan.CircleScaleLayoutManager;
import com.obnolia.ja79ds.activity.EditInfoActivity;
import com.obnolia.ja79ds.activity.VideoActivity;
import com.obnolia.ja79ds.adapter.DiscoverAdapter;
import com.obnolia.ja79ds.base.BaseActivity;
import com.obnolia.ja79ds.model.DiscoverModel;
import com.obnolia.ja79ds.model.UserModel;
import com.obnolia.ja79ds.mvp.getUserList.GetUserListPresenter;
import com.obnolia.ja79ds.mvp.getUserList.GetUsetListView;
import com.obnolia.ja79ds.utils.BottomPopUpDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import common.base.lib.util.AppDataUtil;
import common.media.lib.util.VideoUtil;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

public class DiscoverFragment extends Fragment implements BGAOnItemChildClickListener, BGAOnRVItemClickListener, GetUsetListView {

    /**
     * The host activity, cast to BaseActivity in onCreateView; it is used for toasts, for Glide
     * and for starting activities.
     */
    public BaseActivity activity;
    public Unbinder unbinder;
    @BindView(R.id.ddRlv)
    public RecyclerView ddRlv;
    @BindView(R.id.coverIv)
    public ImageView coverIv;
    public DiscoverAdapter adapter;

    public GetUserListPresenter presenter;
    /**
     * Card cover images, paired by index with videoUrls. Both arrays hold 30 entries, which
     * matches the loop cap of 30 in GetUserListSuccess.
     */
    public String[] imageUrls = new String[]{
            "http://image.cdn.example/15328643806938975.jpg",
            "http://image.cdn.example/1532609434521545.jpg",
            "http://image.cdn.example/15031439386894144.png",
            "http://image.cdn.example/15309668910024041.jpg",
            "http://image.cdn.example/15310360834975432.jpg",
            "http://image.cdn.example/15306943298357880.jpg",
            "http://image.cdn.example/15293800771613573.jpg",
            "http://image.cdn.example/15031461035937813.png",
            "http://image.cdn.example/15285642885387523.jpg",
            "http://image.cdn.example/15286981472735025.jpg",
            "http://image.cdn.example/15246920419682928.jpg",
            "http://image.cdn.example/15222217707615052.png",
            "http://image.cdn.example/1525544563056863.jpg",
            "http://image.cdn.example/15251051628142268.jpg",
            "http://image.cdn.example/15212884586352114.jpg",
            "http://image.cdn.example/15015796126382688.jpg",
            "http://image.cdn.example/15177385412957449.png",
            "http://image.cdn.example/15209383583886169.jpg",
            "http://image.cdn.example/1521204321316145.png",
            "http://image.cdn.example/15152021881088451.jpg",
            "http://image.cdn.example/15127117209027724.jpg",
            "http://image.cdn.example/15183389826515400.jpg",
            "http://image.cdn.example/15117424774209853.jpg",
            "http://image.cdn.example/15116801742801066.jpg",
            "http://image.cdn.example/15121307575896096.jpg",
            "http://image.cdn.example/15265510010921777.jpg",
            "http://image.cdn.example/15217822517924164.jpg",
            "http://image.cdn.example/15193660769321561.jpg",
            "http://image.cdn.example/15046974374093097.png",
            "http://image.cdn.example/15267959000976140.jpg"
    };
    /**
     * videoUrls[i] is the video for user i, and it also forms part of the lookup that stops a
     * user's card from being stored twice.
     */
    public String[] videoUrls = new String[]{
            "http://video.cdn.example/15328643805694712.mp4",
            "http://video.cdn.example/15326094330029868.mp4",
            "http://video.cdn.example/15031438339391311.mp4",
            "http://video.cdn.example/15309668909413186.mp4",
            "http://video.cdn.example/15310360833942220.mp4",
            "http://video.cdn.example/15306943285846622.mp4",
            "http://video.cdn.example/15293800770974432.mp4",
            "http://video.cdn.example/15031461306637904.mp4",
            "http://video.cdn.example/15285642884721282.mp4",
            "http://video.cdn.example/15286981454224200.mp4",
            "http://video.cdn.example/15246920418285748.mp4",
            "http://video.cdn.example/15222217706572251.mp4",
            "http://video.cdn.example/15255445614866241.mp4",
            "http://video.cdn.example/15251051627563126.mp4",
            "http://video.cdn.example/15212884564857061.mp4",
            "http://video.cdn.example/15015796124774514.mp4",
            "http://video.cdn.example/15177385412357649.mp4",
            "http://video.cdn.example/15209383569892122.mp4",
            "http://video.cdn.example/15212043212561224.mp4",
            "http://video.cdn.example/15152021862825183.mp4",
            "http://video.cdn.example/1512711719266934.mp4",
            "http://video.cdn.example/15183389811919201.mp4",
            "http://video.cdn.example/15117424773386380.mp4",
            "http://video.cdn.example/1511680172364457.mp4",
            "http://video.cdn.example/15121307574695143.mp4",
            "http://video.cdn.example/15265510003872441.mp4",
            "http://video.cdn.example/15217822517274451.mp4",
            "http://video.cdn.example/15193660768746187.mp4",
            "http://video.cdn.example/15046974325245784.mp4",
            "http://video.cdn.example/1526795899466519.mp4"
    };
    /**
     * Opened in initView and written by GetUserListSuccess; onActivityResult opens its own
     * instance instead.
     */
    public Realm realm;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_discover, container, false);
        unbinder = ButterKnife.bind(this, view);
        // activity has to be set before initView, because Glide and the adapter both use it.
        activity = (BaseActivity) getActivity();
        initView();
        return view;
    }

    public final void initView() {
        realm = Realm.getDefaultInstance();

        // The cover image URL is the static base URL from the app's init data plus a fixed
        // relative path, so the init data must already be loaded.
        Glide.with(activity).load(AppDataUtil.getInitData().getInitDataVo().getStaticUrl() + "upload/100-75/15737023138134576.png").into(coverIv);

        // The presenter reports back through this fragment's GetUsetListView methods.
        presenter = new GetUserListPresenter(this);
        CircleScaleLayoutManager layoutManager = new CircleScaleLayoutManager(activity);
        layoutManager.b(0.05f);
        layoutManager.e(3);
        layoutManager.f(1200);
        ddRlv.setLayoutManager(layoutManager);
        adapter = new DiscoverAdapter(ddRlv, activity);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnRVItemClickListener(this);
        ddRlv.setAdapter(adapter);
        // CenterSnapHelper ends each scroll with the nearest card centered.
        new CenterSnapHelper().attachToRecyclerView(ddRlv);


        //检测realm中是否有发现数据不全，则重新调取网络接口获取数据
        if (realm.where(DiscoverModel.class).findAll().size() > 20) {
            //获取数据库里面的发现数据
            adapter.setData(realm.where(DiscoverModel.class).findAll());
        } else {
            // Stored rows are shown directly only when there are 21 or more of them; otherwise
            // this request runs, and the cards appear once GetUserListSuccess has stored them.
            presenter.getUserList(AppDataUtil.getLoginData().getUserVo().getUserId(), 30, 0, 1);
        }

    }

    /**
     * No loading indicator is shown; the start and end of the request are ignored.
     */
    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void GetUserListSuccess(List<UserVo> list) {
        // This list keeps the loop's order, with one entry for each processed user.
        List<DiscoverModel> discoverModels = new ArrayList<>();
        // Every object created in the loop is written between beginTransaction() here and
        // commitTransaction() below; if the loop throws, cancelTransaction() drops them all.
        realm.beginTransaction();
        try {
            // The loop is capped at both 30 and the list size because user i takes imageUrls[i]
            // and videoUrls[i]. For example, 45 users produce 30 cards, and 12 users produce 12
            // cards that use the first 12 URLs.
            for (int i = 0; i < 30 && i < list.size(); i++) {
                UserVo userVo = list.get(i);
                RealmQuery<UserModel> query = realm.where(UserModel.class);
                query.equalTo("id", userVo.getUserId());
                UserModel userModel = query.findFirst();
                // An existing UserModel with this id is reused unchanged. Only users not yet
                // stored are copied from the UserVo, and their label is set to a fixed placeholder
                // text.
                if (userModel == null) {
                    userModel = realm.createObject(UserModel.class);
                    userModel.setId(userVo.getUserId());
                    userModel.setNick(userVo.getNick());
                    userModel.setAge(userVo.getAge());
                    // getSex is unboxed to a byte, so a null sex value throws here, and the catch
                    // below then cancels the whole transaction.
                    userModel.setGender(userVo.getSex().byteValue());
                    userModel.setCity(userVo.getCity());
                    userModel.setHeadUrl(userVo.getFace());
                    userModel.setImId(userVo.getImId());
                    userModel.setLabel("暂无");
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                    // getBirth is read as epoch milliseconds. The pattern yields a four-digit year
                    // plus its suffix (5 characters) and two two-digit parts with suffixes (3 +
                    // 3), which makes 11 characters, so substring(0, 11) keeps the whole formatted
                    // text.
                    String birth = simpleDateFormat.format(new Date(userVo.getBirth())).substring(0, 11);
                    userModel.setBirthday(birth);
                }

                // A row already stored for this user and video is reused, so repeated fetches add
                // no copies; otherwise a new DiscoverModel is made.
                DiscoverModel ddModel = realm.where(DiscoverModel.class).equalTo("userId", userModel.getId())
                        .equalTo("videoUrl", videoUrls[i]).findFirst();
                if (ddModel == null) {
                    ddModel = realm.createObject(DiscoverModel.class);
                    // The id is the number of DiscoverModel rows this query finds right after
                    // creation, counted inside the open transaction.
                    ddModel.setId(realm.where(DiscoverModel.class).findAll().size());
                }
                // These fields are rewritten even for a reused row, so the row follows the stored
                // user's nick and IM id.
                ddModel.setUserId(userModel.getId());
                ddModel.setNick(userModel.getNick());
                ddModel.setImId(userModel.getImId());
                ddModel.setImgUrl(imageUrls[i]);
                ddModel.setVideoUrl(videoUrls[i]);

                discoverModels.add(ddModel);
            }
        } catch (RuntimeException e) {
            // Cancelling before the rethrow takes Realm out of the write transaction, so later
            // writes on this thread can begin a new one.
            realm.cancelTransaction();
            throw e;
        }
        realm.commitTransaction();
        // The adapter receives only this batch, not every stored row.
        adapter.setData(discoverModels);
    }

    @Override
    public void GetUserListFailed(String error) {
        // The presenter's failure text is shown as a toast, and the request is not retried.
        activity.showToast(error);
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View view, int position) {
        // Like only shows a toast; nothing is stored or sent.
        if (view.getId() == R.id.likeTv) {
            activity.showToast("点赞成功");
        } else if (view.getId() == R.id.chatTv) {
            // A row that belongs to the logged-in user cannot open a chat.
            if (adapter.getData().get(position).getUserId() == AppDataUtil.getLoginData().getUserVo().getUserId()) {
                activity.showToast("不能和自己聊天");
                return;
            }
            // The chat screen is reached through the ARouter path "/chat/chat", with the row's
            // user id, nick and IM id passed as extras.
            ARouter.getInstance().build("/chat/chat")
                    .withLong("toUserId", adapter.getData().get(position).getUserId())
                    .withString("toUserName", adapter.getData().get(position).getNick())
                    .withString("toUserImId", adapter.getData().get(position).getImId())
                    .navigation();
        } else if (view.getId() == R.id.moreTv) {
            //举报
            BottomPopUpDialog.Builder builder = new BottomPopUpDialog.Builder();
            // The report reasons come from the jubao string array. Any selection shows the same
            // confirmation toast, and nothing else happens.
            builder.setItems(getResources().getStringArray(R.array.jubao));
            builder.setCancelable(true);
            builder.setSelectListener(new BottomPopUpDialog.SelectListener() {
                @Override
                public void onSelect(String type) {
                    activity.showToast("举报成功！我们会及时进行处理");
                }
            });
            builder.show(getFragmentManager(), "tag");
        } else if (view.getId() == R.id.headCiv) {
            // Tapping the avatar opens EditInfoActivity for that row's user id.
            EditInfoActivity.start(activity, adapter.getData().get(position).getUserId());
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View view, int position) {
        // Tapping the whole card opens VideoActivity with the DiscoverModel id, not the user id.
        VideoActivity.start(activity, adapter.getData().get(position).getId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets ddRlv and coverIv to null, so no code may touch them after the view is
        // destroyed.
        unbinder.unbind();
    }

    @OnClick(R.id.coverIv)
    public void onViewClicked() {
        // 录制视频
        new RxPermissions(activity).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // RxPermissions emits true only when all three permissions are granted; if
                        // any is denied, the flow ends silently.
                        if (aBoolean) {
                            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                            // resolveActivity returns null when no app handles video capture, and
                            // in that case starting the intent would throw.
                            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                                // onActivityResult matches on this request code, 101.
                                startActivityForResult(intent, 101);
                            }
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request 101 is handled; a cancelled capture changes nothing.
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                Uri videoUri = data.getData();
                // VideoUtil turns the returned content Uri into a file path, which becomes the
                // row's videoUrl.
                String videoRealPath = VideoUtil.getRealPath(activity, videoUri);
                long id = AppDataUtil.getLoginData().getUserVo().getUserId();

                // Uses its own Realm.getDefaultInstance() result rather than the realm field.
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                DiscoverModel ddModel = realm.createObject(DiscoverModel.class);
                // The new row's id is the current time in milliseconds, unlike the count-based ids
                // that fetched rows get.
                ddModel.setId(System.currentTimeMillis());
                ddModel.setUserId(id);
                ddModel.setVideoUrl(videoRealPath);

                //保存图片
                //获取缩略图
                Bitmap thumBitmap = VideoUtil.getThumbnail(videoRealPath);
                // The thumbnail is written under the app's files directory and named after the
                // current millisecond. If saving returns null, the row is stored without an image
                // URL.
                File file = VideoUtil.saveBitmap(thumBitmap, activity.getFilesDir().getPath() + File.separator + System.currentTimeMillis() + ".png");
                if (file != null) {
                    ddModel.setImgUrl(file.getAbsolutePath());
                }
                // The thumbnail work runs inside the write transaction, so the image path is
                // committed together with the row.
                realm.commitTransaction();

                // The adapter receives every stored DiscoverModel, both fetched and recorded ones,
                // copied into a plain list before this instance is closed.
                RealmResults<DiscoverModel> ddModels = realm.where(DiscoverModel.class).findAll();
                List<DiscoverModel> ddList = new ArrayList<>();
                ddList.addAll(ddModels);
                adapter.setData(ddList);
                realm.close();
                activity.showToast("发布成功");
            }
        }
    }
}
