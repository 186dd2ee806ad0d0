package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class IdentityTransform<T> implements Transformation<T> {
  private static final Transformation<?> IDENTITY = new IdentityTransform<>();

  @SuppressWarnings("unchecked")
  @NonNull
  public static <T> IdentityTransform<T> get() {
    return (IdentityTransform<T>) IDENTITY;
  }

  @Override
  @NonNull
  public Resource<T> transform(
      @NonNull Context context,
      @NonNull Resource<T> resource,
      int outWidth,
      int outHeight) {
    return resource;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Do nothing.
  }

  private IdentityTransform() { }
}
