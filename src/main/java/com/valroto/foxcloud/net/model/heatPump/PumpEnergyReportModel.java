/*
 * Holds an energy report as one energy record of totals plus a list of energyArray chart series.
 * Each series carries color, name, unit and variable strings and a list of time/value data points.
 * Every value is a string, and nothing here parses, sums or checks them. The types mirror
 * PumpEnergyRawModel field for field but are distinct classes, so converting between the two means
 * copying each field.
 */
package com.valroto.foxcloud.net.model.heatPump;

import java.util.List;

public class PumpEnergyReportModel {

    private energy energy;
    // 合计数据

    public energy getEnergy() {
        return energy;
    }

    /**
     * The qualified names PumpEnergyReportModel.energyArray and PumpEnergyReportModel.data point
     * at this class's own nested types, which are separate from the same-named ones in
     * PumpEnergyRawModel.
     */
    public List<PumpEnergyReportModel.energyArray> getEnergyArray() {
        return energyArray;
    }

    public void setEnergy(PumpEnergyReportModel.energy energy) {
        this.energy = energy;
    }

    public void setEnergyArray(List<PumpEnergyReportModel.energyArray> energyArray) {
        this.energyArray = energyArray;
    }

    /**
     * Declared below the accessors that use it, which Java allows. It stays null until
     * setEnergyArray is called.
     */
    private List<PumpEnergyReportModel.energyArray> energyArray ;
    // 图表数据

    public class data {
        private String time;
        // 时间
        private String value;
        //值

        public String getTime() {
            return time;
        }

        public String getValue() {
            return value;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * These are non-static inner classes, so creating a series or a data point in code needs an
     * outer report instance, as in report.new energyArray().
     */
    public class energyArray {
        private String color;
        // 颜色
        private List<PumpEnergyReportModel.data> data ;

        private String name;
        // 名字
        private String unit;
        //单位
        private String variable;
        // 值

        public String getColor() {
            return color;
        }

        public List<PumpEnergyReportModel.data> getData() {
            return data;
        }

        public String getName() {
            return name;
        }

        public String getUnit() {
            return unit;
        }

        public String getVariable() {
            return variable;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setData(List<PumpEnergyReportModel.data> data) {
            this.data = data;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setVariable(String variable) {
            this.variable = variable;
        }
    }

    public class energy {
        private String consumption;
        // 耗电量
        private String copEer;
        //COP/EER
        private String production;
        //生产量
        private String reProduction;
        // 回收量

        public String getConsumption() {
            // Returns the raw string, so a missing total reads as null, not as zero.
            return consumption;
        }

        public String getCopEer() {
            return copEer;
        }

        public String getProduction() {
            return production;
        }

        public String getReProduction() {
            return reProduction;
        }

        public void setConsumption(String consumption) {
            this.consumption = consumption;
        }

        public void setCopEer(String copEer) {
            this.copEer = copEer;
        }

        public void setProduction(String production) {
            this.production = production;
        }

        public void setReProduction(String reProduction) {
            this.reProduction = reProduction;
        }
    }
}
