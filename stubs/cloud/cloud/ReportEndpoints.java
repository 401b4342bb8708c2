// Stand-in for the cloud back end (see CloudServer): the report centre of net/api/ServiceApi. The
// energy report of a plant is summed from the daily energy its devices reported (history variables
// generation, feedin, gridConsumption, loads in kWh, each point {time "yyyy-MM-dd...", value}) and
// exported as CSV and PDF files; the e-mail subscriptions and the report templates are kept in the
// account's profile; a real-time data report is a CSV of one device's history, one column a point.
// The report viewer fetches the files from the report portal (HOST + the path answered): the hosts
// file points that name at the EU host, which serves the files of its state under any name.
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

final class ReportEndpoints {

    /** The points a template can hold, by category; the battery's only for energy-storage devices. */
    private static final String[][] CATEGORIES = {
            {"PV", "pvPower"}, {"Grid", "feedinPower", "gridConsumptionPower"}, {"Load", "loadsPower"},
            {"Battery", "SoC", "batChargePower", "batDischargePower"}};

    /** The host the report viewer puts before the files' paths (EnergyReportViewActivity). */
    static final String HOST = "www.report-portal.example";

    private ReportEndpoints() {
    }

    static void register(CloudDispatcher cloud) {
        cloud.post("dew/v0/report/plant/energy", ReportEndpoints::energyReport);
        cloud.get("dew/v0/report/subscription/list", call -> {
            PlantEndpoints.own(call, call.query("plantId"));
            JsonArray data = new JsonArray();
            for (JsonElement subscription : section(call, "reportSubscriptions")) {
                if (call.query("plantId").equals(CloudCall.text(subscription.getAsJsonObject(), "plantId"))) {
                    data.add(subscription);
                }
            }
            JsonObject list = new JsonObject();
            list.add("data", data);
            return list;
        });
        cloud.post("dew/v0/report/subscription/confirm", call -> {
            String plantId = PlantEndpoints.own(call, call.required("plantId")).id;
            JsonArray types = call.body().getAsJsonArray("typeList");
            if (types == null || types.size() == 0) {
                throw new CloudError(CloudError.PARAMETER, "typeList is missing");
            }
            JsonArray subscriptions = section(call, "reportSubscriptions");
            removeWhere(subscriptions, "plantId", plantId);
            for (JsonElement type : types) {
                JsonObject subscription = new JsonObject();
                subscription.addProperty("plantId", plantId);
                subscription.addProperty("subscribeType", type.getAsInt());
                subscription.addProperty("subscriptionId", call.state.newId());
                subscriptions.add(subscription);
            }
            return null;
        });
        cloud.post("dew/v0/report/subscription/cancel", call -> {
            removeWhere(section(call, "reportSubscriptions"), "plantId",
                    PlantEndpoints.own(call, call.required("plantId")).id);
            return null;
        });
        cloud.get("dew/v0/report/searchDevice", call -> {
            String keyword = call.query("keyword") == null ? "" : call.query("keyword").toLowerCase(Locale.ROOT);
            JsonArray datas = new JsonArray();
            for (CloudState.Plant plant : call.state.plantsOf(call.account.user)) {
                for (CloudState.Device device : plant.devices) {
                    if (device.sn.toLowerCase(Locale.ROOT).contains(keyword)) {
                        JsonObject bean = new JsonObject();
                        bean.addProperty("plantId", plant.id);
                        bean.addProperty("plantName", CloudCall.text(plant.info, "plantName"));
                        bean.addProperty("deviceId", device.id);
                        bean.addProperty("deviceSn", device.sn);
                        bean.addProperty("deviceType", PlantEndpoints.has(plant, "battery") ? 2 : 1);
                        datas.add(bean);
                    }
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("datas", datas);
            return answer;
        });
        cloud.get("dew/v0/report/template/list", call -> {
            JsonObject list = new JsonObject();
            list.add("data", section(call, "reportTemplates"));
            return list;
        });
        cloud.get("dew/v0/report/template/point", call -> {
            JsonObject template = call.query("templateId") == null ? null : template(call, call.query("templateId"));
            List<String> chosen = new ArrayList<>();
            if (template != null) {
                for (JsonElement column : template.getAsJsonArray("columnList")) {
                    chosen.add(column.getAsString());
                }
            }
            JsonArray datas = new JsonArray();
            for (String[] category : categories(call.query("deviceType"))) {
                JsonArray points = new JsonArray();
                for (String point : Arrays.copyOfRange(category, 1, category.length)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("headerId", point);
                    item.addProperty("headerColumn", point);
                    item.addProperty("flag", chosen.contains(point));
                    points.add(item);
                }
                JsonObject data = new JsonObject();
                data.addProperty("categoryColumn", category[0]);
                data.add("points", points);
                datas.add(data);
            }
            JsonObject answer = new JsonObject();
            answer.add("datas", datas);
            return answer;
        });
        cloud.post("dew/v0/report/template/create", call -> {
            JsonObject template = new JsonObject();
            template.addProperty("templateId", call.state.newId());
            fill(call, template);
            section(call, "reportTemplates").add(template);
            return new JsonObject();
        });
        cloud.post("dew/v0/report/template/edit", call -> {
            fill(call, template(call, call.required("templateId")));
            return null;
        });
        cloud.post("dew/v0/report/template/delete", call -> {
            JsonObject template = template(call, call.required("templateId"));
            section(call, "reportTemplates").remove(template);
            return null;
        });
        cloud.post("dew/v0/report/generate", ReportEndpoints::dataReport);
    }

    private static JsonElement energyReport(CloudCall call) throws CloudError {
        CloudState.Plant plant = PlantEndpoints.own(call, call.required("plantId"));
        LocalDate start = date(call.body().getAsJsonObject("startPeriod"));
        LocalDate end = date(call.body().getAsJsonObject("endPeriod"));
        String dimension = call.required("dimension").toLowerCase(Locale.ROOT);
        boolean byMonth = dimension.contains("year");
        JsonArray productionBars = new JsonArray();
        JsonArray consumptionBars = new JsonArray();
        JsonArray details = new JsonArray();
        StringBuilder csv = new StringBuilder("date,production,consumption\n");
        double production = 0;
        double feedin = 0;
        double consumption = 0;
        double purchase = 0;
        boolean reported = false;
        for (LocalDate day = start; !day.isAfter(end); day = byMonth ? day.plusMonths(1).withDayOfMonth(1) : day.plusDays(1)) {
            String prefix = byMonth ? day.toString().substring(0, 7) : day.toString();
            double[] sums = new double[4];
            String[] variables = {"generation", "feedin", "loads", "gridConsumption"};
            for (int i = 0; i < variables.length; i++) {
                for (CloudState.Device device : plant.devices) {
                    JsonArray points = device.history.getAsJsonArray(variables[i]);
                    for (JsonElement point : points == null ? new JsonArray() : points) {
                        if (CloudCall.text(point.getAsJsonObject(), "time").startsWith(prefix)) {
                            sums[i] += point.getAsJsonObject().get("value").getAsDouble();
                            reported = true;
                        }
                    }
                }
            }
            production += sums[0];
            feedin += sums[1];
            consumption += sums[2];
            purchase += sums[3];
            productionBars.add(bar(prefix, sums[0] - sums[1], sums[1]));
            consumptionBars.add(bar(prefix, sums[2] - sums[3], sums[3]));
            JsonObject row = new JsonObject();
            row.addProperty("date", prefix);
            row.addProperty("production", number(sums[0]));
            row.addProperty("consumption", number(sums[2]));
            details.add(row);
            csv.append(prefix).append(',').append(number(sums[0])).append(',').append(number(sums[2])).append('\n');
        }
        String plantName = CloudCall.text(plant.info, "plantName");
        JsonObject report = new JsonObject();
        report.addProperty("display", reported);
        report.addProperty("plantName", plantName);
        report.addProperty("startDate", start.toString());
        report.addProperty("endDate", end.toString());
        report.addProperty("pdfStartDate", start.toString());
        report.addProperty("pdfEndDate", end.toString());
        report.addProperty("reportTime", LocalDate.now().toString());
        report.addProperty("systemTypeDesc", PlantEndpoints.has(plant, "battery") ? "Energy storage" : "Grid-tied");
        report.add("productionBar", bars(productionBars));
        report.add("consumptionBar", bars(consumptionBars));
        JsonObject productionDonut = new JsonObject();
        productionDonut.add("totalProduction", energy(production));
        productionDonut.add("gridFeedIn", energy(feedin));
        productionDonut.addProperty("gridFeedInRatio", ratio(feedin, production));
        productionDonut.add("selfConsumption", energy(production - feedin));
        productionDonut.addProperty("selfConsumptionRatio", ratio(production - feedin, production));
        report.add("productionDonut", productionDonut);
        JsonObject consumptionDonut = new JsonObject();
        consumptionDonut.addProperty("display", consumption > 0);
        consumptionDonut.add("totalConsumption", energy(consumption));
        consumptionDonut.add("gridPurchase", energy(purchase));
        consumptionDonut.addProperty("gridPurchaseRatio", ratio(purchase, consumption));
        consumptionDonut.add("selfSufficiency", energy(consumption - purchase));
        consumptionDonut.addProperty("selfSufficiencyRatio", ratio(consumption - purchase, consumption));
        report.add("consumptionDonut", consumptionDonut);
        JsonObject table = new JsonObject();
        table.addProperty("unit", "kWh");
        table.add("details", details);
        report.add("tableData", table);
        String title = plantName + " " + start + " - " + end;
        String[] lines = csv.toString().split("\n");
        report.addProperty("tableDownloadUrl", file(call, "report.csv", "text/csv", csv.toString().getBytes(StandardCharsets.UTF_8)));
        report.addProperty("tablePdfDownloadUrl", file(call, "table.pdf", "application/pdf", pdf(title, lines)));
        report.addProperty("chartDownloadUrl", file(call, "report.pdf", "application/pdf", pdf(title,
                new String[]{"production " + number(production) + " kWh", "feed-in " + number(feedin) + " kWh",
                        "consumption " + number(consumption) + " kWh", "purchase " + number(purchase) + " kWh"})));
        return report;
    }

    private static JsonElement dataReport(CloudCall call) throws CloudError {
        String sn = call.required("deviceSn");
        CloudState.Device device = null;
        for (CloudState.Plant plant : call.state.plantsOf(call.account.user)) {
            for (CloudState.Device candidate : plant.devices) {
                device = sn.equals(candidate.sn) ? candidate : device;
            }
        }
        if (device == null) {
            throw new CloudError(CloudError.NOT_FOUND, "device not found");
        }
        String reportType = call.required("reportType");
        LocalDate end = "4".equals(reportType) ? date(call.body().getAsJsonObject("endPeriod")) : LocalDate.now();
        LocalDate start = "1".equals(reportType) || "4".equals(reportType) ? date(call.body().getAsJsonObject("startPeriod"))
                : end.minusDays("2".equals(reportType) ? 6 : 29);
        if ("1".equals(reportType)) {
            end = start;
        }
        List<String> columns = new ArrayList<>();
        String templateId = CloudCall.text(call.body(), "templateId");
        if (templateId == null || templateId.isEmpty()) {
            for (String[] category : CATEGORIES) {
                columns.addAll(Arrays.asList(category).subList(1, category.length));
            }
        } else {
            for (JsonElement column : template(call, templateId).getAsJsonArray("columnList")) {
                columns.add(column.getAsString());
            }
        }
        StringBuilder csv = new StringBuilder("time,").append(String.join(",", columns)).append('\n');
        List<String> times = new ArrayList<>();
        for (String column : columns) {
            JsonArray points = device.history.getAsJsonArray(column);
            for (JsonElement point : points == null ? new JsonArray() : points) {
                String time = CloudCall.text(point.getAsJsonObject(), "time");
                if (!times.contains(time) && inRange(time, start, end)) {
                    times.add(time);
                }
            }
        }
        times.sort(null);
        for (String time : times) {
            csv.append(time);
            for (String column : columns) {
                csv.append(',').append(valueAt(device.history.getAsJsonArray(column), time));
            }
            csv.append('\n');
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("downloadUrl", file(call, sn + ".csv", "text/csv", csv.toString().getBytes(StandardCharsets.UTF_8)));
        return answer;
    }

    /** A section of the account's profile, made on first use. */
    private static JsonArray section(CloudCall call, String name) {
        if (!call.account.profile.has(name)) {
            call.account.profile.add(name, new JsonArray());
        }
        return call.account.profile.getAsJsonArray(name);
    }

    private static void removeWhere(JsonArray array, String member, String value) {
        for (int i = array.size() - 1; i >= 0; i--) {
            if (value.equals(CloudCall.text(array.get(i).getAsJsonObject(), member))) {
                array.remove(i);
            }
        }
    }

    private static JsonObject template(CloudCall call, String templateId) throws CloudError {
        for (JsonElement template : section(call, "reportTemplates")) {
            if (templateId.equals(CloudCall.text(template.getAsJsonObject(), "templateId"))) {
                return template.getAsJsonObject();
            }
        }
        throw new CloudError(CloudError.NOT_FOUND, "template not found");
    }

    private static void fill(CloudCall call, JsonObject template) throws CloudError {
        JsonArray columns = call.body().getAsJsonArray("columnList");
        if (columns == null || columns.size() == 0) {
            throw new CloudError(CloudError.PARAMETER, "columnList is missing");
        }
        template.addProperty("templateName", call.required("templateName"));
        template.addProperty("deviceType", call.required("deviceType"));
        template.add("columnList", columns);
    }

    private static List<String[]> categories(String deviceType) {
        List<String[]> categories = new ArrayList<>(Arrays.asList(CATEGORIES));
        if (!"2".equals(deviceType)) {
            categories.remove(categories.size() - 1);
        }
        return categories;
    }

    private static LocalDate date(JsonObject period) throws CloudError {
        if (period == null) {
            throw new CloudError(CloudError.PARAMETER, "period is missing");
        }
        int year = period.get("year").getAsInt();
        int month = period.get("month").getAsInt();
        int day = Math.min(period.get("day").getAsInt(), LocalDate.of(year, month, 1).lengthOfMonth());
        return LocalDate.of(year, month, day);
    }

    private static boolean inRange(String time, LocalDate start, LocalDate end) {
        String day = time.length() >= 10 ? time.substring(0, 10) : "";
        return day.compareTo(start.toString()) >= 0 && day.compareTo(end.toString()) <= 0;
    }

    private static String valueAt(JsonArray points, String time) {
        for (JsonElement point : points == null ? new JsonArray() : points) {
            if (time.equals(CloudCall.text(point.getAsJsonObject(), "time"))) {
                return point.getAsJsonObject().get("value").getAsString();
            }
        }
        return "";
    }

    private static JsonObject bar(String date, double self, double grid) {
        JsonObject bar = new JsonObject();
        bar.addProperty("date", date);
        bar.addProperty("selfValue", number(self));
        bar.addProperty("gridValue", number(grid));
        return bar;
    }

    private static JsonObject bars(JsonArray data) {
        JsonObject bars = new JsonObject();
        bars.addProperty("unit", "kWh");
        bars.add("barData", data);
        return bars;
    }

    private static JsonObject energy(double kWh) {
        JsonObject energy = new JsonObject();
        energy.addProperty("generation", number(kWh));
        energy.addProperty("unit", "kWh");
        return energy;
    }

    /** The share in percent, a number without the sign (the screen draws it as a ring's progress). */
    private static String ratio(double part, double whole) {
        return whole <= 0 ? "0" : String.valueOf(Math.round(part * 100 / whole));
    }

    private static String number(double value) {
        return java.math.BigDecimal.valueOf(value).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** Keeps a file as an attachment of the account and answers its path; the app puts the host before it. */
    private static String file(CloudCall call, String name, String type, byte[] bytes) {
        CloudState.Attachment attachment = new CloudState.Attachment();
        attachment.id = call.state.newId();
        attachment.owner = call.account.user;
        attachment.name = name;
        attachment.contentType = type;
        attachment.bytes = bytes;
        call.state.attachments.put(attachment.id, attachment);
        return CloudDispatcher.FILES + attachment.id + "/" + name;
    }

    /** A one-page PDF that shows the title and the lines in Helvetica. */
    static byte[] pdf(String title, String[] lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 40 800 Td (").append(escape(title)).append(") Tj /F1 10 Tf");
        for (String line : lines) {
            text.append(" 0 -16 Td (").append(escape(line)).append(") Tj");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String escape(String text) {
        return text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }
}
