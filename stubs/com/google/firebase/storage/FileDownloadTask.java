// Stand-in for Firebase Storage: com.google.firebase.storage.FileDownloadTask, the task that
// StorageReference.getFile returns. The copy has already run when the task is made; its listeners
// are called on the main thread (see com.google.android.gms.tasks.Tasks).
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FileDownloadTask extends Task<FileDownloadTask.TaskSnapshot> {

    private final Task<TaskSnapshot> outcome;

    FileDownloadTask(Exception failure) {
        outcome = failure == null ? Tasks.forResult(new TaskSnapshot()) : Tasks.<TaskSnapshot>forException(failure);
    }

    @Override
    public boolean isSuccessful() {
        return outcome.isSuccessful();
    }

    @Override
    public Task<TaskSnapshot> addOnCompleteListener(OnCompleteListener<TaskSnapshot> listener) {
        outcome.addOnCompleteListener(listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnFailureListener(OnFailureListener listener) {
        outcome.addOnFailureListener(listener);
        return this;
    }

    public class TaskSnapshot {

        TaskSnapshot() {
        }
    }
}
