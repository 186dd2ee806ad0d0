package unnamed;

import java.util.HashMap;
import java.util.Map;

public class SignalStore {
    /**
     * getEntries returns this live map, so changes through it reach the store; putEntry replaces
     * any entry under the same key.
     */
    private Map<String, QueryTokenHolder> entries = new HashMap<>();

    public Map<String, QueryTokenHolder> getEntries() {
        return entries;
    }

    public QueryTokenHolder getEntry(String key) {
        return entries.get(key);
    }

    public void putEntry(String key, QueryTokenHolder entry) {
        entries.put(key, entry);
    }
}
