/*
 * Tests the app's two Retrofit clients against a CloudServer running locally. Before each test the
 * server is started and reset, the EU route is chosen and the stored token is emptied. send
 * enqueues a call with a CallbackNext and idles the main looper until it answers, leaving either
 * the body or the refused Response in an Outcome. The server records the requests in arrival
 * order, and takeRequestNow returns them oldest first, so each test takes them back in the order
 * it made its calls.
 */
package com.valroto.foxcloud.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.net.api.UserService;
import com.valroto.foxcloud.net.model.LoginModel;
import com.valroto.foxcloud.net.model.user.UserInfoModel;
import com.valroto.foxcloud.net.model.user.VersionModel;
import com.valroto.foxcloud.ui.viewModel.login.LoginViewModel;
import com.valroto.foxcloud.utils.Md5Util;
import com.valroto.foxcloud.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import cloud.CloudError;
import cloud.CloudHost;
import cloud.CloudServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The app's two Retrofit clients against the cloud stand-in on this machine: the headers and the
 * signature the host receives, the token a login through LoginViewModel stores, CallbackNext's two
 * paths and batch count, and the route switch of MyApp.setVersion.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpRetrofitClientTokenTest {

    /**
     * Reassigned before every test, and static so the helpers can reach it.
     */
    private static CloudServer cloud;

    /** What one CallbackNext was handed. */
    private static class Outcome<T> {
        /**
         * Set by onSuccessful; stays null when the host refuses.
         */
        T body;
        /**
         * A transport failure; send turns it into an AssertionError at once.
         */
        Throwable failure;
        /**
         * The host's answer when it refused; its body holds the error envelope with errno and msg.
         */
        Response<T> failed;
        /**
         * Set last in both callbacks, and runMainUntil waits on it.
         */
        boolean done;
    }

    @Before
    public void startCloud() throws Exception {
        cloud = CloudServer.start();
        cloud.reset();
        // the EU route, with clients built now that the stand-in is trusted
        MyApp.setVersion("1");
        // An empty token: the sign-in request then carries no token header and is signed with an
        // empty token, as the first test checks.
        token("");
    }

    @Test
    public void loginStoresTheTokenThatTheNextSignedCallCarries() {
        Outcome<BaseResponse<Object>> registered = send(HttpRetrofitClientToken.getInstance().create(UserService.class)
                .userRegister(account("anna", "sunny-roof")), new DialogViewModel());
        assertNotNull(registered.body);
        LoginViewModel viewModel = new LoginViewModel(MyApp.getInstance(), MyApp.getInstance());
        viewModel.userLogin(login("anna", "sunny-roof"), new DialogViewModel());
        // userLogin answers asynchronously, so the looper is run until mLogin holds a value.
        runMainUntil(() -> viewModel.getmLogin().getValue() != null);
        LoginModel login = viewModel.getmLogin().getValue().getResult();
        String token = login.getToken();
        assertEquals(1, login.getIdentity());
        // stored the way the login screen stores it
        MyApp.getInstance().getSharedPreferences("spUtils", Context.MODE_PRIVATE).edit().putString("spToken", token).commit();

        // The token was stored after login, so this profile request must carry it for getUser to
        // return anna.
        Outcome<BaseResponse<UserInfoModel>> info = send(HttpRetrofitClientToken.getInstance().create(UserService.class)
                .getUserInfo(), new DialogViewModel());
        assertEquals("anna", info.body.getResult().getUser());

        RecordedRequest register = cloud.eu().takeRequestNow();
        RecordedRequest signIn = cloud.eu().takeRequestNow();
        RecordedRequest profile = cloud.eu().takeRequestNow();
        assertEquals("/basic/v0/user/register", register.getRequestUrl().encodedPath());
        assertNull(signIn.getHeader("token"));
        assertSigned(signIn, "");
        // The password leaves the app only as the digest Md5Util makes of it.
        assertTrue(signIn.getUtf8Body().contains(Md5Util.parseStrToMd5L32("sunny-roof")));
        assertEquals(token, profile.getHeader("token"));
        assertSigned(profile, token);
        assertEquals("android", profile.getHeader("platform"));
        // The version header must equal v2.1.41 exactly.
        assertEquals("v2.1.41", profile.getHeader("version"));
        assertEquals(Utils.getSelectRegion().getKey(), profile.getHeader("region"));
        assertEquals(TimeZone.getDefault().getID(), profile.getHeader("timezone"));
    }

    @Test
    public void refusedCallsReachOnFailWithTheHostsEnvelope() {
        // The account must exist so that the wrong password, not an unknown user, is what the host
        // refuses.
        send(HttpRetrofitClientToken.getInstance().create(UserService.class)
                .userRegister(account("ben", "right-one")), new DialogViewModel());

        Outcome<BaseResponse<LoginModel>> wrong = send(HttpRetrofitClient.getInstance().create(UserService.class)
                .userLogin(login("ben", "wrong-one")), new DialogViewModel());
        assertNull(wrong.body);
        assertNull(wrong.failure);
        assertEquals(CloudError.LOGIN, wrong.failed.body().getErrno());

        // A token that no login returned, so the host answers with its token error.
        token("0123456789abcdef0123456789abcdef");
        Outcome<BaseResponse<UserInfoModel>> stranger = send(HttpRetrofitClientToken.getInstance().create(UserService.class)
                .getUserInfo(), new DialogViewModel());
        assertNull(stranger.body);
        assertEquals(CloudError.TOKEN, stranger.failed.body().getErrno());
        assertFalse(stranger.failed.body().getMsg().isEmpty());
    }

    @Test
    public void theLoadingEndsWhenTheLastRequestOfTheBatchAnswers() {
        DialogViewModel dialog = new DialogViewModel();
        dialog.setMultiRequest(2);

        send(HttpRetrofitClient.getInstance().create(UserService.class).versionCheck(), dialog);
        assertEquals(Integer.valueOf(1), dialog.multiRequest.getValue());
        assertNull(dialog.showProgressData.getValue());

        Outcome<BaseResponse<VersionModel>> version = send(HttpRetrofitClient.getInstance().create(UserService.class)
                .versionCheck(), dialog);
        assertFalse(version.body.getResult().isUpdate());
        assertEquals(Integer.valueOf(0), dialog.multiRequest.getValue());
        assertEquals(Boolean.FALSE, dialog.showProgressData.getValue());
    }

    @Test
    public void setVersionSendsTheNextCallsToTheUsHost() {
        send(HttpRetrofitClientToken.getInstance().create(UserService.class)
                .userRegister(account("carla", "pv-array")), new DialogViewModel());
        // Takes the register request off the EU queue so that queue is empty before the switch.
        cloud.eu().takeRequestNow();

        MyApp.setVersion("2");
        Outcome<BaseResponse<LoginModel>> us = send(HttpRetrofitClient.getInstance().create(UserService.class)
                .userLogin(login("carla", "pv-array")), new DialogViewModel());
        // A login error, not a failure: the account was registered on the EU host only.
        assertEquals(CloudError.LOGIN, us.failed.body().getErrno());
        // takeRequestNow returns null when nothing was recorded, which proves no request went to
        // EU.
        assertNull(cloud.eu().takeRequestNow());
        assertEquals("/basic/v0/user/login", cloud.us().takeRequestNow().getRequestUrl().encodedPath());

        // Back on EU, where the earlier registration lets the same login succeed.
        MyApp.setVersion("1");
        Outcome<BaseResponse<LoginModel>> eu = send(HttpRetrofitClient.getInstance().create(UserService.class)
                .userLogin(login("carla", "pv-array")), new DialogViewModel());
        assertNotNull(eu.body.getResult().getToken());
    }

    /**
     * Register body: the password is hashed before sending, type is the int 1 and addition is an
     * empty map.
     */
    private static Map<String, Object> account(String user, String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("user", user);
        map.put("password", Md5Util.parseStrToMd5L32(password));
        map.put("type", 1);
        map.put("addition", new HashMap<>());
        return map;
    }

    /**
     * All values are Strings here, unlike account's int type; verification and captcha are fixed
     * to "1".
     */
    private static Map<String, String> login(String user, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("user", user);
        map.put("password", Md5Util.parseStrToMd5L32(password));
        map.put("type", "1");
        map.put("verification", "1");
        map.put("captcha", "1");
        return map;
    }

    private static void token(String token) {
        // Writes the same preferences file and key the app reads; commit is synchronous, so the
        // next call already sees the new value.
        MyApp.getInstance().getSharedPreferences("spUtils", Context.MODE_PRIVATE).edit().putString("spToken", token).commit();
    }

    /** The signature is the MD5 of path, token, language and timestamp, a dot and a number. */
    private static void assertSigned(RecordedRequest request, String token) {
        String lang = request.getHeader("lang");
        assertEquals(Utils.getLanguage(), lang);
        // The Java literal escapes the backslashes, so each separator is the four characters
        // backslash, r, backslash, n, not a line break. Example: path /p, token abc, lang L and
        // timestamp T give the MD5 of /p\r\nabc\r\nL\r\nT.
        String expected = Md5Util.parseStrToMd5L32(request.getRequestUrl().encodedPath()
                + "\\r\\n" + token + "\\r\\n" + lang + "\\r\\n" + request.getHeader("timestamp"));
        // matches needs the whole header: the digest, a literal dot, then one or more digits; a
        // bare digest fails.
        assertTrue(request.getHeader("signature").matches(expected + "\\.\\d+"));
    }

    /** Runs what the answers post to the main thread until the condition holds. */
    private static void runMainUntil(BooleanSupplier condition) {
        // A wall-clock limit, because answers come from network threads, not from the simulated
        // looper.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Lets the network threads post their answers before the next idle.
            Thread.yield();
        }
        // Checked again after the loop so a timeout fails with this message instead of passing.
        assertTrue("no answer from the cloud stand-in", condition.getAsBoolean());
    }

    /** Enqueues the call with a CallbackNext and runs the main looper until it has answered. */
    private static <T> Outcome<T> send(Call<T> call, DialogViewModel dialog) {
        Outcome<T> outcome = new Outcome<>();
        // The dialog goes to CallbackNext, which updates its batch and loading state, as the batch
        // test checks.
        call.enqueue(new CallbackNext<T>(dialog) {
            @Override
            public void onSuccessful(Call<T> call, T response) {
                outcome.body = response;
                outcome.done = true;
            }

            @Override
            protected void onFail(Call<T> call, Throwable t, Response<T> response) {
                outcome.failure = t;
                outcome.failed = response;
                outcome.done = true;
            }
        });
        runMainUntil(() -> outcome.done);
        if (outcome.failure != null) {
            // A transport failure ends the test here, so callers only look at body or failed.
            throw new AssertionError(outcome.failure);
        }
        return outcome;
    }
}
