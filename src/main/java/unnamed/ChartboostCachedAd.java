package unnamed;

/**
 * A Chartboost location's cached ad.
 */
public class ChartboostCachedAd {
    /**
     * The location name that the cache callback reported.
     */
    final String location;

    public ChartboostCachedAd(String location) {
        this.location = location;
    }
}
