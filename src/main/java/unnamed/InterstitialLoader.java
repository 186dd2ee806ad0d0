package unnamed;

/**
 * Controller of a slot that refreshes by itself.
 */
public class InterstitialLoader extends AdRequestController {
    InterstitialLoader(AdEngine adManager) {
        super(adManager);
    }
}
