/*
 * Builds the endpoint for either the ad request call or the zone-config call, and picks a hostname
 * URL or a fixed address-and-port URL from the last request's error. The two methods share the
 * errorType field: parseErrorType records the error after a failed request, and the next
 * buildApiData reads it. When errorType is 2, the URL uses the literal address with apiType 1.
 * Otherwise it uses the hostname with apiType 2 and records whether HTTP DNS is available for that
 * host.
 */
package ads.core;

import app.ad.sdk.net.HttpDnsChecker;

import android.text.TextUtils;

public class AppConfig implements ApiProvider {
    /**
     * Starts at 0, which gives the hostname route. It holds the last value written by
     * parseErrorType, or by a direct assignment, since the field is public.
     */
    public int errorType = 0;

    /**
     * @param type 2 走ADX广告请求接口，其它值走SSP广告位配置接口
     */
    public final ApiData buildApiData(int type) {
        ApiData res = new ApiData();
        // Each of the three choices here keys on type 2 alone. Any other type value, including 0
        // or negative ones, gets the config-call host, path and address.
        String hostname = type == 2 ? "adx.adserver.example" : "dsp.adserver.example";
        String path = type == 2 ? "/adx-apis/v1.2/ad/adRequest" : "/ssp-apis/v1.2/sdk/zone_info";
        String ipAndPort = type == 2 ? "203.0.113.10:80" : "203.0.113.10:81";
        // The hostname is stored before the branch, so it stays set even when the URL is built
        // from the literal address.
        res.hostname = hostname;
        try {
            StringBuilder sb = new StringBuilder();
            if (errorType == 2) {
                sb.append("https://").append(ipAndPort);
                res.apiType = 1;
            } else if (errorType == 1) {
                sb.append("https://").append(hostname);
                res.apiType = 2;
                res.httpDnsAvailable = HttpDnsChecker.isAvailable(hostname);
            } else {
                sb.append("https://").append(hostname);
                res.apiType = 2;
                res.httpDnsAvailable = HttpDnsChecker.isAvailable(hostname);
            }
            // The path is appended after whichever prefix the branch chose, so every URL ends in
            // the same path for a given type.
            res.url = sb.append(path).toString();
        } catch (Exception e) {
            // On any exception, the fallback URL uses the hostname. Fields set before the failure
            // keep their values, and httpDnsAvailable stays false if the check threw.
            res.url = "https://" + hostname + path;
        }

        return res;
    }

    /**
     * 根据上次请求的错误选择接口地址：1 SSL握手超时，2 域名无法解析，0 其它
     */
    public final void parseErrorType(String error) {
        // A null or empty message returns early and leaves errorType unchanged rather than
        // resetting it.
        if (TextUtils.isEmpty(error)) {
            return;
        }
        // Lowercasing makes the substring checks below case-insensitive.
        error = error.toLowerCase();
        if (error.contains("ssl handshake timed out")) {
            errorType = 1;
            return;
        }
        if (error.contains("unable to resolve host")) {
            errorType = 2;
            return;
        }
        // Any other non-empty message resets the route to 0.
        errorType = 0;
    }


    /**
     * Holds one buildApiData result. The caller reads the url, the route kind in apiType, the HTTP
     * DNS flag and the hostname.
     */
    public static class ApiData {
        public String url;
        public int apiType;
        public boolean httpDnsAvailable = false;
        public String hostname;

        @Override
        public String toString() {
            return "ApiData{" +
                    "url='" + url + '\'' +
                    ", hostname='" + hostname + '\'' +
                    ", apiType=" + apiType +
                    ", httpDnsAvaiable=" + httpDnsAvailable +
                    '}';
        }
    }
}
