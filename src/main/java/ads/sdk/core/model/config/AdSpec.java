package ads.sdk.core.model.config;

import app.ad.util.ImageSize;

/**
 * Size of the ad's main image and its end-card template: 3 is the card, 13 the playable.
 */
public class AdSpec {
    public final ImageSize size;
    public final int templateType;

    /**
     * Both fields are final, so a new size or template needs a new AdSpec.
     */
    public AdSpec(ImageSize size, int templateType) {
        this.size = size;
        this.templateType = templateType;
    }
}
