package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

/**
 * A {@link ModelLoader} that loads {@link InputStream}s for media store {@link Uri}s when the
 * requested size is accepted.
 */
public class UriStreamLoader implements ModelLoader<Uri, InputStream> {
  private final Context context;

  public UriStreamLoader(Context context) {
    this.context = context.getApplicationContext();
  }

  @Override
  public LoadData<InputStream> buildLoadData(@NonNull Uri uri, int width, int height,
      @NonNull Options options) {
    if (MediaStoreUris.isSizeWithinLimit(width, height)) {
      return new LoadData<>(
          new ObjectKey(uri),
          MediaStoreFetcher.forUri(context, uri));
    } else {
      return null;
    }
  }

  @Override
  public boolean handles(@NonNull Uri uri) {
    return MediaStoreUris.isMediaStoreVideo(uri);
  }

  public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
    private final Context context;

    public Factory(Context context) {
      this.context = context;
    }

    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new UriStreamLoader(context);
    }
  }
}
