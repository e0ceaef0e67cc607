/*
 * Describes an outgoing network request: URL, method, headers, body and both timeouts.
 */
package com.meta.android.mpg.cm.core.net;

import java.util.Map;

public interface NetRequest {
    int getReadTimeout();

    String getUrl();

    int getConnectTimeout();

    Map<String, String> getHeaders();

    String getBody();

    String getMethod();
}
