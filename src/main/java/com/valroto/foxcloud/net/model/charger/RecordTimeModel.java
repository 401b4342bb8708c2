/*
 * Pairs a start date bg and an end date ed as YearMonthDayModel values to form a serializable date
 * range. The only constructor takes both, and nothing checks that bg comes before ed or that
 * either is non-null.
 */
package com.valroto.foxcloud.net.model.charger;

import com.valroto.foxcloud.net.model.YearMonthDayModel;

import java.io.Serializable;

public class RecordTimeModel  implements Serializable {
    YearMonthDayModel bg;
    YearMonthDayModel ed;
    public RecordTimeModel(YearMonthDayModel bg,YearMonthDayModel ed) {
        this.bg = bg;
        this.ed=ed;
    }
    public YearMonthDayModel getBg() {
        return bg;
    }

    public YearMonthDayModel getEd() {
        return ed;
    }

    public void setBg(YearMonthDayModel bg) {
        this.bg = bg;
    }

    public void setEd(YearMonthDayModel ed) {
        this.ed = ed;
    }
}
