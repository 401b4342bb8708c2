/*
 * Holds a clock time as three separate strings (hour, minute, meridiem) and formats them into
 * display text.
 */
package com.valroto.foxcloud.net.model.us;

public class HourTwelveModel {

    private String hour;
    private String meridiem;
    private String minute;

    public HourTwelveModel(){}


    public String getHour() {
        return hour;
    }

    public String getMeridiem() {
        return meridiem;
    }

    public String getMinute() {
        return minute;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setMeridiem(String meridiem) {
        this.meridiem = meridiem;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    /**
     * Joins the parts without padding or validation: hour "7", minute "05" and meridiem "PM" give
     * "7:05 PM". A null part prints as "null" through string concatenation.
     */
    public String toTextString(){
        return hour + ":" + minute + " " + meridiem;
    }

    /**
     * Works like toTextString but drops the meridiem, so the same example gives "7:05".
     */
    public String toTimeString(){
        return hour + ":" + minute;
    }

    /**
     * The parameter order is meridiem, hour, minute, which differs from the hour-first output of
     * both formatters.
     */
    public HourTwelveModel(String meridiem,String hour,String minute){
        this.meridiem = meridiem;
        this.hour = hour;
        this.minute = minute;
    }
}
