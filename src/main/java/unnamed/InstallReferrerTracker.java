package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.android.milliam.utils.DebugLog;
import com.support.from.FromStrings;

import java.util.LinkedHashMap;

final class InstallReferrerTracker extends AnalyticsReporter {
    private static final InstallReferrerTracker instance = new InstallReferrerTracker();
    private short retryCount = 0;
    private InstallReferrerClient referrerClient;

    private InstallReferrerTracker() {
        // 空构造
    }

    private void reconnect() {
        connect();
    }

    private void connect() {
        // 启动 Referrer 客户端连接
        DebugLog.logDebug(FromStrings.decode(""), FromStrings.decode(""));
        referrerClient = InstallReferrerClient.newBuilder(context).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                String reason = "";
                boolean needRetry = false;
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        reason = FromStrings.decode("");
                        handleReferrer();
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        reason = FromStrings.decode("");
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR:
                        reason = FromStrings.decode("");
                        needRetry = true;
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        reason = FromStrings.decode("");
                        needRetry = true;
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED:
                        reason = FromStrings.decode("");
                        needRetry = true;
                        break;
                }
                DebugLog.logDebug(FromStrings.decode(""), FromStrings.decode("") + reason);
                // 释放 Referrer API 资源
                referrerClient.endConnection();
                if (needRetry) {
                    retryLater();
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                DebugLog.logDebug(FromStrings.decode(""), FromStrings.decode(""));
                retryLater();
            }
        });
    }

    static InstallReferrerTracker getInstance() {
        return instance;
    }

    static LinkedHashMap<String, String> parseReferrer(String referrer) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(referrer)) {
            String splitBy = FromStrings.decode("");
            if (!referrer.contains(FromStrings.decode(""))) {
                if (referrer.contains(FromStrings.decode(""))) {
                    splitBy = FromStrings.decode("");
                }
            } else {
                splitBy = FromStrings.decode("");
            }
            String[] itemArray = referrer.split(splitBy);
            String keyBy = FromStrings.decode("");
            if (!referrer.contains(FromStrings.decode(""))) {
                if (referrer.contains(FromStrings.decode(""))) {
                    keyBy = FromStrings.decode("");
                }
            } else {
                keyBy = FromStrings.decode("");
            }
            for (String item : itemArray) {
                String[] arr = item.split(keyBy);
                String key;
                String value = "";
                if (arr.length == 1) {
                    key = arr[0];
                } else {
                    if (arr.length != 2) {
                        if (arr.length <= 2) continue;
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < arr.length; i++) {
                            if (i > 0) {
                                if (sb.length() > 0) {
                                    sb.append(keyBy);
                                }
                                sb.append(arr[i]);
                            }
                        }
                        key = arr[0];
                        value = sb.toString();
                    } else {
                        map.put(arr[0], arr[1]);
                        continue;
                    }
                }
                map.put(key, value);
            }
        }
        return map;
    }

    private void handleReferrer() {
        try {
            // 读取第一次安装包含的信息
            ReferrerDetails response = referrerClient.getInstallReferrer();
            String referrerUrl = response.getInstallReferrer();
            if (!TextUtils.isEmpty(referrerUrl)) {
                DebugLog.logDebug(FromStrings.decode(""), FromStrings.decode("") + referrerUrl);
            }
            response.getReferrerClickTimestampSeconds();
            response.getInstallBeginTimestampSeconds();
            response.getGooglePlayInstantParam();
            final LinkedHashMap<String, String> parsedReferrer = parseReferrer(referrerUrl);
            if (parsedReferrer.containsKey(FromStrings.decode("")) ||
                parsedReferrer.containsKey(FromStrings.decode(""))) {
                DebugLog.logDebug(FromStrings.decode(""), FromStrings.decode(""));
                String primaryParam = parsedReferrer.get(FromStrings.decode(""));
                String secondaryParam = parsedReferrer.get(FromStrings.decode(""));
                String extraParam = parsedReferrer.get(FromStrings.decode(""));
                String trailingParam = parsedReferrer.get(FromStrings.decode(""));
                if (TextUtils.isEmpty(extraParam)) extraParam = "";
                if (TextUtils.isEmpty(trailingParam)) trailingParam = "";
                if (TextUtils.isEmpty(primaryParam)) return;
                reportResult(
                    false, false, false, false, false, false,
                    true, false,
                    secondaryParam, primaryParam, "", "",
                        trailingParam,
                    "", extraParam,
                    "", "", "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private void retryLater() {
        if (++retryCount < 5) {
            DebugLog.logDebug(FromStrings.decode(""), FromStrings.decode(""));
            ThreadUtils.postDelayed(() -> reconnect(), 5000L);
        }
    }

    @Override
    public void initialize(Context context) {
        super.initialize(context);
        connect();
    }
}
