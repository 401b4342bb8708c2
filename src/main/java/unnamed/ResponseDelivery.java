package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Interface responsible for delivering parsed responses.
 */
public interface ResponseDelivery {
    /**
     * Delivers a response for the given request.
     */
    void postResponse(Request<?> request, Response<?> response);

    /**
     * Delivers a response for the given request, together with a Runnable.
     */
    void postResponse(Request<?> request, Response<?> response, Runnable runnable);



    /**
     * Posts an error for the given request.
     */
    void postError(Request<?> request, VolleyError error);
}
