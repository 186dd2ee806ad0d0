package unnamed;

/**
 * Declares no methods, so implementing it requires nothing.
 */
public interface StartupFetcher {
}
