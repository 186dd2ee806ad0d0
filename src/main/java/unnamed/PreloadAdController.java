package unnamed;

/**
 * Controller of a slot that preloads.
 */
public class PreloadAdController extends AdRequestController {
    PreloadAdController(AdEngine adManager) {
        super(adManager);
    }
}
