package com.example.paidandemo.utils.updater;

import java.util.HashMap;
import java.util.Map;

/**
 * What to download: the APK address and the request headers to send.
 */
public class UpdateConfig {
    private String url;
    private final Map<String, String> headers = new HashMap<>();

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
