package app.ad.creative;

import app.ad.sdk.model.AdData;

public class VideoCreative extends AdModel {
    public VideoCreative(AdData ad) {
        super(ad);
    }

    @Override
    public String getTypeName() {
        // This name is both the material type looked up and the cache subdirectory.
        return "video";
    }
}
