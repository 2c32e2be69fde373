// Stand-in for Google Play services Tasks: com.google.android.gms.tasks.Tasks, which makes tasks that
// are already complete. As in the library, a listener added to a task is called on the main thread:
// every listener gets its own post to the main looper, in the order they were added.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public final class Tasks {

    private Tasks() {
    }

    // The result itself is not kept: nothing reads it back from the task.
    public static <TResult> Task<TResult> forResult(TResult result) {
        return new CompletedTask<>(null);
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        return new CompletedTask<>(e);
    }

    private static final class CompletedTask<TResult> extends Task<TResult> {

        private final Exception exception;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        CompletedTask(Exception exception) {
            this.exception = exception;
        }

        @Override
        public boolean isSuccessful() {
            return exception == null;
        }

        @Override
        public Task<TResult> addOnCompleteListener(final OnCompleteListener<TResult> listener) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(CompletedTask.this);
                }
            });
            return this;
        }

        @Override
        public Task<TResult> addOnFailureListener(final OnFailureListener listener) {
            if (exception != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure(exception);
                    }
                });
            }
            return this;
        }
    }
}
