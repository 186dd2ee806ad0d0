package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The process-wide set of library versions that joins the user agent.
 */
final class HeartBeatController {
    private static final HeartBeatController INSTANCE = new HeartBeatController();
    private final Set<KeyValue> infos = new HashSet<>();

    static HeartBeatController getInstance() {
        return INSTANCE;
    }

    synchronized Set<KeyValue> getHeartBeatInfos() {
        // Returns a read-only copy taken under the lock, so callers can iterate while the set
        // changes.
        return Collections.unmodifiableSet(new HashSet<>(infos));
    }
}
