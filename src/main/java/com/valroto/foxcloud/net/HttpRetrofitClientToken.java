/*
 * Builds and caches the Retrofit clients used for authenticated calls, one per API interface
 * family, all with the same header-signing setup. `create` matches the requested interface's fully
 * qualified name against a fixed series of substrings. It lazily builds the matching Retrofit
 * under a class-wide lock, using `getLongTimeRetrofit` for `LongTimeApi` and `getRetrofit` for the
 * others, then returns a proxy for that interface. Every request passes through an interceptor
 * that reads the stored token and salt from `SPUtils` at call time, signs the request, and adds
 * the common headers plus a token header when a token is stored. `updateUrl` clears every cached
 * client, so the next `create` builds against the current route, language and region.
 */
package com.valroto.foxcloud.net;

import android.content.Context;

import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.net.api.BatteryApi;
import com.valroto.foxcloud.net.api.ChargerApi;
import com.valroto.foxcloud.net.api.DeviceApi;
import com.valroto.foxcloud.net.api.HeatPumpApi;
import com.valroto.foxcloud.net.api.LongTimeApi;
import com.valroto.foxcloud.net.api.PlantApi;
import com.valroto.foxcloud.net.api.ServiceApi;
import com.valroto.foxcloud.net.api.USApi;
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
import me.goldze.mvvmhabit.utils.SPUtils;

public class HttpRetrofitClientToken {

    /**
     * Fixed when the class loads: 20 seconds when `MyApp.isUsVersion()` is true, otherwise 10. It
     * applies to every client built by `getRetrofit`, but not to the long-time client.
     */
    private static final int DEFAULT_TIMEOUT = MyApp.isUsVersion()?20:10;

    /**
     * Each of these fields caches one client per interface family. Each starts null, is filled by
     * the matching branch of `create` and is cleared by `updateUrl`.
     */
    private static Retrofit batteryRetrofit;
    private static Retrofit chargerRetrofit;
    private static Retrofit deviceRetrofit;
    private static Retrofit plantRetrofit;
    private static Retrofit serviceRetrofit;
    private static Retrofit userServiceRetrofit;
    private static Retrofit longTimeRetrofit;
    private static Retrofit heatPumpRetrofit;
    private static Retrofit usRetrofit;
    /**
     * Taken from the application instance when the class loads. It backs the shared-preferences
     * cookie persistor that each client's cookie jar uses.
     */
    private static Context mContext = MyApp.getInstance();

    public static HttpRetrofitClientToken getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Same setup as `getRetrofit` except for its fixed 30-second connect, write and read timeouts.
     * `create` uses it only for `LongTimeApi`.
     */
    private Retrofit getLongTimeRetrofit() {
        final String timezone = TimeZone.getDefault().getID();
        KLog.e(timezone);
        final String UserAgent = System.getProperty("http.agent");
        final String lang = Utils.getLanguage();
        // Timezone, user agent, language and region are captured here, once per built client.
        // Token and salt are read inside the interceptor instead, so a login or logout takes
        // effect on the next request without a rebuild.
        final KeyValueModel region = Utils.getSelectRegion();
        HttpLogInterceptor logging = new HttpLogInterceptor.Builder()//构建出拦截器
                .loggable(false)  //改为true时为开发模式
                .setLevel(Level.BODY)
                .log(Platform.INFO)// 请使用log级别为Platform.INFO ,
                .request("Request")
                .response("Response")
                .build();
        HttpLogInterceptor headerLogging = new HttpLogInterceptor.Builder()//构建出拦截器
                .loggable(false)  //改为true时为开发模式
                .setLevel(Level.HEADERS)
                .log(Platform.INFO)// 请使用log级别为Platform.INFO ,
                .request("Request")
                .build();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new PersistentCookieJar(new SharedPrefsCookiePersistor(mContext)))
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request originalRequest = chain.request();
                        String timestamp = String.valueOf(System.currentTimeMillis());
                        // Read on every request. This lets the client pick up a token saved after
                        // it was built, and stop sending one once the stored value is empty.
                        String token = SPUtils.getInstance().getString("spToken");
                        String salt = SPUtils.getInstance().getString("salt");
                        // If no token is stored and `getString` returns null,
                        // `StringBuilder.append` writes the four letters "null" into the signature
                        // input. An empty token adds nothing between the separators.
                        String signature = getSignature(originalRequest, lang, timestamp, token, salt);
                        Request.Builder builder1 = originalRequest.newBuilder()
                                .addHeader("User-Agent", UserAgent)
                                .addHeader("Connection", "keep-alive")
                                //添加统一参数信息，例如当前设备的id和版本
                                .addHeader("platform", "android")//平台
                                .addHeader("lang", lang)//应用语言
                                .addHeader("region", region.getKey())
                                .addHeader("timezone", timezone)
                                .addHeader("signature", signature)
                                .addHeader("timestamp", timestamp)
                                .addHeader("version", "v2.1.41");
                        // The token header is added only for a non-null, non-empty token. The
                        // signature is still computed in both cases, so anonymous calls also carry
                        // "signature" and "timestamp" headers.
                        if (token !=null && !token.equals("")) {
                            builder1.addHeader("token", token);
                        }
                        Request request = builder1.build();
                        KLog.i("User-Agent==%s", UserAgent);
                        KLog.e(String.valueOf(request));
                        return chain.proceed(request);
                    }
                })
                .addInterceptor(logging);
        // These 30-second timeouts are written out directly instead of using `DEFAULT_TIMEOUT`,
        // which is what sets this client apart from the one `getRetrofit` builds.
        OkHttpClient okHttpClient = builder
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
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
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("https://" + MyApp.getRoute() + "/")//自己的baseUrl在这儿配置就行了
                .build();
        return retrofit;
    }

    /**
     * Builds the client used by every family except `LongTimeApi`. Each call returns a new OkHttp
     * client and a new cookie jar instance. Its timeouts follow `DEFAULT_TIMEOUT`.
     */
    private Retrofit getRetrofit() {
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
        HttpLogInterceptor headerLogging = new HttpLogInterceptor.Builder()//构建出拦截器
                .loggable(false)  //改为true时为开发模式
                .setLevel(Level.HEADERS)
                .log(Platform.INFO)// 请使用log级别为Platform.INFO ,
                .request("Request")
                .build();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new PersistentCookieJar(new SharedPrefsCookiePersistor(mContext)))
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request originalRequest = chain.request();
                        String timestamp = String.valueOf(System.currentTimeMillis());
                        // Same per-request token lookup as the long-time client. A token stored
                        // after this client was built is still sent on the next call.
                        String token = SPUtils.getInstance().getString("spToken");
                        String salt = SPUtils.getInstance().getString("salt");
                        String signature = getSignature(originalRequest, lang, timestamp, token, salt);
                        Request.Builder builder1 = originalRequest.newBuilder()
                                .addHeader("User-Agent", UserAgent)
                                .addHeader("Connection", "keep-alive")
                                //添加统一参数信息，例如当前设备的id和版本
                                .addHeader("platform", "android")//平台
                                .addHeader("lang", lang)//应用语言
                                .addHeader("region", region.getKey())
                                .addHeader("timezone", timezone)
                                .addHeader("signature", signature)
                                .addHeader("timestamp", timestamp)
                                .addHeader("version", "v2.1.41");
                        // The token header is added only when a token is stored. The other headers
                        // are added on every request.
                        if (token !=null && !token.equals("")) {
                            builder1.addHeader("token", token);
                        }
                        Request request = builder1.build();
                        KLog.i("User-Agent==%s", UserAgent);
                        KLog.e(String.valueOf(request));
                        return chain.proceed(request);
                    }
                })
                .addInterceptor(logging);
        // With retry turned off, a connection failure surfaces to the caller at once. It is not
        // retried on another route by OkHttp.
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
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("https://" + MyApp.getRoute() + "/")//自己的baseUrl在这儿配置就行了
                .build();
        return retrofit;
    }



    /**
     * Builds the input as path, token, language and timestamp, joined by the four literal
     * characters backslash, r, backslash, n. It hashes that input with `Md5Util.parseStrToMd5L32`
     * and appends "." and a random number. For example, path "/b", token "t1", lang "en" and
     * timestamp "99" give the input "/b\r\nt1\r\nen\r\n99". The `salt` argument is accepted but
     * takes no part in the result.
     */
    private String getSignature(Request originalRequest,String lang,String timestamp,String token,String salt) {
        StringBuilder strBuf = new StringBuilder();
        strBuf.append(originalRequest.url().encodedPath());
        strBuf.append("\\r\\n");
        strBuf.append(token);
        strBuf.append("\\r\\n");
        strBuf.append(lang);
        strBuf.append("\\r\\n");
        strBuf.append(timestamp);
        String md5Hex= Md5Util.parseStrToMd5L32(strBuf.toString());
        // The suffix comes from a new `Random` on each call, so two signatures for the same
        // request and timestamp still differ after the dot.
        return md5Hex+"."+ Math.abs(new Random().nextInt());
    }




    /**
     * 改变 baseUrl
     */
    public static void updateUrl() {
        // Clearing the fields only makes the next `create` rebuild. A proxy obtained earlier keeps
        // its old client, so callers that hold proxies need to call `create` again after a route
        // change.
        if (batteryRetrofit != null) {
            batteryRetrofit = null;
        }
        if (chargerRetrofit != null) {
            chargerRetrofit = null;
        }
        if (deviceRetrofit != null) {
            deviceRetrofit = null;
        }
        if (plantRetrofit != null) {
            plantRetrofit = null;
        }
        if (serviceRetrofit != null) {
            serviceRetrofit = null;
        }
        if (userServiceRetrofit != null) {
            userServiceRetrofit = null;
        }
        if (longTimeRetrofit != null) {
            longTimeRetrofit = null;
        }
        if (heatPumpRetrofit != null) {
            heatPumpRetrofit = null;
        }
        if (usRetrofit != null) {
            usRetrofit = null;
        }
    }


    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        if (service == null) {
            throw new RuntimeException("Api service is null!");
        }
        // Each test is a substring check on the fully qualified name, tried in the order shown.
        // The first family name found in the name decides which cached client and which interface
        // are used, whatever class was passed in.
        String serviceName = service.getName();
        if (serviceName.contains("BatteryApi")) {
            // Double-checked creation: the outer null test skips the lock once the client exists.
            // The inner test stops two threads that both saw null from each building a client.
            if (batteryRetrofit == null) {
                synchronized (HttpRetrofitClientToken.class) {
                    if (batteryRetrofit == null) {
                        batteryRetrofit = getRetrofit();
                    }
                }
            }
            // Each branch casts a proxy of the matched interface to `T` without a check. It is
            // built from the interface constant in that branch, not from `service`.
            return (T) batteryRetrofit.create(BatteryApi.class);
        } else if (serviceName.contains("ChargerApi")) {
            if (chargerRetrofit == null) {
                synchronized (HttpRetrofitClientToken.class) {
                    if (chargerRetrofit == null) {
                        chargerRetrofit = getRetrofit();
                    }
                }
            }
            return (T) chargerRetrofit.create(ChargerApi.class);
        } else if (serviceName.contains("DeviceApi")) {
            if (deviceRetrofit == null) {
                synchronized (HttpRetrofitClientToken.class) {
                    if (deviceRetrofit == null) {
                        deviceRetrofit = getRetrofit();
                    }
                }
            }
            return (T) deviceRetrofit.create(DeviceApi.class);
        } else if (serviceName.contains("PlantApi")) {
            if (plantRetrofit == null) {
                synchronized (HttpRetrofitClientToken.class) {
                    if (plantRetrofit == null) {
                        plantRetrofit = getRetrofit();
                    }
                }
            }
            return (T) plantRetrofit.create(PlantApi.class);
        } else if (serviceName.contains("ServiceApi")) {
            if (serviceRetrofit == null) {
                synchronized (HttpRetrofitClientToken.class) {
                    if (serviceRetrofit == null) {
                        serviceRetrofit = getRetrofit();
                    }
                }
            }
            return (T) serviceRetrofit.create(ServiceApi.class);
        }  else if (serviceName.contains("UserService")) {
            if (userServiceRetrofit == null) {
                synchronized (HttpRetrofitClientToken.class) {
                    if (userServiceRetrofit == null) {
                        userServiceRetrofit = getRetrofit();
                    }
                }
            }
            return (T) userServiceRetrofit.create(UserService.class);
        } else if (serviceName.contains("LongTimeApi")) {
            if (longTimeRetrofit == null) {
                synchronized (HttpRetrofitClientToken.class) {
                    if (longTimeRetrofit == null) {
                        // Only this branch uses the 30-second long-time client. The other families
                        // all go through `getRetrofit` and `DEFAULT_TIMEOUT`.
                        longTimeRetrofit = getLongTimeRetrofit();
                    }
                }
            }
            return (T) longTimeRetrofit.create(LongTimeApi.class);
        } else if (serviceName.contains("HeatPumpApi")) {
            if (heatPumpRetrofit == null) {
                synchronized (HttpRetrofitClientToken.class) {
                    if (heatPumpRetrofit == null) {
                        heatPumpRetrofit = getRetrofit();
                    }
                }
            }
            return (T) heatPumpRetrofit.create(HeatPumpApi.class);
        }
        else if (serviceName.contains("USApi")) {
            if (usRetrofit == null) {
                synchronized (HttpRetrofitClientToken.class) {
                    if (usRetrofit == null) {
                        usRetrofit = getRetrofit();
                    }
                }
            }
            return (T) usRetrofit.create(USApi.class);
        }
        else  {
            // An interface that matches no family name gets a new Retrofit on every call. That
            // client is never cached, so `updateUrl` has nothing to clear for it.
            return getRetrofit().create(service);
        }
    }

    /**
     * Nothing is built eagerly here. Every client is created on demand by `create`, unlike the
     * no-token client, which builds its shared instance in its constructor.
     */
    private HttpRetrofitClientToken() {

    }

    /**
     * The holder class is initialised on the first `getInstance` call, and class initialisation
     * creates the single instance exactly once.
     */
    private static class SingletonHolder {
        private static HttpRetrofitClientToken INSTANCE = new HttpRetrofitClientToken();
    }
}
