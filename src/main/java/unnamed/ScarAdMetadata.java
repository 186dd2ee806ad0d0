package unnamed;

/**
 * The ad unit of a SCAR ad and the ad string of the bid that won it.
 */
public class ScarAdMetadata {
    private final String adUnitId;
    private final String adString;

    /**
     * Both values are kept as given; neither is checked for null or empty.
     */
    public ScarAdMetadata(String adUnitId, String adString) {
        this.adUnitId = adUnitId;
        this.adString = adString;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAdString() {
        return adString;
    }
}
