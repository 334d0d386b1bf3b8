// Stand-in for the tasks' Task: completes once, with a result or an exception; its completion
// listeners (b) hear it on the main looper.
package c.d.b.b.k;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class h<T> {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<c_2<T>> listeners = new ArrayList<>();
    private boolean complete;
    private Exception exception;

    /** The app reads only whether the task succeeded, so the result itself is not kept. */
    public synchronized void setResult(T result) {
        finish();
    }

    public synchronized void setException(Exception exception) {
        this.exception = exception;
        finish();
    }

    private void finish() {
        complete = true;
        for (c_2<T> listener : listeners) {
            main.post(() -> listener.a(this));
        }
        listeners.clear();
    }

    /** Whether the task completed without an exception. */
    public synchronized boolean m() {
        return complete && exception == null;
    }

    public synchronized h<T> b(Activity activity, c_2<T> listener) {
        if (complete) {
            main.post(() -> listener.a(this));
        } else {
            listeners.add(listener);
        }
        return this;
    }
}
