package unnamed;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.IOException;

/**
 * Opens an asset by its path and hands it to the callback.
 */
public abstract class AssetFetcher<T> implements DataFetcher<T> {
    private final AssetManager assetManager;
    private final String assetPath;
    private T data;

    public AssetFetcher(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super T> callback) {
        try {
            // data is kept so cleanup can close it.
            data = openResource(assetManager, assetPath);
        } catch (IOException e) {
            // On failure onDataReady is not called.
            callback.onLoadFailed(e);
            return;
        }
        callback.onDataReady(data);
    }

    @Override
    public void cleanup() {
        // Nothing to close when the load failed or never ran.
        if (data == null) {
            return;
        }
        try {
            closeResource(data);
        } catch (IOException ignored) {
            // Nothing left to release.
        }
    }

    @Override
    public void cancel() {
    }

    @NonNull
    @Override
    public Class<T> getDataClass() {
        return getResourceClass();
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        // LOCAL, since assets come from the app's own package.
        return DataSource.LOCAL;
    }

    protected abstract T openResource(AssetManager assetManager, String assetPath) throws IOException;

    protected abstract void closeResource(T data) throws IOException;

    @NonNull
    public abstract Class<T> getResourceClass();
}
