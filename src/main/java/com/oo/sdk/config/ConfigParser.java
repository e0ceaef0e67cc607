/*
 * Looks up ad settings in the "other" placements map, fetched through the global context on every
 * call, and returns them as typed values from one shared instance.
 */
package com.oo.sdk.config;

import com.oo.sdk.utils.PlacementIdUtil;

/**
 * 读取placementId.json中other节点的广告配置
 */
public class ConfigParser {
    private static final ConfigParser CONFIG_PARSER = new ConfigParser();

    public static ConfigParser getInstance() {
        return CONFIG_PARSER;
    }

    private String getOther(String key) {
        return PlacementIdUtil.getOtherPlacements(RGlobal.getContext()).get(key);
    }

    /**
     * 全屏视频是否改用激励视频广告位
     */
    public boolean isSwitchFullRewardAD() {
        // Only the exact string "true" turns this on, so a missing key counts as false.
        return "true".equals(getOther("switch_full_reward_ad"));
    }

    /**
     * 全屏视频冷却时间(ms)
     */
    public long getVideoCoolTime() {
        try {
            return Long.parseLong(getOther("video_cool_time"));
        } catch (Exception e) {
            // A missing or non-numeric value, such as "abc", gives 0 ms.
            return 0;
        }
    }
}
