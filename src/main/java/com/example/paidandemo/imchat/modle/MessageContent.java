/*
 * Mutable holder pairing a numeric content type with a local path and a network address for the
 * same media, plus an optional display duration kept as text. Only type and the two paths can be
 * set at construction; durationd is set separately and stays null until then.
 */
package com.example.paidandemo.imchat.modle;

public class MessageContent {
    /**
     * localhostUrl : 本地路径
     * networkUrl : 网络路径
     * durationd: 显示时长
     */

    private String durationd;

    private int type;
    private String localhostUrl;
    private String networkUrl;

    /**
     * type is a boxed Integer stored into an int field, so passing null throws
     * NullPointerException on unboxing.
     */
    public MessageContent(Integer type, String localhostUrl, String networkUrl) {
        this.type = type;
        this.localhostUrl = localhostUrl;
        this.networkUrl = networkUrl;
    }

    public String getDurationd() {
        return durationd;
    }

    public void setDurationd(String durationd) {
        this.durationd = durationd;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLocalhostUrl() {
        return localhostUrl;
    }

    public void setLocalhostUrl(String localhostUrl) {
        this.localhostUrl = localhostUrl;
    }

    public String getNetworkUrl() {
        return networkUrl;
    }

    public void setNetworkUrl(String networkUrl) {
        this.networkUrl = networkUrl;
    }
}
