// Stand-in for Fast Android Networking's StringRequestListener (com.amitshekhar.android:
// android-networking), written from the app's callers.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

/** Receives a response body as text, or the error, on the main thread. */
public interface StringRequestListener {
    void onResponse(String response);

    void onError(ANError anError);
}
