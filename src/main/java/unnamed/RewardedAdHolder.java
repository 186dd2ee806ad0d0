package unnamed;

/**
 * T is the ad type a holder accepts through setAd.
 */
public interface RewardedAdHolder<T> {
    void setAd(T ad);
}
