/*
 * Receives one user-list request's progress from GetUserListPresenter: onBegin, then success or
 * failure, then onFinish.
 */
package com.obnolia.ja79ds.mvp.getUserList;

import com.dasc.base_self_innovate.model.vo.UserVo;

import java.util.List;

public interface GetUsetListView {
    void onBegin();

    void onFinish();

    void GetUserListSuccess(List<UserVo> list);

    void GetUserListFailed(String error);
}
