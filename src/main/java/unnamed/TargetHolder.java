package unnamed;

public class TargetHolder {
    protected AdLoadedListener target;

    public void setTarget(AdLoadedListener listener) {
        this.target = listener;
    }
}
