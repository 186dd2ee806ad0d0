package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.android.milliam.utils.JsonResources;

import org.json.JSONObject;

/**
 * The app's support and store links, from the default config's "links" section, and the
 * intents that open them.
 */
public class AppLinkHelper {

    private static String link(Context context, String name) {
        JSONObject root = JsonResources.getDefaultJson(context);
        JSONObject links = root == null ? null : root.optJSONObject("links");
        // A missing config, "links" section or entry gives "".
        return links == null ? "" : links.optString(name);
    }

    public static String getSupportUrl(Context context) {
        return link(context, "support_url");
    }

    public static String getSupportEmail(Context context) {
        return link(context, "support_email");
    }

    public static String getPrivacyUrl(Context context) {
        return link(context, "privacy_url");
    }

    public static boolean openUrl(Context context, String url) {
        // A null or empty url returns false without starting anything.
        if (TextUtils.isEmpty(url)) return false;
        try {
            // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application, start
            // the view.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Opens the url, or the support page when there is none or it can't be opened. */
    public static void openUrlOrDefault(Context context, String url) {
        // If the support page can't be opened either, nothing happens.
        if (!openUrl(context, url)) openUrl(context, getSupportUrl(context));
    }

    /** Opens the store page of the package, or the app's own when none is given. */
    public static void openStoreOrDefault(Context context, String packageName) {
        // The market scheme needs a store app; without one openUrl returns false, and that result
        // is dropped here.
        openUrl(context, "market://details?id=" + (TextUtils.isEmpty(packageName) ? context.getPackageName() : packageName));
    }

    public static void openStoreListing(Context context) {
        openStoreOrDefault(context, null);
    }

    public static void sendFeedbackEmail(Context context, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getSupportEmail(context)))
                .putExtra(Intent.EXTRA_SUBJECT, subject).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A failure to start a mail app is dropped silently.
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
