package io.reactivex.f;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;

/**
 * Each scheduler field is built once, when this class loads, from a Callable whose call() reads a
 * static field of a holder class.
 */
public final class a {
    static final Scheduler a_4 = RxJavaPlugins.initSingleScheduler(new h());
    static final Scheduler b = RxJavaPlugins.initComputationScheduler(new b());
    static final Scheduler c = RxJavaPlugins.initIoScheduler(new c());
    static final Scheduler d_3 = TrampolineScheduler.instance();
    static final Scheduler e_3 = RxJavaPlugins.initNewThreadScheduler(new f());

    /**
     * Returns the result of RxJavaPlugins.onIoScheduler applied to field c, not c itself.
     */
    public static Scheduler a() {
        return RxJavaPlugins.onIoScheduler(c);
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
        static final Scheduler a = new NewThreadScheduler();
    }

    static final class d {
        static final Scheduler a = new IoScheduler();
    }

    static final class a_2 {
        static final Scheduler a = new ComputationScheduler();
    }

    static final class g {
        static final Scheduler a = new SingleScheduler();
    }
}
