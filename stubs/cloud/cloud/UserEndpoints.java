// Stand-in for the cloud back end (see CloudServer): the account endpoints of net/api/UserService
// (registration, captcha, sign-in and -out, profile, password, version check).
package cloud;

import com.google.gson.JsonObject;

final class UserEndpoints {

    private static final String[] PROFILE = {"name", "email", "phone", "countryCode", "countryName", "city", "address", "postcode"};

    private UserEndpoints() {
    }

    static void register(CloudDispatcher cloud) {
        cloud.postOpen("basic/v0/common/captcha", call -> {
            String receiver = call.required("receiver");
            String use = call.required("use");
            String code = call.state.newCaptcha();
            call.state.captchas.put(receiver + "|" + use, code);
            System.out.println("[cloud] captcha for " + receiver + " (" + use + "): " + code);
            return null;
        });
        cloud.postOpen("basic/v0/common/captcha/check", call -> {
            checkCaptcha(call.state, call.required("email"), call.required("use"), call.required("captcha"));
            return null;
        });
        cloud.postOpen("basic/v0/user/register", call -> {
            String user = call.required("user");
            if (call.state.account(user) != null) {
                throw new CloudError(CloudError.ACCOUNT_EXISTS, "account already exists");
            }
            CloudState.Account account = new CloudState.Account();
            account.user = user;
            account.password = call.required("password");
            account.type = call.body().has("type") ? call.body().get("type").getAsInt() : 1;
            JsonObject addition = call.body().getAsJsonObject("addition");
            String email = CloudCall.text(addition, "email");
            if (email != null) {
                checkCaptcha(call.state, email, "register", CloudCall.text(addition, "captcha"));
                account.profile.addProperty("email", email);
            }
            JsonObject agent = call.body().getAsJsonObject("agent");
            if (agent != null) {
                account.profile.addProperty("agentName", CloudCall.text(agent, "name"));
            }
            String inviteCode = CloudCall.text(call.body(), "inviteCode");
            if (inviteCode != null) {
                AccountEndpoints.join(account, AccountEndpoints.invite(call.state, inviteCode));
            }
            call.state.accounts.put(user, account);
            return null;
        });
        cloud.postOpen("basic/v0/user/login", call -> {
            CloudState.Account account = call.state.account(call.required("user"));
            if (account == null || !account.password.equals(call.required("password"))) {
                throw new CloudError(CloudError.LOGIN, "wrong account or password");
            }
            String token = call.state.newToken();
            call.state.sessions.put(token, account.user);
            JsonObject login = new JsonObject();
            login.addProperty("token", token);
            login.addProperty("identity", account.type);
            // The host keeps only the password's MD5, so it cannot judge its strength.
            login.addProperty("weakFlag", false);
            return login;
        });
        cloud.post("basic/v0/user/logout", call -> {
            call.state.sessions.remove(call.token);
            return null;
        });
        cloud.postOpen("basic/v0/common/password/reset", call -> {
            String user = call.required("user");
            CloudState.Account account = call.state.account(user);
            if (account == null) {
                throw new CloudError(CloudError.NOT_FOUND, "no such account");
            }
            checkCaptcha(call.state, user, "reset", call.required("captcha"));
            account.password = call.required("newPassword");
            return null;
        });
        cloud.post("basic/v0/user/password/edit", call -> {
            if (!call.account.password.equals(call.required("oldPassword"))) {
                throw new CloudError(CloudError.LOGIN, "wrong password");
            }
            call.account.password = call.required("newPassword");
            return null;
        });
        cloud.get("basic/v0/user/info", call -> {
            JsonObject info = call.account.profile.deepCopy();
            info.addProperty("user", call.account.user);
            info.addProperty("type", call.account.type);
            return info;
        });
        cloud.post("basic/v0/user/info/edit", call -> {
            String captcha = CloudCall.text(call.body(), "captcha");
            if (captcha != null) {
                checkCaptcha(call.state, call.required("email"), "reset", captcha);
            }
            for (String key : PROFILE) {
                if (call.body().has(key)) {
                    call.account.profile.add(key, call.body().get(key));
                }
            }
            return null;
        });
        cloud.getOpen("basic/v0/version/check", call -> {
            String current = call.request.getHeader("version");
            String latest = call.state.latestVersion == null ? current : call.state.latestVersion;
            JsonObject version = new JsonObject();
            version.addProperty("latest", latest);
            version.addProperty("update", newer(latest, current));
            version.addProperty("mandatory", call.state.latestVersionMandatory);
            version.addProperty("uri", call.state.latestVersionUri);
            return version;
        });
    }

    /** The code must be the one last sent to the receiver for that use. */
    private static void checkCaptcha(CloudState state, String receiver, String use, String code) throws CloudError {
        String sent = state.captchas.get(receiver + "|" + use);
        if (sent == null || !sent.equals(code)) {
            throw new CloudError(CloudError.CAPTCHA, "wrong verification code");
        }
    }

    /** Compares "v2.1.41"-style versions part by part. */
    static boolean newer(String latest, String current) {
        if (latest == null || current == null) {
            return false;
        }
        String[] a = latest.replace("v", "").split("\\.");
        String[] b = current.replace("v", "").split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }
}
