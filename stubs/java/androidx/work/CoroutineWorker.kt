// Stand-in for androidx.work.CoroutineWorker: a worker with a suspend doWork, run to completion on
// WorkManager's background thread. Kotlin, since only a Kotlin class can declare the suspend doWork.
package androidx.work

import android.content.Context
import kotlinx.coroutines.runBlocking

abstract class CoroutineWorker(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {
    abstract suspend fun doWork(): Result

    override fun startWork(): Result = runBlocking { doWork() }
}
