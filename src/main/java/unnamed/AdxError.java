package unnamed;

/**
 * The own network's fixed failures.
 */
public enum AdxError implements StatusCode {
    /**
     * Codes 1006 and 1007 are unused here; a new entry needs a code none of these has.
     */
    NETWORK_ERROR(1001, "network error"),
    NO_AD(1002, "no ad"),
    NO_VALID_AD(1003, "no valid ad"),
    INVALID_ZONE(1004, "invalid zone"),
    NO_CACHED_AD(1005, "no cached ad"),
    EMPTY_TOKEN(1008, "empty zone id");

    private final int code;
    private final String name;

    AdxError(int code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "AdxError{code=" + code + ", name='" + name + "'}";
    }
}
