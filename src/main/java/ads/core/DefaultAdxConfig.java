package ads.core;

/**
 * Declares no members of its own and only gives the type as an AdRequestHandler.
 */
public class DefaultAdxConfig implements AdRequestHandler {}
