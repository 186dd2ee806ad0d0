// Stand-in for Google Mobile Ads: a bidding signal, generated on the main thread for an ad
// format; it fails without a context.
package com.google.android.gms.ads.query;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

import java.util.UUID;

public class QueryInfo {
    private final String query;

    private QueryInfo(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    public static void generate(Context context, AdFormat format, AdRequest request, QueryInfoGenerationCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (context == null) callback.onFailure("no context for " + format);
            else callback.onSuccess(new QueryInfo(format.name().toLowerCase() + "-" + UUID.randomUUID()));
        });
    }
}
