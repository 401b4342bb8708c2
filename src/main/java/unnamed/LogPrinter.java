/*
 * Builds one log entry per HTTP request or response from what HttpLogInterceptor passes in,
 * collecting the whole entry in a StringBuilder and emitting it with a single print call. Requests
 * are read straight from the okhttp Request. Responses arrive already split into code, timing,
 * header text, body text and path segments. requestHead and responseHead build the first line and
 * optional headers shared by the text and raw variants, which then differ only in the body they
 * append.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.util.List;

import me.goldze.mvvmhabit.http.interceptor.logging.Level;

import okhttp3.Request;
import okio.Buffer;

/**
 * Prints what HttpLogInterceptor saw: the request or response line, then the headers unless the
 * level is BASIC, then a text body when the level is BODY. Lines go to the builder's LogSink, or
 * to the Android log at the builder's log depth (4 is INFO).
 */
class LogPrinter {

    static void printTextRequest(HttpLogInterceptor.Builder builder, Request request) {
        StringBuilder text = requestHead(builder, request);
        // The null check comes first, so a request without a body gets no body section even at
        // BODY level, and bodyOf never sees a null body.
        if (builder.getLevel() == Level.BODY && request.body() != null) {
            text.append('\n').append(formatBody(bodyOf(request)));
        }
        print(builder, true, text.toString());
    }

    static void printRawRequest(HttpLogInterceptor.Builder builder, Request request) {
        StringBuilder text = requestHead(builder, request);
        // At BODY level this writes a fixed placeholder instead of calling bodyOf, so the request
        // body is not read here.
        if (builder.getLevel() == Level.BODY && request.body() != null) {
            text.append("\n(binary body omitted)");
        }
        print(builder, true, text.toString());
    }

    static void printTextResponse(HttpLogInterceptor.Builder builder, long tookMs, boolean isSuccessful, int code,
                                  String headers, String body, List<String> segments) {
        StringBuilder text = responseHead(builder, tookMs, isSuccessful, code, headers, segments);
        if (builder.getLevel() == Level.BODY) {
            // The body string was already read by the caller and is appended as is, without
            // formatBody.
            text.append('\n').append(body);
        }
        print(builder, false, text.toString());
    }

    static void printRawResponse(HttpLogInterceptor.Builder builder, long tookMs, boolean isSuccessful, int code,
                                 String headers, List<String> segments) {
        // There is no body parameter, so even at BODY level only the head is printed.
        print(builder, false, responseHead(builder, tookMs, isSuccessful, code, headers, segments).toString());
    }

    /**
     * Puts each top-level member of a JSON object on its own line; other text stays as it is.
     */
    static String formatBody(String body) {
        // Only the trimmed text is checked and parsed. When it does not start with a brace or
        // fails to parse, the original untrimmed body comes back. For example, "  [1,2]" is
        // returned unchanged, while {"a":1} becomes three lines with "a": 1 indented by two
        // spaces.
        String trimmed = body.trim();
        if (!trimmed.startsWith("{")) {
            return body;
        }
        try {
            // The indent is two spaces per nesting level, so nested objects are expanded as well.
            return new org.json.JSONObject(trimmed).toString(2);
        } catch (org.json.JSONException e) {
            return body;
        }
    }

    private static StringBuilder requestHead(HttpLogInterceptor.Builder builder, Request request) {
        // The first line is the method, one space, then the full URL, for example GET followed by
        // the request URL.
        StringBuilder text = new StringBuilder(request.method()).append(' ').append(request.url());
        if (builder.getLevel() != Level.BASIC) {
            text.append('\n').append(request.headers());
        }
        return text;
    }

    private static StringBuilder responseHead(HttpLogInterceptor.Builder builder, long tookMs, boolean isSuccessful,
                                              int code, String headers, List<String> segments) {
        // For example, segments [api, v1, login], code 200, success and 35 ms give "/api/v1/login
        // - 200 ok in 35 ms". An empty list gives "/ - 200 ok in 35 ms".
        StringBuilder text = new StringBuilder("/").append(String.join("/", segments))
                .append(" - ").append(code).append(isSuccessful ? " ok" : " failed")
                .append(" in ").append(tookMs).append(" ms");
        if (builder.getLevel() != Level.BASIC) {
            text.append('\n').append(headers);
        }
        return text;
    }

    private static String bodyOf(Request request) {
        // try-with-resources closes the Buffer. writeTo copies the whole body into it, and
        // readUtf8 decodes it all at once.
        try (Buffer buffer = new Buffer()) {
            request.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            // A read failure becomes text in the entry instead of an exception, so one unreadable
            // body does not stop the rest of the log line.
            return "(body unreadable: " + e.getMessage() + ")";
        }
    }

    private static void print(HttpLogInterceptor.Builder builder, boolean isRequest, String text) {
        // getTag takes the direction, so requests and responses can carry different tags.
        String tag = builder.getTag(isRequest);
        if (builder.getLogger() != null) {
            // The sink gets the same depth that Log.println would, so its level argument uses
            // Android log priority values.
            builder.getLogger().log(builder.getLogDepth(), tag, text);
        } else {
            Log.println(builder.getLogDepth(), tag, text);
        }
    }
}
