package unnamed;

public interface ListenerRegistry {
    void addListener(StatEvent listener);

    void removeListener(StatEvent listener);
}
