/*
 * Static helpers that each call one Android platform constructor directly, returning a
 * delegate-last class loader, a Binder with a descriptor, or a content-URI job trigger; two
 * methods do nothing.
 */
package com.google.firebase

import android.app.job.JobInfo
import android.net.Uri
import android.os.Binder

import dalvik.system.DelegateLastClassLoader

object `Timestamp$$ExternalSyntheticApiModelOutline0` {
    @JvmStatic
    fun m() {}

    @JvmStatic
    fun `m$1`() {}

    /**
     * The returned loader resolves classes from dexPath before asking parent.
     */
    @JvmStatic
    fun m(dexPath: String?, parent: ClassLoader?): DelegateLastClassLoader {
            return DelegateLastClassLoader(dexPath, parent)
        }

    @JvmStatic
    fun m(descriptor: String?): Binder {
            return Binder(descriptor)
        }

    @JvmStatic
    fun m(uri: Uri, flags: Int): JobInfo.TriggerContentUri {
            return JobInfo.TriggerContentUri(uri, flags)
        }
}
