// Stand-in for Google Play services Tasks: com.google.android.gms.tasks.Task, the result of an
// asynchronous call (here: the stand-ins' remote-config fetch and storage download). Completed tasks
// come from Tasks.forResult / Tasks.forException.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    public abstract boolean isSuccessful();

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);
}
