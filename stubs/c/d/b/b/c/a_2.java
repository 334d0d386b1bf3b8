// Stand-in for two Google Play services helpers that share this name: the ads' log calls (T3, D3)
// and the tasks' call(executor, callable) (c), which runs the callable and completes its task.
package c.d.b.b.c;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import c.d.b.b.k.h;

public class a_2 {

    public static void T3(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void D3(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static <T> h<T> c(Executor executor, final Callable<T> callable) {
        final h<T> task = new h<>();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }
}
