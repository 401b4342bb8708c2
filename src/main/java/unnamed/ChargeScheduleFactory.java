package unnamed;

public interface ChargeScheduleFactory {

    /**
     * Builds a schedule from start and end times and a repetition count.
     */
    ChargeSchedule newInstance(int startHour, int startMinute, int endHour, int endMinute, long repetitions);
}
