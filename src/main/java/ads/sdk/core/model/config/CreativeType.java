package ads.sdk.core.model.config;

/**
 * Each constant carries a fixed int code: IMAGE is 1 and MRAID is 2.
 */
public enum CreativeType {
    IMAGE(1),
    MRAID(2);

    public final int value;

    CreativeType(int value) {
        this.value = value;
    }
}
