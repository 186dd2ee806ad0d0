package unnamed;

/**
 * A success carries the signals string; a failure carries only an error message.
 */
public interface SignalsCallback {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String error);
}
