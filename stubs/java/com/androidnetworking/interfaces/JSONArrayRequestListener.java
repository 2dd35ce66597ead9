// Stand-in for Fast Android Networking's JSONArrayRequestListener (com.amitshekhar.android:
// android-networking), written from the app's callers.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;
import org.json.JSONArray;

/** Receives a response body parsed as a JSON array, or the error, on the main thread. */
public interface JSONArrayRequestListener {
    void onResponse(JSONArray response);

    void onError(ANError anError);
}
