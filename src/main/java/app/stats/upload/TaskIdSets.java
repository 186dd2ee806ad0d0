/*
 * Maps event type codes to upload routes: type 300 goes to the now queue and type 301 to the
 * common queue, while lazyTypes starts empty.
 */
package app.stats.upload;

import java.util.HashSet;

public class TaskIdSets {

    public HashSet<Integer> activeTypes;

    public HashSet<Integer> nowTypes;

    public HashSet<Integer> lazyTypes;

    public TaskIdSets() {

        activeTypes = new HashSet<>();

        nowTypes = new HashSet<>();

        lazyTypes = new HashSet<>();

        nowTypes.add(300);

        activeTypes.add(301);
    }
}
