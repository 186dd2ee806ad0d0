package unnamed;

import androidx.annotation.Nullable;

/**
 * Provides a string value, which may be null.
 */
public interface StringProvider {
  /**
   * Callers must handle a null result.
   */
  @Nullable
  String getValue();
}
