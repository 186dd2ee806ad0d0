package unnamed;

public class NoOpHolder {
    public NoOpHolder(UnityAdsAdapter adUnitAdapter) {
        // do nothing.
    }

    public void clear() {
        // do nothing.
    }
}
