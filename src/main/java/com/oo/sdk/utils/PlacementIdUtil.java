/*
 * Loads ad placement ids from an encrypted asset file: the bytes are read, decrypted through
 * AESUtils, parsed as JSON, and one named sub-object is flattened into a string-to-string map. The
 * "other" section is cached in a static field after the first call, while other sections are
 * re-read and decrypted on every call.
 */
package com.oo.sdk.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class PlacementIdUtil {
    private final static String placementIdJson = "placementId.json";
    private static Map<String, String> otherPlacements;

    /**
     * Joins lines without their line breaks, and returns null if the asset cannot be opened or
     * read.
     */
    private static String getFromAssets(Context context, String fileName) {
        try {
            InputStreamReader isr = new InputStreamReader(context.getResources().getAssets()
                    .open(fileName));
            BufferedReader bufferedReader = new BufferedReader(isr);
            String line;
            StringBuilder builder = new StringBuilder();
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] getFromAssetsAes(Context context, String fileName) {
        byte[] bytes = null;
        try {
            AssetManager am = context.getResources().getAssets();
            InputStream is = am.open(fileName);
            // Returns null if opening fails; otherwise the buffer is sized by available() and
            // filled by a single read.
            bytes = new byte[is.available()];
            is.read(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    private static Map<String, String> getPlacementIdMap(Context context, String fileName, String key) {
        Map<String, String> map = new LinkedHashMap<>();
        try {
            byte[] bytes = AESUtils.decrypt(getFromAssetsAes(context, fileName), "AES_KEY_16_BYTES");
            JSONObject jsonObject = new JSONObject(new String(bytes)).getJSONObject(key);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String iteratorKey = iterator.next();
                // Each value is cast to String, so a numeric or nested value throws; the catch
                // below then returns only the entries copied so far, in the order keys() yields
                // them.
                map.put(iteratorKey, (String) jsonObject.get(iteratorKey));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            Log.e("AdSdk", "getPlacementIdMap: parse json error -> " + key);
        }
        return map;
    }
    public static Map<String, String> getPlacements(Context context, String key) {
        return getPlacementIdMap(context, placementIdJson, key);
    }

    public static Map<String, String> getOtherPlacements(Context context) {
        // A failed load still caches an empty map, so later calls do not retry.
        if (otherPlacements == null) {
            otherPlacements = getPlacementIdMap(context, placementIdJson, "other");
        }
        return otherPlacements;
    }
}
