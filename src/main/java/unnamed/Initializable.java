package unnamed;

/**
 * A stat SDK component created with the SDK's components.
 */
public interface Initializable {
}
