package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the thumbnail that the media store keeps for a video {@link Uri}.
 */
final class MediaStoreFetcher implements DataFetcher<InputStream> {
    private final Uri uri;
    private final ContentQuerier querier;
    private InputStream stream;

    MediaStoreFetcher(Uri uri, ContentQuerier querier) {
        this.uri = uri;
        this.querier = querier;
    }

    static MediaStoreFetcher forUri(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        // Looks up the mini thumbnail whose video id is the URI's last path segment, e.g. a URI
        // ending in "/42" gives "42".
        return new MediaStoreFetcher(uri, videoUri -> resolver.query(
                MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Video.Thumbnails.DATA},
                MediaStore.Video.Thumbnails.KIND + " = " + MediaStore.Video.Thumbnails.MINI_KIND
                        + " AND " + MediaStore.Video.Thumbnails.VIDEO_ID + " = ?",
                new String[] {videoUri.getLastPathSegment()},
                null));
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        // try-with-resources closes the cursor on success and failure alike; the opened stream
        // outlives it.
        try (Cursor cursor = querier.query(uri)) {
            // No cursor, no row or a null path all count as a missing file.
            if (cursor == null || !cursor.moveToFirst() || cursor.getString(0) == null) {
                throw new FileNotFoundException(uri.toString());
            }
            stream = new FileInputStream(cursor.getString(0));
        } catch (IOException | SecurityException e) {
            callback.onLoadFailed(e);
            return;
        }
        // Called outside the try, so an exception thrown by the callback is not reported as a load
        // failure.
        callback.onDataReady(stream);
    }

    @Override
    public void cleanup() {
        // Also runs when loading failed and stream is still null.
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException ignored) {
            // Nothing left to release.
        }
    }

    @Override
    public void cancel() {
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
