package unnamed;

import com.common.enum2.Style;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Every loaded ad that is still open, whichever slot loaded it.
 */
public class AdPool {
    private static final AdPool instance = new AdPool();
    /**
     * Copy-on-write, so reset can remove while iterating and readers on other threads see a
     * snapshot.
     */
    private final List<AdSession> ads = new CopyOnWriteArrayList<>();

    public static AdPool getInstance() {
        return instance;
    }

    /** Drops the ads that were shown or closed. */
    public void reset() {
        for (AdSession ad : ads) {
            if (!ad.isActive()) ads.remove(ad);
        }
    }

    /**
     * The live list, not a copy.
     */
    public List<AdSession> getAds() {
        return ads;
    }

    public AdSession findAd(Style style, String adUnitId) {
        for (AdSession ad : ads) {
            // A null unit id never matches.
            if (ad.getStyle() == style && ad.getAdConfig() != null && adUnitId != null
                    && adUnitId.equals(ad.getAdConfig().getAdUnitId())) {
                return ad;
            }
        }
        return null;
    }

    public void store(AdSession ad) {
        // Adding the same session twice keeps one entry.
        if (!ads.contains(ad)) ads.add(ad);
    }
}
