// Stand-in for the mobile ads' load error.
package c.d.b.b.a;

public class l extends a_2 {

    public l(int code, String message) {
        super(code, message);
    }
}
