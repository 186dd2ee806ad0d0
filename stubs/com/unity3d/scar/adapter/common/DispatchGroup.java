// Stand-in for the Unity Ads SDK's SCAR dispatch group: runs its notice once every entered task
// has left.
package com.unity3d.scar.adapter.common;

public class DispatchGroup {
    private int entered;
    private Runnable notice;

    /** A task enters the group. */
    public synchronized void vrvp2() {
        entered++;
    }

    public synchronized void leave() {
        entered--;
        notifyIfDone();
    }

    /** Runs the notice once the group is empty. */
    public synchronized void vrvp2(Runnable notice) {
        this.notice = notice;
        notifyIfDone();
    }

    private void notifyIfDone() {
        if (entered > 0 || notice == null) return;
        Runnable run = notice;
        notice = null;
        run.run();
    }
}
