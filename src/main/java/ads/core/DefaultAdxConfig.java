package ads.core;

/**
 * Declares no members of its own and only gives the type as an AdEventHooks.
 */
public class DefaultAdxConfig implements AdEventHooks {}
