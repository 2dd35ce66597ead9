// Stand-in for Fast Android Networking's JSONObjectRequestListener (com.amitshekhar.android:
// android-networking), written from the app's callers.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;
import org.json.JSONObject;

/** Receives a response body parsed as a JSON object, or the error, on the main thread. */
public interface JSONObjectRequestListener {
    void onResponse(JSONObject response);

    void onError(ANError anError);
}
