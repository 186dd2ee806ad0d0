package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import java.io.File;

import com.gallafen.android.service.PanguInitProvider;

import com.android.milliam.utils.FileUtils;

public class CachePaths {
    public String cacheRoot;

    public String playableCacheDir;
    public String externalCacheRoot;
    public Context appContext;
    public String baseCacheDir = (appContext = PanguInitProvider.getAppContext()).getCacheDir().getPath();
    public String filesRoot;

    public String getPlayableDir() {
        if (TextUtils.isEmpty(playableCacheDir)) {
            playableCacheDir = buildDir(filesRoot, "playable");
        }
        return playableCacheDir;
    }

    public CachePaths() {
        externalCacheRoot = appContext.getExternalCacheDir().getPath();
        filesRoot = appContext.getFilesDir().getPath();
        cacheRoot = appContext.getExternalFilesDir("").getPath();

        try {
            new WebView(appContext);
        } catch (Throwable error) {
        }
    }

    public String encodeKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        byte[] bytes = key.getBytes();
        return Md5Util.md5Hex(bytes);
    }

    public String getSubDir(String dir) {
        return buildDir(baseCacheDir, dir);
    }

    public boolean exists(String path) {
        return new File(path).exists();
    }

    public final String buildDir(String root, String sub) {
        if (!TextUtils.isEmpty(sub)) {
            root = root + "/" + sub + "/";
        }
        FileUtils.createDirectory(root);
        return root;
    }

}
