package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class DrawableLoader {
  private static volatile boolean appCompatAvailable = true;

  private static Drawable getAppCompatDrawable(Context appCompatContext,
      @DrawableRes int drawableResId, @Nullable Resources.Theme theme) {
    Context context =
        theme != null ? new ContextThemeWrapper(appCompatContext, theme) : appCompatContext;
    return AppCompatResources.getDrawable(context, drawableResId);
  }

  private static Drawable getFrameworkDrawable(Context frameworkContext,
      @DrawableRes int drawableResId, @Nullable Resources.Theme theme) {
    Resources res = frameworkContext.getResources();
    return ResourcesCompat.getDrawable(res, drawableResId, theme);
  }

  public static Drawable getDrawable(Context context, Context resourceContext,
      @DrawableRes int drawableResId) {
    return loadDrawable(context, resourceContext, drawableResId, null);
  }

  public static Drawable getDrawableWithTheme(Context context,
      @DrawableRes int drawableResId, @Nullable Resources.Theme theme) {
    return loadDrawable(context, context, drawableResId, theme);
  }

  private static Drawable loadDrawable(Context context, Context resourceContext,
      @DrawableRes int resourceId, @Nullable Resources.Theme theme) {
    try {
      if (appCompatAvailable) {
        return getAppCompatDrawable(resourceContext, resourceId, theme);
      }
    } catch (NoClassDefFoundError e) {
      // AppCompat is missing; use the framework path from now on.
      appCompatAvailable = false;
    } catch (IllegalStateException e) {
      // Rethrow only when both contexts belong to the same package.
      if (context.getPackageName().equals(resourceContext.getPackageName())) {
        throw e;
      }
      return ContextCompat.getDrawable(resourceContext, resourceId);
    } catch (Resources.NotFoundException ignored) {
      // Intentionally empty block.
    }

    if (theme == null) {
      theme = resourceContext.getTheme();
    }
    return getFrameworkDrawable(resourceContext, resourceId, theme);
  }
}
