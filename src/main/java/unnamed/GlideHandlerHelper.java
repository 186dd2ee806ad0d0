package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.MemoryCache;

public final class GlideHandlerHelper {

    public GlideHandlerHelper(MemoryCache pool, com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool arrayPool, DecodeFormat decodeFormat) {
        new Handler(Looper.getMainLooper());
    }
}
