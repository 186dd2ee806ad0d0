package unnamed;

public interface StatusListener {
    void onResult(boolean success, String reason);

}
