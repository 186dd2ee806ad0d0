package unnamed;

/**
 * Per-index show and click counters with their day and hour windows.
 */
public interface CounterStore {
    int increment(int index, int by);

    int addClick(int index, int by);

    int addTotalClick(int index, int by);

    void rollover(int index);

    int getCount(int index);

    int getDayCount(int index);

    int getHourCount(int index);

    int getTotalCount(int index);

    long getLastTime(int index);

    void setLastTime(int index, long time);
}
