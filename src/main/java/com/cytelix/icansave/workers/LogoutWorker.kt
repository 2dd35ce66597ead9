/*
 * Defines a worker that does no work and always reports success whenever WorkManager runs it.
 */
package com.cytelix.icansave.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class LogoutWorker(context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {
    override fun doWork(): Result {
        return Result.success()
    }
}
