package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.gallafen.android.service.PanguInitProvider;

import sdk.base.util.io.AdFactory;

public class CachePaths {
    public String cacheRoot;

    public String playableCacheDir;
    public String externalCacheRoot;
    public Context appContext;
    public String baseCacheDir = (appContext = PanguInitProvider.getAppContext()).getCacheDir().getPath();
    public String filesRoot;

    public String getPlayableDir() {
        if (AdFactory.isBlank(playableCacheDir)) {
            playableCacheDir = buildDir(filesRoot, "playable");
        }
        return playableCacheDir;
    }

    public CachePaths() {
        appContext.getExternalCacheDir().getPath();
        filesRoot = appContext.getFilesDir().getPath();
        appContext.getExternalFilesDir("").getPath();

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
        String path = buildDir(baseCacheDir, dir);
        return path;
    }

    public final String buildDir(String root, String sub) {
        if (!TextUtils.isEmpty(sub)) {
            root = root + "/" + sub + "/";
        }
        AdFactory.ensureDir(root);
        return root;
    }

}
