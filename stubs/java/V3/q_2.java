// Stand-in for the Play services Task (obfuscated V3.q_2), under all the names its callers use: completes once
// with a result or an exception; listeners and continuations run on the executor given (main thread by default).
package V3;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Completing a second time throws IllegalStateException. Listeners added before completion are
 * released on the completing call, each through its own executor, and listeners added afterwards
 * are dispatched at once. Activity arguments are ignored, so those listeners are not removed when
 * the activity stops, unlike Play services. Listeners and continuations are matched by type. A
 * complete listener of an unknown type is treated as a success listener. A failure listener that
 * is not a tasks.FailureCallback is never called. An unrecognised continuation fails the next task
 * with IllegalArgumentException. getResult wraps a failure in a plain RuntimeException. A chained
 * task completes on whichever thread finishes the returned task.
 */
public class q_2 extends tasks.PendingTask implements task.PendingTask, tasks.Result, tasks.AdLoadResult,
        tasks.AsyncResult, tasks.ResultValue, tasks.Task {
    public static final Executor MAIN = r -> new Handler(Looper.getMainLooper()).post(r);
    public static final Executor IMMEDIATE = Runnable::run;

    private boolean complete;
    private Object result;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    public static q_2 forResult(Object value) {
        q_2 t = new q_2();
        t.setResult(value);
        return t;
    }

    public static q_2 forException(Exception e) {
        q_2 t = new q_2();
        t.setException(e);
        return t;
    }

    public void setResult(Object value) {
        finish(value, null);
    }

    public void setException(Exception e) {
        finish(null, e);
    }

    private void finish(Object value, Exception e) {
        List<Runnable> run;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = e;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
    }

    private q_2 whenDone(Executor executor, Runnable action) {
        Runnable r = () -> executor.execute(action);
        synchronized (this) {
            if (!complete) {
                waiting.add(r);
                return this;
            }
        }
        r.run();
        return this;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && exception == null && !canceled;
    }

    @Override
    public boolean isSuccess() {
        return isSuccessful();
    }

    @Override
    public boolean succeeded() {
        return isSuccessful();
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    @Override
    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    @Override
    public Object getValue() {
        return getResult();
    }

    // getResult(Class): throws the task's exception when it is of that type
    public <X extends Throwable> Object l(Class<X> type) throws X {
        Exception e = getException();
        if (e != null && type.isInstance(e)) {
            throw type.cast(e);
        }
        return getResult();
    }

    // Complete listeners, under every name the callers use.
    @Override
    public q_2 addOnCompleteListener(Object listener) {
        return whenDone(MAIN, () -> onComplete(listener));
    }

    public q_2 addOnCompleteListener(Executor executor, Object listener) {
        return whenDone(executor, () -> onComplete(listener));
    }

    public q_2 addOnCompleteListener(Activity activity, Object listener) {
        return addOnCompleteListener(listener);
    }

    public q_2 addCompleteListener(Activity activity, Object listener) {
        return addOnCompleteListener(listener);
    }

    public q_2 b(Object listener) {
        return addOnCompleteListener(listener);
    }

    public q_2 c(Activity activity, Object listener) {
        return addOnCompleteListener(listener);
    }

    // Success listeners
    public q_2 addOnSuccessListener(Object listener) {
        return addOnSuccessListener(MAIN, listener);
    }

    public q_2 addOnSuccessListener(Executor executor, Object listener) {
        return whenDone(executor, () -> {
            if (isSuccessful()) {
                onSuccess(listener, result);
            }
        });
    }

    public q_2 f(Object listener) {
        return addOnSuccessListener(listener);
    }

    // for lambdas
    public q_2 f(f_2 listener) {
        return addOnSuccessListener(listener);
    }

    public q_2 addOnSuccessListener(f_2 listener) {
        return addOnSuccessListener((Object) listener);
    }

    public q_2 addOnCompleteListener(d_2 listener) {
        return addOnCompleteListener((Object) listener);
    }

    public q_2 b(d_2 listener) {
        return addOnCompleteListener((Object) listener);
    }

    // Failure listeners
    public q_2 addOnFailureListener(Object listener) {
        return addOnFailureListener(MAIN, listener);
    }

    @Override
    public q_2 addOnFailureListener(Executor executor, Object listener) {
        return whenDone(executor, () -> {
            if (exception != null && listener instanceof tasks.FailureCallback) {
                ((tasks.FailureCallback) listener).onException(exception);
            }
        });
    }

    // Continuations: continueWith gives the continuation's value, continueWithTask its task,
    // onSuccessTask runs only after success and passes the result on.
    public q_2 continueWith(Executor executor, Object continuation) {
        q_2 next = new q_2();
        whenDone(executor, () -> {
            try {
                next.setResult(then(continuation, this));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    @Override
    public q_2 continueWithTask(Executor executor, Object continuation) {
        q_2 next = new q_2();
        whenDone(executor, () -> {
            try {
                chain((q_2) then(continuation, this), next);
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    @Override
    public q_2 onSuccessTask(Executor executor, Object continuation) {
        q_2 next = new q_2();
        whenDone(executor, () -> {
            if (!isSuccessful()) {
                next.setException(exception != null ? exception : new java.util.concurrent.CancellationException());
                return;
            }
            try {
                chain(((SuccessContinuation) continuation).then(result), next);
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    // the same, typed for lambdas
    public q_2 continueWith(Executor executor, Continuation continuation) {
        return continueWith(executor, (Object) continuation);
    }

    public q_2 continueWithTask(Executor executor, Continuation continuation) {
        return continueWithTask(executor, (Object) continuation);
    }

    public q_2 onSuccessTask(Executor executor, SuccessContinuation continuation) {
        return onSuccessTask(executor, (Object) continuation);
    }

    private static void chain(q_2 from, q_2 to) {
        if (from == null) {
            to.setException(new NullPointerException("Continuation returned null"));
            return;
        }
        from.whenDone(IMMEDIATE, () -> {
            if (from.exception != null) {
                to.setException(from.exception);
            } else {
                to.setResult(from.result);
            }
        });
    }

    private static Object then(Object c, q_2 t) throws Exception {
        if (c instanceof Continuation) {
            return ((Continuation) c).then(t);
        }
        if (c instanceof tasks.TaskContinuation) {
            return ((tasks.TaskContinuation) c).then(t);
        }
        if (c instanceof tasks.Listener) {
            return ((tasks.Listener) c).then(t);
        }
        if (c instanceof tasks.ResultHandler) {
            return ((tasks.ResultHandler) c).processResponse(t);
        }
        throw new IllegalArgumentException("Not a continuation: " + c);
    }

    private void onComplete(Object l) {
        if (l instanceof d_2) {
            ((d_2) l).x(this);
        } else if (l instanceof supply.TaskListener) {
            ((supply.TaskListener) l).onAdStatusChanged(this);
        } else if (l instanceof tasks.TaskCompleteListener) {
            ((tasks.TaskCompleteListener) l).onComplete(this);
        } else if (l instanceof tasks.Callback) {
            ((tasks.Callback) l).onComplete(this);
        } else if (l instanceof tasks.ValueListener) {
            ((tasks.ValueListener) l).onTopicTask(this);
        } else if (l instanceof tasks.CompleteListener) {
            ((tasks.CompleteListener) l).onTopicTask(this);
        } else if (isSuccessful()) {
            onSuccess(l, result);
        }
    }

    private static void onSuccess(Object l, Object value) {
        if (l instanceof f_2) {
            ((f_2) l).n(value);
        } else if (l instanceof tasks.Sink) {
            ((tasks.Sink) l).onSaved(value);
        }
    }
}
