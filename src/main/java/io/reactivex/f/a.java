package io.reactivex.f;

import io.reactivex.Scheduler;
import io.reactivex.c.g.j;
import io.reactivex.c.g.k;

import java.util.concurrent.Callable;

/**
 * Each scheduler field is built once, when this class loads, from a Callable whose call() reads a
 * static field of a holder class.
 */
public final class a {
    static final Scheduler a_4 = io.reactivex.e.a.d(new h());
    static final Scheduler b = io.reactivex.e.a.a(new b());
    static final Scheduler c = io.reactivex.e.a.b(new c());
    static final Scheduler d_3 = k.c();
    static final Scheduler e_3 = io.reactivex.e.a.c(new f());

    /**
     * Returns the result of io.reactivex.e.a.a applied to field c, not c itself.
     */
    public static Scheduler a() {
        return io.reactivex.e.a.a(c);
    }

    /**
     * call() reads a_2.a, so holder a_2 loads and builds its scheduler on the first call rather
     * than when this class loads.
     */
    static final class b implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return a();
        }

        public Scheduler a() throws Exception {
            return a_2.a;
        }
    }

    static final class h implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return a();
        }

        public Scheduler a() throws Exception {
            return g.a;
        }
    }

    static final class f implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return a();
        }

        public Scheduler a() throws Exception {
            return e.a;
        }
    }

    static final class c implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return a();
        }

        public Scheduler a() throws Exception {
            return d.a;
        }
    }

    // Holder classes create their scheduler on first access
    static final class e {
        static final Scheduler a = new io.reactivex.c.g.d();
    }

    static final class d {
        static final Scheduler a = new io.reactivex.c.g.c();
    }

    static final class a_2 {
        static final Scheduler a = new io.reactivex.c.g.b();
    }

    static final class g {
        static final Scheduler a = new j();
    }
}
