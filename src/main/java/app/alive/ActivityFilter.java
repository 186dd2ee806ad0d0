/*
 * Answers two yes/no questions about an Activity: whether it is the launcher entry and whether it
 * is declared.
 */
package app.alive;

import android.app.Activity;

public interface ActivityFilter {

    boolean isLauncherActivity(Activity activity);

    boolean isDeclaredActivity(Activity activity);
}
