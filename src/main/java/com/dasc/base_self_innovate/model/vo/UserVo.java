/*
 * Builds an immutable user from one backend JSON object; only userId is required, and every other
 * field falls back to a default when its key is missing.
 */
package com.dasc.base_self_innovate.model.vo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A user as the backend sends it. birth is in epoch milliseconds.
 */
public class UserVo {
    private final long userId;
    private final String nick;
    private final int age;
    private final Integer sex;
    private final String city;
    private final String face;
    private final String imId;
    private final long birth;

    public UserVo(JSONObject json) throws JSONException {
        // getLong throws JSONException when "userId" is absent, so a reply without it fails the
        // whole parse; the opt calls below give "" for strings and 0 for numbers instead.
        userId = json.getLong("userId");
        nick = json.optString("nick");
        age = json.optInt("age");
        // sex stays null, not 0, when the key is absent, so a caller can tell "not sent" from a
        // sent 0.
        sex = json.has("sex") ? json.getInt("sex") : null;
        city = json.optString("city");
        face = json.optString("face");
        imId = json.optString("imId");
        birth = json.optLong("birth");
    }

    public long getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public int getAge() {
        return age;
    }

    public Integer getSex() {
        return sex;
    }

    public String getCity() {
        return city;
    }

    public String getFace() {
        return face;
    }

    public String getImId() {
        return imId;
    }

    public long getBirth() {
        return birth;
    }
}
