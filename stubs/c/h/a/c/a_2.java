// Stand-in for the photo filter library's thumbnail callback: told the chosen filter.
package c.h.a.c;

public interface a_2 {
    void s(c.h.a.b.a_2 filter);
}
