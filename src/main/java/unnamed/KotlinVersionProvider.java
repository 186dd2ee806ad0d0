package unnamed;

import androidx.annotation.Nullable;

import kotlin.KotlinVersion;

public final class KotlinVersionProvider {

  @Nullable
  public static String getVersion() {
    try {
      KotlinVersion kotlinVersion = KotlinVersion.CURRENT;
      return kotlinVersion.toString();
    } catch (NoClassDefFoundError e) {
      return null;
    }
  }
}
