/*
 * Base for website handlers that resolves an index page under an optional root directory, with
 * helpers that strip leading and trailing separators or add a leading one.
 */
package com.yanzhenjie.andserver.website;

import android.text.TextUtils;

import java.io.File;

public abstract class BasicWebsite implements WebSite {

    protected final String INDEX_HTML;

    public BasicWebsite(String rootDirectoryName) {
        // A null or empty root gives plain "index.html"; "www" gives "www/index.html" where the
        // separator is '/'.
        this.INDEX_HTML = !TextUtils.isEmpty(rootDirectoryName) ? rootDirectoryName + File.separator + "index.html" : "index.html";
    }

    public static String trimSlash(String path) {
        while (path.startsWith(File.separator))
            path = path.substring(1);
        while (path.endsWith(File.separator))
            path = path.substring(0, path.length() - 1);
        return path;
    }

    public static String getHttpPath(String filename) {
        return filename.startsWith(File.separator) ? filename : (File.separator + filename);
    }

}
