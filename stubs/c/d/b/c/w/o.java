// Stand-in for Material's snackbar manager: one snackbar shows at a time (c), the next waits (d),
// and each goes away on the main looper after its duration.
package c.d.b.c.w;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class o {
    private static o instance;

    public final Object a = new Object();
    public final Handler b = new Handler(Looper.getMainLooper());
    public c_2 c;
    public c_2 d;

    public static o b() {
        if (instance == null) {
            instance = new o();
        }
        return instance;
    }

    public boolean c(b_2 callback) {
        return c != null && c.a == callback;
    }

    public boolean d(b_2 callback) {
        return d != null && d.a == callback;
    }

    /** Dismisses the record's snackbar with the given event. */
    public boolean a(c_2 record, int event) {
        b.removeCallbacksAndMessages(record);
        record.a.b(event);
        return true;
    }

    /** Schedules the record's dismissal after its duration; an indefinite one stays. */
    public void g(final c_2 record) {
        if (record.b == -2) {
            return;
        }
        long delay = record.b > 0 ? record.b : record.b == -1 ? 1500L : 2750L;
        b.postAtTime(new Runnable() {
            @Override
            public void run() {
                synchronized (a) {
                    if (c == record) {
                        a(record, 2);
                    }
                }
            }
        }, record, SystemClock.uptimeMillis() + delay);
    }

    /** Shows the waiting snackbar, if any. */
    public void h() {
        if (d != null) {
            c = d;
            d = null;
            c.a.a();
            g(c);
        }
    }

    /** Called by a snackbar once it is gone: the next one shows. */
    public void e(b_2 callback) {
        synchronized (a) {
            if (c(callback)) {
                c = null;
                h();
            }
        }
    }

    public interface b_2 {
        void a();

        void b(int event);
    }

    public static class c_2 {
        public final b_2 a;
        public int b;

        public c_2(int duration, b_2 callback) {
            b = duration;
            a = callback;
        }
    }
}
