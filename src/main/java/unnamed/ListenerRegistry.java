package unnamed;

public interface ListenerRegistry {
    void addListener(InterstitialListener listener);

    void removeListener(InterstitialListener listener);
}
