package unnamed;

public interface Dismissible {
    void dismiss();
    boolean isEnabled();
    boolean isDismissed();
    void setEnabled(boolean enabled);
}
