package unnamed;

/** A part that LifecycleRegistry keeps under its name. */
public interface LifecycleComponent {
}
