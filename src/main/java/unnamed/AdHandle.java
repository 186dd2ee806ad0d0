package unnamed;

public interface AdHandle {
    void onReady();

    void release();
}
