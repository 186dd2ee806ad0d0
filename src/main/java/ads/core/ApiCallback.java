package ads.core;

import unnamed.AdZoneInfo;

/**
 * 接口调用返回回调
 */
public interface ApiCallback {
    /** The zone's config, or null when it couldn't be had. */
    void onResponse(AdZoneInfo zone);
}
