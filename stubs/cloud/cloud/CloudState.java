// Stand-in for the cloud back end (see CloudServer): what one cloud host keeps in memory of what
// the app sent it. Endpoint families read and change it while holding its lock.
package cloud;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CloudState {

    public static class Account {
        public String user;
        /** The MD5 the app sends in place of the password. */
        public String password;
        /** 1 user (owner), 2 installer, 3 agent. */
        public int type;
        /** name, email, phone, countryCode, city, address, postcode, headImg, agentName ... */
        public final JsonObject profile = new JsonObject();
    }

    public static class Plant {
        public String id;
        public String owner;
        public long createdAt;
        /** The "info" block the app sent at creation or update. */
        public JsonObject info = new JsonObject();
        public String layoutID;
        public final List<Device> devices = new ArrayList<>();
        /** Other accounts the plant was related to (PlantApi.plantRelate); they see it too. */
        public final List<String> members = new ArrayList<>();
        /** The Octopus Energy account the plant's tariff comes from {number, apiKey} (ModeEndpoints); empty until linked. */
        public final JsonObject octopus = new JsonObject();
    }

    public static class Device {
        public String id;
        public String sn;
        public String category;
        /**
         * What the device last reported (the device side is not rebuilt: a test sets these):
         * 0 offline, 1 normal, 2 fault; realtime values by name (pvPower, loadsPower, feedinPower,
         * gridConsumptionPower, batChargePower, batDischargePower, SoC, todayYield, generation,
         * todayConsumption, todayFeedin, workMode ...); history points by variable; current alarms
         * ({code, content, time, deviceType}).
         */
        public int status;
        public final JsonObject realtime = new JsonObject();
        public final JsonObject history = new JsonObject();
        public final com.google.gson.JsonArray alarms = new com.google.gson.JsonArray();
        /** The name the app gave the device (DeviceApi.deviceCustomEdit); null until then. */
        public String name;
        /**
         * The remote settings the device offers, as groups {key, name, tips, block, disable,
         * properties [{key, name, unit, level, range {lo, hi, enable}, elemType {uiType, uiItems}}]}
         * (the device's protocol; a test puts them here), and their values by property key.
         */
        public final com.google.gson.JsonArray settingUi = new com.google.gson.JsonArray();
        public final JsonObject settings = new JsonObject();
        /** Whether the device's grid code asks for regulation reports. */
        public boolean regulationReport;
        /** Reports generated for the device: {reportID, createTime}, newest last. */
        public final List<JsonObject> reports = new ArrayList<>();
        /** Alarms the device raised before ({code, content, time, moduleSN}), oldest first. */
        public final com.google.gson.JsonArray pastAlarms = new com.google.gson.JsonArray();
        /**
         * What the app set on a charger (ChargerEndpoints): chargeMode, workMode, brightness,
         * maxChargeCurrent, maxLimitCurrent, its RFID cards [{id, name, card}] and its timers
         * (once {timerID, bg, ed, enable}, cycle [{timerID, name, weeks, bg, ed, enable}]).
         */
        public final JsonObject charger = new JsonObject();
        /**
         * What the app set on an EMS (EmsEndpoints): its RS485 ports [{portNumber, rate, dataBit,
         * stopBit, parityBit, assignMode, maxNumber, deviceList [{deviceType, deviceSN, deviceAddr,
         * deviceAddress, addressRecognition, deviceDisable}]}] under "ports" (the ports themselves
         * are the EMS's: a test puts them here).
         */
        public final JsonObject ems = new JsonObject();
        /**
         * What the app set on a heat pump (HeatPumpEndpoints): its zones, modes, disinfection,
         * schedules, holidays and weather curves.
         */
        public final JsonObject heatPump = new JsonObject();
    }

    /** A file an account uploaded (basic/v0/user/attachment/upload). */
    public static class Attachment {
        public String id;
        public String owner;
        public String name;
        public String contentType;
        public byte[] bytes;
    }

    public final Map<String, Account> accounts = new HashMap<>();
    /** token -> user */
    public final Map<String, String> sessions = new HashMap<>();
    /** receiver + "|" + use -> code */
    public final Map<String, String> captchas = new HashMap<>();
    public final Map<String, Plant> plants = new LinkedHashMap<>();
    /**
     * The devices that connected to this host, by SN (the device side is not rebuilt: a test puts
     * them here): {category, model, img, pvNumbers [the PV inputs of a micro inverter]}. Adding a
     * device identifies it from here (MicroEndpoints).
     */
    public final Map<String, JsonObject> connected = new HashMap<>();
    /** Micro-inverter panel layouts by layoutID: {row, column, angle, scaling, offsetx, offsety, meterSn, fileID, pvArray}. */
    public final Map<String, JsonObject> microLayouts = new HashMap<>();
    /**
     * The places Google's web service knows (GoogleEndpoints), as it describes them: place_id,
     * name, vicinity, geometry.location {lat, lng}, address_components. A test puts them here.
     */
    public final List<JsonObject> places = new ArrayList<>();
    /**
     * The green-tree game's catalogue (GreenTreeEndpoints; the game server is not rebuilt, a
     * test puts its content here): tree kinds {plantsID, plantsName, img, desc, cost (kg of
     * carbon per tree)} and planting projects {projectID, projectCode, projectName, projectUrl,
     * areas [{areaID, areaCode, areaName}]}.
     */
    public final List<JsonObject> treeKinds = new ArrayList<>();
    public final List<JsonObject> treeProjects = new ArrayList<>();
    /** The app version this host offers ("v2.1.42"); null while none is published. */
    public String latestVersion;
    public String latestVersionUri;
    /** Whether the app must install latestVersion before going on. */
    public boolean latestVersionMandatory;
    /** invitation code -> agentID, agentName and category of the organisation that issued it */
    public final Map<String, JsonObject> inviteCodes = new HashMap<>();
    public final Map<String, Attachment> attachments = new LinkedHashMap<>();
    /**
     * Support tickets (TicketEndpoints): {ticketID, issueID, owner, plant, device (product 1-8), sn,
     * subject, description, status (1 processing, 2 pending, 3 closed), submitDate, modifyDate,
     * contactInfo, attachments [fileID], threads [{id, createdTime, direction, content, author}]}.
     */
    public final List<JsonObject> tickets = new ArrayList<>();
    /** The cloud's published contact details {headInfo, regionInfo [...]}; a test puts them here. */
    public final JsonObject contactInfo = new JsonObject();
    /** The device types an EMS can drive on its RS485 ports (the cloud's catalogue; a test puts them here). */
    public final List<String> emsDeviceTypes = new ArrayList<>();
    /**
     * The protocol packs for the offline local settings (ProtocolEndpoints; a test puts them here):
     * series name -> protocol name -> YAML text, and the common protocol every connection needs
     * (null while the cloud has none).
     */
    public final Map<String, Map<String, String>> protocols = new LinkedHashMap<>();
    public String commonProtocol;
    /** The self-tests the app uploaded (SelfTestEndpoints): what it sent, with the report made of it. */
    public final List<JsonObject> selfTests = new ArrayList<>();

    /**
     * Octopus Energy's side of an Agile tariff (the supplier's service is not rebuilt: a test puts
     * its content here): accounts by number {apiKey, imp, exp (absent without an export tariff)},
     * a tariff being {code, displayName, description, brand, isGreen, isVariable, isTracker,
     * isPrepay, isBusiness, isRestricted}, and the half-hour unit rates of each tariff code
     * [{start "yyyy-MM-dd HH:mm", end, price (p/kWh)}].
     */
    public final Map<String, JsonObject> octopusAccounts = new HashMap<>();
    public final Map<String, List<JsonObject>> octopusRates = new HashMap<>();

    private final SecureRandom random = new SecureRandom();

    public Account account(String user) {
        return accounts.get(user);
    }

    public String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b & 0xff));
        }
        return token.toString();
    }

    public String newCaptcha() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    public String newId() {
        return UUID.randomUUID().toString();
    }

    /** The code last sent to the receiver for this use ("register", "reset"), or null. */
    public String captcha(String receiver, String use) {
        return captchas.get(receiver + "|" + use);
    }

    public List<Plant> plantsOf(String user) {
        List<Plant> own = new ArrayList<>();
        for (Plant plant : plants.values()) {
            if (plant.owner.equals(user) || plant.members.contains(user)) {
                own.add(plant);
            }
        }
        return own;
    }
}
