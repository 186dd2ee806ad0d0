package unnamed;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A class for creating and caching successful and unsuccessful
 * {@link LoadPath}s.
 */
public class LoadPathCache {
    private static final LoadPath<?, ?, ?> EMPTY_PATH =
            new LoadPath<>(Object.class, Object.class, Object.class, Collections
                    .<DecodePath<Object, Object, Object>>singletonList(new DecodePath<>(Object.class,
                            Object.class, Object.class, Collections.emptyList(),
                            new IdentityTranscoder<>(), null)), null);
    private final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap<>();
    private final AtomicReference<MultiClassKey> reusableKey = new AtomicReference<>();

    @Nullable
    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> getLoadPath(
            Class<Data> dataClass, Class<TResource> resourceClass,
            Class<Transcode> transcodeClass) {
        LoadPath<Data, TResource, Transcode> result;
        MultiClassKey key = getKeyForTypes(dataClass, resourceClass, transcodeClass);
        synchronized (cache) {
            result = (LoadPath<Data, TResource, Transcode>) cache.get(key);
        }
        reusableKey.set(key);
        return result;
    }

    public boolean isEmptyPath(@Nullable LoadPath<?, ?, ?> path) {
        return EMPTY_PATH.equals(path);
    }

    private MultiClassKey getKeyForTypes(Class<?> dataClass, Class<?> resourceClass,
                                            Class<?> transcodeClass) {
        MultiClassKey key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    public void putLoadPath(Class<?> dataClass, Class<?> resourceClass,
                               Class<?> transcodeClass, @Nullable LoadPath<?, ?, ?> path) {
        synchronized (cache) {
            cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass), path != null ? path
                            : EMPTY_PATH);
        }
    }
}
