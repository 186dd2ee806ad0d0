package unnamed;

/**
 * The engine of an ad slot, as the game's calls address it.
 */
public class AdRegistry {
    private static final AdRegistry instance = new AdRegistry();

    public static AdRegistry getInstance() {
        return instance;
    }

    /**
     * Nothing is cached here; each call asks AdSdkManager.
     */
    public AdEngine getAd(int slotId) {
        return AdSdkManager.getInstance().getModule(slotId);
    }
}
