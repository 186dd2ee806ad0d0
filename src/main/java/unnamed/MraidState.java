package unnamed;

/**
 * Each constant carries its lowercase text form in value.
 */
public enum MraidState {
    DEFAULT("default"),
    LOADING("loading"),
    LOADED("loaded");

    public final String value;

    MraidState(String value) {
        this.value = value;
    }
}
