package unnamed;

/**
 * Implemented by the game: told of its ads' events, with the ad type it asked for.
 */
public interface AdEventListener {
    void OnAdShow(int adType);

    void OnAdClick(int adType);

    void OnAdClosed(int adType);

    void OnRewarded(int adType);

    /**
     * Failures carry no reason, only the ad type.
     */
    void OnAdFail(int adType);
}
