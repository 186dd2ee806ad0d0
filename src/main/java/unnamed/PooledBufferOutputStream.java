package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.OutputStream;

public final class PooledBufferOutputStream extends OutputStream {

    private byte[] buffer;
    private int count;
    @NonNull
    private final OutputStream out;
    private ArrayPool pool;

    public PooledBufferOutputStream(@NonNull OutputStream out, @NonNull ArrayPool pool) {
        this(out, pool, ArrayPool.STANDARD_BUFFER_SIZE_BYTES);
    }

    private void flushIfFull() throws IOException {
        if (this.count == this.buffer.length) {
            flushBuffer();
        }
    }

    private void release() {
        if (this.buffer != null) {
            this.pool.put(this.buffer);
            this.buffer = null;
        }
    }

    private void flushBuffer() throws IOException {
        if (this.count > 0) {
            this.out.write(this.buffer, 0, this.count);
            this.count = 0;
        }
    }

    public void close() throws IOException {
        try {
            flush();
        } finally {
            try {
                this.out.close();
            } finally {
                release();
            }
        }
    }

    public void flush() throws IOException {
        flushBuffer();
        this.out.flush();
    }

    public void write(int oneByte) throws IOException {
        this.buffer[this.count] = (byte) oneByte;
        this.count++;
        flushIfFull();
    }

    @VisibleForTesting
    PooledBufferOutputStream(@NonNull OutputStream out, ArrayPool pool, int bufferSize) {
        this.out = out;
        this.pool = pool;
        this.buffer = pool.get(bufferSize, byte[].class);
    }

    public void write(@NonNull byte[] buffer) throws IOException {
        write(buffer, 0, buffer.length);
    }

    public void write(@NonNull byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int written = 0;
        do {
            int remaining = byteCount - written;
            int srcOffset = byteOffset + written;
            if (this.count != 0 || remaining < this.buffer.length) {
                int bytesWriting = Math.min(remaining, this.buffer.length - this.count);
                System.arraycopy(buffer, srcOffset, this.buffer, this.count, bytesWriting);
                this.count += bytesWriting;
                written += bytesWriting;
                flushIfFull();
            } else {
                this.out.write(buffer, srcOffset, remaining);
                return;
            }
        } while (written < byteCount);
    }
}
