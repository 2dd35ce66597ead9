package com.cytelix.icansave

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric

/**
 * The app has no Application class of its own. Under Robolectric this one does what Android does
 * with the manifest's providers, which Robolectric does not start: androidx.startup's WorkManager
 * initializer and Picasso's provider. Each test has a new application, as a new process would, so
 * WorkManager's singleton starts anew.
 */
class HostApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        // Android names the default process after the package; Robolectric leaves it null, so
        // WorkManager took this for a secondary process and ran no work.
        WorkManager.initialize(this, Configuration.Builder().setDefaultProcessName(packageName).build())
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }
}
