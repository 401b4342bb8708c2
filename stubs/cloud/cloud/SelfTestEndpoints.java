// Stand-in for the cloud back end (see CloudServer): the self-test upload of net/api/DeviceApi
// (selfTest). The app hands on what it read from the device: the serial, model, protocol and
// self-test data each as the whole reply frame it got, in Base64 (with "v2" enabled, the serial
// and protocol as text and each frame's payload led by the serial). The stand-in keeps the
// upload, reads the Modbus registers out of the frames, makes the report (a PDF it serves and the
// results as tables) and answers it. Open without login: the self-test starts from the login screen.
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class SelfTestEndpoints {

    /**
     * The self-test data as the device lays it out: five registers a protection (threshold, set
     * trip time in ms, trip value, trip time in ms, result 0 pass), the protections in this order,
     * each group's values in its unit with that many decimals.
     */
    private static final String[][] GROUPS = {
            {"Voltage", "V", "1", "59.S1", "59.S2", "27.S1", "27.S2"},
            {"Frequency", "Hz", "2", "81>.S1", "81>.S2", "81<.S1", "81<.S2"}};
    private static final String[] ROWS = {"Threshold", "Set time", "Trip value", "Trip time", "Result"};

    private SelfTestEndpoints() {
    }

    static void register(CloudDispatcher cloud) {
        cloud.postOpen("dew/v0/device/self/test", call -> {
            JsonObject test = new JsonObject();
            for (String key : new String[]{"sn", "deviceType", "protocol", "selfTestTimeBegin", "selfTestTimeEnd", "content"}) {
                test.addProperty(key, call.required(key));
            }
            boolean v2 = "enable".equals(CloudCall.text(call.body(), "v2"));
            String sn = v2 ? test.get("sn").getAsString() : text(registers(test, "sn", 0));
            int lead = v2 ? sn.length() : 0;
            String model = text(registers(test, "deviceType", lead));
            String protocol = v2 ? test.get("protocol").getAsString() : text(registers(test, "protocol", 0));
            byte[] data = registers(test, "content", lead);
            if (data.length < 2 * 5 * 8) {
                throw new CloudError(CloudError.PARAMETER, "content holds no self-test results");
            }
            JsonObject report = new JsonObject();
            report.addProperty("reportID", call.state.newId());
            report.addProperty("generationTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
            report.addProperty("selfTestTimeBegin", test.get("selfTestTimeBegin").getAsString());
            report.addProperty("selfTestTimeEnd", test.get("selfTestTimeEnd").getAsString());
            report.addProperty("deviceType", model);
            report.addProperty("deviceSN", sn);
            List<String> lines = new ArrayList<>(Arrays.asList("Device " + sn + ", " + model + ", protocol " + protocol,
                    "Tested " + test.get("selfTestTimeBegin").getAsString() + " ~ " + test.get("selfTestTimeEnd").getAsString()));
            JsonArray groups = new JsonArray();
            for (int g = 0; g < GROUPS.length; g++) {
                JsonObject group = new JsonObject();
                group.addProperty("group", GROUPS[g][0]);
                JsonArray header = new JsonArray();
                header.add("");
                header.add("unit");
                JsonArray body = new JsonArray();
                for (int row = 0; row < ROWS.length; row++) {
                    List<String> cells = new ArrayList<>(Arrays.asList(ROWS[row],
                            row == 4 ? "N/A" : row % 2 == 1 ? "ms" : GROUPS[g][1]));
                    for (int p = 0; p < 4; p++) {
                        int value = register(data, (g * 4 + p) * 5 + row);
                        cells.add(row == 4 ? (value == 0 ? "PASS" : "FAIL")
                                : row % 2 == 1 ? String.valueOf(value)
                                : BigDecimal.valueOf(value, Integer.parseInt(GROUPS[g][2])).toPlainString());
                    }
                    body.add(CloudDispatcher.GSON.toJsonTree(cells));
                    lines.add(GROUPS[g][0] + ": " + String.join("  ", cells));
                }
                for (int p = 0; p < 4; p++) {
                    header.add(GROUPS[g][3 + p]);
                }
                group.add("header", header);
                group.add("body", body);
                groups.add(group);
            }
            report.add("data", groups);
            CloudState.Attachment pdf = new CloudState.Attachment();
            pdf.id = report.get("reportID").getAsString();
            pdf.owner = call.account == null ? null : call.account.user;
            pdf.name = "self-test-" + sn + ".pdf";
            pdf.contentType = "application/pdf";
            pdf.bytes = ReportEndpoints.pdf("Self-test report " + pdf.id, lines.toArray(new String[0]));
            call.state.attachments.put(pdf.id, pdf);
            JsonObject file = new JsonObject();
            file.addProperty("url", CloudDispatcher.FILES + pdf.id + "/" + pdf.name);
            file.addProperty("size", (pdf.bytes.length + 1023) / 1024 + "K");
            report.add("file", file);
            test.addProperty("v2", v2);
            test.add("report", report);
            call.state.selfTests.add(test);
            return report;
        });
    }

    /**
     * The registers of the Modbus read answer in a frame the app got:
     * [7F7F][code][id 4][length 2][lead][unit][function][byte count][registers].
     */
    private static byte[] registers(JsonObject test, String key, int lead) throws CloudError {
        try {
            byte[] frame = Base64.getMimeDecoder().decode(test.get(key).getAsString());
            int start = 9 + lead + 3;
            return Arrays.copyOfRange(frame, start, start + (frame[start - 1] & 0xFF));
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            throw new CloudError(CloudError.PARAMETER, key + " is no frame of the device");
        }
    }

    private static int register(byte[] data, int index) {
        return ((data[2 * index] & 0xFF) << 8) | (data[2 * index + 1] & 0xFF);
    }

    /** Registers holding text, two characters each, padded with zeros. */
    private static String text(byte[] registers) {
        return new String(registers, StandardCharsets.US_ASCII).replace("\0", "").trim();
    }
}
