package unnamed;

import java.util.ArrayList;
import java.util.List;

import app.stat.AppComponents;

/**
 * The channels whose common fields every report gets; the stat SDK's own config is the one channel.
 */
public class ChannelRegistry {

    public List<BaseHolder> channels = new ArrayList<>();

    public ChannelRegistry(AppComponents components) {
        // The one channel exists from construction, so the list is never empty.
        channels.add(new ConfigHolder(components));
    }
}
