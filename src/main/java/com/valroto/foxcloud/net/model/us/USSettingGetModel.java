/*
 * Read-side shape of a settings response. It has a mode string, three typed sub-settings that each
 * carry their own backupReserve string, an EnableValue, and four fields typed only as Object. The
 * outer class exposes getters alone, while the nested classes also have setters. No field is
 * checked or converted.
 */
package com.valroto.foxcloud.net.model.us;

import com.valroto.foxcloud.net.model.EnableValue;

public class USSettingGetModel {
    private String mode;
    private SelfUse selfUse;
    private Mandatory mandatory;
    private Tou tou;
    /**
     * Typed as Object, like nem3Info, smartCircult and smartCircultPlan, so these values have no
     * fixed shape here; callers must check the runtime type before casting.
     */
    private Object manual;
    private EnableValue nem3;
    private Object nem3Info;
    private Object smartCircult;
    private Object smartCircultPlan;

    public Mandatory getMandatory() {
        return mandatory;
    }

    public Object getManual() {
        return manual;
    }

    public String getMode() {
        return mode;
    }

    public EnableValue getNem3() {
        return nem3;
    }

    public Object getNem3Info() {
        return nem3Info;
    }

    public SelfUse getSelfUse() {
        return selfUse;
    }

    public Object getSmartCircult() {
        return smartCircult;
    }

    public Object getSmartCircultPlan() {
        return smartCircultPlan;
    }

    public Tou getTou() {
        return tou;
    }

    /**
     * Holds operation, power and backup reserve as raw strings; nothing here parses them into
     * numbers or checks their range.
     */
    public static class Mandatory {
        private String operation;
        private String power;
        private String backupReserve;

        public String getBackupReserve() {
            return backupReserve;
        }

        public String getOperation() {
            return operation;
        }

        public String getPower() {
            return power;
        }

        public void setBackupReserve(String backupReserve) {
            this.backupReserve = backupReserve;
        }

        public void setOperation(String operation) {
            this.operation = operation;
        }

        public void setPower(String power) {
            this.power = power;
        }
    }

    /**
     * Carries only a backup reserve string.
     */
    public static class SelfUse {
        private String backupReserve;

        public String getBackupReserve() {
            return backupReserve;
        }

        public void setBackupReserve(String backupReserve) {
            this.backupReserve = backupReserve;
        }
    }

    /**
     * Keeps the plan, electricity price and backup reserve as strings. Being a static nested
     * class, like the other two, it can be created without an outer instance.
     */
    public static class Tou {
        private String touPlan;
        private String electricityPrice;
        private String backupReserve;

        public String getBackupReserve() {
            return backupReserve;
        }

        public String getElectricityPrice() {
            return electricityPrice;
        }

        public String getTouPlan() {
            return touPlan;
        }

        public void setBackupReserve(String backupReserve) {
            this.backupReserve = backupReserve;
        }

        public void setElectricityPrice(String electricityPrice) {
            this.electricityPrice = electricityPrice;
        }

        public void setTouPlan(String touPlan) {
            this.touPlan = touPlan;
        }
    }
}
