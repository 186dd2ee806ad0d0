package unnamed;

/**
 * Controller of a slot that refreshes by itself.
 */
public class AutoRefreshController extends AdRequestController {
    AutoRefreshController(AdEngine adEngine) {
        // Adds nothing to AdRequestController; the type alone marks a self-refreshing slot.
        super(adEngine);
    }
}
