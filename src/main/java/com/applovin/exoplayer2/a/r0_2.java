/*
 * When a task finishes, removes that request's key from a shared pending-requests map and passes
 * the task on unchanged. invoke instead hands both captured objects to a_2.j0.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import messaging.PendingRequests;

public final class r0_2 implements p_2.a_2, Continuation {
    public final Object c;
    public final Object d;

    public r0_2(Object obj, Object obj2) {
        this.c = obj;
        this.d = obj2;
    }

    @Override
    public final Object then(Task task) {
        PendingRequests pendingRequests = (PendingRequests) this.c;
        String key = (String) this.d;
        // The lock is the map owner, so the removal cannot interleave with other code that
        // synchronizes on the same object.
        synchronized (pendingRequests) {
            pendingRequests.requests.remove(key);
        }
        // Returning the task itself means later continuations see its original result or failure.
        return task;
    }

    @Override
    public final void invoke(Object obj) {
        a_2.j0((b_2.a_2) c, (e_2) d, (b_2) obj);
    }
}
