package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.DecodeFormat;

public final class GlideHandlerHelper {

    public GlideHandlerHelper(BitmapPoolHolder pool, com.bumptech.glide.load.engine.bitmap_recycle.h67G arrayPool, DecodeFormat decodeFormat) {
        new Handler(Looper.getMainLooper());
    }
}
