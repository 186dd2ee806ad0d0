package unnamed;

public interface ListenerRegistry {
    void addListener(TrackedEvent listener);

    void removeListener(TrackedEvent listener);
}
