/*
 * Builds the Retrofit clients used for calls that carry no login token, with every request stamped
 * with common headers and a signature. The constructor and `updateUrl` build the shared `retrofit`
 * through `getRetrofit`. A `UserService` client is built lazily on first request and kept in its
 * own field. `create` sends any interface whose fully qualified name contains "UserService" to
 * that cached client, and every other interface to the shared one. `updateUrl` drops the
 * `UserService` client and rebuilds the shared one, so both pick up the current route, language
 * and region.
 */
package com.valroto.foxcloud.net;

import android.content.Context;

import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.net.api.UserService;
import com.valroto.foxcloud.net.model.KeyValueModel;
import com.valroto.foxcloud.utils.Md5Util;
import com.valroto.foxcloud.utils.Utils;

import java.io.IOException;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import me.goldze.mvvmhabit.http.interceptor.logging.Level;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.platform.Platform;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import unnamed.HttpLogInterceptor;
import unnamed.PersistentCookieJar;
import unnamed.SharedPrefsCookiePersistor;
import me.goldze.mvvmhabit.utils.KLog;

public class HttpRetrofitClient {
    private static final int DEFAULT_TIMEOUT = 10;
    /**
     * Shared by every interface except `UserService`. It is assigned when the singleton is first
     * created, so it is set before any `create` call can reach it.
     */
    private static Retrofit retrofit;
    /**
     * Starts null and is built on the first `UserService` request. `updateUrl` clears it so the
     * next request rebuilds it against the current route.
     */
    private static Retrofit userServiceRetrofit;
    private static Context mContext = MyApp.getInstance();
    public static HttpRetrofitClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Reads the timezone, user agent, language and selected region once, when the client is built.
     * The interceptor closure keeps those values, so a later change to any of them only reaches
     * requests after the client is rebuilt.
     */
    private static Retrofit getRetrofit() {
        final String timezone = TimeZone.getDefault().getID();
        KLog.e(timezone);
        final String UserAgent = System.getProperty("http.agent");
        final String lang = Utils.getLanguage();
        final KeyValueModel region = Utils.getSelectRegion();
        HttpLogInterceptor logging = new HttpLogInterceptor.Builder()//构建出拦截器
                .loggable(false)  //改为true时为开发模式
                .setLevel(Level.BODY)
                .log(Platform.INFO)// 请使用log级别为Platform.INFO ,
                .request("Request")
                .response("Response")
                .build();
        // The header interceptor is added before the logging interceptor, so the logging
        // interceptor sees the request with all the added headers.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new PersistentCookieJar(new SharedPrefsCookiePersistor(mContext)))
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request originalRequest = chain.request();
                        // Taken per request, so each call gets a new timestamp and signature. The
                        // same string is sent in the "timestamp" header, which means the
                        // server-side signature input matches what was hashed.
                        String timestamp = String.valueOf(System.currentTimeMillis());
                        String signature = getSignature(originalRequest, lang, timestamp, "");
                        Request request = originalRequest.newBuilder()
                                .addHeader("User-Agent", UserAgent)
                                .addHeader("Connection", "keep-alive")
                                .addHeader("platform", "android")
                                .addHeader("lang", lang)
                                .addHeader("region",region.getKey() )
                                .addHeader("timezone", timezone)
                                .addHeader("signature", signature)
                                .addHeader("timestamp", timestamp)
                                .addHeader("version", "v2.1.41")
                                .build();
                        KLog.i("User-Agent==%s", UserAgent);
                        KLog.e(String.valueOf(request));
                        return chain.proceed(request);
                    }
                })
                .addInterceptor(logging);
        // With connection retry turned off, a failed connect or a dropped connection goes straight
        // to the caller instead of being retried silently by OkHttp.
        OkHttpClient okHttpClient = builder
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                })
                .build();
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        // Retrofit requires a base URL ending in "/". The route is read here, at build time, which
        // is why `updateUrl` must rebuild the client after the route changes.
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("https://" + MyApp.getRoute() + "/")//自己的baseUrl在这儿配置就行了
                .build();
        return retrofit;
    }



    /**
     * Joins the encoded URL path, the token, the language and the timestamp, hashes the result,
     * then adds a dot and a random non-negative number. For example, path "/a", token "", lang
     * "en" and timestamp "123" give the input "/a\r\n\r\nen\r\n123" before hashing.
     */
    private static String getSignature(Request originalRequest,String lang,String timestamp,String token) {
        StringBuilder strBuf = new StringBuilder();
        strBuf.append(originalRequest.url().encodedPath());
        // The Java literal "\\r\\n" is four characters (backslash, r, backslash, n), not a
        // carriage return and line feed.
        strBuf.append("\\r\\n");
        strBuf.append(token);
        strBuf.append("\\r\\n");
        strBuf.append(lang);
        strBuf.append("\\r\\n");
        strBuf.append(timestamp);
        String md5Hex= Md5Util.parseStrToMd5L32(strBuf.toString());
        // The random suffix is drawn fresh on every call. For example, a draw of -42 gives the
        // suffix ".42".
        return md5Hex+"."+ Math.abs(new Random().nextInt());
    }


    /**
     * 改变 baseUrl
     */
    public static void updateUrl() {
        if (userServiceRetrofit != null) {
            userServiceRetrofit = null;
        }
        retrofit = getRetrofit();
    }


    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        if (service == null) {
            throw new RuntimeException("Api service is null!");
        }
        // The match is a substring test on the fully qualified class name, so any interface whose
        // name contains "UserService" takes this branch.
        if (service.getName().contains("UserService")) {
            if (userServiceRetrofit == null) {
                synchronized (HttpRetrofitClient.class) {
                    if (userServiceRetrofit == null) {
                        userServiceRetrofit = getRetrofit();
                    }
                }
            }
            // The proxy is always built for `UserService.class`, whatever class was passed in, and
            // is cast to `T` unchecked.
            return (T) userServiceRetrofit.create(UserService.class);
        } else  {
            return retrofit.create(service);
        }
    }

    private HttpRetrofitClient() {
        retrofit = getRetrofit();
    }

    private static class SingletonHolder {
        private static HttpRetrofitClient INSTANCE = new HttpRetrofitClient();
    }
}
