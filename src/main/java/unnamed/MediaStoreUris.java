package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;

public final class MediaStoreUris {

    /**
     * Determines whether the input URI is a media store video URI.
     * <p>
     * Ex:
     * <ul>
     * <li> content://media/external/video/media/3561345
     * </ul>
     */
    public static boolean isMediaStoreVideo(Uri mediaStoreVideoUri) {
        return isMediaStoreContent(mediaStoreVideoUri) && hasVideoSegment(mediaStoreVideoUri);
    }

    /**
     * Returns whether the given URI is a media URI.
     * <p>
     * 判断给定 URI 是否为 media（scheme == "content" && authority == "media"）
     */
    public static boolean isMediaStoreContent(Uri uri) {
        return uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                && MediaStore.AUTHORITY.equals(uri.getAuthority());
    }


    /**
     * Returns whether the given URI points to a video media URI
     */
    private static boolean hasVideoSegment(final Uri uri) {
        return uri.getPathSegments().contains("video");
    }


    /**
     * Determines whether the input URI is a media store image URI.
     * <p>
     * <ul>
     * <li> mediaStoreImageUri：可能是从 MediaStore 中取出的图片
     * </ul>
     * <p>
     * Ex:
     * <ul>
     * <li> content://media/external/images/media/1
     * </ul>
     */
    public static boolean isMediaStoreImage(Uri mediaStoreImageUri) {
        return isMediaStoreContent(mediaStoreImageUri) && !hasVideoSegment(mediaStoreImageUri);
    }

    public static boolean isSizeWithinLimit(int width, int height) {
        return width != Integer.MIN_VALUE
                && height != Integer.MIN_VALUE
                && width <= 512
                && height <= 384;
    }
}
