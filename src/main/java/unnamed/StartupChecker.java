package unnamed;

/**
 * checkStatus takes and returns nothing; results must travel through side effects.
 */
public interface StartupChecker {
    void checkStatus();
}
