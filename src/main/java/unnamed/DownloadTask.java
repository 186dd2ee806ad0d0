package unnamed;

import app.ad.creative.AdModel;
import app.ad.sdk.net.AdxResponse;
import app.ad.sdk.net.DownloadResult;
import ads.core.AdLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public class DownloadTask extends ResponseHandler<AdxResponse<AdModel>> {
    public String logTag;

    public String destDir;

    /**
     * Writes the response body to a temporary file, then renames it to the ad's cache path.
     */
    public void download() {
        ResponseBody body = (ResponseBody) result.body;
        byte[] readBuffer = new byte[2048];
        InputStream in = null;
        File tmpCachedFile = new File(destDir, String.valueOf(System.currentTimeMillis()));
        FileOutputStream out = null;
        try {
            File resultFile = resolveInDestDir(result.payload.cachePath);
            in = body.byteStream();
            out = new FileOutputStream(tmpCachedFile);

            int len;
            while ((len = in.read(readBuffer)) != -1) {
                out.write(readBuffer, 0, len);
            }
            out.flush();

            boolean ret = tmpCachedFile.renameTo(resultFile);
            AdLogger.videoLog.logDebug(String.format("[%s] stream reading has finshed, rename file name from[%s] to [%s], rename result success:%s", logTag, tmpCachedFile.getName(), resultFile.getName(), ret));
            if (!ret) {
                throw new IOException("cannot rename the download to " + resultFile.getName());
            }
            result.payload.cacheItem = DownloadResult.SUCCESS;
        } catch (Exception e) {
            tmpCachedFile.delete();
            result.payload.cacheItem = new DownloadResult(DownloadResult.FAILURE.code, e.getLocalizedMessage());
            AdLogger.videoLog.logDebug(String.format("[%s] stream reading throw one exception: %s", logTag, e.getLocalizedMessage()));
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    private File resolveInDestDir(String name) throws IOException {
        File target = new File(destDir, name);
        String basePath = new File(destDir, ".").getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        String targetPath = target.getCanonicalPath();
        if (!targetPath.startsWith(prefix) || targetPath.length() == prefix.length()) {
            throw new IOException("cache path is outside the download directory: " + name);
        }
        return target;
    }

    public DownloadTask(AdxResponse<AdModel> response, String destDir) {
        super(response);
        this.destDir = destDir;
    }
}
