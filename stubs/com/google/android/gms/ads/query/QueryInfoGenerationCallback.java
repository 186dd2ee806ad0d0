// Stand-in for Google Mobile Ads: told of a generated signal or its failure.
package com.google.android.gms.ads.query;

public abstract class QueryInfoGenerationCallback {
    public void onSuccess(QueryInfo queryInfo) { }

    public void onFailure(String error) { }
}
