/*
 * Holds one feed entry as plain getters and setters: the entry's own id, which VideoActivity looks
 * it up by, plus the poster's userId, nick and imId and the entry's image and video URLs. There is
 * no validation, and every field stays 0 or null until it is set.
 */
package com.obnolia.ja79ds.model;

/**
 * A video in the discover feed, and the user who posted it.
 */
public class DiscoverModel {
    private long id;
    private long userId;
    private String nick;
    private String imId;
    private String imgUrl;
    private String videoUrl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
