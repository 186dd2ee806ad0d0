package schedule.schedule.schedule.schedule;

/**
 * How a schedule repeats: at an interval, or daily.
 */
public enum ScheduleType {
    INTERVAL,
    DAILY
}
