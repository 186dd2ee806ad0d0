/*
 * Callbacks that may edit an alive or active event before it is reported.
 */
package app.alive;

import unnamed.ReportTask;

public interface ReportListener {

    void onAliveEvent(ReportTask r);

    void onActiveEvent(ReportTask r);
}
