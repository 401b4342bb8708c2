/*
 * Carries one snapshot of the energy flow diagram: a Yield with self-use ratios, PV output and
 * revenue, a Status with grid and run state, a Node holding a display flag and power for each
 * diagram node, and a Flow holding one int per connection. The outer constructor and the Yield,
 * Status, Node and Flow constructors store their arguments as given, and the getters hand them
 * back unchanged, with no null or range checks. getTimeFlag is the one getter that derives a
 * value: it turns the period string into a day-or-not boolean. Load.setDisplay is the only setter
 * here, so Load's display flag is the only field any method changes after construction.
 */
package com.valroto.foxcloud.net.model.plant;

import com.valroto.foxcloud.net.model.Value;

/**
 * 能量流图数据：状态(status)、流向(flow)、节点(node)、用电情况(yield)、时间标识(timeFlag)、一键设置(quickSettingEnable)
 */
public class PlantEnergyFlowInfoModel {
    /**
     * 用电情况
     */
    private Yield yield;
    /**
     * 简单状态
     */
    private Status status;
    /**
     * 图形组件节点参数
     */
    private Node node;
    /**
     * 图形组件节点方向
     */
    private Flow flow;
    /**
     * dayMonthYear
     */
    private String timeFlag;
    /**
     * 一键设置是否可用
     */
    private boolean quickSettingEnable;

    /**
     * Each argument is kept as passed, including null; a null yield, status, node or flow only
     * surfaces when a caller dereferences what the getter returns. timeFlag is stored raw and read
     * only by getTimeFlag.
     */
    public PlantEnergyFlowInfoModel(Yield yield, Status status, Node node, Flow flow, String timeFlag, boolean quickSettingEnable) {
        this.yield = yield;
        this.status = status;
        this.node = node;
        this.flow = flow;
        this.timeFlag = timeFlag;
        this.quickSettingEnable = quickSettingEnable;
    }

    public Flow getFlow() {
        return flow;
    }

    public Node getNode() {
        return node;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * The result is true only when the stored flag is exactly "day". Calling equals on the literal
     * makes a null timeFlag return false instead of throwing. "day" gives true, while "Day",
     * "month" or null all give false, so every other period lands in the false branch.
     */
    public boolean getTimeFlag() {
        return "day".equals(timeFlag);
    }

    public Yield getYield() {
        return yield;
    }

    public boolean isQuickSettingEnable() {
        return quickSettingEnable;
    }

    /**
     * Has no constructor and no setters, so an instance made with new keeps status 0, a null unit
     * and value, and display true from its initializer. Gen exposes one through getGenGenerator,
     * but Gen's constructor never assigns it.
     */
    public static class GenGenerator {
        private int status;//发电机组内是否有发电机	int	1有 0无
        private String unit;
        private String value;
        private boolean display = true;//是否展示发电机组内发电机的数据

        public int getStatus() {
            return status;
        }

        public String getUnit() {
            return unit;
        }

        public String getValue() {
            return value;
        }

        public boolean isDisplay() {
            return display;
        }

        /**
         * Joins value and unit with no separator, so "3.5" and "kW" give "3.5kW". By Java string
         * concatenation a null part prints as "null", so a null unit gives "3.5null".
         */
        @Override
        public String toString() {
            return value + unit;
        }
    }

    /**
     * 每天充电/发电	string	--
     * 每天收入	string	--
     */
    public static class Revenue {
        private String income;
        private String unit;
        private boolean display;

        /**
         * Income stays a preformatted string with its unit kept apart, and display is stored
         * independently of it, so an empty or null income can come with display true.
         */
        public Revenue(String income, String unit, boolean display) {
            this.income = income;
            this.unit = unit;
            this.display = display;
        }

        public String getIncome() {
            return income;
        }

        public String getUnit() {
            return unit;
        }

        public boolean isDisplay() {
            return display;
        }

    }

    /**
     * 每天充电/发电	string	--
     * 每天收入	string	--
     */
    public static class PvYield {
        private String generation;
        private String unit;
        private boolean display;

        /**
         * Same shape as Revenue: generation is a string beside its unit and is never parsed, so
         * any numeric work means converting it first.
         */
        public PvYield(String generation, String unit, boolean display) {
            this.generation = generation;
            this.unit = unit;
            this.display = display;
        }

        public String getGeneration() {
            return generation;
        }

        public String getUnit() {
            return unit;
        }

        public boolean isDisplay() {
            return display;
        }
    }

    /**
     * 自用电比例	object	--
     * 自给自足比例	object	--
     * 每天充电/发电	string	--
     * 每天收入	string	--
     */
    public static class Yield {
        private Value selfSunfficiency;
        private Value selfConsumption;
        private PvYield pvYield;
        private Revenue revenue;

        /**
         * Only references are stored, so the getters return the very Value, PvYield and Revenue
         * objects passed in.
         */
        public Yield(Value selfSunfficiency, Value selfConsumption, PvYield pvYield, Revenue revenue) {
            this.selfSunfficiency = selfSunfficiency;
            this.selfConsumption = selfConsumption;
            this.pvYield = pvYield;
            this.revenue = revenue;
        }

        public PvYield getPvYield() {
            return pvYield;
        }

        public Revenue getRevenue() {
            return revenue;
        }

        public Value getSelfConsumption() {
            return selfConsumption;
        }

        public Value getSelfSunfficiency() {
            return selfSunfficiency;
        }
    }

    /**
     * grid and state are taken as ints without checking that they are 0 or 1, so any other number
     * reaches callers unchanged; lastUpdateDate stays an unparsed string.
     */
    public static class Status {
        /**
         * int 电网在线状态 0：电网离线 1：电网在线
         */
        private int grid;
        /**
         * 时间
         */
        private String lastUpdateDate;
        /**
         * 并网状态 0：离网运行 1：并网运行
         */
        private int state;
        /**
         * 工作模式
         */
        private String workMode;

        public Status(int grid, String lastUpdateDate, int state, String workMode) {
            this.grid = grid;
            this.lastUpdateDate = lastUpdateDate;
            this.state = state;
            this.workMode = workMode;
        }

        public int getGrid() {
            return grid;
        }

        public String getLastUpdateDate() {
            return lastUpdateDate;
        }

        public int getState() {
            return state;
        }

        public String getWorkMode() {
            return workMode;
        }
    }

    /**
     * Solar, device and heatpump share FlowNode, which has only display and power. Grid, battery,
     * load, charger and generator each have their own type with extra fields, such as meter
     * position, SOC or charger state.
     */
    public static class Node {
        private FlowNode solar;
        private Grid grid;
        private Bat bat;
        private FlowNode device;
        private Load load;
        private Charger charger;

        private FlowNode heatpump;

        private Gen gen;

        /**
         * The argument order is solar, grid, bat, device, load, charger, heatpump, gen. Three of
         * the arguments are FlowNode, so swapping solar, device or heatpump still compiles but
         * puts data on the wrong node.
         */
        public Node(FlowNode solar, Grid grid, Bat bat, FlowNode device, Load load, Charger charger, FlowNode heatpump, Gen gen) {
            this.solar = solar;
            this.grid = grid;
            this.bat = bat;
            this.device = device;
            this.load = load;
            this.charger = charger;
            this.heatpump = heatpump;
            this.gen = gen;
        }

        public Bat getBat() {
            return bat;
        }

        public Charger getCharger() {
            return charger;
        }

        public FlowNode getDevice() {
            return device;
        }

        public Gen getGen() {
            return gen;
        }

        public Grid getGrid() {
            return grid;
        }

        public FlowNode getHeatpump() {
            return heatpump;
        }

        public Load getLoad() {
            return load;
        }

        public FlowNode getSolar() {
            return solar;
        }
    }

    /**
     * One int per diagram connection, kept exactly as received; nothing here limits the range or
     * gives each number a meaning.
     */
    public static class Flow {
        private int solarToDevice;
        private int batToDevice;
        private int deviceToHidden;
        private int gridToHidden;
        private int loadToHidden;
        private int chargerToHidden;
        private int heatpumpToHidden;
        private int genToHidden;

        /**
         * Eight ints of one type, so the compiler cannot catch a swapped argument. The order is
         * solarToDevice, batToDevice, then the ToHidden values for device, grid, load, charger,
         * heatpump and gen.
         */
        public Flow(int solarToDevice, int batToDevice, int deviceToHidden, int gridToHidden, int loadToHidden, int chargerToHidden,
                    int heatpumpToHidden, int genToHidden) {
            this.solarToDevice = solarToDevice;
            this.batToDevice = batToDevice;
            this.deviceToHidden = deviceToHidden;
            this.gridToHidden = gridToHidden;
            this.loadToHidden = loadToHidden;
            this.chargerToHidden = chargerToHidden;
            this.heatpumpToHidden = heatpumpToHidden;
            this.genToHidden = genToHidden;
        }

        public int getBatToDevice() {
            return batToDevice;
        }

        public int getChargerToHidden() {
            return chargerToHidden;
        }

        public int getDeviceToHidden() {
            return deviceToHidden;
        }

        public int getGenToHidden() {
            return genToHidden;
        }

        public int getGridToHidden() {
            return gridToHidden;
        }

        public int getHeatpumpToHidden() {
            return heatpumpToHidden;
        }

        public int getLoadToHidden() {
            return loadToHidden;
        }

        public int getSolarToDevice() {
            return solarToDevice;
        }
    }

    public static class FlowNode {
        /**
         * 节点是否显示 false-否 true-是
         */
        private boolean display;
        private Value power;

        public FlowNode(boolean display, Value power) {
            this.display = display;
            this.power = power;
        }

        public Value getPower() {
            return power;
        }

        public boolean isDisplay() {
            return display;
        }
    }

    public static class Grid {
        //boolean	false否 true是
        private boolean display;
        //电表位置 0不开启 1设备前 2设备后
        private int position;
        private Value power;

        /**
         * position is stored without checking it against the three values listed on its field; any
         * other int passes straight through to getPosition.
         */
        public Grid(boolean display, int position, Value power) {
            this.display = display;
            this.position = position;
            this.power = power;
        }

        public int getPosition() {
            return position;
        }

        public Value getPower() {
            return power;
        }

        public boolean isDisplay() {
            return display;
        }
    }

    public static class Bat {
        private boolean display;
        private Value power;
        private int soc;
        private boolean multipleBattery;//多bat是否开启 true-是 false-否

        /**
         * None of the four values is checked: getSoc returns soc exactly as passed, and
         * multipleBattery is set independently of display.
         */
        public Bat(boolean display, Value power, int soc, boolean multipleBattery) {
            this.display = display;
            this.power = power;
            this.soc = soc;
            this.multipleBattery = multipleBattery;
        }

        public Value getPower() {
            return power;
        }

        public int getSoc() {
            return soc;
        }

        public boolean isDisplay() {
            return display;
        }

        public boolean isMultipleBattery() {
            return multipleBattery;
        }
    }

    public static class Charger {
        private boolean display;
        private Value power;
        private int state;
        private int time;

        /**
         * state and time are plain ints that nothing in this class interprets; readers get them
         * unchanged from getState and getTime.
         */
        public Charger(boolean display, Value power, int state, int time) {
            this.display = display;
            this.power = power;
            this.state = state;
            this.time = time;
        }

        public Value getPower() {
            return power;
        }

        public int getState() {
            return state;
        }

        public int getTime() {
            return time;
        }

        public boolean isDisplay() {
            return display;
        }
    }

    /**
     * display	boolean	false否 true是
     * genEnable	int	发电机组是否可用 0-未开启 1-正在发电 2-未发电 -1-不可用
     * power	object	--
     * gridStatus	int	1并网 0离网
     * meterEnable	boolean	电表是否可用，false不可用，true可用
     * genLoad	object	--
     * genGenerator	object	--
     */
    public static class Gen {
        private boolean display;
        private int genEnable;
        private Value power;

        private int gridStatus;
        private boolean meterEnable;
        private Value genLoad;
        private GenGenerator genGenerator;

        /**
         * Sets only display, genEnable and power. gridStatus stays 0 (off-grid by the table
         * above), meterEnable stays false, and genLoad and genGenerator stay null. With no setters
         * in the class, the matching getters return those defaults for any object built here.
         */
        public Gen(boolean display, int genEnable, Value power) {
            this.display = display;
            this.genEnable = genEnable;
            this.power = power;
        }

        public int getGenEnable() {
            return genEnable;
        }

        public GenGenerator getGenGenerator() {
            return genGenerator;
        }

        public Value getGenLoad() {
            return genLoad;
        }

        public int getGridStatus() {
            return gridStatus;
        }

        public Value getPower() {
            return power;
        }

        public boolean isDisplay() {
            return display;
        }

        public boolean isMeterEnable() {
            return meterEnable;
        }
    }

    public static class Load {
        private boolean display;
        private int position;
        private Value power;

        /**
         * Stored independently of normalLoad and backupLoad; nothing here derives power from the
         * two parts or requires them to be non-null when this flag is true.
         */
        private boolean loadDistinguish;
        private Value normalLoad;//常规负载
        private Value backupLoad;//备用负载
        private boolean isMicroStorage;//是否微储  true是 false-否

        /**
         * Three of the arguments are boolean and three are Value, in mixed order. Swapping
         * display, loadDistinguish and isMicroStorage causes no compile error, so callers must
         * keep this exact order.
         */
        public Load(boolean display, int position, Value power, boolean loadDistinguish, Value normalLoad, Value backupLoad, boolean isMicroStorage) {
            this.display = display;
            this.position = position;
            this.power = power;
            this.loadDistinguish = loadDistinguish;
            this.normalLoad = normalLoad;
            this.backupLoad = backupLoad;
            this.isMicroStorage = isMicroStorage;
        }

        public Value getBackupLoad() {
            return backupLoad;
        }

        public Value getNormalLoad() {
            return normalLoad;
        }

        public int getPosition() {
            return position;
        }

        public Value getPower() {
            return power;
        }

        public boolean isDisplay() {
            return display;
        }

        public boolean isLoadDistinguish() {
            return loadDistinguish;
        }

        public boolean isMicroStorage() {
            return isMicroStorage;
        }

        /**
         * The only setter in this file: it can hide or show the load node after construction,
         * while every other Load field stays as built.
         */
        public void setDisplay(boolean display) {
            this.display = display;
        }
    }
}
