// Stand-in for the colour picker library's colour-change listener.
package c.c.a;

public interface e_2 {
    void a(int color);
}
