/*
 * Lists devices, each with an id, sn, name and a Setting of eight flags. Device takes its values
 * through a constructor. Setting has neither a constructor taking values nor setters, so its flags
 * stay false unless something writes the fields directly.
 */
package com.valroto.foxcloud.net.model.plant;

import java.util.List;

public class PlantDevicesQuickSettingsModel
{
    private List<Device> device;

    public List<Device> getDevice()
    {
        return device;
    }

    /**
     * Each flag is a primitive boolean with a matching isX getter, so an absent flag reads as
     * false. Without setters, a Setting made with new Setting() keeps all eight flags false.
     */
    public static class Setting
    {
        private boolean advancedSetting;
        private boolean batteryReserveCapacity;
        private boolean chargingTime;
        private boolean gridCode;
        private boolean modeScheduler;
        private boolean regulationReport;
        private boolean systemMinSOC;
        private boolean workMode;

        public boolean isAdvancedSetting()
        {
            return advancedSetting;
        }

        public boolean isBatteryReserveCapacity()
        {
            return batteryReserveCapacity;
        }

        public boolean isChargingTime()
        {
            return chargingTime;
        }

        public boolean isGridCode()
        {
            return gridCode;
        }

        public boolean isModeScheduler()
        {
            return modeScheduler;
        }

        public boolean isRegulationReport()
        {
            return regulationReport;
        }

        public boolean isSystemMinSOC()
        {
            return systemMinSOC;
        }

        public boolean isWorkMode()
        {
            return workMode;
        }
    }

    public static class Device
    {
        private String id;
        private String sn;
        private String name;
        private Setting setting;

        /**
         * setting is stored as passed and may be null, in which case getSetting returns null.
         */
        public Device(String id, String sn, String name, Setting setting)
        {
            this.id = id;
            this.sn = sn;
            this.name = name;
            this.setting = setting;
        }

        public String getId()
        {
            return id;
        }


        public String getName()
        {
            return name;
        }

        public Setting getSetting()
        {
            return setting;
        }

        public String getSn()
        {
            return sn;
        }
    }
}
