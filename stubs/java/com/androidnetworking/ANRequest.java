// Stand-in for Fast Android Networking's ANRequest and its builders (com.amitshekhar.android:
// android-networking), written from the app's callers. Requests run on OkHttp 3.
package com.androidnetworking;

import android.os.Handler;
import android.os.Looper;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One built request. getAsString / getAsJSONObject / getAsJSONArray send it asynchronously and
 * call the listener on the main thread: onResponse for a 2xx response whose body has the asked
 * type; otherwise onError with an {@link ANError} (errorCode = HTTP status, 0 when no response
 * came; errorBody = the body).
 */
public class ANRequest {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final Request request;
    private final Exception buildError;
    private UploadProgressListener uploadProgressListener;

    ANRequest(Request request, Exception buildError) {
        this.request = request;
        this.buildError = buildError;
    }

    /** Reports the bytes of the request body written so far, on the main thread. */
    public ANRequest setUploadProgressListener(UploadProgressListener listener) {
        this.uploadProgressListener = listener;
        return this;
    }

    public void getAsString(final StringRequestListener listener) {
        execute(body -> body, listener::onResponse, listener::onError);
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        execute(JSONObject::new, listener::onResponse, listener::onError);
    }

    public void getAsJSONArray(final JSONArrayRequestListener listener) {
        execute(JSONArray::new, listener::onResponse, listener::onError);
    }

    private interface Parser<T> {
        T parse(String body) throws JSONException;
    }

    private interface Delivery<T> {
        void deliver(T value);
    }

    private <T> void execute(final Parser<T> parser, final Delivery<T> success,
                             final Delivery<ANError> failure) {
        final Handler main = new Handler(Looper.getMainLooper());
        if (buildError != null) {
            final ANError error = new ANError(buildError.getMessage(), buildError, 0, null,
                    ANError.CONNECTION_ERROR);
            main.post(() -> failure.deliver(error));
            return;
        }
        Request toSend = request;
        if (uploadProgressListener != null && request.body() != null) {
            toSend = request.newBuilder()
                    .method(request.method(),
                            new ProgressRequestBody(request.body(), uploadProgressListener, main))
                    .build();
        }
        AndroidNetworking.client().newCall(toSend).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                final ANError error = new ANError(String.valueOf(e), e, 0, null,
                        ANError.CONNECTION_ERROR);
                main.post(() -> failure.deliver(error));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                final String body;
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    final ANError error = new ANError(String.valueOf(e), e, code, null,
                            ANError.CONNECTION_ERROR);
                    main.post(() -> failure.deliver(error));
                    return;
                }
                if (!response.isSuccessful()) {
                    final ANError error = new ANError("HTTP " + code + " " + response.message(),
                            null, code, body, ANError.RESPONSE_ERROR);
                    main.post(() -> failure.deliver(error));
                    return;
                }
                final T value;
                try {
                    value = parser.parse(body);
                } catch (JSONException e) {
                    final ANError error = new ANError(e.getMessage(), e, code, body,
                            ANError.PARSE_ERROR);
                    main.post(() -> failure.deliver(error));
                    return;
                }
                main.post(() -> success.deliver(value));
            }
        });
    }

    /** Counts the bytes a request body writes and reports them on the main thread. */
    private static final class ProgressRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final UploadProgressListener listener;
        private final Handler main;

        ProgressRequestBody(RequestBody delegate, UploadProgressListener listener, Handler main) {
            this.delegate = delegate;
            this.listener = listener;
            this.main = main;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;
                private long lastPercent = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    // One report per whole percent (every write when the length is unknown).
                    long percent = total > 0 ? written * 100 / total : -1;
                    if (total <= 0 || percent != lastPercent) {
                        lastPercent = percent;
                        final long soFar = written;
                        main.post(() -> listener.onProgress(soFar, total));
                    }
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }

    /**
     * What every builder has: "{name}" path parameters (URL-encoded into the URL), query
     * parameters, headers and the no-cache flag.
     */
    public abstract static class Builder<B extends Builder<B>> {
        private final String url;
        private final Map<String, String> pathParameters = new LinkedHashMap<>();
        private final List<String[]> queryParameters = new ArrayList<>();
        private final Headers.Builder headers = new Headers.Builder();
        private boolean noCache;

        Builder(String url) {
            this.url = url;
        }

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }

        /** Replaces "{key}" in the URL with the URL-encoded value. */
        public B addPathParameter(String key, String value) {
            pathParameters.put(key, String.valueOf(value));
            return self();
        }

        /** Appends key=value to the query (just key when the value is null). */
        public B addQueryParameter(String key, String value) {
            queryParameters.add(new String[] {key, value});
            return self();
        }

        /** Adds a request header; a null value adds nothing. */
        public B addHeaders(String key, String value) {
            if (key != null && value != null) {
                headers.add(key, value);
            }
            return self();
        }

        /** Asks that no cached response be used (sent as Cache-Control: no-cache). */
        public B doNotCacheResponse() {
            noCache = true;
            return self();
        }

        /** The request body, or null for none. */
        abstract RequestBody body();

        abstract String method();

        public ANRequest build() {
            try {
                String resolved = url;
                for (Map.Entry<String, String> entry : pathParameters.entrySet()) {
                    resolved = resolved.replace("{" + entry.getKey() + "}",
                            encodePathSegment(entry.getValue()));
                }
                HttpUrl parsed = resolved == null ? null : HttpUrl.parse(resolved);
                if (parsed == null) {
                    throw new IllegalArgumentException("Invalid URL: " + resolved);
                }
                HttpUrl.Builder urlBuilder = parsed.newBuilder();
                for (String[] query : queryParameters) {
                    urlBuilder.addQueryParameter(query[0], query[1]);
                }
                Request.Builder request = new Request.Builder()
                        .url(urlBuilder.build())
                        .headers(headers.build())
                        .method(method(), body());
                if (noCache) {
                    request.cacheControl(new CacheControl.Builder().noCache().build());
                }
                return new ANRequest(request.build(), null);
            } catch (RuntimeException e) {
                // Reported to the listener as a request that got no response.
                return new ANRequest(null, e);
            }
        }

        private static String encodePathSegment(String value) {
            try {
                return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
            } catch (UnsupportedEncodingException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A GET. */
    public static class GetRequestBuilder extends Builder<GetRequestBuilder> {
        GetRequestBuilder(String url) {
            super(url);
        }

        @Override
        RequestBody body() {
            return null;
        }

        @Override
        String method() {
            return "GET";
        }
    }

    /**
     * A POST or PUT: form fields (application/x-www-form-urlencoded), or a JSON object
     * (application/json) when one is given, which then takes the place of the fields.
     */
    public static class PostRequestBuilder extends Builder<PostRequestBuilder> {
        private final String method;
        private final FormBody.Builder form = new FormBody.Builder();
        private JSONObject jsonBody;

        PostRequestBuilder(String url, String method) {
            super(url);
            this.method = method;
        }

        /** Adds a form field; a null value adds nothing. */
        public PostRequestBuilder addBodyParameter(String key, String value) {
            if (key != null && value != null) {
                form.add(key, value);
            }
            return this;
        }

        public PostRequestBuilder addJSONObjectBody(JSONObject jsonObject) {
            jsonBody = jsonObject;
            return this;
        }

        @Override
        RequestBody body() {
            if (jsonBody != null) {
                return RequestBody.create(JSON, jsonBody.toString());
            }
            return form.build();
        }

        @Override
        String method() {
            return method;
        }
    }

    /** A multipart/form-data POST of files and text fields, in the order added. */
    public static class MultiPartBuilder extends Builder<MultiPartBuilder> {
        private final MultipartBody.Builder multipart =
                new MultipartBody.Builder().setType(MultipartBody.FORM);

        MultiPartBuilder(String url) {
            super(url);
        }

        /** Adds a file part; its type is guessed from the file name. */
        public MultiPartBuilder addMultipartFile(String key, File file) {
            if (file == null) {
                throw new NullPointerException("addMultipartFile: file is null");
            }
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
            multipart.addFormDataPart(key, file.getName(), RequestBody.create(mediaType, file));
            return this;
        }

        /** Adds a text field; a null value adds nothing. */
        public MultiPartBuilder addMultipartParameter(String key, String value) {
            if (key != null && value != null) {
                multipart.addFormDataPart(key, value);
            }
            return this;
        }

        @Override
        RequestBody body() {
            return multipart.build();
        }

        @Override
        String method() {
            return "POST";
        }
    }
}
