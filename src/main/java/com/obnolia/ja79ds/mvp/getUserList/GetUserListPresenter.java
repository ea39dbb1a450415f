/*
 * Wraps the "user/list" post for a GetUsetListView. It signals onBegin at once, sends the four
 * paging values as decimal strings, and on the main thread turns the reply's array into UserVo
 * objects before handing the list over.
 */
package com.obnolia.ja79ds.mvp.getUserList;

import com.dasc.base_self_innovate.model.vo.UserVo;
import com.obnolia.ja79ds.mvp.Api;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetUserListPresenter {
    private final GetUsetListView view;

    public GetUserListPresenter(GetUsetListView view) {
        this.view = view;
    }

    /** Asks for a page of the users other than userId; the view hears onBegin, the answer, then onFinish. */
    public void getUserList(long userId, int pageSize, int page, int type) {
        // Runs on the caller's thread before the request starts, so onBegin always comes before
        // the answer.
        view.onBegin();
        Map<String, String> form = new HashMap<>();
        form.put("userId", String.valueOf(userId));
        form.put("pageSize", String.valueOf(pageSize));
        form.put("page", String.valueOf(page));
        form.put("type", String.valueOf(type));
        Api.post("user/list", form, new Api.Callback() {
            @Override
            public void onSuccess(Object data) throws JSONException {
                // If any element fails UserVo parsing, Api routes the JSONException to this
                // callback's onFailed, so the view gets GetUserListFailed and onFinish but no
                // partial list.
                JSONArray users = (JSONArray) data;
                List<UserVo> list = new ArrayList<>();
                for (int i = 0; i < users.length(); i++) {
                    list.add(new UserVo(users.getJSONObject(i)));
                }
                view.GetUserListSuccess(list);
                // onFinish follows either branch, so a view can pair it with onBegin to end a
                // loading state.
                view.onFinish();
            }

            @Override
            public void onFailed(String message) {
                view.GetUserListFailed(message);
                view.onFinish();
            }
        });
    }
}
