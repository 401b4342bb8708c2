// Stand-in for the cloud back end (see CloudServer): the support tickets of net/api/UserService
// (a plant's devices a ticket can name, attachment upload, creating, listing and reading tickets,
// the regional contact information) and the service fault lists of ServiceApi, answered from the
// account's plants, their devices' alarms and the tickets kept in CloudState. The support desk is
// not rebuilt: a ticket's thread holds what the app sent; a test adds the desk's replies.
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class TicketEndpoints {

    /** The ticket form's products (1 inverter ... 6 heat pump) and the device categories of each. */
    private static final String[][] PRODUCTS = {
            {"device", "microDevice", "microStorage"}, {"battery"}, {"module", "hub", "gateway"},
            {"meter"}, {"charger"}, {"heatpump"}};

    private TicketEndpoints() {
    }

    static void register(CloudDispatcher cloud) {
        registerFaults(cloud);
        cloud.get("ticket/v0/vtw/plant/options", call -> {
            CloudState.Plant plant = PlantEndpoints.own(call, call.query("plantID"));
            JsonArray options = new JsonArray();
            for (int i = 0; i < PRODUCTS.length; i++) {
                JsonArray devices = new JsonArray();
                for (CloudState.Device device : plant.devices) {
                    if (java.util.Arrays.asList(PRODUCTS[i]).contains(device.category)) {
                        JsonObject info = new JsonObject();
                        info.addProperty("id", device.id);
                        info.addProperty("sn", device.sn);
                        devices.add(info);
                    }
                }
                JsonObject option = new JsonObject();
                option.addProperty("category", i + 1);
                option.addProperty("display", devices.size() > 0);
                option.add("devices", devices);
                options.add(option);
            }
            return options;
        });
        cloud.post("ticket/v0/vtw/attachment/upload", call -> {
            CloudState.Attachment attachment = AccountEndpoints.upload(call);
            attachment.id = call.state.newId();
            attachment.owner = call.account.user;
            call.state.attachments.put(attachment.id, attachment);
            String href = call.origin() + CloudDispatcher.FILES
                    + attachment.id + "/" + attachment.name;
            JsonObject file = new JsonObject();
            file.addProperty("id", attachment.id);
            file.addProperty("creatorId", call.account.user);
            file.addProperty("name", attachment.name);
            file.addProperty("isPublic", false);
            file.addProperty("size", attachment.bytes.length);
            file.addProperty("href", href);
            file.addProperty("createdTime", now());
            JsonObject answer = new JsonObject();
            answer.addProperty("fileID", attachment.id);
            answer.addProperty("filePath", href);
            answer.add("zohoAttachment", file);
            return answer;
        });
        cloud.post("ticket/v0/vtw/create", call -> {
            JsonObject body = call.body();
            CloudState.Plant plant = PlantEndpoints.own(call, call.required("plantId"));
            int product = Integer.parseInt(call.required("product"));
            if (product < 1 || product > 8) {
                throw new CloudError(CloudError.PARAMETER, "unknown product");
            }
            String description = call.required("description");
            JsonObject contact = body.getAsJsonObject("contactInfo");
            for (String name : new String[]{"contactName", "phone", "email", "countryCode", "address", "postcode"}) {
                CloudCall.required(contact, name);
            }
            JsonObject ticket = new JsonObject();
            if (product <= PRODUCTS.length) {
                String id = call.required("id");
                CloudState.Device device = null;
                for (CloudState.Device each : plant.devices) {
                    if (each.id.equals(id) && java.util.Arrays.asList(PRODUCTS[product - 1]).contains(each.category)) {
                        device = each;
                    }
                }
                if (device == null) {
                    throw new CloudError(CloudError.NOT_FOUND, "device not found");
                }
                ticket.addProperty("sn", device.sn);
            }
            JsonArray attachments = new JsonArray();
            JsonArray sent = body.has("attachments") ? body.getAsJsonArray("attachments") : new JsonArray();
            for (JsonElement each : sent) {
                CloudState.Attachment attachment = call.state.attachments.get(CloudCall.text(each.getAsJsonObject(), "fileID"));
                if (attachment == null || !attachment.owner.equals(call.account.user)) {
                    throw new CloudError(CloudError.NOT_FOUND, "attachment not found");
                }
                attachments.add(attachment.id);
            }
            String time = now();
            ticket.addProperty("ticketID", call.state.newId());
            ticket.addProperty("issueID", String.valueOf(1001 + call.state.tickets.size()));
            ticket.addProperty("owner", call.account.user);
            ticket.addProperty("plant", CloudCall.text(plant.info, "plantName"));
            ticket.addProperty("device", product);
            ticket.addProperty("subject", description.split("\n")[0]);
            ticket.addProperty("description", description);
            ticket.addProperty("status", 1);
            ticket.addProperty("submitDate", time);
            ticket.addProperty("modifyDate", time);
            ticket.add("contactInfo", contact.deepCopy());
            ticket.add("attachments", attachments);
            JsonObject author = new JsonObject();
            author.addProperty("type", "END_USER");
            author.addProperty("name", CloudCall.text(contact, "contactName"));
            author.addProperty("email", CloudCall.text(contact, "email"));
            JsonObject thread = new JsonObject();
            thread.addProperty("id", call.state.newId());
            thread.addProperty("createdTime", time);
            thread.addProperty("direction", "in");
            thread.addProperty("content", description);
            thread.add("author", author);
            JsonArray threads = new JsonArray();
            threads.add(thread);
            ticket.add("threads", threads);
            call.state.tickets.add(ticket);
            return null;
        });
        // the account's tickets, newest first, of one status (-1 for all) whose issue ID holds the search
        cloud.post("ticket/v0/vtw/list", call -> {
            int status = call.body().has("status") ? call.body().get("status").getAsInt() : -1;
            String issue = CloudCall.text(call.body(), "issueID");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject ticket : call.state.tickets) {
                if (!call.account.user.equals(CloudCall.text(ticket, "owner"))
                        || (status != -1 && ticket.get("status").getAsInt() != status)
                        || (issue != null && !CloudCall.text(ticket, "issueID").contains(issue.trim()))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                for (String name : new String[]{"ticketID", "issueID", "plant", "device", "subject", "description",
                        "status", "submitDate", "modifyDate"}) {
                    row.add(name, ticket.get(name));
                }
                row.add("zohoTicketID", ticket.get("ticketID"));
                rows.add(0, row);
            }
            JsonObject answer = page(call, rows);
            answer.add("currentPage", answer.remove("page"));
            answer.add("pageSize", call.body().get("size"));
            return answer;
        });
        cloud.get("ticket/v0/vtw/threads", call -> {
            for (JsonObject ticket : call.state.tickets) {
                if (CloudCall.text(ticket, "ticketID").equals(call.query("ticketID"))
                        && call.account.user.equals(CloudCall.text(ticket, "owner"))) {
                    JsonObject answer = new JsonObject();
                    answer.add("threads", ticket.get("threads").deepCopy());
                    return answer;
                }
            }
            throw new CloudError(CloudError.NOT_FOUND, "ticket not found");
        });
        cloud.get("ticket/v0/vtw/contact/info", call -> call.state.contactInfo.deepCopy());
    }

    private static void registerFaults(CloudDispatcher cloud) {
        // the current alarms of every device of the account's plants, whose SN holds the filter
        cloud.post("dew/v0/service/alarm/current", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (CloudState.Plant plant : call.state.plantsOf(call.account.user)) {
                for (CloudState.Device device : plant.devices) {
                    if (matches(call, device)) {
                        for (JsonElement alarm : device.alarms) {
                            rows.add(fault(plant, device, alarm.getAsJsonObject()));
                        }
                    }
                }
            }
            return page(call, rows);
        });
        // their past alarms between two days (both included), newest first
        cloud.post("dew/v0/service/alarm/history", call -> {
            String from = day(call.body().getAsJsonObject("beginDate"));
            String to = day(call.body().getAsJsonObject("endDate"));
            List<JsonObject> rows = new ArrayList<>();
            for (CloudState.Plant plant : call.state.plantsOf(call.account.user)) {
                for (CloudState.Device device : plant.devices) {
                    if (!matches(call, device)) {
                        continue;
                    }
                    for (JsonElement alarm : device.pastAlarms) {
                        String time = alarm.getAsJsonObject().get("time").getAsString().substring(0, 10);
                        if (time.compareTo(from) >= 0 && time.compareTo(to) <= 0) {
                            rows.add(fault(plant, device, alarm.getAsJsonObject()));
                        }
                    }
                }
            }
            rows.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
            return page(call, rows);
        });
    }

    private static boolean matches(CloudCall call, CloudState.Device device) {
        String sn = CloudCall.text(call.body(), "sn");
        return sn == null || device.sn.toUpperCase(Locale.ROOT).contains(sn.trim().toUpperCase(Locale.ROOT));
    }

    private static JsonObject fault(CloudState.Plant plant, CloudState.Device device, JsonObject alarm) {
        JsonObject row = new JsonObject();
        row.add("code", alarm.get("code"));
        row.add("content", alarm.get("content"));
        row.add("time", alarm.get("time"));
        row.add("moduleSN", alarm.get("moduleSN"));
        row.addProperty("deviceSN", device.sn);
        row.addProperty("plantName", CloudCall.text(plant.info, "plantName"));
        return row;
    }

    private static String day(JsonObject date) throws CloudError {
        if (date == null) {
            throw new CloudError(CloudError.PARAMETER, "date is missing");
        }
        return String.format(Locale.ROOT, "%04d-%02d-%02d", date.get("year").getAsInt(), date.get("month").getAsInt(),
                date.get("day").getAsInt());
    }

    /** Page "page" (from 1) of "size" rows, as {data, page, total}. */
    private static JsonObject page(CloudCall call, List<JsonObject> rows) {
        int page = Math.max(1, call.body().has("page") ? call.body().get("page").getAsInt() : 1);
        int size = call.body().has("size") ? call.body().get("size").getAsInt() : rows.size();
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            data.add(rows.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.addProperty("page", page);
        answer.addProperty("total", rows.size());
        return answer;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
