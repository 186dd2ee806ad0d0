package unnamed;

/**
 * Receives one time value as a long; the interface fixes no unit.
 */
public interface TimeListener {
    void onTime(long time);
}
