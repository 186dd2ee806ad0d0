package unnamed;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;
import com.unity3d.scar.adapter.common.DispatchGroup;

public class QueryInfoCallback2 extends QueryInfoGenerationCallback {

    private QueryTokenHolder callback;
    private DispatchGroup scarAdapter;

    public QueryInfoCallback2(QueryTokenHolder callback, DispatchGroup scarAdapter) {
        this.scarAdapter = scarAdapter;
        this.callback = callback;
    }

    @Override
    public void onFailure(String error) {
        callback.setToken(error);
        scarAdapter.leave();
    }

    @Override
    public void onSuccess(QueryInfo callback) {
        this.callback.setQueryInfo(callback);
        scarAdapter.leave();
    }
}
