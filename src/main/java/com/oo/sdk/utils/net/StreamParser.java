/*
 * Reads an input stream to its end into memory and decodes the bytes as UTF-8 text.
 */
package com.oo.sdk.utils.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamParser {

    /**
     * 把输入流整个读成UTF-8字符串
     */
    public static String parseStringFromInputStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        // read returns -1 only at end of stream, and each chunk is copied by its actual length.
        while ((len = inputStream.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        // The stream is closed only on success; if a read throws, it stays open.
        inputStream.close();
        return out.toString("UTF-8");
    }
}
