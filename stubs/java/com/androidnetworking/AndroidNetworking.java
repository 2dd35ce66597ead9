// Stand-in for Fast Android Networking's AndroidNetworking (com.amitshekhar.android:
// android-networking), written from the app's callers. Requests run on OkHttp 3.
package com.androidnetworking;

import android.content.Context;
import okhttp3.OkHttpClient;

/** Entry point: starts request builders; all requests share one OkHttp client. */
public final class AndroidNetworking {

    private static OkHttpClient client;

    private AndroidNetworking() {
    }

    /**
     * Prepares the shared client. Requests made before this (e.g. from a worker in a fresh
     * process) work as well: the client is created on first use.
     */
    public static void initialize(Context context) {
        client();
    }

    static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }

    /** A POST whose body is the form fields, or the JSON object when one is given. */
    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url, "POST");
    }

    /** A PUT whose body is the form fields, or the JSON object when one is given. */
    public static ANRequest.PostRequestBuilder put(String url) {
        return new ANRequest.PostRequestBuilder(url, "PUT");
    }

    /** A multipart/form-data POST of files and fields. */
    public static ANRequest.MultiPartBuilder upload(String url) {
        return new ANRequest.MultiPartBuilder(url);
    }
}
