package app.ad.creative;

import app.ad.flow.AdFactory;
import app.ad.sdk.model.AdData;
import app.ad.sdk.net.DownloadResult;

import android.os.Build;

import java.io.File;
import java.io.Serializable;

import unnamed.CachePaths;

/**
 * A creative file of an ad (video, image or playable) and where it is cached.
 */
public abstract class AdModel implements Serializable {
    /** The creative's URL. */
    public String fileName;
    /** The cached file's name in getCacheDir(). */
    public String cachePath;
    public long startTime;
    public long endTime;
    /**
     * This is transient, so it is null in any copy read back from serialized form, such as the
     * intent extra.
     */
    public transient DownloadResult cacheItem;
    /** Set when the ad activity marks this creative's end show. */
    public boolean cached;
    public String campaignId;
    public String creativeId;
    public String requestId;
    public String impressionId;
    /** The zone id of the ad. */
    public String adId;

    /**
     * ad.item must not be null. cachePath is set only when the ad has a material of this type.
     */
    protected AdModel(AdData ad) {
        AdData.AdItem item = ad.item;
        fileName = item.getMaterialUrl(getTypeName());
        campaignId = item.campaignId;
        creativeId = item.creativeId;
        requestId = item.requestId;
        impressionId = ad.impId;
        adId = ad.zoneId;
        if (fileName != null) {
            cachePath = paths().encodeKey(fileName);
        }
    }

    public abstract String getTypeName();

    /** Whether the ad has a file of this type to cache. */
    public boolean isCached() {
        // This is true for any non-empty URL, whether or not the file is on disk yet.
        return fileName != null && fileName.length() > 0;
    }

    public static boolean isSdkSupported() {
        // API 18 (Android 4.3) or later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    public String getCacheDir() {
        return paths().getSubDir(getTypeName());
    }

    public String getFullPath() {
        // String.valueOf turns a missing cachePath into a file named "null" instead of throwing.
        return new File(getCacheDir(), String.valueOf(cachePath)).getPath();
    }

    static CachePaths paths() {
        return AdFactory.getAppContext().cacheStore;
    }
}
