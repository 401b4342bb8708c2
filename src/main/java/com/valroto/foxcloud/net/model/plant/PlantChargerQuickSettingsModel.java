/*
 * Lists chargers, each with an id, sn, name and a Setting of three flags: chargeMode, workMode and
 * scheduleSection. Both nested classes take all their values through constructors and offer
 * getters only, so a built instance cannot be changed through its methods.
 */
package com.valroto.foxcloud.net.model.plant;

import java.util.List;

public class PlantChargerQuickSettingsModel
{
    private List<Charger> charger;

    public List<Charger> getCharger()
    {
        return charger;
    }

    public static class Setting
    {
        private boolean chargeMode;
        private boolean workMode;
        private boolean scheduleSection;

        public Setting(boolean chargeMode, boolean workMode, boolean scheduleSection)
        {
            this.chargeMode = chargeMode;
            this.workMode = workMode;
            this.scheduleSection = scheduleSection;
        }

        public boolean isChargeMode()
        {
            return chargeMode;
        }

        public boolean isScheduleSection()
        {
            return scheduleSection;
        }

        public boolean isWorkMode()
        {
            return workMode;
        }
    }

    public static class Charger
    {
        private String id;
        private String sn;
        private String name;
        private Setting setting;

        /**
         * setting is stored as passed, so a Charger built with null returns null from getSetting,
         * and callers reading its flags must check for that.
         */
        public Charger(String id, String sn, String name, Setting setting)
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
