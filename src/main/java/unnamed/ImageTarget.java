package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

/**
 * Receives a loaded resource together with the callbacks of its {@link Request}.
 *
 * @param <R> The type of the resource that is delivered.
 */
public interface ImageTarget<R> extends LifecycleListener {
  void setRequest(@Nullable Request request);

  @Nullable
  Request getRequest();

  void onLoadCleared(@Nullable Drawable placeholder);

  void onLoadStarted(@Nullable Drawable placeholder);

  void onResourceReady(@NonNull R resource, @Nullable Transition<? super R> transition);

  void onLoadFailed(@Nullable Drawable errorDrawable);

  void getSize(@NonNull SizeReadyCallback cb);

  void removeCallback(@NonNull SizeReadyCallback cb);
}
