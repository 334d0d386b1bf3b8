// Stand-in for the colour picker library's flower renderer: rings of colour circles.
package c.c.a.i;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public static class Sample {
        public float x, y, radius;
        public int color;
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** density rings around the centre of w by h: hue follows the angle, saturation the distance. */
    public List<Sample> a(int w, int h, int density) {
        List<Sample> samples = new ArrayList<>();
        float step = Math.min(w, h) / 2f / density;
        for (int ring = 0; ring < density; ring++) {
            int count = ring == 0 ? 1 : (int) Math.round(2 * Math.PI * ring);
            for (int k = 0; k < count; k++) {
                double angle = 2 * Math.PI * k / count;
                Sample s = new Sample();
                s.x = w / 2f + (float) Math.cos(angle) * ring * step;
                s.y = h / 2f + (float) Math.sin(angle) * ring * step;
                s.radius = step * 0.45f;
                float saturation = ring / (float) Math.max(1, density - 1);
                s.color = Color.HSVToColor(new float[]{(float) Math.toDegrees(angle), saturation, 1f});
                samples.add(s);
            }
        }
        return samples;
    }

    /** Draws the samples as filled circles. */
    public void b(Canvas canvas, List<Sample> samples) {
        for (Sample s : samples) {
            paint.setColor(s.color);
            canvas.drawCircle(s.x, s.y, s.radius, paint);
        }
    }
}
