/*
 * Reactive error consumer that prints the stack trace of each throwable it receives; a null value
 * fails the not-null check first.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer implements Consumer {
    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "obj");
        th.printStackTrace();
    }
}
