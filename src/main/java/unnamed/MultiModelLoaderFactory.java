package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import com.bumptech.glide.load.Options;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the {@link ModelLoader}s registered for a model class, in the order they were added.
 */
public class MultiModelLoaderFactory {
    /**
     * Kept in insertion order, and every lookup scans it front to back, so earlier registrations
     * come first.
     */
    private final List<Entry<?, ?>> entries = new ArrayList<>();

    public MultiModelLoaderFactory(@NonNull Pools.Pool<List<Throwable>> throwableListPool) {
    }

    /**
     * Appends without checking for duplicates; registering twice yields two loaders on build.
     */
    synchronized <Model, Data> void add(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass,
            @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        entries.add(new Entry<>(modelClass, dataClass, factory));
    }

    @NonNull
    synchronized List<Class<?>> getDataClasses(@NonNull Class<?> modelClass) {
        List<Class<?>> result = new ArrayList<>();
        for (Entry<?, ?> entry : entries) {
            if (!result.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(modelClass)) {
                result.add(entry.dataClass);
            }
        }
        return result;
    }

    @NonNull
    synchronized <Model> List<ModelLoader<Model, ?>> build(@NonNull Class<Model> modelClass) {
        List<ModelLoader<Model, ?>> loaders = new ArrayList<>();
        for (Entry<?, ?> entry : entries) {
            if (entry.modelClass.isAssignableFrom(modelClass)) {
                loaders.add(entry.<Model, Object>build(this));
            }
        }
        return loaders;
    }

    @NonNull
    public synchronized <Model, Data> ModelLoader<Model, Data> build(@NonNull Class<Model> modelClass,
            @NonNull Class<Data> dataClass) {
        final List<ModelLoader<Model, Data>> loaders = new ArrayList<>();
        for (Entry<?, ?> entry : entries) {
            if (entry.modelClass.isAssignableFrom(modelClass) && entry.dataClass.isAssignableFrom(dataClass)) {
                loaders.add(entry.<Model, Data>build(this));
            }
        }
        if (loaders.isEmpty()) {
            throw new IllegalArgumentException(modelClass + " -> " + dataClass);
        }
        if (loaders.size() == 1) {
            return loaders.get(0);
        }
        return new ModelLoader<Model, Data>() {
            @Nullable
            @Override
            public LoadData<Data> buildLoadData(@NonNull Model model, int width, int height,
                    @NonNull Options options) {
                for (ModelLoader<Model, Data> loader : loaders) {
                    // A loader that does not handle the model is skipped without calling
                    // buildLoadData.
                    LoadData<Data> loadData = loader.handles(model)
                            ? loader.buildLoadData(model, width, height, options) : null;
                    if (loadData != null) {
                        return loadData;
                    }
                }
                return null;
            }

            @Override
            public boolean handles(@NonNull Model model) {
                for (ModelLoader<Model, Data> loader : loaders) {
                    if (loader.handles(model)) {
                        return true;
                    }
                }
                return false;
            }
        };
    }

    private static class Entry<Model, Data> {
        final Class<Model> modelClass;
        final Class<Data> dataClass;
        final ModelLoaderFactory<? extends Model, ? extends Data> factory;

        Entry(Class<Model> modelClass, Class<Data> dataClass,
                ModelLoaderFactory<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }

        /**
         * Unchecked cast to the caller's types; callers only reach this after matching the entry's
         * classes.
         */
        @SuppressWarnings("unchecked")
        <M, D> ModelLoader<M, D> build(MultiModelLoaderFactory multiFactory) {
            return (ModelLoader<M, D>) factory.build(multiFactory);
        }
    }
}
