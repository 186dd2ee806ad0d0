package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelLoaderRegistry {

    private final LoaderCache loaderCache = new LoaderCache();
    private final MultiModelLoaderFactory loaderFactory;

    public ModelLoaderRegistry(@NonNull Pools.Pool<List<Throwable>> throwableListPool) {
        this(new MultiModelLoaderFactory(throwableListPool));
    }

    private ModelLoaderRegistry(@NonNull MultiModelLoaderFactory multiModelLoaderFactory) {
        loaderFactory = multiModelLoaderFactory;
    }

    public synchronized <Model, Data> void addLoaderFactory(
            @NonNull Class<Model> modelClass,
            @NonNull Class<Data> dataClass,
            @NonNull ModelLoaderFactory<? extends Model, ? extends Data> modelLoaderFactory) {
        loaderFactory.add(modelClass, dataClass, modelLoaderFactory);
        loaderCache.clear();
    }

    @NonNull
    public synchronized List<Class<?>> getDataClasses(@NonNull Class<?> modelClass) {
        return loaderFactory.getDataClasses(modelClass);
    }

    @NonNull
    public <A> List<ModelLoader<A, ?>> getModelLoaders(@NonNull A model) {
        List<ModelLoader<A, ?>> loaders = getCachedLoaders(getModelClass(model));
        int size = loaders.size();
        List<ModelLoader<A, ?>> filteredLoaders = Collections.emptyList();
        boolean isEmpty = true;
        for (int i = 0; i < size; i++) {
            ModelLoader<A, ?> loader = loaders.get(i);
            if (loader.handles(model)) {
                if (isEmpty) {
                    isEmpty = false;
                    filteredLoaders = new ArrayList<>(size - i);
                }
                filteredLoaders.add(loader);
            }
        }
        return filteredLoaders;
    }

    @NonNull
    private synchronized <A> List<ModelLoader<A, ?>> getCachedLoaders(
            @NonNull Class<A> modelClass) {
        List<ModelLoader<A, ?>> loaders = loaderCache.getLoaders(modelClass);
        if (loaders == null) {
            loaders = Collections.unmodifiableList(loaderFactory.build(modelClass));
            loaderCache.cacheLoaders(modelClass, loaders);
        }
        return loaders;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    private static <A> Class<A> getModelClass(@NonNull A model) {
        return (Class<A>) model.getClass();
    }

    private static class LoaderCache {

        private final Map<Class<?>, CacheEntry<?>> cache = new HashMap<>();

        public void clear() {
            cache.clear();
        }

        public <Model> void cacheLoaders(
                Class<Model> modelClass, List<ModelLoader<Model, ?>> loaders) {
            CacheEntry<?> previous = cache.put(modelClass, new CacheEntry<>(loaders));
            if (previous != null) {
                throw new IllegalStateException("Already cached loaders for model: " + modelClass);
            }
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public <Model> List<ModelLoader<Model, ?>> getLoaders(Class<Model> modelClass) {
            CacheEntry<Model> cacheEntry = (CacheEntry<Model>) cache.get(modelClass);
            return cacheEntry == null ? null : cacheEntry.loaders;
        }

        private static class CacheEntry<Model> {

            final List<ModelLoader<Model, ?>> loaders;

            public CacheEntry(List<ModelLoader<Model, ?>> loaders) {
                this.loaders = loaders;
            }
        }
    }
}
