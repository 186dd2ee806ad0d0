package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Blurs the end card's backdrop: the image is shrunk by SCALE, box-blurred with RADIUS and drawn
 * back stretched by the view.
 */
public class BackgroundTransformation extends BitmapTransformation {
    private static final String ID = "unnamed.BackgroundTransformation";
    private static final int SCALE = 8;
    private static final int RADIUS = 3;

    public BackgroundTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // SCALE 8 turns 1080×1920 into 135×240; max(1) keeps an image under 8 px wide or high from
        // shrinking to 0.
        int width = Math.max(1, toTransform.getWidth() / SCALE);
        int height = Math.max(1, toTransform.getHeight() / SCALE);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        // Rows then columns, two one-way passes that make a 7×7 box blur (RADIUS 3 each side).
        int[] blurred = blur(blur(pixels, width, height, 1, width), width, height, width, 1);
        // The result stays the small size and outWidth and outHeight are not used; the view
        // stretches it, which softens it further.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(blurred, 0, width, 0, 0, width, height);
        // createScaledBitmap can return the source itself when the size is unchanged, so only a
        // new bitmap is recycled.
        if (small != toTransform) {
            small.recycle();
        }
        return result;
    }

    // One box-blur pass along rows (step 1) or columns (step width).
    private static int[] blur(int[] in, int width, int height, int step, int lineStep) {
        int[] out = new int[in.length];
        int lines = step == 1 ? height : width;
        int length = step == 1 ? width : height;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges, so the first pixel averages 4 values and n
                // divides by that count.
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
                    int c = in[start + k * step];
                    // >>> keeps alpha unsigned; with >> an alpha of 255 would come out negative.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                // Integer division rounds down, so each channel stays within 0..255.
                out[start + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return out;
    }

    @Override
    public boolean equals(Object o) {
        // All instances are equal and share hash and cache key, since nothing sets one apart.
        return o instanceof BackgroundTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The ID alone makes the disk cache key, so changing SCALE or RADIUS without changing ID
        // reuses old cached results.
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }
}
