/*
 * Reports warm-up status across devices: three flags and a list of Devices. Each device has an id,
 * an sn and its own list of Battery entries, each carrying an id and an sn. Everything is
 * read-only through getters, so the lists and Strings stay null and the flags stay false until
 * filled from outside these methods.
 */
package com.valroto.foxcloud.net.model.battery;

import java.util.List;

public class BatteryWarmupStatusModel {

    private List<Devices> devices;
    private boolean remindFlag;
    private boolean support;
    private boolean warmupFlag;

    public List<Devices> getDevices() {
        return devices;
    }

    public boolean isRemindFlag() {
        return remindFlag;
    }

    public boolean isSupport() {
        return support;
    }

    public boolean isWarmupFlag() {
        return warmupFlag;
    }


    public static class Devices {
        private List<Battery> batteries;
        private String id;
        private String sn;

        public List<Battery> getBatteries() {
            return batteries;
        }

        public String getId() {
            return id;
        }

        public String getSn() {
            return sn;
        }
    }

    public static class Battery{
        private String id;
        private String sn;

        public String getId() {
            return id;
        }

        public String getSn() {
            return sn;
        }
    }
}
