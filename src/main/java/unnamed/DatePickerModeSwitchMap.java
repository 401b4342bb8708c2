/*
 * Gives the switch over DatePickerLayoutManager.Mode a dense int per constant: the static
 * initializer fills the table once, setting CALENDAR, MONTH_LIST and YEAR_LIST to 1, 2 and 3 by
 * ordinal.
 */
package unnamed;

import com.afollestad.date.managers.DatePickerLayoutManager;

// Case indices for switches over DatePickerLayoutManager.Mode.
public final class DatePickerModeSwitchMap {
    /**
     * Sized by the enum's value count, so a mode left unassigned below keeps the default 0, which
     * matches no case.
     */
    public static final int[] $SwitchMap$com$afollestad$date$managers$DatePickerLayoutManager$Mode = new int[DatePickerLayoutManager.Mode.values().length];

    static {
        $SwitchMap$com$afollestad$date$managers$DatePickerLayoutManager$Mode[DatePickerLayoutManager.Mode.CALENDAR.ordinal()] = 1;
        $SwitchMap$com$afollestad$date$managers$DatePickerLayoutManager$Mode[DatePickerLayoutManager.Mode.MONTH_LIST.ordinal()] = 2;
        $SwitchMap$com$afollestad$date$managers$DatePickerLayoutManager$Mode[DatePickerLayoutManager.Mode.YEAR_LIST.ordinal()] = 3;
    }
}
