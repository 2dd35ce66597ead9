// Stand-in for javiersantos AppUpdater's AppUpdater, written from the app's callers.
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.util.Log;
import com.github.javiersantos.appupdater.enums.UpdateFrom;

/**
 * An update check against an app store. This build has no store to ask, so {@link #start()}
 * finds no update and shows nothing; it only logs that the check was skipped.
 */
public class AppUpdater {

    private static final String TAG = "AppUpdater";

    private final Context context;
    private UpdateFrom updateFrom = UpdateFrom.GOOGLE_PLAY;
    private String buttonDoNotShowAgain;

    public AppUpdater(Context context) {
        this.context = context;
    }

    /** The label of the dialog's "don't show again" button (there is no dialog to show it in). */
    public AppUpdater setButtonDoNotShowAgain(String text) {
        this.buttonDoNotShowAgain = text;
        return this;
    }

    public AppUpdater setUpdateFrom(UpdateFrom updateFrom) {
        this.updateFrom = updateFrom;
        return this;
    }

    /** Runs the check: no store can be asked, so there is no update and nothing is shown. */
    public void start() {
        Log.d(TAG, "No " + updateFrom + " store to ask for " + context.getPackageName()
                + ": no update found.");
    }
}
