package unnamed;

import com.google.android.gms.ads.query.QueryInfo;

public class QueryTokenHolder {
    private String adUnitId;
    private QueryInfo queryInfo;
    private String error;

    public QueryTokenHolder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public QueryInfo getQueryInfo() {
        return queryInfo;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getError() {
        return error;
    }

    public String getQuery(){
        return queryInfo!=null?queryInfo.getQuery():null;
    }
    public void setQueryInfo(QueryInfo queryInfo) {
        this.queryInfo = queryInfo;
    }

    public void setError(String error) {
        this.error = error;
    }

}
