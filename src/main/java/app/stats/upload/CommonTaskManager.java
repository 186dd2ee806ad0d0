/*
 * Uploader for the common queue, with the base EventUploader behaviour unchanged.
 */
package app.stats.upload;

import android.content.Context;

public class CommonTaskManager extends EventUploader {

    public CommonTaskManager(Context context, UploadManager uploaderMgr) {
        super(context, uploaderMgr);
    }
}
