package unnamed;

public interface RequestCallback {
    void onSuccess(AdEngineError ad);

    void onFailure(Waterfall item);
}
