/*
 * Runs one login post when created. On success it parses the reply's "userVo" and "staticUrl",
 * stores both in AppDataUtil's process-wide state, and writes the user to the default Realm if no
 * row with that id exists yet. Only after that does it swap the discover feed into the content
 * view. On failure it only shows the message, so the screen stays empty.
 */
package com.obnolia.ja79ds.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dasc.base_self_innovate.model.vo.UserVo;
import com.obnolia.ja79ds.base.BaseActivity;
import com.obnolia.ja79ds.fragment.DiscoverFragment;
import com.obnolia.ja79ds.model.UserModel;
import com.obnolia.ja79ds.mvp.Api;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import common.base.lib.util.AppDataUtil;
import io.realm.Realm;

/**
 * The start: signs in with the backend, keeps the signed-in user and the static files' URL, then
 * shows the discover feed.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The login form is empty; Api answers on the main thread, so both callbacks can touch
        // views and fragments directly.
        Api.post("login", new HashMap<String, String>(), new Api.Callback() {
            @Override
            public void onSuccess(Object data) throws JSONException {
                JSONObject login = (JSONObject) data;
                // A JSONException here, for example a missing userId, is caught by Api and turned
                // into an onFailed call, so nothing below runs and no fragment appears.
                UserVo user = new UserVo(login.getJSONObject("userVo"));
                // AppDataUtil is filled before the fragment is added, so its values are already
                // set when the fragment is created.
                AppDataUtil.setInitData(new AppDataUtil.InitData(new AppDataUtil.InitDataVo(login.getString("staticUrl"))));
                AppDataUtil.setLoginData(new AppDataUtil.LoginData(user));
                storeUser(user);
                // commitAllowingStateLoss lets the swap go ahead even if the reply arrives after
                // the activity saved its state, where a plain commit would throw.
                getSupportFragmentManager().beginTransaction()
                        .replace(android.R.id.content, new DiscoverFragment())
                        .commitAllowingStateLoss();
            }

            @Override
            public void onFailed(String message) {
                showToast(message);
            }
        });
    }

    /** Stores the signed-in user, so that the own profile and the own videos can open. */
    private void storeUser(UserVo user) {
        Realm realm = Realm.getDefaultInstance();
        // Returns early when a row with this id exists, so a repeat login leaves the stored row as
        // it is, neither duplicated nor updated.
        if (realm.where(UserModel.class).equalTo("id", user.getUserId()).findFirst() != null) {
            return;
        }
        realm.beginTransaction();
        try {
            UserModel model = realm.createObject(UserModel.class);
            model.setId(user.getUserId());
            model.setNick(user.getNick());
            model.setAge(user.getAge());
            model.setGender(user.getSex().byteValue());
            model.setCity(user.getCity());
            model.setHeadUrl(user.getFace());
            model.setImId(user.getImId());
            // birth is epoch milliseconds, formatted in the device's default time zone; for
            // example 0 becomes "1970年01月01日" in UTC+8.
            model.setBirthday(new SimpleDateFormat("yyyy年MM月dd日").format(new Date(user.getBirth())));
        } catch (RuntimeException e) {
            // Cancels the open transaction before rethrowing, so the Realm is not left inside a
            // write.
            realm.cancelTransaction();
            throw e;
        }
        realm.commitTransaction();
    }
}
