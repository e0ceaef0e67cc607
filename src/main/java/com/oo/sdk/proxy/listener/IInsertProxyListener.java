/*
 * Receives insert ad events: shown, show failure with a code, click and close.
 */
package com.oo.sdk.proxy.listener;

public interface IInsertProxyListener {
    void onInsertShow();

    void onInsertShowFailed(int errCode, String errMsg);

    void onInsertClick();

    void onInsertClose();
}
