package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.os.StatFs;
import android.util.Log;

import com.android.milliam.analy.StringDecoder;
import com.android.milliam.utils.DebugLog;
import com.android.milliam.utils.PackageUtils;
import com.android.milliam.utils.ProcessUtils;
import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = StringDecoder.decode("");
    private static CrashHandler instance;

    public static final String CACHE_DIR_NAME = StringDecoder.decode("");
    private static final String KEY_APP_VERSION_NAME = StringDecoder.decode("");
    private static final String KEY_APP_VERSION_CODE = StringDecoder.decode("");
    private static final String KEY_APP_VERSION_INFO = StringDecoder.decode("");
    private static final String KEY_PROCESS_NAME = StringDecoder.decode("");
    private static final String KEY_PACKAGE_NAME = StringDecoder.decode("");
    private static final String KEY_FILES_PATH = StringDecoder.decode("");
    private static final String KEY_DEVICE_MODEL = StringDecoder.decode("");
    private static final String KEY_OS_VERSION = StringDecoder.decode("");

    static final String KEY_HAS_PREVIOUS = StringDecoder.decode("");
    static final String MARKER_CRASHED = StringDecoder.decode("");
    static final String FILE_SUFFIX = StringDecoder.decode("");

    private static final String KEY_BOARD = StringDecoder.decode("");
    private static final String KEY_BRAND = StringDecoder.decode("");
    private static final String KEY_DEVICE = StringDecoder.decode("");
    private static final String KEY_DISPLAY = StringDecoder.decode("");
    private static final String KEY_FINGERPRINT = StringDecoder.decode("");
    private static final String KEY_HOST = StringDecoder.decode("");
    private static final String KEY_BUILD_ID = StringDecoder.decode("");
    private static final String KEY_MODEL = StringDecoder.decode("");
    private static final String KEY_PRODUCT = StringDecoder.decode("");
    private static final String KEY_BUILD_TAGS = StringDecoder.decode("");
    private static final String KEY_BUILD_TIME = StringDecoder.decode("");
    private static final String KEY_BUILD_TYPE = StringDecoder.decode("");
    private static final String KEY_BUILD_USER = StringDecoder.decode("");

    private static final String KEY_DISK_TOTAL = StringDecoder.decode("");
    private static final String KEY_DISK_FREE = StringDecoder.decode("");
    private static final String KEY_CUSTOM_DATA = StringDecoder.decode("");
    private static final String KEY_STACK_TRACE = StringDecoder.decode("");
    private static final String KEY_DENSITY = StringDecoder.decode("");
    private static final String KEY_MAX_MEMORY = StringDecoder.decode("");

    static {
        // the decoded value is not used
        StringDecoder.decode("");
    }

    private Thread.UncaughtExceptionHandler previousHandler;
    private Context appContext;
    private Properties deviceInfo = new Properties();
    private Map<String, String> customData = new HashMap<String, String>();
    private String reportDir = null;

    public static long getTotalDiskBytes() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return totalBlocks * blockSize;
    }

    public static long getAvailableDiskBytes() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    public synchronized static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {


        DebugLog.logDebug(TAG, StringDecoder.decode(""));
        try {
            restoreDefaultHandler();
            handleException(e);
        } catch (Exception ignored) {
        }
        try {
            CharSequence appName = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), 0).loadLabel(appContext.getPackageManager());
            Log.e(TAG, appName + StringDecoder.decode("") + e.getMessage(), e);
        } catch (PackageManager.NameNotFoundException e1) {
            Log.e(TAG, StringDecoder.decode(""), e1);
        } finally {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException iex1) {
                Log.e(TAG, StringDecoder.decode(""), iex1);
            }
            Log.i(TAG, StringDecoder.decode("") + Process.myPid());
            Process.killProcess(Process.myPid());
            System.exit(10);
        }
    }

    public void init(Context app) {
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        appContext = app.getApplicationContext();
    }

    private synchronized void writeProperties(OutputStream out, java.util.Properties properties) throws IOException {
        if (properties == null) {
            return;
        }
        String lineSeparator = System.getProperty(
                StringDecoder.decode(""));
        if (lineSeparator == null) {
            lineSeparator = "\n";
        }
        StringBuilder sb = new StringBuilder(200);
        OutputStreamWriter osw = new OutputStreamWriter(out);
        // Write a simple header containing the current date and time
        osw.write(StringDecoder.decode(""));
        String dateVal = new Date().toString();
        osw.write(dateVal);
        osw.write(lineSeparator);

        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            sb.append(entry.getKey().toString());
            sb.append('=');
            sb.append(entry.getValue().toString());
            sb.append(lineSeparator);
            osw.write(sb.toString());
            sb.setLength(0);
        }
        osw.flush();
    }

    private String buildCustomDataString() {
        StringBuilder customStrBuilder = new StringBuilder();
        for (String customKey : customData.keySet()) {
            String value = customData.get(customKey);
            customStrBuilder.append(customKey);
            customStrBuilder.append(StringDecoder.decode(""));
            customStrBuilder.append(value);
            customStrBuilder.append("\n");
        }

        return customStrBuilder.toString();
    }

    void handleException(Throwable ex) {
        if (ex == null) {
            ex = new Exception(StringDecoder.decode(""));
        }

        if (!DebugLog.isEnabled()) {
            try {
                Crashlytics.logException(ex);
            } catch (Error error) {

            }
        }

        collectDeviceInfo(appContext);

        String customDataStr = buildCustomDataString();
        deviceInfo.put(KEY_CUSTOM_DATA, customDataStr);

        StringWriter traceText = new StringWriter();
        PrintWriter traceWriter = new PrintWriter(traceText);
        traceWriter.append(ex.getMessage());
        // printStackTrace writes the whole cause chain.
        ex.printStackTrace(traceWriter);
        deviceInfo.put(KEY_STACK_TRACE, traceText.toString());
        traceWriter.close();

        if (DebugLog.isEnabled()) {
            String path = saveReportToFile();
            if (path != null) {
                Log.i(TAG, path);
            }
        }
    }

    private void collectDeviceInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            if (pi != null) {
                deviceInfo.put(KEY_APP_VERSION_NAME,
                        pi.versionName == null ? StringDecoder.decode("") : pi.versionName);
                deviceInfo.put(KEY_APP_VERSION_CODE, ""
                        + pi.versionCode);
            } else {
                deviceInfo.put(KEY_PACKAGE_NAME, StringDecoder.decode(""));
            }
            deviceInfo.put(KEY_PACKAGE_NAME, context.getPackageName());
            deviceInfo.put(KEY_DEVICE_MODEL, android.os.Build.MODEL);
            deviceInfo.put(KEY_OS_VERSION, android.os.Build.VERSION.RELEASE);

            deviceInfo.put(KEY_BOARD, Build.BOARD);
            deviceInfo.put(KEY_BRAND, Build.BRAND);
            deviceInfo.put(KEY_DEVICE, Build.DEVICE);
            deviceInfo.put(KEY_DISPLAY, Build.DISPLAY);
            deviceInfo.put(KEY_FINGERPRINT, Build.FINGERPRINT);
            deviceInfo.put(KEY_HOST, Build.HOST);
            deviceInfo.put(KEY_BUILD_ID, Build.ID);
            deviceInfo.put(KEY_MODEL, Build.MODEL);
            deviceInfo.put(KEY_PRODUCT, Build.PRODUCT);
            deviceInfo.put(KEY_BUILD_TAGS, Build.TAGS);
            deviceInfo.put(KEY_BUILD_TIME, "" + Build.TIME);
            deviceInfo.put(KEY_BUILD_TYPE, Build.TYPE);
            deviceInfo.put(KEY_BUILD_USER, Build.USER);
            deviceInfo.put(KEY_DISK_TOTAL, "" + getTotalDiskBytes());
            deviceInfo.put(KEY_DISK_FREE, "" + getAvailableDiskBytes());

            deviceInfo.put(KEY_APP_VERSION_INFO,
                    PackageUtils.getVersionCode(context, context.getPackageName()));
            deviceInfo.put(KEY_PROCESS_NAME, ProcessUtils.getCurrentProcessName(context));
            deviceInfo.put(KEY_FILES_PATH, context.getFilesDir().getAbsolutePath());
            float density = context.getResources().getDisplayMetrics().density;
            deviceInfo.put(KEY_DENSITY, String.valueOf(density));
            deviceInfo.put(KEY_MAX_MEMORY, (int) (Runtime.getRuntime().maxMemory() / 1024 / 1024) + StringDecoder.decode(""));

        } catch (Exception e) {
            Log.e(TAG, StringDecoder.decode(""), e);
        }
    }

    private String getReportDir() {
        if (reportDir == null) {
            reportDir = appContext.getExternalCacheDir() + File.separator + CACHE_DIR_NAME + File.separator;
            File dir = new File(reportDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        return reportDir;
    }

    private String saveReportToFile() {
        String result = null;
        try {
            Log.d(TAG, StringDecoder.decode(""));
            long timeStamp = System.currentTimeMillis();
            String hasPrevious = deviceInfo.getProperty(KEY_HAS_PREVIOUS);
            String reportDir = getReportDir();
            String reportPath = reportDir + (hasPrevious != null ? MARKER_CRASHED : "") + StringDecoder.decode("")
                    + timeStamp + FILE_SUFFIX;
            File reportFile = new File(reportPath);
            FileOutputStream trace = new FileOutputStream(reportFile, true);
            Log.i(TAG, reportPath);
            String stackTrace = deviceInfo.getProperty(KEY_STACK_TRACE);
            stackTrace = stackTrace.replaceAll(StringDecoder.decode(""), "\n");
            deviceInfo.setProperty(KEY_STACK_TRACE, stackTrace);
            writeProperties(trace, deviceInfo);
            trace.flush();
            trace.close();
            result = reportPath;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    private void restoreDefaultHandler() {
        if (previousHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        }
    }

}
