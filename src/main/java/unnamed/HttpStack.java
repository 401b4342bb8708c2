/*
 * Contract for running a Volley request with additional headers and returning an Apache
 * HttpResponse, signalling failures as IOException or AuthFailureError.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;

import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpResponse;

@Deprecated
public interface HttpStack {
    HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError;
}
