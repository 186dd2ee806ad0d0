package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

public class IoUtils {
    // 经反射交给 android.os.FileUtils 处理，后两个参数为 -1
    public static void setPermissions(String path, int mode) {
        ReflectionHelper.invokeStaticByName("android.os.FileUtils", "setPermissions", path, mode, -1, -1);
    }

    // 关闭 Closeable，忽略异常
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    // closeQuietly 支持 ZipFile
    public static void closeQuietly(ZipFile zipFile) {
        if (zipFile == null) return;
        try {
            zipFile.close();
        } catch (IOException ignored) {
        }
    }

    // createDirectory 支持目录创建
    public static boolean createDirectory(String path) {
        File dir = new File(path);
        return dir.mkdirs();
    }
}
