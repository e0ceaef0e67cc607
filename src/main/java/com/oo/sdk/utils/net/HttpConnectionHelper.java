/*
 * Sends simple HTTP GET and POST requests with HttpURLConnection and wraps the status code and
 * body in a ConnectResult. Both paths turn a parameter map into a URL-encoded key=value string
 * through RequestParamsBuilder: GET appends it to the URL as a query, while POST writes it as the
 * request body. Only a 200 response has its body read through StreamParser; other statuses give an
 * empty body, and a caught URL or I/O failure gives code -1. The shorter overloads pass no headers
 * and UTF-8.
 */
package com.oo.sdk.utils.net;

import com.oo.sdk.utils.LogUtils;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

public final class HttpConnectionHelper {

    private static class RequestParamsBuilder {

        /***
         * 生成请求参数键值对
         * @param param key-value形式的字典对象
         * @param charsetName 编码方式
         * @return
         */
        private static String buildRequestParams(Map<String, Object> param, String charsetName) {
            // Example: {a="x y", b=null} gives "a=x+y&b="; keys are not encoded and the trailing
            // ampersand is deleted. A null or empty map returns null.
            if (param != null && param.size() > 0) {
                StringBuilder builder = new StringBuilder();
                Set<String> keySet = param.keySet();
                for (String key: keySet) {
                    builder.append(key).append("=");
                    try {
                        builder.append(URLEncoder
                            .encode(param.get(key) != null ? param.get(key)
                                .toString() : "", charsetName));
                    } catch (UnsupportedEncodingException e) {
                        // If the charset is unsupported, the value is skipped but its key and
                        // separators stay.
                        e.printStackTrace();
                    }
                    builder.append("&");
                }
                builder.deleteCharAt(builder.length() - 1);
                return builder.toString();
            }

            return null;
        }
    }

    /**
     * Read-only pair of status code and body text, returned by every request method.
     */
    public static class ConnectResult {
        private int responseCode;

        public int getResponseCode() {
            return responseCode;
        }

        public String getResult() {
            return result;
        }

        private String result;

        public ConnectResult(int responseCode, String result) {
            this.responseCode = responseCode;
            this.result = result;
        }
    }

    public static ConnectResult post(String url, Map<String, Object> param) {

        return post(url, param, null, "UTF-8");
    }

    public static ConnectResult post(String url, Map<String, Object> param,
                                     Map<String, String> headers) {
        return post(url, param, headers, "UTF-8");
    }

    /**
     * POST请求
     * @param url
     * @param param
     * @param headers
     * @param responseCharset
     * @return
     */
    public static ConnectResult post(String url,
                                     Map<String, Object> param,
                                     Map<String, String> headers,
                                     String responseCharset) {
        HttpURLConnection conn = null;
        DataOutputStream dos = null;

        try {
            conn = (HttpURLConnection) new URL(url).openConnection();

            if (headers != null && headers.size() > 0) {
                for (Map.Entry<String, String> header: headers.entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }

            // The response charset is also used to encode the request parameters.
            String data = RequestParamsBuilder.buildRequestParams(param, responseCharset);
            LogUtils.d(String.format("request is %s ? %s", url, data));
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestMethod("POST");

            // getOutputStream connects, after which request properties can no longer be set, so
            // headers are applied first. No connect or read timeout is set for POST, unlike GET.
            dos = new DataOutputStream(conn.getOutputStream());

            if (data != null) {
                // writeBytes writes one byte per char, dropping each char's high byte; with no
                // params nothing is written, but the POST still goes out.
                dos.writeBytes(data);
            }
            dos.flush();

            // Only HTTP_OK counts as success; another 2xx such as 204 still returns that code with
            // an empty body.
            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                String result = StreamParser.parseStringFromInputStream(conn.getInputStream());
                LogUtils.d("response \n " + result);
                return new ConnectResult(responseCode, result);
            }

            return new ConnectResult(responseCode, "");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including the returns above; the connection is disconnected
            // before the stream is closed.
            if (conn != null) {
                conn.disconnect();
            }

            if (dos != null) {
                try {
                    dos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached only after a caught MalformedURLException or IOException; other runtime
        // exceptions propagate to the caller.
        return new ConnectResult(-1, "");
    }

    public static ConnectResult get(String url) {
        return get(url, null, null, "UTF-8");
    }

    public static ConnectResult get(String url, Map<String, Object> param) {
        return get(url, param, null, "UTF-8");

    }

    public static ConnectResult get(String url, Map<String, Object> param,
                                    Map<String, String> headers) {

        return get(url, param, headers, "UTF-8");
    }

    /**
     * GET请求
     * @param url
     * @return
     */
    public static ConnectResult get(String url, Map<String, Object> param,
                                    Map<String, String> headers, String responseCharset) {
        StringBuilder builder = new StringBuilder(url);

        String data = RequestParamsBuilder.buildRequestParams(param, responseCharset);
        LogUtils.d(String.format("request is %s?%s", url, data));
        // With no params the log line shows "null", but the URL is left unchanged.
        if (data != null && data.length() > 0) {
            builder.append("?").append(data);
        }

        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(builder.toString()).openConnection();
            conn.setRequestMethod("GET");
            // Fails after 5 s without a connection or 8 s without data, which surfaces as an
            // IOException and a -1 result.
            conn.setConnectTimeout(5 * 1000);
            conn.setReadTimeout(8 * 1000);

            if (headers != null && headers.size() > 0) {
                for (Map.Entry<String, String> header: headers.entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }

            // getResponseCode performs the request, so the method, timeouts and headers must all
            // be set before it.
            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                String result = StreamParser.parseStringFromInputStream(conn.getInputStream());
                LogUtils.d("response \n " + result);
                return new ConnectResult(responseCode, result);
            }

            return new ConnectResult(responseCode, "");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        return new ConnectResult(-1, "");
    }
}
