package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UriLoader implements ModelLoader<Uri, InputStream> {
    private final ModelLoader<GlideUrl, InputStream> urlLoader;
    private static final Set<String> httpSchemes;

    public UriLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull Options options) {
        return urlLoader.buildLoadData(new GlideUrl(uri.toString()), width, height, options);
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return httpSchemes.contains(uri.getScheme());
    }

    static {
        httpSchemes = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        @Override
        @NonNull
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }
    }
}
