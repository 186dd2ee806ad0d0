package unnamed;

import java.util.HashMap;
import java.util.Map;

public class KeyedStore {
    private Map<String, QueryInfoHolder> entries = new HashMap<>();

    public Map<String, QueryInfoHolder> getEntries() {
        return entries;
    }

    public QueryInfoHolder getEntry(String key) {
        return entries.get(key);
    }

    public void putEntry(String key, QueryInfoHolder entry) {
        entries.put(key, entry);
    }
}
