/*
 * Carries the list of time zone strings returned by the time zone lookup.
 */
package com.valroto.foxcloud.net.model;

import java.util.List;

public class TimezonesModel {

    private List<String> timezones;

    public List<String> getTimezones() {
        return timezones;
    }
}
