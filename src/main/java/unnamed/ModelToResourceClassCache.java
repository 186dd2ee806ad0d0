package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.bumptech.glide.util.MultiClassKey;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Caches lists of classes keyed by a data, resource and transcode class triple.
 */
public class ModelToResourceClassCache {
  private final AtomicReference<MultiClassKey> reusableKey = new AtomicReference<>();
  private final ArrayMap<MultiClassKey, List<Class<?>>> cache = new ArrayMap<>();

  @Nullable
  public List<Class<?>> get(
      @NonNull Class<?> dataClass,
      @NonNull Class<?> resourceClass,
      @NonNull Class<?> transcodeClass) {
    // Takes the shared key so no other thread changes it while in use; a thread that finds it
    // taken builds its own.
    MultiClassKey key = reusableKey.getAndSet(null);
    if (key == null) {
      key = new MultiClassKey(dataClass, resourceClass, transcodeClass);
    } else {
      key.set(dataClass, resourceClass, transcodeClass);
    }

    List<Class<?>> result;
    // ArrayMap is not thread-safe, so every access holds the lock.
    synchronized (cache) {
      result = cache.get(key);
    }

    // The key is handed back for reuse, and the next get overwrites its fields.
    reusableKey.set(key);
    return result;
  }

  public void put(
      @NonNull Class<?> dataClass,
      @NonNull Class<?> resourceClass,
      @NonNull Class<?> transcodeClass,
      @NonNull List<Class<?>> resourceClasses) {
    synchronized (cache) {
      // A new key is needed because the reusable one is overwritten later, which would change a
      // stored entry's key.
      cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass), resourceClasses);
    }
  }
}
