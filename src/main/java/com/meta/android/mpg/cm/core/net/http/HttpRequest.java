/*
 * Describes one HTTP request and assembles it through the nested RequestBuilder, the only way to
 * create an instance because the constructor is private. build() fills in a default User-Agent,
 * gives POST a default Content-Type, merges the static global parameters into the POST body or the
 * GET query string, and rewrites the url with that query. getBody() then serializes the body
 * parameters according to the exact Content-Type header. The static globalParams map and the
 * cached userAgent are shared by every request.
 */
package com.meta.android.mpg.cm.core.net.http;

import android.net.Uri;
import android.text.TextUtils;

import com.meta.android.mpg.cm.core.net.NetRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * http请求对象
 */
public final class HttpRequest implements NetRequest {

    /**
     * 连接超时
     */
    private int connectTimeout = 10 * 1000;

    /**
     * 读超时
     */
    private int readTimeout = 10 * 1000;

    /**
     * 请求方法
     */
    private String method = "GET";

    /**
     * 地址
     */
    private String url;

    /**
     * 请求头
     */
    private final Map<String, String> headers = new ConcurrentHashMap<>();

    /**
     * get 请求参数
     */
    private final Map<String, String> queryParams = new ConcurrentHashMap<>();

    /**
     * 请求参数
     */
    private final Map<String, Object> bodyParams = new ConcurrentHashMap<>();

    /**
     * 公共参数
     */
    private static Map<String, Object> globalParams;

    /**
     * 全局设定 UserAgent
     */
    private static String userAgent;

    @Override
    public int getReadTimeout() {
        return readTimeout;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public int getConnectTimeout() {
        return connectTimeout;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Content-Type is compared as an exact string, so a value without the charset suffix, a
     * missing header, or empty bodyParams all make this return null.
     */
    @Override
    public String getBody() {
        // body
        if ("application/json; charset=utf-8".equals(headers.get("Content-Type"))) {
            // JSON key order follows the map's iteration order, not the order the parameters were
            // added.
            if (bodyParams != null && bodyParams.size() > 0) {
                JSONObject jsonObject = new JSONObject();
                for (Map.Entry<String, Object> entry : bodyParams.entrySet()) {
                    try {
                        jsonObject.put(entry.getKey(), entry.getValue());
                    } catch (JSONException e) {
                        // A failing put skips only that entry; the remaining parameters are still
                        // serialized.
                        e.printStackTrace();
                    }
                }
                return jsonObject.toString();
            }
        } else if ("application/x-www-form-urlencoded; charset=utf-8".equals(headers.get("Content-Type"))) {
            if (bodyParams != null && bodyParams.size() > 0) {
                StringBuilder builder = new StringBuilder();
                for (Map.Entry<String, Object> entry : bodyParams.entrySet()) {
                    // Keys are written unencoded and values pass through Uri.encode, so {"q": "a
                    // b"} becomes "q=a%20b"; every pair ends with '&', and the last one is removed
                    // below.
                    builder.append(entry.getKey())
                            .append("=")
                            .append(Uri.encode(String.valueOf(entry.getValue())))
                            .append("&");
                }
                builder.deleteCharAt(builder.length() - 1);
                return builder.toString();
            }
        }
        return null;
    }

    @Override
    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * An empty key or value is silently dropped, so a header cannot be cleared this way.
     */
    public void addHeader(String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            headers.put(key, value);
        }
    }

    /**
     * ConcurrentHashMap rejects null keys and values, so a map containing one throws
     * NullPointerException; entries with existing keys overwrite the earlier values.
     */
    public void addBodyParams(Map<String, Object> params) {
        if (params != null && params.size() > 0) {
            bodyParams.putAll(params);
        }
    }

    /**
     * Returns the live map, so entries put here are appended to the url by build() whatever the
     * method.
     */
    public Map<String, String> getQueryParams() {
        return queryParams;
    }

    private HttpRequest() {

    }


    private static Map<String, Object> getGlobalParams() {
        return globalParams;
    }

    /**
     * Values are converted with toString and null-valued entries are dropped; a new map is
     * returned each time, empty when there are no globals.
     */
    private static Map<String, String> getGlobalParamsAsStrings() {
        if (globalParams != null && globalParams.size() > 0) {
            Map<String, String> map = new HashMap<>();
            for (Map.Entry<String, Object> entry : globalParams.entrySet()) {
                if (entry.getValue() != null) {
                    map.put(entry.getKey(), entry.getValue().toString());
                }
            }
            return map;
        }

        return new HashMap<>();
    }

    /**
     * The result is cached in the static field and reused by later requests.
     */
    private static String getDefaultUserAgent() {
        if (userAgent != null && userAgent.length() > 0) {
            return userAgent;
        }

        // When the property is null, the result is an empty string, which fails the cache check
        // above, so the property is read again on the next call.
        userAgent = System.getProperty("http.agent");

        StringBuilder sb = new StringBuilder();

        if (userAgent != null) {
            for (int i = 0; i < userAgent.length(); i++) {
                char c = userAgent.charAt(i);
                if (c > 0x1F && c < 0x7F) {
                    sb.append(c);
                } else {
                    sb.append(String.format("\\u%04x", (int) c));
                }
            }
        }

        userAgent = sb.toString();
        return userAgent;
    }

    /**
     * 构造类
     */
    public static class RequestBuilder {

        /**
         * The builder mutates this single request, and build() returns that same object.
         */
        private HttpRequest request = new HttpRequest();

        private boolean skipGlobalParams;

        public RequestBuilder() {
            request.setMethod("GET");
        }

        public RequestBuilder url(String url) {
            request.setUrl(url);
            return this;
        }

        public RequestBuilder addParams(Map<String, Object> map) {
            request.addBodyParams(map);
            return this;
        }

        /**
         * Because the form Content-Type is set here, the JSON default in build() does not apply to
         * requests made with post().
         */
        public RequestBuilder post() {
            request.setMethod("POST");
            request.addHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            return this;
        }

        private String buildUrl(String url, Map<String, String> params) {
            StringBuilder builder = new StringBuilder(url);
            if (url.contains("?")) {
                builder.append("&");
            } else {
                builder.append("?");
            }

            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.append(entry.getKey())
                       .append("=")
                       .append(Uri.encode(entry.getValue()))
                       .append("&");
            }

            builder.deleteCharAt(builder.length() - 1);

            return builder.toString();
        }

        private void appendQueryParams() {
            Map<String, String> queryParams = request.getQueryParams();
            // For GET, body parameters are moved into the query as strings, and the global
            // parameters added afterwards overwrite any keys with the same name.
            if ("GET".equals(request.getMethod())) {
                for (Map.Entry<String, Object> entry : request.bodyParams.entrySet()) {
                    queryParams.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            // For POST, only the entries put through getQueryParams() reach the url; the global
            // parameters already went into the body.
            if (queryParams != null && queryParams.size() > 0) {
                if ("GET".equals(request.getMethod()) && !skipGlobalParams) {
                    queryParams.putAll(getGlobalParamsAsStrings());
                }
                request.setUrl(buildUrl(request.getUrl(), queryParams));
            } else {
                if ("GET".equals(request.getMethod()) && !skipGlobalParams) {
                    request.setUrl(buildUrl(request.getUrl(), getGlobalParamsAsStrings()));
                }
            }
        }

        public NetRequest build() {
            Map<String, String> requestHeaders = request.getHeaders();
            // A User-Agent set by the caller is kept.
            if (TextUtils.isEmpty(requestHeaders.get("User-Agent"))) {
                requestHeaders.put("User-Agent", getDefaultUserAgent());
            }

            if ("POST".equals(request.getMethod()) && TextUtils.isEmpty(requestHeaders.get("Content-Type"))) {
                requestHeaders.put("Content-Type", "application/json; charset=utf-8");
            }

            if ("POST".equals(request.getMethod())) {
                // Global parameters are added after the caller's, so they overwrite keys with the
                // same name; a null globals map is ignored by addBodyParams.
                request.addBodyParams(getGlobalParams());
            }

            // appendQueryParams copies body parameters only for GET, so the POST globals merged
            // above stay in the body.
            appendQueryParams();

            return request;
        }
    }
}
