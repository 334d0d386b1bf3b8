// Stand-in for the mobile ads' argument checks.
package c.d.b.b.a;

public class n {

    public static <T> T j(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
