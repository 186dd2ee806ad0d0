// Stand-in for the posdk SDK's status listener: told of a feature's status and of failures.
package com.posdk.android;

public interface StatusCallback {
    void onStatusChanged(int id, boolean enabled);

    void onFailure(int errorCode);
}
