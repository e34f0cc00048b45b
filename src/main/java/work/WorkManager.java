/*
 * Schedules one work request by wrapping it in a single-item continuation and passing the enqueue
 * step to the background task executor. The continuation's operation is returned even when the
 * continuation reports it was already enqueued. In that case only a warning listing the work ids
 * is logged.
 */
package work;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import executor.TaskExecutor;
import impl.WorkContinuationImpl;
import impl.WorkManagerImpl;
import utils.EnqueueRunnable;

@SuppressLint("AddedAbstractMethod")
public abstract class WorkManager {
    public WorkResult enqueue(WorkRequest work) {
        List<WorkRequest> requests = Collections.singletonList(work);
        // enqueue works only when this object is a WorkManagerImpl; any other subclass fails here
        // with ClassCastException.
        WorkManagerImpl workManagerImpl = (WorkManagerImpl) this;
        if (requests.isEmpty()) {
            throw new IllegalArgumentException("enqueue needs at least one WorkRequest.");
        }
        WorkContinuationImpl continuation = new WorkContinuationImpl(workManagerImpl, requests);
        if (!continuation.enqueued) {
            // Enqueue on the background executor and hand back its operation.
            EnqueueRunnable runnable = new EnqueueRunnable(continuation);
            ((TaskExecutor) workManagerImpl.taskExecutor).execute(runnable);
            // Read as soon as execute returns, without waiting for the runnable to finish.
            continuation.operation = runnable.operation;
        } else {
            Logger.get().warning(WorkContinuationImpl.TAG,
                    String.format("Already enqueued work ids (%s)", TextUtils.join(", ", continuation.workIds)));
        }
        return continuation.operation;
    }
}
