// Stand-in for the tasks' completion listener.
package c.d.b.b.k;

public interface c_2<T> {

    void a(h<T> task);
}
