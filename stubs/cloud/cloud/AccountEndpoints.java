// Stand-in for the cloud back end (see CloudServer): the account endpoints of net/api/UserService
// that UserEndpoints leaves out: closing an account, the country list, invitation codes and
// organisations, the carbon-figure setting and the upload of a user's picture (kept in memory).
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okio.Buffer;

final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void register(CloudDispatcher cloud) {
        cloud.post("basic/v0/user/cancel", call -> {
            if (!call.account.password.equals(call.required("password"))) {
                throw new CloudError(CloudError.LOGIN, "wrong password");
            }
            call.state.accounts.remove(call.account.user);
            call.state.sessions.values().removeIf(user -> user.equals(call.account.user));
            return null;
        });
        cloud.getOpen("basic/v0/map/countries", call -> countries());
        cloud.post("basic/v0/user/code/generate", call -> {
            if (call.account.type == 1) {
                throw new CloudError(CloudError.PARAMETER, "only an organisation invites");
            }
            String code;
            do {
                code = call.state.newToken().substring(0, 8).toUpperCase(Locale.ROOT);
            } while (call.state.inviteCodes.containsKey(code));
            JsonObject invite = organisation(call.account);
            invite.addProperty("category", call.required("category"));
            call.state.inviteCodes.put(code, invite);
            JsonObject answer = new JsonObject();
            answer.addProperty("inviteCode", code);
            return answer;
        });
        cloud.getOpen("basic/v0/user/code/info", call -> {
            JsonObject organisation = invite(call.state, call.query("inviteCode")).deepCopy();
            organisation.remove("category");
            return organisation;
        });
        cloud.post("basic/v0/user/join", call -> {
            String agentID = call.required("agentID");
            for (JsonObject invite : call.state.inviteCodes.values()) {
                if (agentID.equals(CloudCall.text(invite, "agentID"))) {
                    join(call.account, invite);
                    return null;
                }
            }
            throw new CloudError(CloudError.NOT_FOUND, "no such organisation");
        });
        cloud.get("basic/v0/user/agents", call -> {
            JsonArray agents = new JsonArray();
            if (call.account.profile.has("agentName")) {
                agents.add(organisation(call.account));
            }
            JsonObject answer = new JsonObject();
            answer.add("agents", agents);
            return answer;
        });
        cloud.get("dew/v0/energy/carbon/view", call -> {
            // The carbon the account's plants saved: their lifetime generation at the green-tree rate.
            double generation = 0;
            for (CloudState.Plant plant : call.state.plantsOf(call.account.user)) {
                generation += PlantEndpoints.sum(plant, "generation");
            }
            JsonObject carbon = PlantEndpoints.value(generation * GreenTreeEndpoints.CARBON_PER_KWH, "kg");
            JsonObject info = new JsonObject();
            info.addProperty("enable", true);
            info.addProperty("display", true);
            info.addProperty("access", call.account.profile.has("carbonAccess")
                    && call.account.profile.get("carbonAccess").getAsBoolean());
            info.add("carbon", carbon);
            return info;
        });
        cloud.post("dew/v0/energy/carbon/transform", call -> {
            String operator = call.required("operator");
            if (!operator.equals("enable") && !operator.equals("disable")) {
                throw new CloudError(CloudError.PARAMETER, "operator is enable or disable");
            }
            call.account.profile.addProperty("carbonAccess", operator.equals("enable"));
            return null;
        });
        cloud.post("basic/v0/user/attachment/upload", call -> {
            CloudState.Attachment attachment = upload(call);
            attachment.id = call.state.newId();
            attachment.owner = call.account.user;
            call.state.attachments.put(attachment.id, attachment);
            JsonObject answer = new JsonObject();
            answer.addProperty("fileID", attachment.id);
            answer.addProperty("filePath", call.origin()
                    + "/basic/v0/user/attachment/" + attachment.id + "/" + attachment.name);
            return answer;
        });
    }

    /** The invitation behind a code, or the refusal the app shows. */
    static JsonObject invite(CloudState state, String code) throws CloudError {
        JsonObject invite = code == null ? null : state.inviteCodes.get(code.trim().toUpperCase(Locale.ROOT));
        if (invite == null) {
            throw new CloudError(CloudError.NOT_FOUND, "invalid invitation code");
        }
        return invite;
    }

    /** Makes the account a member of the organisation named in the invitation. */
    static void join(CloudState.Account account, JsonObject invite) {
        account.profile.addProperty("agentID", CloudCall.text(invite, "agentID"));
        account.profile.addProperty("agentName", CloudCall.text(invite, "agentName"));
    }

    /** The organisation an installer or agent account belongs to (its own when it created one). */
    private static JsonObject organisation(CloudState.Account account) {
        String id = CloudCall.text(account.profile, "agentID");
        String name = CloudCall.text(account.profile, "agentName");
        JsonObject organisation = new JsonObject();
        organisation.addProperty("agentID", id == null ? account.user : id);
        organisation.addProperty("agentName", name == null ? account.user : name);
        return organisation;
    }

    /** Every ISO country, by English name, grouped under its first letter. */
    private static JsonObject countries() {
        Map<String, JsonArray> letters = new TreeMap<>();
        List<String[]> names = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            names.add(new String[]{code, new Locale("", code).getDisplayCountry(Locale.ENGLISH)});
        }
        names.sort((a, b) -> a[1].compareTo(b[1]));
        for (String[] name : names) {
            JsonObject country = new JsonObject();
            country.addProperty("countryCode", name[0]);
            country.addProperty("countryName", name[1]);
            letters.computeIfAbsent(name[1].substring(0, 1).toUpperCase(Locale.ROOT), k -> new JsonArray()).add(country);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> letter : letters.entrySet()) {
            JsonObject bean = new JsonObject();
            bean.addProperty("letter", letter.getKey());
            bean.add("countries", letter.getValue());
            data.add(bean);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    /** Reads the "attachment" file part and checks it against the "md5" part sent with it. */
    static CloudState.Attachment upload(CloudCall call) throws CloudError {
        MediaType type = MediaType.parse(String.valueOf(call.request.getHeader("Content-Type")));
        String boundary = type == null ? null : type.parameter("boundary");
        if (boundary == null) {
            throw new CloudError(CloudError.PARAMETER, "multipart body expected");
        }
        CloudState.Attachment attachment = new CloudState.Attachment();
        String md5 = null;
        try (MultipartReader reader = new MultipartReader(call.request.getBody().clone(), boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                byte[] bytes = part.body().readByteArray();
                if (disposition.contains("name=\"md5\"")) {
                    md5 = new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
                } else if (disposition.contains("name=\"attachment\"")) {
                    attachment.bytes = bytes;
                    attachment.contentType = part.headers().get("Content-Type");
                    int name = disposition.indexOf("filename=\"");
                    attachment.name = name < 0 ? "attachment" : disposition.substring(name + 10, disposition.indexOf('"', name + 10));
                }
            }
        } catch (IOException e) {
            throw new CloudError(CloudError.PARAMETER, "unreadable multipart body");
        }
        if (attachment.bytes == null) {
            throw new CloudError(CloudError.PARAMETER, "attachment is missing");
        }
        if (md5 == null || !md5.equals(md5(attachment.bytes))) {
            throw new CloudError(CloudError.PARAMETER, "md5 does not match the file");
        }
        return attachment;
    }

    private static String md5(byte[] bytes) {
        return new Buffer().write(bytes).md5().hex();
    }
}
