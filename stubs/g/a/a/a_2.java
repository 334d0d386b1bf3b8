// Stand-in for the image picker's callbacks: a picked picture (b) or a cancelled pick (a).
package g.a.a;

import java.io.File;

public interface a_2 {

    void a(b_2 source, int type);

    void b(File imageFile, b_2 source, int type);
}
