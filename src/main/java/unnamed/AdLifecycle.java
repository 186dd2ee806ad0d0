package unnamed;

public interface AdLifecycle {
    void dispose();
}
