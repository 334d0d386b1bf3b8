// Stand-in for the mobile ads' native-ad loaded listener, as the app uses it: a type with no
// method of its own.
package c.d.b.b.a.a0.b_2;

public interface c_2 {
}
