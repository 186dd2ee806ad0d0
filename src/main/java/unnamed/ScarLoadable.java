package unnamed;

/**
 * Starts one load and sends its outcome to target.
 */
public interface ScarLoadable {
    void loadAd(AdLoadedListener target);
}
