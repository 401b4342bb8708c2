// Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor (library not served): the
// CookieStore behind the app's PersistentCookieJar, keeping each cookie in the application's
// SharedPreferences file "cookies" so that a session outlives the process.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Unlike this stub, the PersistentCookieJar library's SharedPrefsCookiePersistor implements
 * CookiePersistor, whose methods are loadAll, saveAll, removeAll and clear, and not this
 * CookieStore API.
 */
public class SharedPrefsCookiePersistor implements CookieStore {

    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        // Each cookie is kept as its Set-Cookie text under a host|name|domain|path key in the file
        // cookies. The library's persistor stores serialized cookies in a preferences file of its
        // own, so neither one reads what the other saved.
        prefs = context.getSharedPreferences("cookies", Context.MODE_PRIVATE);
    }

    @Override
    public void saveCookie(HttpUrl url, List<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            saveCookie(url, cookie);
        }
    }

    /**
     * A cookie already expired deletes the stored one of its name, as a server's delete does.
     */
    @Override
    public void saveCookie(HttpUrl url, Cookie cookie) {
        String key = key(url.host(), cookie);
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, cookie.toString()).apply();
        }
    }

    @Override
    public List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        for (Cookie cookie : getAllCookie()) {
            if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }

    @Override
    public List<Cookie> getCookie(HttpUrl url) {
        return read(url.host() + "|");
    }

    @Override
    public List<Cookie> getAllCookie() {
        return read("");
    }

    @Override
    public boolean removeCookie(HttpUrl url, Cookie cookie) {
        String key = key(url.host(), cookie);
        if (!prefs.contains(key)) {
            return false;
        }
        prefs.edit().remove(key).apply();
        return true;
    }

    @Override
    public boolean removeCookie(HttpUrl url) {
        SharedPreferences.Editor editor = prefs.edit();
        boolean removed = false;
        for (String key : prefs.getAll().keySet()) {
            if (key.startsWith(url.host() + "|")) {
                editor.remove(key);
                removed = true;
            }
        }
        editor.apply();
        return removed;
    }

    @Override
    public boolean removeAllCookie() {
        prefs.edit().clear().apply();
        return true;
    }

    private static String key(String host, Cookie cookie) {
        return host + "|" + cookie.name() + "|" + cookie.domain() + "|" + cookie.path();
    }

    /**
     * The stored, unexpired cookies whose key starts with the prefix; expired ones are dropped.
     */
    private List<Cookie> read(String prefix) {
        List<Cookie> cookies = new ArrayList<>();
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            String key = entry.getKey();
            if (!key.startsWith(prefix)) {
                continue;
            }
            HttpUrl origin = HttpUrl.parse("https://" + key.substring(0, key.indexOf('|')) + "/");
            Cookie cookie = origin == null ? null : Cookie.parse(origin, String.valueOf(entry.getValue()));
            if (cookie == null || cookie.expiresAt() < System.currentTimeMillis()) {
                editor.remove(key);
            } else {
                cookies.add(cookie);
            }
        }
        editor.apply();
        return cookies;
    }
}
