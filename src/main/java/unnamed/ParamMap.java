package unnamed;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parameters grouped by value type; each map keeps insertion order.
 */
public class ParamMap {

    public Map<String, String> strings = new LinkedHashMap<>();
    public Map<String, Number> numbers = new LinkedHashMap<>();
    public Map<String, Boolean> booleans = new LinkedHashMap<>();

    /**
     * Writes all strings, then numbers, then booleans. putDate is never called here.
     */
    public void writeTo(PropertyWriter writer) {
        for (Map.Entry<String, String> e : strings.entrySet()) writer.putString(e.getKey(), e.getValue());
        for (Map.Entry<String, Number> e : numbers.entrySet()) writer.putNumber(e.getKey(), e.getValue());
        for (Map.Entry<String, Boolean> e : booleans.entrySet()) writer.putBoolean(e.getKey(), e.getValue());
    }

    public interface PropertyWriter {
        void putString(String key, String value);

        void putBoolean(String key, Boolean value);

        void putDate(String key, Date value);

        void putNumber(String key, Number value);
    }
}
