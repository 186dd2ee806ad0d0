package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Lets a decoder read the head of a stream and then start again from the first byte.
 */
public final class InputStreamRewinder implements DataRewinder<InputStream> {

    // Bytes that may be read before the stream is reset.
    private static final int MARK_LIMIT = 5 * 1024 * 1024;

    private final RecyclableBufferedInputStream stream;

    InputStreamRewinder(
            InputStream inputStream, ArrayPool arrayPool) {
        stream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        // Marking at once makes every reset return to the first byte; a reset after more than 5
        // MiB (5,242,880 bytes) has been read can fail.
        stream.mark(MARK_LIMIT);
    }

    @Override
    public void cleanup() {
        // Hands the read buffer back to the array pool.
        stream.release();
    }

    @NonNull
    @Override
    public InputStream rewindAndGet() throws IOException {
        // Each call goes back to the mark set in the constructor, so every caller reads from the
        // first byte.
        stream.reset();
        return stream;
    }

    public static final class Factory implements DataRewinder.Factory<InputStream> {
        private final ArrayPool pool;

        public Factory(ArrayPool pool) {
            this.pool = pool;
        }

        @NonNull
        @Override
        public DataRewinder<InputStream> build(InputStream data) {
            return new InputStreamRewinder(data, pool);
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }
    }
}
