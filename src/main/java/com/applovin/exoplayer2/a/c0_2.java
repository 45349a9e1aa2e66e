/*
 * Serves two roles, reading the same three stored objects with different types in each. As a
 * Continuation, it checks two tasks that hold e_2 containers. It starts follow-up work only when
 * the first task holds a container whose c differs from the second's. As a p_2.a_2, it forwards an
 * event time, a format and a decoder evaluation to a_2.F.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.v_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import z5.e_2;

public final class c0_2 implements p_2.a_2, Continuation {

  public final Object unusedThis;

  public final Object unusedFields;

  public final Object expirationTask;

  public c0_2(
      Object unusedThis,
      Object unusedFields,
      Object expirationTask) {
    this.unusedThis = unusedThis;
    this.unusedFields = unusedFields;
    this.expirationTask = expirationTask;
  }

  @Override
  public final Object then(Task unused) {
    y5.b_2 config = (y5.b_2) this.unusedThis;
    Task firstTask = (Task) this.unusedFields;
    Task secondTask = (Task) this.expirationTask;
    Task result;
    // A failed first task, or one with a null result, ends in FALSE with no further work. A failed
    // second task counts as having nothing to compare against.
    if (firstTask.isSuccessful() && firstTask.getResult() != null) {
      e_2 container = (e_2) firstTask.getResult();
      if (secondTask.isSuccessful()) {
        e_2 otherContainer = (e_2) secondTask.getResult();
        // Nothing to do when both containers carry the same value.
        if (otherContainer != null && container.c.equals(otherContainer.c)) {
          return Tasks.forResult(Boolean.FALSE);
        }
      }
      result = config.e.c(container).continueWith(config.c, new s0.p_2(config, 3));
    } else {
      result = Tasks.forResult(Boolean.FALSE);
    }
    return result;
  }

  @Override
  public final void invoke(Object listener) {
    a_2.F((b_2.a_2) unusedThis, (v_2) unusedFields, (com.applovin.exoplayer2.c.h_2) expirationTask, (b_2) listener);
  }
}
