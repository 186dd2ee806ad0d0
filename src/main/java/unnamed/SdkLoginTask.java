package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.gallafen.android.sdk.Callback;
import com.gallafen.android.sdk.TaskType;

import sdk.tasks.core.base.ActivityTaskHandler;
import sdk.tasks.core.base.BaseTask;
import sdk.tasks.core.base.TaskHandler;

public class SdkLoginTask extends BaseTask<Callback, SdkLoginTask> {

    public SdkLoginTask(String launchMode, Activity activity) {
        super(launchMode);
        this.handler = new ActivityTaskHandler(launchMode, activity, this);
    }

    @Override
    public void login() {
        // Without a token the handler is told of the failure right away
        if (TextUtils.isEmpty(this.token)) {
            TaskHandler<Callback, SdkLoginTask> handler = this.handler;
            if (handler != null) {
                handler.onFailure(this.token, new Bundle(), ErrorCode.EMPTY_TOKEN);
                return;
            }
        }
        super.login();
    }

    public void processResult(Callback result) {
        super.processResult(result);
    }

    @Override
    public TaskType getType() {
        return TaskType.LOGIN;
    }

    public void applyResult(Callback result) {
        super.applyResult(result);
    }

    @Override
    public void reset() {
        super.reset();
    }
}
