/*
 * Plain bean for a user as stored in Realm. MainActivity fills it once from the login reply,
 * narrowing sex to a byte gender and turning the epoch-millisecond birth into the birthday string.
 * That path never sets label, so a row written there keeps label null. Lookups by "id" match the
 * backend's userId.
 */
package com.obnolia.ja79ds.model;

/**
 * A user as the app stores it. birthday is written "yyyy年MM月dd日"; gender 1 is male.
 */
public class UserModel {
    private long id;
    private String nick;
    private int age;
    /**
     * Holds the byte that the backend's sex value narrows to; only the low 8 bits of that int
     * survive byteValue.
     */
    private byte gender;
    private String city;
    private String headUrl;
    private String imId;
    private String label;
    private String birthday;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public byte getGender() {
        return gender;
    }

    public void setGender(byte gender) {
        this.gender = gender;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
