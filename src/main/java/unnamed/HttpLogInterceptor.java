package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.http.interceptor.logging.Level;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Adds the builder's headers to every request. When logging is on, it prints the request and the
 * response through LogPrinter.
 */
public class HttpLogInterceptor implements Interceptor {
    private boolean loggable;
    private Builder builder;

    private HttpLogInterceptor(Builder builder) {
        this.builder = builder;
        // loggable is copied here, but the builder itself is kept. Later builder changes to
        // headers, level or tags still take effect, while later loggable changes do not.
        this.loggable = builder.loggable;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        /**
         * Request请求
         */
        Request request = chain.request();

        /**
         * Add all of the builder's headers to the request
         */
        if (builder.getHeaders().size() > 0) {
            // Builder headers are set first, then each request header name is added again with its
            // last value. Example: builder "A: 1" and request "A: 2" yield both "A: 1" and "A: 2".
            Headers requestHeaders = request.headers();
            Iterator<String> iterator = requestHeaders.names().iterator();

            Request.Builder mRequestBuilder = request.newBuilder();
            mRequestBuilder.headers(builder.getHeaders());
            while (iterator.hasNext()) {
                String name = iterator.next();
                mRequestBuilder.addHeader(name, requestHeaders.get(name));
            }

            request = mRequestBuilder.build();
        }

        /**
         * Request Case Of No Logging
         */
        if (!loggable || builder.getLevel() == Level.NONE) {
            // Headers are merged even when logging is off. Only the printing is skipped.
            return chain.proceed(request);
        }

        /**
         * Request Case Of Logging
         */
        RequestBody requestBody = request.body();
        MediaType requestMediaType = null;

        if (requestBody != null) {
            requestMediaType = request.body().contentType();
        }

        // Text-like subtypes (json, xml, plain, html) are printed with their body. Anything else,
        // or a request with no body, goes to the raw printer.
        String subType = requestMediaType != null ? requestMediaType.subtype() : null;
        if (subType != null && (subType.contains("json") || subType.contains("xml") || subType.contains("plain") || subType.contains("html"))) {
            LogPrinter.printTextRequest(builder, request);
        } else {
            LogPrinter.printRawRequest(builder, request);
        }

        long startNs = System.nanoTime();
        Response response = chain.proceed(request);
        List<String> segmentList = request.url().encodedPathSegments();
        // The timing covers only chain.proceed, not the request logging above it.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        String header = response.headers().toString();
        int statusCode = response.code();
        boolean isSuccessful = response.isSuccessful();

        /**
         * Response Case Of Logging
         */
        ResponseBody responseBody = response.body();
        MediaType responseMediaType = responseBody.contentType();
        String responseSubType = responseMediaType != null ? responseMediaType.subtype() : null;

        if (responseSubType != null && (responseSubType.contains("json") || responseSubType.contains("xml") || responseSubType.contains("plain") || responseSubType.contains("html"))) {
            // Reads the whole body into memory before logging it.
            String bodyString = responseBody.string();
            String jsonString = LogPrinter.formatBody(bodyString);
            LogPrinter.printTextResponse(builder, tookMs, isSuccessful, statusCode, header, jsonString, segmentList);

            //Why assign again ? Because once we call ResponseBody.string() ,it will be closed
            responseBody = ResponseBody.create(responseMediaType, bodyString);

            // The response is rebuilt with the fresh body. Returning the original would hand
            // callers a body that has already been consumed.
            return response.newBuilder().body(responseBody).build();
        }

        // A non-text response is returned untouched, with its body unread.
        LogPrinter.printRawResponse(builder, tookMs, isSuccessful, statusCode, header, segmentList);
        return response;
    }

    public static class Builder {
        /**
         * This field is static, so tag() changes the default tag for every Builder and interceptor
         * in the process.
         */
        private static String defaultTag = "LoggingI";
        private boolean loggable;
        private String requestTag;
        private String responseTag;
        private LogSink logger;
        /**
         * Defaults are depth 4 and level BASIC. loggable starts false, so nothing prints until
         * loggable(true) is called.
         */
        private int logDepth = 4;
        private Level level = Level.BASIC;
        private Headers.Builder headers = new Headers.Builder();

        /**
         * Add header to builder
         *
         * @param key   key
         * @param value value
         * @return builder
         */
        public Builder addHeader(String key, String value) {
            // set replaces any earlier value for the same key rather than adding a second one.
            headers.set(key, value);
            return this;
        }

        /**
         * Get the headers
         *
         * @return headers
         */
        Headers getHeaders() {
            // Builds a new Headers on every call. intercept calls it up to twice per request.
            return headers.build();
        }

        /**
         * Create a {@link HttpLogInterceptor} using the settings in
         * this {@link Builder}
         *
         * @return {@link HttpLogInterceptor}
         */
        public HttpLogInterceptor build() {
            return new HttpLogInterceptor(this);
        }

        /**
         * get logger level
         *
         * @return logger level
         */
        Level getLevel() {
            return level;
        }

        /**
         * Get logger
         *
         * @return logger
         */
        LogSink getLogger() {
            return logger;
        }

        /**
         * get tag name
         *
         * @param isRequest is request ?
         * @return is request : return isEmpty(requestTag) ? defaultTag : requestTag;
         * is response :return isEmpth(responseTag) ? defaultTag : responseTag;
         */
        String getTag(boolean isRequest) {
            if (isRequest) {
                return TextUtils.isEmpty(requestTag) ? defaultTag : requestTag;
            }
            return TextUtils.isEmpty(responseTag) ? defaultTag : responseTag;
        }

        /**
         * Get the value set by {@link #log(int)}
         *
         * @return default 4
         */
        int getLogDepth() {
            return this.logDepth;
        }

        /**
         * Set the log value, default 4
         *
         * @param depth log value
         * @return {@link HttpLogInterceptor.Builder}
         */
        public Builder log(int depth) {
            this.logDepth = depth;
            return this;
        }

        /**
         * Enable to print logs
         *
         * @param loggable If true, logs will be printed.
         * @return {@link HttpLogInterceptor.Builder}
         */
        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        /**
         * Set the {@link LogSink} for log message
         *
         * @param logger The {@link LogSink} for log message
         * @return {@link HttpLogInterceptor.Builder}
         */
        public Builder logger(LogSink logger) {
            this.logger = logger;
            return this;
        }

        /**
         * Set the tag for {@link Request}
         *
         * @param tag The tag for {@link Request}
         * @return {@link HttpLogInterceptor.Builder}
         */
        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        /**
         * Set the tag for {@link Response}
         *
         * @param tag The tag for {@link Response}
         * @return {@link HttpLogInterceptor.Builder}
         */
        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        /**
         * Set the {@link Level} for log message
         *
         * @param level The {@link Level} for message printing
         * @return {@link HttpLogInterceptor.Builder}
         */
        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /**
         * Set the tag
         *
         * @param tag The default tag for message printing
         * @return {@link HttpLogInterceptor.Builder}
         */
        public Builder tag(String tag) {
            // Writes the static default, not a per-builder value.
            defaultTag = tag;
            return this;
        }
    }
}
