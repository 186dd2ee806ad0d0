package unnamed;

/**
 * Controller of a slot that preloads.
 */
public class PreloadAdController extends AdRequestController {
    /**
     * Package-private, so only code in this package creates it.
     */
    PreloadAdController(AdEngine adEngine) {
        super(adEngine);
    }
}
