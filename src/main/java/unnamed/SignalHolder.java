/*
 * Holds query data for one ad unit: the id fixed at construction, plus a QueryInfo and a token set
 * later.
 */
package unnamed;

import com.google.android.gms.ads.query.QueryInfo;

public class SignalHolder {
	private QueryInfo queryInfo;
	private String token;
	private String adUnitId;

	public SignalHolder(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public QueryInfo getQueryInfo() {
		return queryInfo;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public String getToken() {
		return token;
	}

	/**
	 * Returns null until setQueryInfo has stored a non-null QueryInfo.
	 */
	public String getQueryString() {
		return queryInfo != null ? queryInfo.getQuery() : null;
	}

	public void setQueryInfo(QueryInfo queryInfo) {
		this.queryInfo = queryInfo;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
