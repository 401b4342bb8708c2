/*
 * Holds thirteen time-band sets, one for each day kind: ordinaryDay, weekdays, weekends, summer,
 * winter, the four summer and winter weekday/weekend pairs, and temp1 to temp4. It also holds a
 * summerMonth string and a weekFlag. Every set is created at construction as a separate
 * PlantTimeSetModel whose four band strings start as "", so a fresh model can be read and edited
 * through its getters without null checks. Getters return the live objects, so editing a returned
 * set changes this model. Setters swap in whole sets.
 */
package com.valroto.foxcloud.net.model.us;

public class PlantTimeModel {
    /**
     * Defaults to the literal "0-11". setSummerMonth stores its argument as given, with no format
     * check.
     */
    private String summerMonth = "0-11";
    /**
     * Explicitly false, which is also Java's default; only setWeekFlag changes it.
     */
    private boolean weekFlag = false;

    /**
     * Each field gets its own instance, so editing weekdays never affects weekends or any other
     * set.
     */
    private PlantTimeSetModel ordinaryDay = new PlantTimeSetModel();
    private PlantTimeSetModel weekdays = new PlantTimeSetModel();
    private PlantTimeSetModel weekends = new PlantTimeSetModel();
    private PlantTimeSetModel summer = new PlantTimeSetModel();
    private PlantTimeSetModel winter = new PlantTimeSetModel();
    private PlantTimeSetModel summerWeekdays = new PlantTimeSetModel();
    private PlantTimeSetModel summerWeekends = new PlantTimeSetModel();
    private PlantTimeSetModel winterWeekdays = new PlantTimeSetModel();
    private PlantTimeSetModel winterWeekends = new PlantTimeSetModel();
    /**
     * temp1 to temp4 are initialized and exposed in the same way as the named sets.
     */
    private PlantTimeSetModel temp1 = new PlantTimeSetModel();
    private PlantTimeSetModel temp2 = new PlantTimeSetModel();
    private PlantTimeSetModel temp3 = new PlantTimeSetModel();
    private PlantTimeSetModel temp4 = new PlantTimeSetModel();

    /**
     * Returns the stored instance, not a copy, so a call such as getOrdinaryDay().setPeak1(...)
     * modifies this model.
     */
    public PlantTimeSetModel getOrdinaryDay() {
        return ordinaryDay;
    }

    public PlantTimeSetModel getSummer() {
        return summer;
    }

    public String getSummerMonth() {
        return summerMonth;
    }

    public PlantTimeSetModel getSummerWeekdays() {
        return summerWeekdays;
    }

    public PlantTimeSetModel getSummerWeekends() {
        return summerWeekends;
    }

    public PlantTimeSetModel getTemp1() {
        return temp1;
    }

    public PlantTimeSetModel getTemp2() {
        return temp2;
    }

    public PlantTimeSetModel getTemp3() {
        return temp3;
    }

    public PlantTimeSetModel getTemp4() {
        return temp4;
    }

    public PlantTimeSetModel getWeekdays() {
        return weekdays;
    }

    public PlantTimeSetModel getWeekends() {
        return weekends;
    }

    public PlantTimeSetModel getWinter() {
        return winter;
    }

    public PlantTimeSetModel getWinterWeekdays() {
        return winterWeekdays;
    }

    public PlantTimeSetModel getWinterWeekends() {
        return winterWeekends;
    }

    public boolean isWeekFlag() {
        return weekFlag;
    }

    /**
     * Replaces the whole set. Passing null makes the matching getter return null, which removes
     * the non-null state the initializers give.
     */
    public void setOrdinaryDay(PlantTimeSetModel ordinaryDay) {
        this.ordinaryDay = ordinaryDay;
    }

    public void setSummer(PlantTimeSetModel summer) {
        this.summer = summer;
    }

    /**
     * Any string, including null, is stored unchanged.
     */
    public void setSummerMonth(String summerMonth) {
        this.summerMonth = summerMonth;
    }

    public void setSummerWeekdays(PlantTimeSetModel summerWeekdays) {
        this.summerWeekdays = summerWeekdays;
    }

    public void setSummerWeekends(PlantTimeSetModel summerWeekends) {
        this.summerWeekends = summerWeekends;
    }

    public void setTemp1(PlantTimeSetModel temp1) {
        this.temp1 = temp1;
    }

    public void setTemp2(PlantTimeSetModel temp2) {
        this.temp2 = temp2;
    }

    public void setTemp3(PlantTimeSetModel temp3) {
        this.temp3 = temp3;
    }

    public void setTemp4(PlantTimeSetModel temp4) {
        this.temp4 = temp4;
    }

    public void setWeekFlag(boolean weekFlag) {
        this.weekFlag = weekFlag;
    }

    public void setWeekdays(PlantTimeSetModel weekdays) {
        this.weekdays = weekdays;
    }

    public void setWeekends(PlantTimeSetModel weekends) {
        this.weekends = weekends;
    }

    public void setWinter(PlantTimeSetModel winter) {
        this.winter = winter;
    }

    public void setWinterWeekdays(PlantTimeSetModel winterWeekdays) {
        this.winterWeekdays = winterWeekdays;
    }

    public void setWinterWeekends(PlantTimeSetModel winterWeekends) {
        this.winterWeekends = winterWeekends;
    }
}
