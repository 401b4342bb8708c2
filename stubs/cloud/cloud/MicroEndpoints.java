// Stand-in for the cloud back end (see CloudServer): adding devices and the micro-inverter
// endpoints of net/api/DeviceApi, PlantApi and LongTimeApi. A serial number is identified from
// the devices that connected to the host (CloudState.connected) and the plant that holds it. A
// panel layout (rows x columns of PV panels, each the PV input of a micro inverter) is checked,
// kept and, for a plant, relates its micro inverters and gateway to the plant. A photo of a layout
// is read by the QR codes of the SN labels stuck on it, placed in rows and columns by where they
// are. Panel readings come from what the micro inverters reported: realtime "pv" rows
// {volt, current, power} in the order of their PV inputs, and history points under
// "<pvNumber>Power".
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartReader;

/**
 * Each handler that register attaches to the dispatcher works only on the in-memory CloudState. A
 * layout is checked by layout, which throws a PARAMETER CloudError carrying errorPvList if any
 * cell fails; otherwise it is stored in microLayouts and, for a plant, passed to relate. Panel
 * readings come from panels, which matches each PV input to its stored layout cell, and from
 * reading, which gives 0 for any missing value.
 */
final class MicroEndpoints {

    /** The members of a layout cell the app sends and reads back. */
    private static final String[] CELL = {"sn", "pvNumber", "azimuth", "dipAngle", "direction", "capacity", "model"};

    private MicroEndpoints() {
    }

    static void register(CloudDispatcher cloud) {
        cloud.get("dew/v0/device/identify", call -> {
            String sn = call.query("sn");
            JsonObject known = sn == null ? null : call.state.connected.get(sn);
            if (known == null) {
                throw new CloudError(CloudError.NOT_FOUND, "device not found");
            }
            CloudState.Plant bound = plantHolding(call.state, sn);
            JsonObject answer = new JsonObject();
            answer.addProperty("sn", sn);
            answer.addProperty("category", CloudCall.text(known, "category"));
            answer.addProperty("img", CloudCall.text(known, "img"));
            answer.addProperty("plantBindFlag", bound != null);
            answer.addProperty("plantID", bound == null ? "" : bound.id);
            answer.add("pvNumbers", pvNumbers(known));
            return answer;
        });
        cloud.post("dew/v0/plant/micro/layout/create", call -> {
            String plantID = CloudCall.text(call.body(), "plantID");
            CloudState.Plant plant = plantID == null || plantID.isEmpty() ? null : PlantEndpoints.own(call, plantID);
            JsonObject layout = layout(call, plant);
            String layoutID = call.state.newId();
            layout.addProperty("fileID", CloudCall.text(call.body(), "fileID"));
            call.state.microLayouts.put(layoutID, layout);
            if (plant != null) {
                plant.layoutID = layoutID;
                relate(call.state, plant, layout);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("layoutID", layoutID);
            return answer;
        });
        cloud.post("dew/v0/plant/micro/layout/update", call -> {
            String layoutID = call.required("layoutID");
            JsonObject old = call.state.microLayouts.get(layoutID);
            if (old == null) {
                throw new CloudError(CloudError.NOT_FOUND, "layout not found");
            }
            CloudState.Plant plant = null;
            for (CloudState.Plant candidate : call.state.plants.values()) {
                if (layoutID.equals(candidate.layoutID)) {
                    plant = PlantEndpoints.own(call, candidate.id);
                }
            }
            JsonObject layout = layout(call, plant);
            layout.addProperty("fileID", CloudCall.text(old, "fileID"));
            layout.addProperty("meterSn", CloudCall.text(call.body(), "meterSn"));
            call.state.microLayouts.put(layoutID, layout);
            if (plant != null) {
                relate(call.state, plant, layout);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("layoutID", layoutID);
            return answer;
        });
        cloud.get("dew/v0/plant/micro/layout/get", call -> {
            JsonObject layout = call.state.microLayouts.get(String.valueOf(call.query("layoutID")));
            if (layout == null) {
                throw new CloudError(CloudError.NOT_FOUND, "layout not found");
            }
            JsonObject answer = layout.deepCopy();
            JsonArray list = new JsonArray();
            for (JsonElement row : answer.getAsJsonArray("pvArray")) {
                for (JsonElement cell : row.getAsJsonArray()) {
                    JsonObject panel = cell.getAsJsonObject();
                    if (CloudCall.text(panel, "sn").isEmpty()) {
                        // an empty cell has no panel: the app keeps only cells with an SN
                        panel.remove("sn");
                        continue;
                    }
                    JsonObject known = call.state.connected.get(CloudCall.text(panel, "sn"));
                    if (known != null) {
                        panel.addProperty("img", CloudCall.text(known, "img"));
                        list.add(panel);
                    }
                }
            }
            answer.add("pvList", list);
            return answer;
        });
        cloud.post("dew/v0/plant/micro/recognize", MicroEndpoints::recognize);
        cloud.get("dew/v0/device/micro/deviceInfo", call -> {
            CloudState.Device device = DeviceEndpoints.device(call, call.query("deviceID"));
            JsonArray list = new JsonArray();
            for (JsonObject panel : panels(call.state, device)) {
                JsonObject mini = new JsonObject();
                mini.addProperty("deviceSn", device.sn);
                mini.addProperty("pvNumber", CloudCall.text(panel, "pvNumber"));
                mini.addProperty("row", intOf(panel, "row"));
                mini.addProperty("column", intOf(panel, "column"));
                mini.addProperty("signal", (int) reading(device, -1, "signal"));
                mini.addProperty("inclination", numberOf(panel, "dipAngle"));
                list.add(mini);
            }
            JsonObject answer = new JsonObject();
            answer.add("miniDeviceList", list);
            return answer;
        });
        cloud.post("dew/v0/device/micro/power", call -> {
            CloudState.Device device = DeviceEndpoints.device(call, call.required("deviceID"));
            String pvNumber = call.required("pvNumber");
            JsonObject body = call.body().deepCopy();
            JsonArray variables = new JsonArray();
            variables.add(pvNumber + "Power");
            body.add("variables", variables);
            String dimension = CloudCall.text(body, "dimension");
            return DeviceEndpoints.history(device, body, "day".equals(dimension) ? null : dimension);
        });
        cloud.post("dew/v0/plant/micro/power", call -> plantHistory(call, true));
        cloud.post("dew/v0/plant/micro/energy", call -> plantHistory(call, false));
    }

    /** The microDevice section of a device detail (DeviceDetailModel.MicroDevice). */
    static JsonObject microDeviceSection(CloudState state, CloudState.Device device) {
        JsonObject section = new JsonObject();
        JsonObject known = state.connected.get(device.sn);
        section.addProperty("id", device.id);
        section.addProperty("sn", device.sn);
        section.addProperty("name", device.name);
        section.addProperty("state", device.status);
        section.addProperty("grid", 1);
        String time = CloudCall.text(device.realtime, "time");
        section.addProperty("dataUpdateTime", time != null ? time
                : new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date()));
        section.addProperty("model", known == null ? "" : CloudCall.text(known, "model"));
        double power = 0;
        JsonArray minis = new JsonArray();
        List<JsonObject> panels = panels(state, device);
        for (int i = 0; i < panels.size(); i++) {
            JsonObject panel = panels.get(i);
            double panelPower = reading(device, i, "power");
            power += panelPower;
            JsonObject mini = new JsonObject();
            mini.addProperty("deviceSn", device.sn);
            mini.addProperty("pvNumber", CloudCall.text(panel, "pvNumber"));
            mini.addProperty("row", String.valueOf(intOf(panel, "row")));
            mini.addProperty("column", String.valueOf(intOf(panel, "column")));
            mini.addProperty("inclination", numberOf(panel, "dipAngle"));
            mini.addProperty("signal", (int) reading(device, -1, "signal"));
            mini.addProperty("power", PlantEndpoints.value(panelPower, "").get("value").getAsString());
            mini.addProperty("unit", "W");
            mini.addProperty("isEffective", panelPower > 0 ? 1 : 0);
            minis.add(mini);
        }
        double nominal = reading(device, -1, "nominalPower");
        section.addProperty("rate", String.valueOf(nominal > 0 ? Math.round(power / nominal * 100) : 0));
        section.addProperty("nominalPowerDisplay", nominal > 0);
        section.add("nominalPower", PlantEndpoints.value(nominal, "W"));
        section.add("operatingPower", PlantEndpoints.value(power, "W"));
        section.addProperty("operatingPowerType", 1);
        section.add("yieldToday", PlantEndpoints.value(reading(device, -1, "todayYield"), "kWh"));
        section.add("yieldTotal", PlantEndpoints.value(reading(device, -1, "generation"), "kWh"));
        section.addProperty("img", known == null ? null : CloudCall.text(known, "img"));
        JsonObject version = new JsonObject();
        version.addProperty("master", CloudCall.text(device.realtime, "masterVersion"));
        section.add("version", version);
        section.addProperty("settingEnable", device.settingUi.size() > 0);
        section.add("miniDevices", minis);
        section.addProperty("pvCount", panels.size() > 2 ? 4 : 2);
        return section;
    }

    /**
     * The layout the app sent, checked: every panel names a micro inverter that connected, one of
     * its PV inputs, no input twice, and no inverter that another plant holds. The cells that
     * fail come back as errorPvList with the refusal.
     */
    private static JsonObject layout(CloudCall call, CloudState.Plant plant) throws CloudError {
        JsonObject body = call.body();
        JsonArray rows = body.getAsJsonArray("pvArray");
        if (rows == null) {
            throw new CloudError(CloudError.PARAMETER, "pvArray is missing");
        }
        JsonArray errors = new JsonArray();
        Set<String> used = new HashSet<>();
        JsonArray kept = new JsonArray();
        for (JsonElement row : rows) {
            JsonArray keptRow = new JsonArray();
            for (JsonElement element : row.getAsJsonArray()) {
                JsonObject cell = element.getAsJsonObject();
                JsonObject panel = new JsonObject();
                panel.addProperty("row", intOf(cell, "row"));
                panel.addProperty("column", intOf(cell, "column"));
                for (String name : CELL) {
                    panel.addProperty(name, CloudCall.text(cell, name) == null ? "" : CloudCall.text(cell, name));
                }
                keptRow.add(panel);
                String sn = CloudCall.text(panel, "sn");
                if (sn.isEmpty()) {
                    continue;
                }
                JsonObject known = call.state.connected.get(sn);
                CloudState.Plant holder = plantHolding(call.state, sn);
                boolean ok = known != null && "microDevice".equals(CloudCall.text(known, "category"))
                        && contains(pvNumbers(known), CloudCall.text(panel, "pvNumber"))
                        && used.add(sn + "|" + CloudCall.text(panel, "pvNumber"))
                        && (holder == null || holder == plant);
                if (!ok) {
                    JsonObject error = new JsonObject();
                    error.addProperty("row", intOf(panel, "row"));
                    error.addProperty("column", intOf(panel, "column"));
                    errors.add(error);
                }
            }
            kept.add(keptRow);
        }
        if (errors.size() > 0) {
            CloudError refusal = new CloudError(CloudError.PARAMETER, "some panels are not valid");
            JsonObject result = new JsonObject();
            result.add("errorPvList", errors);
            refusal.result = result;
            throw refusal;
        }
        JsonObject layout = new JsonObject();
        for (String name : new String[]{"row", "column", "angle", "scaling", "offsetx", "offsety"}) {
            layout.addProperty(name, intOf(body, name));
        }
        layout.add("pvArray", kept);
        return layout;
    }

    /** Adds the layout's micro inverters, and its gateway, to the plant's devices once each. */
    private static void relate(CloudState state, CloudState.Plant plant, JsonObject layout) {
        List<String> sns = new ArrayList<>();
        for (JsonElement row : layout.getAsJsonArray("pvArray")) {
            for (JsonElement cell : row.getAsJsonArray()) {
                String sn = CloudCall.text(cell.getAsJsonObject(), "sn");
                if (!sn.isEmpty() && !sns.contains(sn)) {
                    sns.add(sn);
                }
            }
        }
        String meter = CloudCall.text(layout, "meterSn");
        if (meter != null && !meter.isEmpty() && state.connected.containsKey(meter)) {
            sns.add(meter);
        }
        for (String sn : sns) {
            if (plantHolding(state, sn) == null) {
                CloudState.Device device = new CloudState.Device();
                device.id = state.newId();
                device.sn = sn;
                device.category = CloudCall.text(state.connected.get(sn), "category");
                plant.devices.add(device);
            }
        }
    }

    /**
     * The photo of a layout (form part "file"): each QR code on it is the SN label of a panel.
     * Labels whose centres lie within half a label of each other share a row (top to bottom) or
     * a column (left to right); an inverter's labels take its PV inputs in reading order.
     */
    private static JsonElement recognize(CloudCall call) throws CloudError {
        CloudState.Attachment photo = filePart(call);
        photo.id = call.state.newId();
        photo.owner = call.account.user;
        call.state.attachments.put(photo.id, photo);
        Result[] labels;
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(photo.bytes));
            if (image == null) {
                throw new CloudError(CloudError.PARAMETER, "the file is not a picture");
            }
            int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)));
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            labels = new QRCodeMultiReader().decodeMultiple(bitmap, hints);
        } catch (NotFoundException e) {
            labels = new Result[0];
        } catch (IOException e) {
            throw new CloudError(CloudError.PARAMETER, "unreadable picture");
        }
        List<float[]> centres = new ArrayList<>();
        float size = 0;
        for (Result label : labels) {
            ResultPoint[] points = label.getResultPoints();
            float x = 0;
            float y = 0;
            for (ResultPoint point : points) {
                x += point.getX() / points.length;
                y += point.getY() / points.length;
            }
            centres.add(new float[]{x, y});
            size = Math.max(size, Math.abs(points[0].getY() - points[1].getY()) + Math.abs(points[0].getX() - points[1].getX()));
        }
        List<Float> rows = bands(centres, 1, size / 2);
        List<Float> columns = bands(centres, 0, size / 2);
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < labels.length; i++) {
            order.add(i);
        }
        order.sort((a, b) -> {
            int byRow = Integer.compare(band(rows, centres.get(a)[1]), band(rows, centres.get(b)[1]));
            return byRow != 0 ? byRow : Float.compare(centres.get(a)[0], centres.get(b)[0]);
        });
        Map<String, Integer> taken = new HashMap<>();
        JsonArray list = new JsonArray();
        List<JsonArray> grid = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            grid.add(new JsonArray());
        }
        for (int i : order) {
            String sn = labels[i].getText().trim();
            JsonObject known = call.state.connected.get(sn);
            JsonArray inputs = known == null ? new JsonArray() : pvNumbers(known);
            int next = taken.merge(sn, 1, Integer::sum) - 1;
            JsonObject cell = new JsonObject();
            cell.addProperty("row", band(rows, centres.get(i)[1]) + 1);
            cell.addProperty("column", band(columns, centres.get(i)[0]) + 1);
            cell.addProperty("sn", sn);
            cell.addProperty("pvNumber", next < inputs.size() ? inputs.get(next).getAsString() : "");
            grid.get(band(rows, centres.get(i)[1])).add(cell);
            list.add(cell);
        }
        JsonArray pvArray = new JsonArray();
        grid.forEach(pvArray::add);
        JsonObject answer = new JsonObject();
        answer.addProperty("fileID", photo.id);
        answer.add("pvArray", pvArray);
        answer.add("pvList", list);
        return answer;
    }

    /** The starts of the bands (rows or columns) the centres fall in, in order. */
    private static List<Float> bands(List<float[]> centres, int axis, float gap) {
        List<Float> values = new ArrayList<>();
        for (float[] centre : centres) {
            values.add(centre[axis]);
        }
        Collections.sort(values);
        List<Float> starts = new ArrayList<>();
        float last = Float.NEGATIVE_INFINITY;
        for (float value : values) {
            if (value - last > gap) {
                starts.add(value);
            }
            last = value;
        }
        return starts;
    }

    private static int band(List<Float> starts, float value) {
        int band = 0;
        for (int i = 0; i < starts.size(); i++) {
            if (value >= starts.get(i)) {
                band = i;
            }
        }
        return band;
    }

    private static CloudState.Attachment filePart(CloudCall call) throws CloudError {
        MediaType type = MediaType.parse(String.valueOf(call.request.getHeader("Content-Type")));
        String boundary = type == null ? null : type.parameter("boundary");
        if (boundary == null) {
            throw new CloudError(CloudError.PARAMETER, "multipart body expected");
        }
        try (MultipartReader reader = new MultipartReader(call.request.getBody().clone(), boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                if (disposition.contains("name=\"file\"")) {
                    CloudState.Attachment file = new CloudState.Attachment();
                    file.bytes = part.body().readByteArray();
                    file.contentType = part.headers().get("Content-Type");
                    int name = disposition.indexOf("filename=\"");
                    file.name = name < 0 ? "photo" : disposition.substring(name + 10, disposition.indexOf('"', name + 10));
                    return file;
                }
            }
        } catch (IOException e) {
            throw new CloudError(CloudError.PARAMETER, "unreadable multipart body");
        }
        throw new CloudError(CloudError.PARAMETER, "file is missing");
    }

    /**
     * A plant's panels by the day (power: each panel's readings now and its day's power curve,
     * with the plant's curve as the total) or by a dimension (energy: each panel's and the
     * plant's energy in the period), laid out as the plant's layout.
     */
    private static JsonObject plantHistory(CloudCall call, boolean power) throws CloudError {
        CloudState.Plant plant = PlantEndpoints.own(call, call.required("plantID"));
        JsonObject layout = plant.layoutID == null ? null : call.state.microLayouts.get(plant.layoutID);
        JsonObject answer = new JsonObject();
        answer.addProperty("display", layout != null);
        if (layout == null) {
            return answer;
        }
        String dimension = CloudCall.text(call.body(), "dimension");
        JsonArray data = new JsonArray();
        Map<String, Double> total = new java.util.TreeMap<>();
        for (CloudState.Device device : plant.devices) {
            List<JsonObject> panels = panels(call.state, device);
            for (int i = 0; i < panels.size(); i++) {
                JsonObject panel = panels.get(i).deepCopy();
                JsonObject body = call.body().deepCopy();
                JsonArray variables = new JsonArray();
                variables.add(CloudCall.text(panel, "pvNumber") + "Power");
                body.add("variables", variables);
                JsonObject series = DeviceEndpoints.history(device, body, power ? null : dimension)
                        .getAsJsonArray("data").get(0).getAsJsonObject();
                double sum = 0;
                for (JsonElement point : series.getAsJsonArray("data")) {
                    double value = point.getAsJsonObject().get("value").getAsDouble();
                    sum += value;
                    total.merge(point.getAsJsonObject().get("time").getAsString(), value, Double::sum);
                }
                panel.add("pvPower", PlantEndpoints.value(reading(device, i, "power"), "W"));
                panel.add("pvVolt", PlantEndpoints.value(reading(device, i, "volt"), "V"));
                panel.add("pvCurrent", PlantEndpoints.value(reading(device, i, "current"), "A"));
                if (power) {
                    panel.add("data", series.getAsJsonArray("data"));
                } else {
                    panel.add("energy", PlantEndpoints.value(sum, "kWh"));
                }
                data.add(panel);
            }
        }
        JsonArray totals = new JsonArray();
        for (Map.Entry<String, Double> point : total.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("time", point.getKey());
            item.addProperty("value", point.getValue());
            totals.add(item);
        }
        answer.add("data", data);
        answer.add("dataTotal", totals);
        answer.add("layoutInfo", layout);
        return answer;
    }

    /** The layout cells of the device's panels, in the order of its PV inputs. */
    private static List<JsonObject> panels(CloudState state, CloudState.Device device) {
        JsonObject known = state.connected.get(device.sn);
        List<JsonObject> panels = new ArrayList<>();
        if (known == null) {
            return panels;
        }
        CloudState.Plant plant = plantHolding(state, device.sn);
        JsonObject layout = plant == null || plant.layoutID == null ? null : state.microLayouts.get(plant.layoutID);
        for (JsonElement input : pvNumbers(known)) {
            JsonObject panel = new JsonObject();
            panel.addProperty("sn", device.sn);
            panel.addProperty("pvNumber", input.getAsString());
            for (JsonElement row : layout == null ? new JsonArray() : layout.getAsJsonArray("pvArray")) {
                for (JsonElement cell : row.getAsJsonArray()) {
                    JsonObject placed = cell.getAsJsonObject();
                    if (device.sn.equals(CloudCall.text(placed, "sn")) && input.getAsString().equals(CloudCall.text(placed, "pvNumber"))) {
                        panel = placed.deepCopy();
                    }
                }
            }
            panels.add(panel);
        }
        return panels;
    }

    /** A reading of the device: of its i-th PV input, or of the device itself for i = -1. */
    private static double reading(CloudState.Device device, int i, String name) {
        JsonElement value;
        if (i < 0) {
            value = device.realtime.get(name);
        } else {
            JsonArray pv = device.realtime.getAsJsonArray("pv");
            value = pv == null || i >= pv.size() ? null : pv.get(i).getAsJsonObject().get(name);
        }
        return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
    }

    static CloudState.Plant plantHolding(CloudState state, String sn) {
        for (CloudState.Plant plant : state.plants.values()) {
            for (CloudState.Device device : plant.devices) {
                if (device.sn.equals(sn)) {
                    return plant;
                }
            }
        }
        return null;
    }

    private static JsonArray pvNumbers(JsonObject known) {
        JsonArray numbers = known.getAsJsonArray("pvNumbers");
        return numbers == null ? new JsonArray() : numbers;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static int intOf(JsonObject object, String name) {
        String text = CloudCall.text(object, name);
        return text == null || text.isEmpty() ? 0 : (int) Double.parseDouble(text);
    }

    private static double numberOf(JsonObject object, String name) {
        String text = CloudCall.text(object, name);
        return text == null || text.isEmpty() ? 0 : Double.parseDouble(text);
    }
}
