package app.ad.creative;

import app.ad.sdk.model.AdData;

public class ImageCreative extends AdModel {
    /** The image's URL, for loading it straight from the network. */
    public String sourceUrl;

    public ImageCreative(AdData ad) {
        super(ad);
        // sourceUrl is the same URL as fileName, taken from the material of type "image".
        sourceUrl = fileName;
    }

    @Override
    public String getTypeName() {
        return "image";
    }
}
