// Stand-in for Fast Android Networking's UploadProgressListener (com.amitshekhar.android:
// android-networking), written from the app's callers.
package com.androidnetworking.interfaces;

/** Told on the main thread how many bytes of a request body have been written so far. */
public interface UploadProgressListener {
    void onProgress(long bytesUploaded, long totalBytes);
}
