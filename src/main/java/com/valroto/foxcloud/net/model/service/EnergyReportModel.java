/*
 * Energy report for a plant: date ranges, download links and a display switch at the top, plus bar
 * charts of production and consumption, two donut summaries and a detail table. Every nested type
 * is a plain mutable bean. Apart from the two display flags, every value, amounts and ratios
 * included, is held as a String, so any arithmetic or chart drawing must parse it first. Nested
 * class names begin in lowercase and match the fields that hold them, so a name such as
 * productionBar means the class in a type position and the field in an expression.
 */
package com.valroto.foxcloud.net.model.service;

import java.util.List;

/**
 * Top-level fields are null, and display is false, until a setter runs; nothing here checks that a
 * start date comes before its end date.
 */
public class EnergyReportModel {

    /**
     * 下载pdf时需要的开始日期
     */
    private String pdfStartDate;

    /**
     * 下载pdf时需要的结束日期
     */
    private String pdfEndDate;

    /**
     * 电站名称
     */
    private String plantName;

    /**
     * 开始日期
     */
    private String startDate;

    /**
     * 结束日期
     */
    private String endDate;

    /**
     * 报告生成日期
     */
    private String reportTime;

    /**
     * 图表下载链接
     */
    private String chartDownloadUrl;

    /**
     * 表格下载链接
     */
    private String tableDownloadUrl;

    /**
     * 表格Pdf下载链接
     */
    private String tablePdfDownloadUrl;

    /**
     * Report-wide flag, separate from consumptionDonut's own display flag; setting one leaves the
     * other unchanged.
     */
    private boolean display;

    /**
     * Free-text system type label, stored as given.
     */
    private String systemTypeDesc;

    /**
     * Has the same shape as consumptionBar but is a distinct type, so one cannot be assigned to
     * the other's field.
     */
    private productionBar productionBar;

    private consumptionBar consumptionBar;

    private productionDonut productionDonut;

    private consumptionDonut consumptionDonut;

    /**
     * Holds a unit plus a row list; its unit is independent of the bar charts' units.
     */
    private tableData tableData;

    /**
     * Production bar chart made of a color, a unit string and per-date bars; setBarData stores the
     * caller's list reference, so later edits to that list show up here.
     */
    public static class productionBar {
        /**
         * 柱状图颜色
         */
        private String color;

        /**
         * 当前使用单位值
         */
        private String unit;

        /**
         * 条状图数据
         */
        private java.util.List<barData> barData;

        public java.util.List<barData> getBarData() {
            return barData;
        }

        public String getColor() {
            return color;
        }

        public String getUnit() {
            return unit;
        }

        public void setBarData(java.util.List<barData> bars) {
            this.barData = bars;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

    /**
     * Mirrors productionBar field for field; because the two are separate classes, a change to one
     * must be repeated in the other if both charts should stay alike.
     */
    public static class consumptionBar {
        /**
         * 柱状图颜色
         */
        private String color;

        /**
         * 当前使用单位值
         */
        private String unit;

        /**
         * 条状图数据
         */
        private java.util.List<barData> barData;

        public java.util.List<barData> getBarData() {
            return barData;
        }

        public String getColor() {
            return color;
        }

        public String getUnit() {
            return unit;
        }

        public void setBarData(java.util.List<barData> bars) {
            this.barData = bars;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

    /**
     * One bar per date, split into a self value and a grid value; both are strings, so adding them
     * requires parsing first, e.g. "3.2" and "1.8" give 5.0 once converted.
     */
    public static class barData {
        private String date;

        private String selfValue;

        private String gridValue;

        public String getDate() {
            return date;
        }

        public String getGridValue() {
            return gridValue;
        }

        public String getSelfValue() {
            return selfValue;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setGridValue(String gridValue) {
            this.gridValue = gridValue;
        }

        public void setSelfValue(String selfValue) {
            this.selfValue = selfValue;
        }
    }

    /**
     * Detail table made of a unit shared by all rows and the rows themselves; setDetails keeps the
     * caller's list, not a copy.
     */
    public static class tableData {
        /**
         * 当前使用单位值
         */
        private String unit;

        /**
         * 表格明细数据
         */
        private java.util.List<details> details;

        public java.util.List<details> getDetails() {
            return details;
        }

        public String getUnit() {
            return unit;
        }

        public void setDetails(java.util.List<details> rows) {
            this.details = rows;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

    /**
     * One table row: a date with the total consumption and total production for that date, all
     * strings, read against the unit held in tableData.
     */
    public static class details {
        /**
         * 数据日期
         */
        private String date;

        /**
         * 当前日期总用电量
         */
        private String consumption;

        /**
         * 当前日期总发电量
         */
        private String production;

        public String getConsumption() {
            return consumption;
        }

        public String getDate() {
            return date;
        }

        public String getProduction() {
            return production;
        }

        public void setConsumption(String consumption) {
            this.consumption = consumption;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setProduction(String production) {
            this.production = production;
        }
    }

    /**
     * Production split into grid feed-in and self consumption, each with an amount-plus-unit and a
     * ratio string, beside the total; nothing checks that the parts sum to the total or that the
     * ratios sum to 100.
     */
    public static class productionDonut {
        private GenerationUnit gridFeedIn;
        /**
         * The ratio is kept as text next to its GenerationUnit, and the two are set independently.
         */
        private String gridFeedInRatio;

        private GenerationUnit selfConsumption;
        private String selfConsumptionRatio;

        /**
         * The total is held as its own GenerationUnit rather than derived from the parts, so its
         * unit string is independent of the parts' units.
         */
        private GenerationUnit totalProduction;

        public GenerationUnit getGridFeedIn() {
            return gridFeedIn;
        }

        public String getGridFeedInRatio() {
            return gridFeedInRatio;
        }

        public GenerationUnit getSelfConsumption() {
            return selfConsumption;
        }

        public String getSelfConsumptionRatio() {
            return selfConsumptionRatio;
        }

        public GenerationUnit getTotalProduction() {
            return totalProduction;
        }

        public void setGridFeedIn(GenerationUnit gridFeedIn) {
            this.gridFeedIn = gridFeedIn;
        }

        public void setGridFeedInRatio(String gridFeedInRatio) {
            this.gridFeedInRatio = gridFeedInRatio;
        }

        public void setSelfConsumption(GenerationUnit selfConsumption) {
            this.selfConsumption = selfConsumption;
        }

        public void setSelfConsumptionRatio(String selfConsumptionRatio) {
            this.selfConsumptionRatio = selfConsumptionRatio;
        }

        public void setTotalProduction(GenerationUnit totalProduction) {
            this.totalProduction = totalProduction;
        }
    }

    /**
     * Consumption split into grid purchase and self sufficiency, with ratios and a total, built
     * like productionDonut, plus a display flag of its own.
     */
    public static class consumptionDonut {
        /**
         * Independent of the top-level display flag; it stays false until setDisplay(true) is
         * called.
         */
        private boolean display;

        private GenerationUnit gridPurchase;
        private String gridPurchaseRatio;

        private GenerationUnit selfSufficiency;
        private String selfSufficiencyRatio;

        private GenerationUnit totalConsumption;

        public GenerationUnit getGridPurchase() {
            return gridPurchase;
        }

        public String getGridPurchaseRatio() {
            return gridPurchaseRatio;
        }

        public GenerationUnit getSelfSufficiency() {
            return selfSufficiency;
        }

        public String getSelfSufficiencyRatio() {
            return selfSufficiencyRatio;
        }

        public GenerationUnit getTotalConsumption() {
            return totalConsumption;
        }

        public boolean isDisplay() { return display; }

        public void setDisplay(boolean display) { this.display = display; }

        public void setGridPurchase(GenerationUnit gridPurchase) {
            this.gridPurchase = gridPurchase;
        }

        public void setGridPurchaseRatio(String gridPurchaseRatio) {
            this.gridPurchaseRatio = gridPurchaseRatio;
        }

        public void setSelfSufficiency(GenerationUnit selfSufficiency) {
            this.selfSufficiency = selfSufficiency;
        }

        public void setSelfSufficiencyRatio(String selfSufficiencyRatio) {
            this.selfSufficiencyRatio = selfSufficiencyRatio;
        }

        public void setTotalConsumption(GenerationUnit totalConsumption) {
            this.totalConsumption = totalConsumption;
        }
    }

    /**
     * Amount and unit as two strings, e.g. generation "12.5" paired with its unit string; the unit
     * is never applied to the number here, so formatting or conversion is up to the caller.
     */
    public static class GenerationUnit {
        private String generation;

        private String unit;

        public String getGeneration() {
            return generation;
        }

        public String getUnit() {
            return unit;
        }

        public void setGeneration(String generation) {
            this.generation = generation;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

    /**
     * The top-level getters return stored references directly, so changes made through a returned
     * nested object affect this report.
     */
    public String getChartDownloadUrl() {
        return chartDownloadUrl;
    }

    public consumptionBar getConsumptionBar() {
        return consumptionBar;
    }

    public consumptionDonut getConsumptionDonut() {
        return consumptionDonut;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * The PDF date pair is stored apart from startDate and endDate, so the two ranges can differ.
     */
    public String getPdfEndDate() {
        return pdfEndDate;
    }

    public String getPdfStartDate() {
        return pdfStartDate;
    }

    public String getPlantName() {
        return plantName;
    }

    public productionBar getProductionBar() {
        return productionBar;
    }

    public productionDonut getProductionDonut() {
        return productionDonut;
    }

    public String getReportTime() {
        return reportTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getSystemTypeDesc() {
        return systemTypeDesc;
    }

    public tableData getTableData() {
        return tableData;
    }

    public String getTableDownloadUrl() {
        return tableDownloadUrl;
    }

    public String getTablePdfDownloadUrl() { return tablePdfDownloadUrl; }

    public boolean isDisplay() {
        return display;
    }

    public void setChartDownloadUrl(String chartDownloadUrl) {
        this.chartDownloadUrl = chartDownloadUrl;
    }

    public void setConsumptionBar(consumptionBar bar) {
        this.consumptionBar = bar;
    }

    public void setConsumptionDonut(consumptionDonut donut) {
        this.consumptionDonut = donut;
    }

    /**
     * Sets only the top-level flag; consumptionDonut.setDisplay controls the donut separately.
     */
    public void setDisplay(boolean display) {
        this.display = display;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPdfEndDate(String pdfEndDate) {
        this.pdfEndDate = pdfEndDate;
    }

    public void setPdfStartDate(String pdfStartDate) {
        this.pdfStartDate = pdfStartDate;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public void setProductionBar(productionBar bar) {
        this.productionBar = bar;
    }

    public void setProductionDonut(productionDonut donut) {
        this.productionDonut = donut;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSystemTypeDesc(String systemTypeDesc) {
        this.systemTypeDesc = systemTypeDesc;
    }

    /**
     * Stores the given tableData reference; passing null clears the table.
     */
    public void setTableData(tableData table) {
        this.tableData = table;
    }

    public void setTableDownloadUrl(String tableDownloadUrl) {
        this.tableDownloadUrl = tableDownloadUrl;
    }

    /**
     * Stores the PDF table link separately from tableDownloadUrl; neither link is derived from the
     * other.
     */
    public void setTablePdfDownloadUrl(String tablePdfDownloadUrl) { this.tablePdfDownloadUrl = tablePdfDownloadUrl; }
}
