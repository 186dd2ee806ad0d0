package app.ad.creative;

import app.ad.sdk.model.AdData;

public class PlayableCreative extends AdModel {
    public PlayableCreative(AdData ad) {
        super(ad);
    }

    @Override
    public String getTypeName() {
        return "playable";
    }

    @Override
    public String getCacheDir() {
        return paths().getPlayableDir();
    }
}
