/*
 * Holds the full detail payload for one device screen as a tree of plain data holders: the outer
 * model keeps up to seven sections (battery, device, EMS, hub, micro device, micro storage,
 * module), each its own nested class. The outer model has no constructor or setters, so each
 * section getter returns null unless its private field is written by some means other than these
 * methods. The section classes take their main fields through constructors and expose matching
 * getters and setters. Version is filled once through its constructor and has only getters, while
 * EMSMeter, MicroStorageVersion, MiniDevices and Count have neither constructor nor setters.
 * Battery and Device share the derived isIntegrated check; power, yield and temperature readings
 * are typed as Value rather than primitives.
 */
package com.valroto.foxcloud.net.model.device;

import com.valroto.foxcloud.net.model.Value;

import java.util.List;

/**
 * @des 设备详情--全量数据
 */
public class DeviceDetailModel {

    /**
     * The seven section references start as null and nothing in this class assigns them, so
     * callers must expect any of them to be absent, for example a detail with only a hub and a
     * module.
     */
    private Battery battery;
    private Device device;
    private EMS ems;
    private Hub hub;
    private MicroDevice microDevice;
    private MicroStorage microStorage;
    private Module module;

    /**
     * Returns the stored reference directly; null when no battery section is present, so
     * dereference only after a check.
     */
    public Battery getBattery() {
        return battery;
    }

    /**
     * May be null in the same way as every other section getter here.
     */
    public Device getDevice() {
        return device;
    }

    public EMS getEms() {
        return ems;
    }

    public Hub getHub() {
        return hub;
    }

    public MicroDevice getMicroDevice() {
        return microDevice;
    }

    public MicroStorage getMicroStorage() {
        return microStorage;
    }

    public Module getModule() {
        return module;
    }

    /**
     * Battery section: identity fields, live readings and a category code. All sixteen fields are
     * set by the single constructor, and each one can be replaced later through its setter.
     */
    public static class Battery {

        private String associatedSN;
        /**
         * Held as an int, while soc in this same class is a String; MicroStorage holds its soc as
         * a Value, so the same reading differs in type from section to section.
         */
        private int charge;
        private String dataUpdateTime;
        private int deviceCategory;
        private String id;
        private String img;
        private String name;
        private Value operatingPower;
        private String productType;
        private String reserved;
        private String sn;
        /**
         * Kept alongside the single sn field; the list is stored as passed, so it may be null or
         * empty independently of sn.
         */
        private List<String> sns;
        private String soc;
        private int state;
        private Value temperature;
        private String version;

        /**
         * The parameter order (id, sn, name, state, charge, ...) does not follow the field
         * declaration order, so when adding or moving an argument match callers by position
         * against this signature, not against the field list.
         */
        public Battery(String id, String sn, String name, int state, int charge, String dataUpdateTime, Value operatingPower, Value temperature, String soc, String productType, List<String> sns, String img, String version, String associatedSN, int deviceCategory, String reserved) {
            this.id = id;
            this.sn = sn;
            this.name = name;
            this.state = state;
            this.charge = charge;
            this.dataUpdateTime = dataUpdateTime;
            this.operatingPower = operatingPower;
            this.temperature = temperature;
            this.soc = soc;
            this.productType = productType;
            // Stores the caller's list reference itself; later changes to that list by the caller
            // show up through getSns.
            this.sns = sns;
            this.img = img;
            this.version = version;
            this.associatedSN = associatedSN;
            this.deviceCategory = deviceCategory;
            this.reserved = reserved;
        }

        public String getAssociatedSN() {
            return associatedSN;
        }

        public int getCharge() {
            return charge;
        }

        public String getDataUpdateTime() {
            return dataUpdateTime;
        }

        public int getDeviceCategory() {
            return deviceCategory;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public Value getOperatingPower() {
            return operatingPower;
        }

        public String getProductType() {
            return productType;
        }

        public String getReserved() {
            return reserved;
        }

        public String getSn() {
            return sn;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or clearing the result changes
         * this Battery.
         */
        public List<String> getSns() {
            return sns;
        }

        public String getSoc() {
            return soc;
        }

        public int getState() {
            return state;
        }

        public Value getTemperature() {
            return temperature;
        }

        public String getVersion() {
            return version;
        }

        /**
         * Compares only against 2: a category of 2 gives true, while 1, 0 (the int default) or any
         * other value such as 3 gives false.
         */
        public boolean isIntegrated() {
            //1 分体，2 一体
            return deviceCategory == 2;
        }

        public void setAssociatedSN(String associatedSN) {
            this.associatedSN = associatedSN;
        }

        public void setCharge(int charge) {
            this.charge = charge;
        }

        public void setDataUpdateTime(String dataUpdateTime) {
            this.dataUpdateTime = dataUpdateTime;
        }

        /**
         * Changing the category here immediately changes what isIntegrated reports, since that
         * check reads this field on every call.
         */
        public void setDeviceCategory(int deviceCategory) {
            this.deviceCategory = deviceCategory;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOperatingPower(Value operatingPower) {
            this.operatingPower = operatingPower;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public void setReserved(String reserved) {
            this.reserved = reserved;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        /**
         * Replaces the reference; passing null makes getSns return null rather than an empty list.
         */
        public void setSns(List<String> sns) {
            this.sns = sns;
        }

        public void setSoc(String soc) {
            this.soc = soc;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTemperature(Value temperature) {
            this.temperature = temperature;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

    /**
     * Main device section. It has two constructors: the shorter one fills version, settingEnable
     * and deviceCategory with fixed values and hands everything else to the full one.
     */
    public static class Device {

        private String id;
        private String sn;
        private String name;
        private int state;
        private int grid;
        private String dataUpdateTime;
        private String model;
        private String workMode;
        private String rate;
        /**
         * A flag kept separately from nominalPower; neither field is checked against the other, so
         * a nominalPower can be present while this flag is false.
         */
        private boolean nominalPowerDisplay;
        private Value nominalPower;
        private Value operatingPower;
        /**
         * Stored as a raw int code next to operatingPower; this class gives the code no meaning of
         * its own.
         */
        private int operatingPowerType;
        private Value yieldToday;
        private Value yieldTotal;
        private String img;
        /**
         * Holds an object reference, so a Device built with the short constructor gets its own
         * four-field Version whose every part is "--".
         */
        private Version version;
        private boolean settingEnable;
        private int deviceCategory;

        // Placeholder version, settings disabled, category 1
        public Device(String id, String sn, String name, int state, int grid, String dataUpdateTime, String model, String workMode, String rate, boolean nominalPowerDisplay, Value nominalPower, Value operatingPower, int operatingPowerType, Value yieldToday, Value yieldTotal, String img) {
            // Delegating through this(...) keeps all field assignments in the full constructor, so
            // a new field needs only one assignment there plus a default here.
            this(
                    id,
                    sn,
                    name,
                    state,
                    grid,
                    dataUpdateTime,
                    model,
                    workMode,
                    rate,
                    nominalPowerDisplay,
                    nominalPower,
                    operatingPower,
                    operatingPowerType,
                    yieldToday,
                    yieldTotal,
                    img,
                    new Version("--", "--", "--", "--"),
                    false,
                    1);

        }

        /**
         * Full constructor; every argument is stored as given with no null or range checks, so a
         * null version stays null and getVersion returns it.
         */
        public Device(String id, String sn, String name, int state, int grid, String dataUpdateTime, String model, String workMode, String rate, boolean nominalPowerDisplay, Value nominalPower, Value operatingPower, int operatingPowerType, Value yieldToday, Value yieldTotal, String img, Version version, boolean settingEnable, int deviceCategory) {
            this.id = id;
            this.sn = sn;
            this.name = name;
            this.state = state;
            this.grid = grid;
            this.dataUpdateTime = dataUpdateTime;
            this.model = model;
            this.workMode = workMode;
            this.rate = rate;
            this.nominalPowerDisplay = nominalPowerDisplay;
            this.nominalPower = nominalPower;
            this.operatingPower = operatingPower;
            this.operatingPowerType = operatingPowerType;
            this.yieldToday = yieldToday;
            this.yieldTotal = yieldTotal;
            this.img = img;
            this.version = version;
            this.settingEnable = settingEnable;
            this.deviceCategory = deviceCategory;
        }

        public String getDataUpdateTime() {
            return dataUpdateTime;
        }

        public int getDeviceCategory() {
            return deviceCategory;
        }

        public int getGrid() {
            return grid;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getModel() {
            return model;
        }

        public String getName() {
            return name;
        }

        public Value getNominalPower() {
            return nominalPower;
        }

        public Value getOperatingPower() {
            return operatingPower;
        }

        /**
         * Returns the raw code exactly as stored.
         */
        public int getOperatingPowerType() {
            return operatingPowerType;
        }

        public String getRate() {
            return rate;
        }

        public String getSn() {
            return sn;
        }

        public int getState() {
            return state;
        }

        /**
         * Returns the shared Version reference; the short constructor's placeholder has "--" in
         * master, slave, manager and afci.
         */
        public Version getVersion() {
            return version;
        }

        public String getWorkMode() {
            return workMode;
        }

        public Value getYieldToday() {
            return yieldToday;
        }

        public Value getYieldTotal() {
            return yieldTotal;
        }

        /**
         * Same rule as Battery.isIntegrated: a Device from the short constructor has category 1
         * and so returns false until setDeviceCategory(2) is called.
         */
        public boolean isIntegrated() {
            //1 分体，2 一体
            return deviceCategory == 2;
        }

        public boolean isNominalPowerDisplay() {
            return nominalPowerDisplay;
        }

        public boolean isSettingEnable() {
            return settingEnable;
        }

        public void setDataUpdateTime(String dataUpdateTime) {
            this.dataUpdateTime = dataUpdateTime;
        }

        /**
         * Drives isIntegrated, which rereads this field on each call.
         */
        public void setDeviceCategory(int deviceCategory) {
            this.deviceCategory = deviceCategory;
        }

        public void setGrid(int grid) {
            this.grid = grid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNominalPower(Value nominalPower) {
            this.nominalPower = nominalPower;
        }

        public void setNominalPowerDisplay(boolean nominalPowerDisplay) {
            this.nominalPowerDisplay = nominalPowerDisplay;
        }

        public void setOperatingPower(Value operatingPower) {
            this.operatingPower = operatingPower;
        }

        public void setOperatingPowerType(int operatingPowerType) {
            this.operatingPowerType = operatingPowerType;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        /**
         * Overrides the false value that the short constructor sets.
         */
        public void setSettingEnable(boolean settingEnable) {
            this.settingEnable = settingEnable;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setVersion(Version version) {
            this.version = version;
        }

        public void setWorkMode(String workMode) {
            this.workMode = workMode;
        }

        public void setYieldToday(Value yieldToday) {
            this.yieldToday = yieldToday;
        }

        public void setYieldTotal(Value yieldTotal) {
            this.yieldTotal = yieldTotal;
        }
    }

    /**
     * EMS section: identity, network details, a limit power, a device count summary and a meter
     * sub-object.
     */
    public static class EMS {

        private String dataUpdateTime;
        private String id;
        private String img;
        private String model;
        private String network;
        private boolean settingEnable;
        private int signal;
        private String sn;
        private int state;
        private Version version;
        private Count count;
        private String plantId;
        private boolean genEnable;
        private EMSMeter emsMeter;
        /**
         * Not among the constructor parameters, so it stays 0 after construction until
         * setGridStatus is called.
         */
        private int gridStatus;
        /**
         * Declared last but passed as the eighth constructor argument, between signal and img.
         */
        private Value limitSetPower;

        /**
         * Takes fifteen arguments and stores each as given; gridStatus is the one field left out
         * and keeps its default.
         */
        public EMS(String id, String sn, int state, String dataUpdateTime, String model, String network, int signal, Value limitSetPower, String img, Version version, boolean settingEnable, Count count, String plantId, boolean genEnable, EMSMeter emsMeter) {
            this.id = id;
            this.sn = sn;
            this.state = state;
            this.dataUpdateTime = dataUpdateTime;
            this.model = model;
            this.network = network;
            this.signal = signal;
            this.limitSetPower = limitSetPower;
            this.img = img;
            this.version = version;
            this.settingEnable = settingEnable;
            this.count = count;
            this.plantId = plantId;
            this.genEnable = genEnable;
            this.emsMeter = emsMeter;
        }

        /**
         * Returns the Count reference as stored; null when the constructor received null.
         */
        public Count getCount() {
            return count;
        }

        public String getDataUpdateTime() {
            return dataUpdateTime;
        }

        /**
         * The meter object carries its own status and enable flag, separate from this EMS's state
         * and settingEnable.
         */
        public EMSMeter getEmsMeter() {
            return emsMeter;
        }

        /**
         * Returns 0 for any EMS built by the constructor alone, so 0 cannot be told apart from
         * "never set" here.
         */
        public int getGridStatus() {
            return gridStatus;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public Value getLimitSetPower() {
            return limitSetPower;
        }

        public String getModel() {
            return model;
        }

        public String getNetwork() {
            return network;
        }

        public String getPlantId() {
            return plantId;
        }

        public int getSignal() {
            return signal;
        }

        public String getSn() {
            return sn;
        }

        public int getState() {
            return state;
        }

        public Version getVersion() {
            return version;
        }

        public boolean isGenEnable() {
            return genEnable;
        }

        public boolean isSettingEnable() {
            return settingEnable;
        }

        public void setCount(Count count) {
            this.count = count;
        }

        public void setDataUpdateTime(String dataUpdateTime) {
            this.dataUpdateTime = dataUpdateTime;
        }

        public void setEmsMeter(EMSMeter emsMeter) {
            this.emsMeter = emsMeter;
        }

        public void setGenEnable(boolean genEnable) {
            this.genEnable = genEnable;
        }

        public void setGridStatus(int gridStatus) {
            this.gridStatus = gridStatus;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setLimitSetPower(Value limitSetPower) {
            this.limitSetPower = limitSetPower;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setNetwork(String network) {
            this.network = network;
        }

        public void setPlantId(String plantId) {
            this.plantId = plantId;
        }

        public void setSettingEnable(boolean settingEnable) {
            this.settingEnable = settingEnable;
        }

        public void setSignal(int signal) {
            this.signal = signal;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setVersion(Version version) {
            this.version = version;
        }
    }

    /**
     * Hub section: identity, plant link, state and two Value readings. All nine fields come from
     * the constructor.
     */
    public static class Hub {

        private String dataUpdateTime;
        private String id;
        private String img;
        private String model;
        private String plantId;
        private Value power;
        private Value powerGenerationToday;
        private String sn;
        private int state;

        /**
         * Parameter order (id, sn, plantId, state, model, img, dataUpdateTime,
         * powerGenerationToday, power) differs from the field order, with the two Value readings
         * last.
         */
        public Hub(String id, String sn, String plantId, int state, String model, String img, String dataUpdateTime, Value powerGenerationToday, Value power) {
            this.id = id;
            this.sn = sn;
            this.plantId = plantId;
            this.state = state;
            this.model = model;
            this.img = img;
            this.dataUpdateTime = dataUpdateTime;
            this.powerGenerationToday = powerGenerationToday;
            this.power = power;
        }

        public String getDataUpdateTime() {
            return dataUpdateTime;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getModel() {
            return model;
        }

        public String getPlantId() {
            return plantId;
        }

        public Value getPower() {
            return power;
        }

        public Value getPowerGenerationToday() {
            return powerGenerationToday;
        }

        public String getSn() {
            return sn;
        }

        public int getState() {
            return state;
        }

        public void setDataUpdateTime(String dataUpdateTime) {
            this.dataUpdateTime = dataUpdateTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setPlantId(String plantId) {
            this.plantId = plantId;
        }

        public void setPower(Value power) {
            this.power = power;
        }

        public void setPowerGenerationToday(Value powerGenerationToday) {
            this.powerGenerationToday = powerGenerationToday;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    /**
     * MicroDevice section: the same first eighteen fields as Device plus a list of MiniDevices and
     * a pvCount. It has no deviceCategory field and no isIntegrated check.
     */
    public static class MicroDevice {

        private String id;
        private String sn;
        private String name;
        private int state;
        private int grid;
        private String dataUpdateTime;
        private String model;
        private String workMode;
        private String rate;
        private boolean nominalPowerDisplay;
        private Value nominalPower;
        private Value operatingPower;
        private int operatingPowerType;
        private Value yieldToday;
        private Value yieldTotal;
        private String img;
        private Version version;
        private boolean settingEnable;
        /**
         * Each entry describes one MiniDevices record; the list is stored and returned by
         * reference.
         */
        private List<MiniDevices> miniDevices;
        /**
         * Starts at 2 for every new MicroDevice because the constructor does not take this value;
         * only setPvCount changes it.
         */
        private int pvCount = 2;

        /**
         * Stores nineteen arguments as given; pvCount keeps its initializer value of 2 since it is
         * not a parameter.
         */
        public MicroDevice(String id, String sn, String name, int state, int grid, String dataUpdateTime, String model, String workMode, String rate, boolean nominalPowerDisplay, Value nominalPower, Value operatingPower, int operatingPowerType, Value yieldToday, Value yieldTotal, String img, Version version, boolean settingEnable, List<MiniDevices> miniDevices) {
            this.id = id;
            this.sn = sn;
            this.name = name;
            this.state = state;
            this.grid = grid;
            this.dataUpdateTime = dataUpdateTime;
            this.model = model;
            this.workMode = workMode;
            this.rate = rate;
            this.nominalPowerDisplay = nominalPowerDisplay;
            this.nominalPower = nominalPower;
            this.operatingPower = operatingPower;
            this.operatingPowerType = operatingPowerType;
            this.yieldToday = yieldToday;
            this.yieldTotal = yieldTotal;
            this.img = img;
            this.version = version;
            this.settingEnable = settingEnable;
            this.miniDevices = miniDevices;
        }

        public String getDataUpdateTime() {
            return dataUpdateTime;
        }

        public int getGrid() {
            return grid;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        /**
         * Returns the stored list itself, so changes through it alter this MicroDevice.
         */
        public List<MiniDevices> getMiniDevices() {
            return miniDevices;
        }

        public String getModel() {
            return model;
        }

        public String getName() {
            return name;
        }

        public Value getNominalPower() {
            return nominalPower;
        }

        public Value getOperatingPower() {
            return operatingPower;
        }

        public int getOperatingPowerType() {
            return operatingPowerType;
        }

        /**
         * Returns 2 unless setPvCount was called after construction.
         */
        public int getPvCount() {
            return pvCount;
        }

        public String getRate() {
            return rate;
        }

        public String getSn() {
            return sn;
        }

        public int getState() {
            return state;
        }

        public Version getVersion() {
            return version;
        }

        public String getWorkMode() {
            return workMode;
        }

        public Value getYieldToday() {
            return yieldToday;
        }

        public Value getYieldTotal() {
            return yieldTotal;
        }

        public boolean isNominalPowerDisplay() {
            return nominalPowerDisplay;
        }

        public boolean isSettingEnable() {
            return settingEnable;
        }

        public void setDataUpdateTime(String dataUpdateTime) {
            this.dataUpdateTime = dataUpdateTime;
        }

        public void setGrid(int grid) {
            this.grid = grid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setMiniDevices(List<MiniDevices> miniDevices) {
            this.miniDevices = miniDevices;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNominalPower(Value nominalPower) {
            this.nominalPower = nominalPower;
        }

        public void setNominalPowerDisplay(boolean nominalPowerDisplay) {
            this.nominalPowerDisplay = nominalPowerDisplay;
        }

        public void setOperatingPower(Value operatingPower) {
            this.operatingPower = operatingPower;
        }

        public void setOperatingPowerType(int operatingPowerType) {
            this.operatingPowerType = operatingPowerType;
        }

        /**
         * No range check: 0 or a negative count is stored as given.
         */
        public void setPvCount(int pvCount) {
            this.pvCount = pvCount;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setSettingEnable(boolean settingEnable) {
            this.settingEnable = settingEnable;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setVersion(Version version) {
            this.version = version;
        }

        public void setWorkMode(String workMode) {
            this.workMode = workMode;
        }

        public void setYieldToday(Value yieldToday) {
            this.yieldToday = yieldToday;
        }

        public void setYieldTotal(Value yieldTotal) {
            this.yieldTotal = yieldTotal;
        }
    }

    /**
     * MicroStorage section: identity, grid fields, charge readings, imports and exports, a serial
     * list and a version object of its own type.
     */
    public static class MicroStorage {

        private int charge;
        private String dataUpdateTime;
        private String id;
        private String img;
        private String model;
        private String name;
        private String rate;
        private String sn;
        private int state;
        private String workMode;
        private int grid;
        /**
         * Separate from grid; both are plain ints and the constructor sets each independently.
         */
        private int gridStatus;
        private Value chargePower;
        private Value gridPower;
        private Value pvPower;
        private Value yieldExport;
        private Value yieldImport;
        /**
         * Typed as Value here, unlike Battery where soc is a String.
         */
        private Value soc;
        private Value temperature;
        private List<String> sns;
        /**
         * Uses MicroStorageVersion instead of Version, so the version fields read here are
         * invMaster, invSlave and a bms list.
         */
        private MicroStorageVersion version;

        /**
         * Twenty-one parameters in an order unlike the field order (for example name comes after
         * workMode and version before img); match call sites against this signature.
         */
        public MicroStorage(String id, String sn, int state, int grid, String dataUpdateTime, String model, String workMode, String name, MicroStorageVersion version, String img, int charge, Value soc, Value chargePower, Value pvPower, String rate, Value temperature, int gridStatus, Value yieldImport, Value yieldExport, Value gridPower, List<String> sns) {
            this.id = id;
            this.sn = sn;
            this.state = state;
            this.grid = grid;
            this.dataUpdateTime = dataUpdateTime;
            this.model = model;
            this.workMode = workMode;
            this.name = name;
            this.version = version;
            this.img = img;
            this.charge = charge;
            this.soc = soc;
            this.chargePower = chargePower;
            this.pvPower = pvPower;
            this.rate = rate;
            this.temperature = temperature;
            this.gridStatus = gridStatus;
            this.yieldImport = yieldImport;
            this.yieldExport = yieldExport;
            this.gridPower = gridPower;
            this.sns = sns;
        }

        public int getCharge() {
            return charge;
        }

        public Value getChargePower() {
            return chargePower;
        }

        public String getDataUpdateTime() {
            return dataUpdateTime;
        }

        public int getGrid() {
            return grid;
        }

        public Value getGridPower() {
            return gridPower;
        }

        public int getGridStatus() {
            return gridStatus;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getModel() {
            return model;
        }

        public String getName() {
            return name;
        }

        public Value getPvPower() {
            return pvPower;
        }

        public String getRate() {
            return rate;
        }

        public String getSn() {
            return sn;
        }

        /**
         * Returns the stored list reference; null when the constructor received null.
         */
        public List<String> getSns() {
            return sns;
        }

        public Value getSoc() {
            return soc;
        }

        public int getState() {
            return state;
        }

        public Value getTemperature() {
            return temperature;
        }

        public MicroStorageVersion getVersion() {
            return version;
        }

        public String getWorkMode() {
            return workMode;
        }

        public Value getYieldExport() {
            return yieldExport;
        }

        public Value getYieldImport() {
            return yieldImport;
        }

        public void setCharge(int charge) {
            this.charge = charge;
        }

        public void setChargePower(Value chargePower) {
            this.chargePower = chargePower;
        }

        public void setDataUpdateTime(String dataUpdateTime) {
            this.dataUpdateTime = dataUpdateTime;
        }

        public void setGrid(int grid) {
            this.grid = grid;
        }

        public void setGridPower(Value gridPower) {
            this.gridPower = gridPower;
        }

        public void setGridStatus(int gridStatus) {
            this.gridStatus = gridStatus;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPvPower(Value pvPower) {
            this.pvPower = pvPower;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setSns(List<String> sns) {
            this.sns = sns;
        }

        public void setSoc(Value soc) {
            this.soc = soc;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTemperature(Value temperature) {
            this.temperature = temperature;
        }

        public void setVersion(MicroStorageVersion version) {
            this.version = version;
        }

        public void setWorkMode(String workMode) {
            this.workMode = workMode;
        }

        public void setYieldExport(Value yieldExport) {
            this.yieldExport = yieldExport;
        }

        public void setYieldImport(Value yieldImport) {
            this.yieldImport = yieldImport;
        }
    }

    /**
     * Module section: identity, model and software version, signal, the serial of the device it
     * belongs to and a category int.
     */
    public static class Module {

        private String dataUpdateTime;
        private String deviceSN;
        private String id;
        private String img;
        private String model;
        private String name;
        private int signal;
        private String sn;
        private String softVersion;
        private int state;
        /**
         * A plain int code stored as given; unlike deviceCategory in Battery and Device, no
         * boolean check is derived from it.
         */
        private int moduleCategory;

        /**
         * Stores eleven arguments as given, with deviceSN and moduleCategory placed near the end.
         */
        public Module(String id, String sn, String name, int state, String model, String softVersion, int signal, String deviceSN, String dataUpdateTime, String img, int moduleCategory) {
            this.id = id;
            this.sn = sn;
            this.name = name;
            this.state = state;
            this.model = model;
            this.softVersion = softVersion;
            this.signal = signal;
            this.deviceSN = deviceSN;
            this.dataUpdateTime = dataUpdateTime;
            this.img = img;
            this.moduleCategory = moduleCategory;
        }

        public String getDataUpdateTime() {
            return dataUpdateTime;
        }

        /**
         * The serial of another device held as text; no object link is kept from this Module to
         * any other section.
         */
        public String getDeviceSN() {
            return deviceSN;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getModel() {
            return model;
        }

        public int getModuleCategory() {
            return moduleCategory;
        }

        public String getName() {
            return name;
        }

        public int getSignal() {
            return signal;
        }

        public String getSn() {
            return sn;
        }

        public String getSoftVersion() {
            return softVersion;
        }

        public int getState() {
            return state;
        }

        public void setDataUpdateTime(String dataUpdateTime) {
            this.dataUpdateTime = dataUpdateTime;
        }

        public void setDeviceSN(String deviceSN) {
            this.deviceSN = deviceSN;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setModuleCategory(int moduleCategory) {
            this.moduleCategory = moduleCategory;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSignal(int signal) {
            this.signal = signal;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setSoftVersion(String softVersion) {
            this.softVersion = softVersion;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    /**
     * Four version strings with getters only, so a Version stays as built; Device's short
     * constructor fills all four with "--".
     */
    public static class Version {

        private String afci;
        private String manager;
        private String master;
        private String slave;

        /**
         * Argument order is master, slave, manager, afci, unlike the field declaration order (afci
         * first), so positional calls must follow this signature.
         */
        public Version(String master, String slave, String manager, String afci) {
            this.master = master;
            this.slave = slave;
            this.manager = manager;
            this.afci = afci;
        }

        public String getAfci() {
            return afci;
        }

        public String getManager() {
            return manager;
        }

        public String getMaster() {
            return master;
        }

        public String getSlave() {
            return slave;
        }
    }

    /**
     * Meter details for the EMS section; with only the implicit no-argument constructor and no
     * setters, each field starts at its Java default (null, false or 0).
     */
    public static class EMSMeter {

        private String deviceModel;
        private boolean meterEnable;
        private String railID;
        private int status;

        public String getDeviceModel() {
            return deviceModel;
        }

        public String getRailID() {
            return railID;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Returns false for a meter whose field was never written.
         */
        public boolean isMeterEnable() {
            return meterEnable;
        }
    }

    /**
     * Version data for MicroStorage: two inverter strings and a list of bms strings; only getters,
     * so the fields start as null.
     */
    public static class MicroStorageVersion {

        private String invMaster;
        private String invSlave;
        private List<String> bms;

        /**
         * Returns the stored list reference; null when the field was never written.
         */
        public List<String> getBms() {
            return bms;
        }

        public String getInvMaster() {
            return invMaster;
        }

        public String getInvSlave() {
            return invSlave;
        }
    }

    /**
     * 二级从机
     */
    public static class MiniDevices {

        /**
         * Every field is text or a number with no setters and only the implicit constructor, so
         * each starts at null or 0.
         */
        private String column;
        private String deviceSn;
        /**
         * Typed as Number, so a caller reading it must pick a conversion such as intValue or
         * doubleValue.
         */
        private Number inclination;
        private String pvNumber;
        private String ratio;
        private String row;
        private int signal;
        private String unit;
        private String variable;
        /**
         * An int code, not a boolean; 0 is both the default and whatever value the data carries.
         */
        private int isEffective;
        /**
         * Power is kept as a String here, unlike the Value type used for power in the section
         * classes.
         */
        private String power;

        public String getColumn() {
            return column;
        }

        public String getDeviceSn() {
            return deviceSn;
        }

        public Number getInclination() {
            return inclination;
        }

        /**
         * Returns the raw int; callers compare it to a code themselves.
         */
        public int getIsEffective() {
            return isEffective;
        }

        public String getPower() {
            return power;
        }

        public String getPvNumber() {
            return pvNumber;
        }

        public String getRatio() {
            return ratio;
        }

        public String getRow() {
            return row;
        }

        public int getSignal() {
            return signal;
        }

        public String getUnit() {
            return unit;
        }

        public String getVariable() {
            return variable;
        }
    }

    /**
     * Four device counts for the EMS section, read through getters only; each starts at 0.
     */
    public static class Count {

        private int fault;
        private int offline;
        private int online;
        private int total;

        public int getFault() {
            return fault;
        }

        public int getOffline() {
            return offline;
        }

        public int getOnline() {
            return online;
        }

        /**
         * Returns the stored total; it is not computed from online, offline and fault, so for
         * example online 3, offline 1, fault 0 does not force total to 4.
         */
        public int getTotal() {
            return total;
        }
    }
}
