package unnamed;

/**
 * A channel listed in ChannelRegistry.
 */
public class BaseHolder {
}
