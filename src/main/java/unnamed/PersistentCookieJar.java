/*
 * Adapts a CookieStore to OkHttp's CookieJar. Each request's cookie lookup and each response's
 * cookies go straight to the store, which the constructor requires to be non-null.
 */
package unnamed;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * cookie管理类
 * <p>
 */
public class PersistentCookieJar implements CookieJar {


    private CookieStore cookieStore;

    /**
     * 构造方法
     *
     * @param cookieStore
     */
    public PersistentCookieJar(CookieStore cookieStore) {
        if (cookieStore == null) throw new IllegalArgumentException("cookieStore can not be null!");
        this.cookieStore = cookieStore;
    }

    /**
     * 获取{@link CookieStore}对象
     * @return {@link CookieStore}对象
     */
    public CookieStore getCookieStore() {
        return cookieStore;
    }


    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl httpUrl) {
        return cookieStore.loadCookie(httpUrl);
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
        cookieStore.saveCookie(httpUrl, list);
    }
}
