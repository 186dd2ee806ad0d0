package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

/**
 * The user agent is the library versions written as key/value pairs separated by spaces, followed
 * by the heartbeat versions when there are any.
 */
public class DefaultUserAgentProvider implements UserAgentProvider {

    private final String baseUserAgent;
    private final HeartBeatController heartBeatInfoProvider;

    DefaultUserAgentProvider(Set<KeyValue> versions, HeartBeatController heartBeatInfoProvider) {
        // The versions are formatted once here, so later changes to the set do not reach the base
        // string.
        this.baseUserAgent = formatVersions(versions);
        this.heartBeatInfoProvider = heartBeatInfoProvider;
    }

    public static Component<UserAgentProvider> component() {
        Component.Builder<UserAgentProvider> builder = Component.builder(UserAgentProvider.class);
        builder.add(Dependency.setOf(KeyValue.class));
        // The component container supplies every registered KeyValue as one set.
        builder.factory(container -> new DefaultUserAgentProvider(container.setOf(KeyValue.class), HeartBeatController.getInstance()));
        return builder.build();
    }

    @Override
    public String getUserAgent() {
        Set<KeyValue> heartBeatInfos = heartBeatInfoProvider.getHeartBeatInfos();
        // With no heartbeat versions, the base string is returned as is, with no trailing space.
        if (heartBeatInfos.isEmpty()) {
            return baseUserAgent;
        }

        return baseUserAgent + ' ' + formatVersions(heartBeatInfoProvider.getHeartBeatInfos());
    }

    /**
     * Example: {a=1, b=2} gives "a/1 b/2". The order follows the set's iterator.
     */
    private static String formatVersions(Set<KeyValue> kvs) {
        StringBuilder agentString = new StringBuilder();
        Iterator<KeyValue> iterator = kvs.iterator();

        while (iterator.hasNext()) {
            KeyValue kv = iterator.next();
            agentString.append(kv.getKey());
            agentString.append('/');
            agentString.append(kv.getValue());
            if (iterator.hasNext()) {
                agentString.append(' ');
            }
        }
        return agentString.toString();
    }
}
