/*
 * Runs one runtime-permission request through a transparent activity and reports the outcome
 * through optional callbacks. request stores its state in a static instance, then starts
 * PermissionActivity, which reads that instance in onCreate. The activity may hand off to the
 * rationale callback and finish; otherwise it asks the system for all permissions and notifies the
 * detail callback that the request started. When the system answers, permissions are sorted into
 * granted, denied and never-ask lists and the result is dispatched, with each callback cleared
 * after use. Only the latest request is kept.
 */
package com.widget.contentprovider;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RunTimePermissionUtils {

    /**
     * Links request to PermissionActivity, which can reach the pending request only through this
     * field; each new request replaces it, and it is not cleared after the result.
     */
    private static RunTimePermissionUtils instance;
    private List<String> permissions;//请求的权限组
    /**
     * Distinct requested permissions; dispatchResult compares its size with grantedPermissions to
     * decide whether everything was granted.
     */
    private Set<String> allPermissions;
    private List<String> grantedPermissions;//已授权的权限组
    private List<String> deniedPermissions;//拒绝的权限
    private List<String> neverAskPermissions;//拒绝并不再提示的权限
    private PermissionDetailCallback detailCallback;//详情回调
    private PermissionResultCallback resultCallback;//成功失败回调
    private RationaleCallback rationaleCallback;//在请求前提示权限

    /**
     * Requests the permissions through a transparent PermissionActivity and tells the given
     * callbacks (each may be null) the outcome.
     */
    public static void request(Context context, List<String> permissions, PermissionResultCallback resultCallback,
                               PermissionDetailCallback detailCallback, RationaleCallback rationaleCallback) {
        RunTimePermissionUtils request = new RunTimePermissionUtils();
        request.permissions = permissions;
        request.allPermissions = new HashSet<>(permissions);
        request.grantedPermissions = new ArrayList<>();
        request.deniedPermissions = new ArrayList<>();
        request.neverAskPermissions = new ArrayList<>();
        request.resultCallback = resultCallback;
        request.detailCallback = detailCallback;
        request.rationaleCallback = rationaleCallback;
        instance = request;
        // FLAG_ACTIVITY_NEW_TASK allows the activity to be started from a context that is not an
        // activity.
        context.startActivity(new Intent(context, PermissionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * result callback for detail info
     */
    public interface PermissionDetailCallback {
        //在申请开始时调用
        void onRequestStarted();

        //权限被授权，有的或者申请的都是authorized
        void onAllGranted(List<String> authorized);

        //权限被拒绝，有的，拒绝并不再提醒，弹窗拒绝的
        void onDenied(List<String> neverAsk, List<String> denied);
    }

    /**
     * simple callback for result
     */
    public interface PermissionResultCallback {
        void onGranted();

        void onDenied();
    }

    /**
     * request rationale callback
     */
    public interface RationaleCallback {
        //提供RationaleRequest给请求方
        void onRationaleRequired(RationaleRequest rationaleRequest);

        interface RationaleRequest {
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void classifyPermissions(Activity activity) {
        for (String permission : permissions) {
            List<String> targetList;
            if (isPermissionGranted(activity, permission)) {
                targetList = grantedPermissions;//已授权
            } else {
                deniedPermissions.add(permission);
                if (!activity.shouldShowRequestPermissionRationale(permission)) {
                    targetList = neverAskPermissions;
                } else {
                    // Skips the shared add below because the permission is already recorded in
                    // deniedPermissions and belongs in no other list.
                    continue;
                }
            }
            targetList.add(permission);
        }
    }

    private void notifyRequestStarted() {
        if (detailCallback != null) {
            detailCallback.onRequestStarted();
        }
    }

    private void handlePermissionResult(Activity activity) {
        classifyPermissions(activity);
        dispatchResult();
    }

    /**
     * An empty request counts as all granted. Otherwise each callback gets onDenied only when
     * deniedPermissions is non-empty. Both callbacks and the rationale callback are nulled, so
     * each fires at most once per request.
     */
    private void dispatchResult() {
        if (resultCallback != null) {
            if (permissions.size() == 0 || allPermissions.size() == grantedPermissions.size()) {
                resultCallback.onGranted();
            } else {
                if (!deniedPermissions.isEmpty()) {
                    resultCallback.onDenied();
                }
            }
            resultCallback = null;
        }
        if (detailCallback != null) {
            if (permissions.size() == 0 || allPermissions.size() == grantedPermissions.size()) {
                detailCallback.onAllGranted(grantedPermissions);
            } else {
                if (!deniedPermissions.isEmpty()) {
                    detailCallback.onDenied(neverAskPermissions, deniedPermissions);
                }
            }
            detailCallback = null;
        }
        rationaleCallback=null;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean showRationaleIfNeeded(Activity activity) {
        boolean rationale = false;
        if (rationaleCallback != null) {
            for (String permission : permissions) {
                if (activity.shouldShowRequestPermissionRationale(permission)) {
                    rationale = true;
                    classifyPermissions(activity);
                    rationaleCallback.onRationaleRequired(new RationaleCallback.RationaleRequest() {
                    });
                    break;
                }
            }
            rationaleCallback = null;
        }
        return rationale;
    }

    private static boolean isPermissionGranted(Context context, String permission) {
        // Below Android M, permissions are granted at install time, so they count as granted here.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static class PermissionActivity extends Activity {

        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            // Marking the window not touchable sends touches to the windows behind it instead of
            // to this activity.
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            );
            RunTimePermissionUtils instance = RunTimePermissionUtils.instance;
            super.onCreate(savedInstanceState);
            // With no pending request there is nothing to ask for, so the activity closes at once.
            if (instance == null) {
                finish();
                return;
            }
            if (instance.showRationaleIfNeeded(this)) {//需要给权限说明
                finish();
                return;
            }
            if (instance.permissions != null) {
                final int size = instance.permissions.size();
                // An empty permission list finishes without calling the system or any callback.
                if (size <= 0) {
                    finish();
                    return;
                }
                requestPermissions(instance.permissions.toArray(new String[size]), 1);
                // The started notification is sent only after the system request has been issued.
                instance.notifyRequestStarted();
            }
        }

        //任意触摸即关闭
        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            finish();
            return true;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // The result arrays are ignored; classification re-queries each permission's current
            // state through this activity.
            instance.handlePermissionResult(this);
            finish();
        }
    }
}
