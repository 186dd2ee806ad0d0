package unnamed;

/**
 * The stat SDK's A/B service values (AbTestGroupsImpl).
 */
public interface AbTestGroups {
}
