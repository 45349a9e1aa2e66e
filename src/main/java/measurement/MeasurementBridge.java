/*
 * Implements s4_2 by forwarding every call to one n2_2 delegate. Calls that return nothing wrap
 * their arguments, together with the delegate, in a small object and hand it to delegate.b. The
 * string getters also create a new s0_2, pass it inside that object, and return what its v1
 * yields. The remaining methods call a delegate method directly and return its result.
 */
package measurement;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

import app.callbacks.a2_2;
import app.callbacks.h1_2;
import app.callbacks.i1_2;
import app.callbacks.n1_2;
import app.callbacks.n2_2;
import app.callbacks.o1_2;
import app.callbacks.p1_2;
import app.callbacks.q1_2;
import app.callbacks.s0_2;
import app.callbacks.s1_2;
import app.callbacks.t1_2;

import y1.s4_2;

public final class MeasurementBridge implements s4_2 {
    public final n2_2 delegate;

    public MeasurementBridge(n2_2 delegate2) {
        this.delegate = delegate2;
    }

    @Override
    public final void r(String str) {
        this.delegate.b(new n1_2(this.delegate, str));
    }

    @Override
    public final void zzr(String str) {
        this.delegate.b(new o1_2(this.delegate, str));
    }

    @Override
    @Nullable
    public final String zzh() {
        // Each call makes its own receiver, shares it with the q1_2 passed to b, then reads it
        // back through v1.
        s0_2 receiver = new s0_2();
        this.delegate.b(new q1_2(this.delegate, receiver));
        // zzh passes 50L to v1, where zzi, zzj and zzk pass 500L.
        return receiver.v1(50L);
    }

    @Override
    @Nullable
    public final String zzi() {
        s0_2 receiver = new s0_2();
        this.delegate.b(new t1_2(this.delegate, receiver));
        return receiver.v1(500L);
    }

    @Override
    @Nullable
    public final String zzj() {
        s0_2 receiver = new s0_2();
        this.delegate.b(new s1_2(this.delegate, receiver));
        return receiver.v1(500L);
    }

    @Override
    @Nullable
    public final String zzk() {
        s0_2 receiver = new s0_2();
        this.delegate.b(new p1_2(this.delegate, receiver));
        return receiver.v1(500L);
    }

    @Override
    public final long zzb() {
        // Unlike the methods above, zzb, b, zza and a call the delegate directly instead of going
        // through b.
        return this.delegate.d();
    }

    @Override
    public final Map b(@Nullable String str, @Nullable String str2, boolean z) {
        return this.delegate.g(str, str2, z);
    }

    @Override
    public final void d(String str, @Nullable Bundle bundle, @Nullable String str2) {
        this.delegate.b(new i1_2(this.delegate, str, str2, bundle));
    }

    @Override
    public final int zza(String str) {
        return this.delegate.c(str);
    }

    @Override
    public final void c(Bundle bundle) {
        this.delegate.b(new h1_2(this.delegate, bundle));
    }

    @Override
    public final List a(@Nullable String str, @Nullable String str2) {
        return this.delegate.f(str, str2);
    }

    @Override
    public final void e(String str, Bundle bundle, String str2) {
        n2_2 core = this.delegate;
        // Takes the same argument order as d, but goes through a2_2 with an extra true.
        core.b(new a2_2(core, str, str2, bundle, true));
    }
}
