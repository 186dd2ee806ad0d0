package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public class IdentityTranscoder<Z> implements ResourceConverter<Z, Z> {
  private static final IdentityTranscoder<?> INSTANCE = new IdentityTranscoder<>();

  @SuppressWarnings("unchecked")
  public static <Z> ResourceConverter<Z, Z> get() {
    return (IdentityTranscoder<Z>) INSTANCE;
  }

  @Nullable
  @Override
  public Resource<Z> transcode(
      @NonNull Resource<Z> toTranscode, @NonNull Options options) {
    return toTranscode;
  }
}
