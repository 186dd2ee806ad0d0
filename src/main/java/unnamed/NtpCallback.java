package unnamed;

/**
 * Implemented by the game: told when the NTP clock has synced.
 */
public interface NtpCallback {
    /**
     * Implementers must match this exact method name.
     */
    void OnNtpGet();
}
