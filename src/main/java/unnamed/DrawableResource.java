/*
 * Base Glide resource that wraps a drawable, which the constructor requires to be non-null.
 * initialize calls prepareToDraw on the bitmap, or on a GIF's first frame, ahead of drawing. get
 * hands each caller a new drawable built from the constant state when one exists, and otherwise
 * returns the wrapped instance itself.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {
  protected final T drawable;

  public DrawableResource(T drawable) {
    this.drawable = Preconditions.checkNotNull(drawable);
  }

  @Override
  public void initialize() {
    if (drawable instanceof BitmapDrawable) {
      ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
    } else if (drawable instanceof GifDrawable) {
      ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
    }
  }

  @NonNull
  @Override
  public final T get() {
    final Drawable.ConstantState constantState = drawable.getConstantState();
    // A drawable with constant state gives a fresh copy on every call, so callers don't share
    // mutable drawable state. A drawable with null constant state is returned as the same object
    // each time.
    return (T) (constantState == null ? drawable : constantState.newDrawable());
  }
}
