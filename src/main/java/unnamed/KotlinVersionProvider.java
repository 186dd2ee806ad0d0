package unnamed;

import androidx.annotation.Nullable;

import kotlin.KotlinVersion;

public final class KotlinVersionProvider {

  @Nullable
  public static String getVersion() {
    try {
      return KotlinVersion.CURRENT.toString();
    } catch (NoClassDefFoundError e) {
      return null;
    }
  }
}
