package abak.tr.com.boxedverticalseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the BoxedVertical bar: a vertical box filled from the bottom for value of max. */
public class BoxedVertical extends View {
    private final Paint fill = new Paint();
    private int max = 100;
    private int value;

    public BoxedVertical(Context context) {
        this(context, null);
    }

    /**
     * In this stub the attributes reach only View, so no colours or limits are read from them, and
     * touch never changes the value, unlike the library bar.
     */
    public BoxedVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        fill.setColor(Color.WHITE);
    }

    public void setMax(int max) {
        this.max = max;
        setValue(value);
    }

    /** Sets the value, kept within 0..max. */
    public void setValue(int value) {
        this.value = Math.max(0, Math.min(value, max));
        invalidate();
    }

    public int getValue() {
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0x40FFFFFF);
        float top = getHeight() * (1 - (float) value / max);
        canvas.drawRect(0, top, getWidth(), getHeight(), fill);
    }
}
