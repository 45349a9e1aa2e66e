/*
 * Registers four Callable providers with a_2.a and keeps the results only for the first and
 * second, in FIRST and SECOND. Each provider returns a static field of its own nested holder
 * class. Java initializes a nested class on first use, so each z8 instance is built only when its
 * call() first runs. The registration order follows textual order: FIRST, then warmup, SECOND, the
 * k_2.b read, and third.
 */
package app.services;

import java.util.concurrent.Callable;

import b9.a_2;
import m8.j_2;
import app.rx.scheduler.k_2;

public final class Services {

    public static final j_2 FIRST = a_2.a(new FirstProvider());

    public static final j_2 SECOND;

    static {
        // The results of the other registrations are not kept.
        a_2.a(new WarmupProvider());
        SECOND = a_2.a(new SecondProvider());
        // The value is discarded. If b is not a compile-time constant, this read initializes k_2
        // before the third provider is registered.
        int ignored = k_2.b;
        a_2.a(new ThirdProvider());
    }

    public static final class WarmupProvider implements Callable {
        @Override
        public final Object call() throws Exception {
            return WarmupHolder.instance;
        }
    }

    public static final class FirstProvider implements Callable {
        @Override
        public final Object call() throws Exception {
            return FirstHolder.instance;
        }
    }

    public static final class ThirdProvider implements Callable {
        @Override
        public final Object call() throws Exception {
            return ThirdHolder.instance;
        }
    }

    public static final class SecondProvider implements Callable {
        @Override
        public final Object call() throws Exception {
            return SecondHolder.instance;
        }
    }

    public static final class ThirdHolder {
        public static final z8.d_2 instance = new z8.d_2();
    }

    public static final class SecondHolder {
        public static final z8.c_2 instance = new z8.c_2();
    }

    public static final class WarmupHolder {
        public static final z8.a_2 instance = new z8.a_2();
    }

    public static final class FirstHolder {
        public static final z8.j_2 instance = new z8.j_2();
    }
}
