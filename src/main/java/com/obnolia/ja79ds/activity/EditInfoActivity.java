/*
 * Shows a stored user's profile, read from Realm by the id passed to start, and lets the logged-in
 * user edit city, birthday and label on their own profile. Each edit sets a value on the managed
 * UserModel inside a Realm transaction and then updates the matching TextView. When the id belongs
 * to someone else, the edit branches do nothing, the chat entry opens a chat route with that
 * user's id, nick and IM id, and the more entry offers a report list. onActivityResult stores the
 * first picked image path as the head URL. The Realm opened by loadUserInfo during onCreate serves
 * every handler until onDestroy closes it.
 */
package com.obnolia.ja79ds.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fujismoi.b3.R;
import com.obnolia.ja79ds.base.BaseActivity;
import com.obnolia.ja79ds.model.UserModel;
import com.obnolia.ja79ds.utils.BottomPopUpDialog;
import com.obnolia.ja79ds.view.DatePickerDialog;
import com.obnolia.ja79ds.view.EditDialog;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;
import com.zhihu.matisse.Matisse;

import common.base.lib.util.AppDataUtil;
import shared.core.app.util.ConstellationUtils;
import shared.core.app.util.StringUtils;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

/**
 * 描述　:编辑信息
 */
public class EditInfoActivity extends BaseActivity {

    @BindView(R.id.headIv)
    ImageView headIv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.chatTv)
    TextView chatTv;
    @BindView(R.id.cv)
    CardView cv;
    @BindView(R.id.idTv)
    TextView idTv;
    @BindView(R.id.sexTv)
    TextView sexTv;
    @BindView(R.id.sexRl)
    RelativeLayout sexRl;
    @BindView(R.id.constellationTv)
    TextView constellationTv;
    @BindView(R.id.birthdayRl)
    RelativeLayout birthdayRl;
    @BindView(R.id.cityTv)
    TextView cityTv;
    @BindView(R.id.cityRl)
    RelativeLayout cityRl;
    @BindView(R.id.labelTv)
    TextView labelTv;
    @BindView(R.id.labelRl)
    RelativeLayout labelRl;
    @BindView(R.id.more)
    TextView more;
    /**
     * Id read from the "id" extra, or -1 when the extra is absent; each edit branch compares it
     * with the logged-in user's id to decide whether editing is allowed.
     */
    private long userId;
    private Realm realm;
    /**
     * Managed Realm object from the query, so every setter call on it must sit between
     * beginTransaction and commitTransaction.
     */
    private UserModel user;




    /**
     * Puts the long under the key "id", which is the key loadUserInfo reads back.
     */
    public static void start(Context context,long id) {
        Intent intent = new Intent(context, EditInfoActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }
    /**
     * The only request code onActivityResult handles; its result data is read as a Matisse pick
     * result.
     */
    public static final int REQUEST_CODE = 100;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==REQUEST_CODE){
            // A cancelled or failed pick leaves the head URL unchanged.
            if(resultCode==RESULT_OK){
                // Only the first path is used, so picking several images keeps just the first one.
                List<String> list = Matisse.obtainPathResult(data);
                // Writing a managed object outside a write transaction makes Realm throw, so the
                // setter is wrapped here.
                realm.beginTransaction();
                user.setHeadUrl(list.get(0));
                realm.commitTransaction();
                Glide.with(this).load(list.get(0)).into(headIv);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        setLightStatusBar();
        setContentView(R.layout.activity_editinfo);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // Binding must follow setContentView so the ids resolve, and must precede loadUserInfo,
        // which writes into the bound views.
        ButterKnife.bind(this);
        loadUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After close, user can no longer be read, so no handler may touch it past this point.
        realm.close();
    }

    /**
     * The binding class sends clicks on all eight listed ids here; each case picks its action by
     * view id.
     */
    @OnClick({ R.id.sexRl, R.id.nameTv, R.id.headIv, R.id.chatTv,   R.id.labelRl, R.id.more, R.id.cityRl,  R.id.birthdayRl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cityRl:


                // Same owner check as in loadUserInfo: only the logged-in user's own profile opens
                // the picker.
                if(userId==AppDataUtil.getLoginData().getUserVo().getUserId()){
                    CityPicker picker=CityPicker.from(EditInfoActivity.this);
                    picker.enableAnimation(true);
                    picker.setLocatedCity(new LocatedCity("火星","火星",""));
                    // A pick updates the label and the stored city with the same name; the locate
                    // and cancel callbacks take no action.
                    picker.setOnPickListener(new OnPickListener() {
                        @Override
                        public void onPick(int i, City city) {
                         cityTv.setText(city.getName());
                            realm.beginTransaction();
                            user.setCity(city.getName());
                            realm.commitTransaction();
                        }

                        @Override
                        public void onLocate() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    picker.show();
                }


                break;
            case R.id.chatTv:
                // Route extras come from the stored user, so the chat opens with the profile owner
                // as recipient.
                ARouter.getInstance().build("/chat/chat")
                        .withLong("toUserId",user.getId())
                        .withString("toUserName",user.getNick())
                        .withString("toUserImId",user.getImId())
                        .navigation();
                break;

            case R.id.birthdayRl:

                if(userId==AppDataUtil.getLoginData().getUserVo().getUserId()){
                    DatePickerDialog datePicker=new DatePickerDialog(EditInfoActivity.this);
                    // show() returns the dialog so the button listeners can dismiss it; not
                    // cancelable, so only okTv or cancelTv closes it.
                    AlertDialog dialog = new AlertDialog.Builder(EditInfoActivity.this).setView(datePicker).setCancelable(false).show();
                    datePicker.okTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            realm.beginTransaction();
                            // Stores whatever date string the picker holds when OK is pressed.
                            user.setBirthday(datePicker.dateStr);

                            realm.commitTransaction();
                            // The constellation is recomputed from the birthday just stored,
                            // keeping the label in step with Realm.
                            constellationTv.setText(ConstellationUtils.getConstellation(user.getBirthday()));
                            dialog.dismiss();
                        }
                    });
                    datePicker.cancelTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.labelRl:
                if(userId==AppDataUtil.getLoginData().getUserVo().getUserId()){
                    EditDialog editDialog=new EditDialog(EditInfoActivity.this,"标签");
                    // create() rather than show() lets the window background be set transparent
                    // before alertDialog.show() below.
                    final AlertDialog alertDialog=new AlertDialog.Builder(EditInfoActivity.this).setView(editDialog).create();
                    alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparency);
                    editDialog.confirmTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Blank or whitespace-only input shows a toast and returns, leaving
                            // the dialog open.
                            if(editDialog.contentEt.getText().toString().trim().equals("")){
                                showToast("输入不能为空");
                                return;
                            }
                            realm.beginTransaction();
                            // The trimmed text is both stored and shown, so "  cat " becomes "cat"
                            // in Realm and on screen.
                            user.setLabel(editDialog.contentEt.getText().toString().trim());
                            realm.commitTransaction();
                            labelTv.setText(editDialog.contentEt.getText().toString().trim());
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }


                break;
            case R.id.more:
                BottomPopUpDialog.Builder builder1=new BottomPopUpDialog.Builder();
                // Items come from R.array.jubao; whichever item is selected, the same toast is
                // shown and nothing else happens.
                builder1.setItems(getResources().getStringArray(R.array.jubao));
                builder1.setCancelable(true);
                builder1.setSelectListener(new BottomPopUpDialog.SelectListener() {

                    @Override
                    public void onSelect(String item) {
                        showToast("举报成功！我们会及时进行处理\n");
                    }
                });

                builder1.show(getSupportFragmentManager(),"tag");
                break;

            default:
                break;
        }
    }

    private void loadUserInfo() {
        // Expects a stored UserModel whose id matches this extra. The Realm instance kept here is
        // the one all later transactions on user go through, until onDestroy closes it.
        userId=getIntent().getLongExtra("id",-1);
        realm=Realm.getDefaultInstance();
        RealmQuery<UserModel> query = realm.where(UserModel.class);
        query.equalTo("id",userId);
        user = query.findFirst();
        // The view fields are filled from the stored user; an empty birthday, city or label is
        // shown as "***".
        Glide.with(this).load(user.getHeadUrl()).into(headIv);
        nameTv.setText(user.getNick());
        idTv.setText(user.getId()+"");
        // Gender 1 shows "男"; any other value shows "女".
        sexTv.setText(user.getGender()==1?"男":"女");
        constellationTv.setText(StringUtils.isEmpty(user.getBirthday())?"***":ConstellationUtils.getConstellation(user.getBirthday()));
        cityTv.setText(StringUtils.isEmpty(user.getCity())?"***":user.getCity());
        labelTv.setText(StringUtils.isEmpty(user.getLabel())?"***":user.getLabel());
        // On the viewer's own profile, chat and more are hidden; otherwise chat is shown and more
        // keeps its layout visibility.
        if(userId==AppDataUtil.getLoginData().getUserVo().getUserId()){
            chatTv.setVisibility(View.GONE);
            more.setVisibility(View.GONE);
        }else{

            chatTv.setVisibility(View.VISIBLE);
        }
    }



}
