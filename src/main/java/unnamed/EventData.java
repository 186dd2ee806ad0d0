package unnamed;

/**
 * A revenue or value event: amount, currency, and the ad type, SDK and network it came from.
 */
public class EventData {
    public double value;
    public String currency;
    public String label;
    public String group;
    public String detail;
}
