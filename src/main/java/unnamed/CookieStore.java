/*
 * Contract for storing OkHttp cookies per HttpUrl, with save, lookup and removal for one cookie,
 * one URL or all entries.
 */
package unnamed;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {
	void saveCookie(HttpUrl url, List<Cookie> cookies);

	void saveCookie(HttpUrl url, Cookie cookie);

	List<Cookie> loadCookie(HttpUrl url);

	List<Cookie> getCookie(HttpUrl url);

	List<Cookie> getAllCookie();

	boolean removeCookie(HttpUrl url, Cookie cookie);

	boolean removeCookie(HttpUrl url);

	boolean removeAllCookie();
}
