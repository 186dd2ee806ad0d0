package app.stat;

/**
 * Upload priority of a report: now, common (the default) or lazy.
 */
public enum Priority {
    /**
     * UploadHandler receives these as messages 2, 1 and 3.
     */
    now, common, lazy
}
