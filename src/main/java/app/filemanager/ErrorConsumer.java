/*
 * Forwards a failed task's error, as an RxJava consumer, to the progress dialog's callback through
 * onError.
 */
package app.filemanager;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer<Object> {
    public final TaskProgressDialog owner;

    public ErrorConsumer(TaskProgressDialog taskProgressDialog) {
        this.owner = taskProgressDialog;
    }

    @Override
    public final void accept(Object obj) {
        TaskProgressDialog taskProgressDialog = this.owner;
        // The cast expects a Throwable; any other object throws ClassCastException before the
        // callback is reached.
        Throwable error = (Throwable) obj;
        Intrinsics.checkNotNullParameter(taskProgressDialog, "this$0");
        FileTaskListener callback = taskProgressDialog.getCallback();
        Intrinsics.checkNotNullExpressionValue(error, "error");
        callback.onError(error);
    }
}
