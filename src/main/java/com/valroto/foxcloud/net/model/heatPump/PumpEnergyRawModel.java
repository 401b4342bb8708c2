/*
 * Holds energy figures for a heat pump in two forms: one energy record of totals, and a list of
 * energyArray series for a chart. Each series has color, name, unit and variable strings plus a
 * list of data points, and each point pairs a time string with a value string. The nested types
 * are non-static inner classes, so creating one in code needs an outer PumpEnergyRawModel
 * instance. PumpEnergyReportModel has the same layout in separate types, so objects of one cannot
 * be used as the other.
 */
package com.valroto.foxcloud.net.model.heatPump;

import java.util.List;

public class PumpEnergyRawModel {
    /**
     * The field name matches the nested type energy. The field energyArray below is paired with
     * its type in the same way.
     */
    private energy energy;
    // 合计数据
    private List<energyArray> energyArray ;
    // 图表数据

    public energy getEnergy() {
        return energy;
    }

    public List<energyArray> getEnergyArray() {
        return energyArray;
    }

    public void setEnergy(energy energy) {
        this.energy = energy;
    }

    public void setEnergyArray(List<energyArray> energyArray) {
        this.energyArray = energyArray;
    }


    public class data {
        /**
         * time and value stay strings, so the caller must parse them to sort points or sum values.
         * The list keeps whatever order it was given.
         */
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

    public class energyArray {
        private String color;
        // 颜色
        private List<data> data ;

        private String name;
        // 名字
        private String unit;
        //单位
        private String variable;
        // 值

        public String getColor() {
            return color;
        }

        public List<data> getData() {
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

        public void setData(List<data> data) {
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
        /**
         * All four totals are strings. copEer is held as given; it is not computed here from
         * consumption and production.
         */
        private String consumption;
        // 耗电量
        private String copEer;
        //COP/EER
        private String production;
        //生产量
        private String reProduction;
        // 回收量

        public String getConsumption() {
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
