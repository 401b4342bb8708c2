/*
 * Declares a factory that builds an ImageReaderProxy from a start time, an end time and a
 * repetition count.
 */
package unnamed;

import androidx.camera.core.impl.ImageReaderProxy;

public interface ChargeScheduleFactory {

    ImageReaderProxy newInstance(int startHour, int startMinute, int endHour, int endMinute, long repetitions);
}
