// Stand-in for javiersantos AppUpdater's UpdateFrom enum, written from the app's callers.
package com.github.javiersantos.appupdater.enums;

/** Where an update check would look. */
public enum UpdateFrom {
    GOOGLE_PLAY
}
