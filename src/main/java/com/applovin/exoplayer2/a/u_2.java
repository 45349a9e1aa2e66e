/*
 * When a task completes, tells the captured service that the captured intent has been handled. The
 * task's outcome is not read, so success and failure are treated the same. invoke passes the same
 * two objects to a_2.k.
 */
package com.applovin.exoplayer2.a;

import android.content.Intent;

import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import messaging.IntentTaskService;

public final class u_2 implements p_2.a_2, OnCompleteListener {
    public final Object c;
    public final Object d;

    public u_2(Object obj, Object obj2) {
        this.c = obj;
        this.d = obj2;
    }

    @Override
    public final void onComplete(Task task) {
        IntentTaskService service = (IntentTaskService) this.c;
        Intent intent = (Intent) this.d;
        int defaultFlags = IntentTaskService.DEFAULT_FLAGS;
        service.completeIntent(intent);
    }

    @Override
    public final void invoke(Object obj) {
        a_2.k((b_2.a_2) c, (am) d, (b_2) obj);
    }
}
