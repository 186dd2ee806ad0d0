package unnamed;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;
import com.unity3d.scar.adapter.common.DispatchGroup;

/**
 * Stores the outcome in the holder, then leaves the dispatch group. Each path leaves exactly once,
 * so a wait on the group can end.
 */
public class QueryInfoCallback extends QueryInfoGenerationCallback {

    private QueryTokenHolder queryTokenHolder;
    private DispatchGroup dispatchGroup;

    public QueryInfoCallback(QueryTokenHolder queryTokenHolder, DispatchGroup dispatchGroup) {
        this.dispatchGroup = dispatchGroup;
        this.queryTokenHolder = queryTokenHolder;
    }

    @Override
    public void onFailure(String error) {
        // Stored before leave, so a waiter released by leave sees the result.
        queryTokenHolder.setError(error);
        dispatchGroup.leave();
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        queryTokenHolder.setQueryInfo(queryInfo);
        dispatchGroup.leave();
    }
}
