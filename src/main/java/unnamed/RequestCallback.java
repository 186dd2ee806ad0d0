package unnamed;

public interface RequestCallback {
    void onSuccess(AdError2 ad);

    void onFailure(Waterfall item);
}
