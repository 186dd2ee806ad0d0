package unnamed;

/**
 * What a shown ad hands back: the reward it earned, with the network's payload.
 */
public class AdResult {
    /**
     * AdEngineError extends this class, so a result may be an error.
     */
    private Object payload;

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public Object getPayload() {
        return payload;
    }
}
