package unnamed;

public interface FrequencyListener {
    boolean isEnabled();

    void onAdShown(int index);

    void onAdClicked(int index);
}
