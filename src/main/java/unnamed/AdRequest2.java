package unnamed;

/**
 * A Chartboost location's cached ad.
 */
public class AdRequest2 {
    final String location;

    public AdRequest2(String location) {
        this.location = location;
    }
}
