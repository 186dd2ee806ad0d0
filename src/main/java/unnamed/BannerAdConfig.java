package unnamed;

/**
 * Controller of a slot that preloads.
 */
public class BannerAdConfig extends AdRequestController {
    BannerAdConfig(AdEngine adManager) {
        super(adManager);
    }
}
