// Stand-in for the colour picker library's picker view: a wheel of colour samples to touch.
package c.c.a;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class c_2 extends View {
    public enum b_2 { FLOWER }

    /** Told each selected colour. */
    public List<e_2> z = new ArrayList<>();
    public int selectedColor;
    private c.c.a.i.c_2 renderer;
    private int density;

    public c_2(Context context) {
        super(context);
    }

    public void setRenderer(c.c.a.i.c_2 renderer) {
        this.renderer = renderer;
    }

    public void setDensity(int density) {
        this.density = density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        renderer.b(canvas, renderer.a(getWidth(), getHeight(), density));
    }

    /** Selects the sample nearest the finger and tells the listeners. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        double best = Double.MAX_VALUE;
        for (c.c.a.i.c_2.Sample s : renderer.a(getWidth(), getHeight(), density)) {
            double d = Math.hypot(s.x - event.getX(), s.y - event.getY());
            if (d < best) {
                best = d;
                selectedColor = s.color;
            }
        }
        for (e_2 listener : z) {
            listener.a(selectedColor);
        }
        invalidate();
        return true;
    }
}
