package unnamed;

/**
 * Accepts a lifecycle and does nothing with it.
 */
public final class NoOpCallbacks {
  public static void noOp(AdLifecycle lifecycle) { }
}
