/*
 * Time window made of a start and an end HourTwelveModel, rendered as text by weekTime.
 */
package com.valroto.foxcloud.net.model.us;

public class WeekdayModel {
    private HourTwelveModel start;
    private HourTwelveModel end;

    public HourTwelveModel getEnd() {
        return end;
    }

    public HourTwelveModel getStart() {
        return start;
    }

    public void setEnd(HourTwelveModel end) {
        this.end = end;
    }

    public void setStart(HourTwelveModel start) {
        this.start = start;
    }

    /**
     * Returns the two times joined by a dash, so start text 08:00 AM and end text 05:00 PM give
     * 08:00 AM-05:00 PM. When both read exactly 12:00 AM, it returns an empty string instead.
     * Start and end must both be non-null, or this throws NullPointerException.
     */
    public String weekTime() {
        if (start.toTextString().equals("12:00 AM") && end.toTextString().equals("12:00 AM")) {
            return "";
        }
        return start.toTextString() + "-" + end.toTextString();
    }
}
