/*
 * Describes a dated setting as a small tree. effectiveDate holds four strings (begin, end, period,
 * startYear), and forced holds two ChargeBean entries, charge and discharge. Each ChargeBean
 * carries an enable flag, power and soc strings, and start and end times as HourTwelveModel. The
 * nested classes are static, so they can be built on their own. NemRequest reuses
 * EffectiveDateModel and ForcedModel directly, so values read here can go into a request without
 * conversion.
 */
package com.valroto.foxcloud.net.model.us;

public class NemInfoModel {
    /**
     * Null until setEffectiveDate is called; nothing in this class creates it.
     */
    private EffectiveDateModel effectiveDate;
    /**
     * Also null until set, so a chain such as getForced().getCharge() needs a null check at each
     * level.
     */
    private ForcedModel forced;

    public EffectiveDateModel getEffectiveDate() {
        return effectiveDate;
    }

    public ForcedModel getForced() {
        return forced;
    }

    public void setEffectiveDate(EffectiveDateModel effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setForced(ForcedModel forced) {
        this.forced = forced;
    }

    /**
     * All four fields are plain strings with no parsing or range check; startYear, for example, is
     * kept as text.
     */
    public static class EffectiveDateModel {

        private String begin;
        private String end;
        private String period;
        private String startYear;

        public String getBegin() {
            return begin;
        }

        public String getEnd() {
            return end;
        }

        public String getPeriod() {
            return period;
        }

        public String getStartYear() {
            return startYear;
        }

        public void setBegin(String begin) {
            this.begin = begin;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public void setStartYear(String startYear) {
            this.startYear = startYear;
        }
    }

    /**
     * charge and discharge share the ChargeBean type, so both windows carry the same set of
     * fields.
     */
    public static class ForcedModel {
        private ChargeBean charge;
        private ChargeBean discharge;

        public ChargeBean getCharge() {
            return charge;
        }

        public ChargeBean getDischarge() {
            return discharge;
        }

        public void setCharge(ChargeBean charge) {
            this.charge = charge;
        }

        public void setDischarge(ChargeBean discharge) {
            this.discharge = discharge;
        }
    }

    public static class ChargeBean {

        /**
         * Defaults to false, so a ChargeBean built without calling setEnable reads as disabled.
         */
        private boolean enable;
        /**
         * start and end keep the HourTwelveModel references they were given, so changing the
         * passed object later also changes this bean's time.
         */
        private HourTwelveModel end;
        private String power;
        private String soc;
        private HourTwelveModel start;

        public HourTwelveModel getEnd() {
            return end;
        }

        public String getPower() {
            return power;
        }

        public String getSoc() {
            return soc;
        }

        public HourTwelveModel getStart() {
            return start;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setEnd(HourTwelveModel end) {
            this.end = end;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public void setSoc(String soc) {
            this.soc = soc;
        }

        public void setStart(HourTwelveModel start) {
            this.start = start;
        }

    }
}
