/*
 * Text view that can draw an outline around its glyphs. init reads a stroke width, colour, miter
 * and join style from XML attributes and passes them to setStroke, which only stores them in
 * fields. onDraw first lets the superclass paint the filled text. When a stroke colour is stored,
 * it then switches the shared TextPaint to stroke style and the text colour to the stroke colour,
 * draws the text a second time, and restores fill style and the colour read before drawing.
 */
package mod.grave.stone;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CoustomTextViewPoopfragg extends AppCompatTextView {

    /**
     * Outline width in pixels, applied to the paint only during the stroke pass; it stays 0 until
     * setStroke is called.
     */
    private float strokeWidth;
    /**
     * Null means no outline. onDraw draws the stroke pass only when a colour has been set here or
     * through setStroke.
     */
    private Integer strokeColor;
    private Paint.Join strokeJoin;
    private float strokeMiter;

    public CoustomTextViewPoopfragg(Context context) {
        super(context);
        init(null);
    }

    public CoustomTextViewPoopfragg(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CoustomTextViewPoopfragg(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CoustomTextView);
            // The stroke is only configured when a stroke colour is given
            if (typedArray.hasValue(R.styleable.CoustomTextView_stroke_color)) {
                // A missing width defaults to 1 pixel and a missing miter to 10.
                // getDimensionPixelSize yields whole pixels, so a width of 1.5dp on a 2x-density
                // screen becomes 3.
                final float strokeWidth = typedArray.getDimensionPixelSize(R.styleable.CoustomTextView_stroke_width, 1);
                final int strokeColor = typedArray.getColor(R.styleable.CoustomTextView_stroke_color, Color.BLACK);
                final float strokeMiter = typedArray.getDimensionPixelSize(R.styleable.CoustomTextView_stroke_miter, 10);

                Paint.Join strokeJoin = null;
                // Attribute values 0, 1 and 2 map to miter, bevel and round. An absent style reads
                // as 0 and gives miter, and any other value leaves the join null.
                switch (typedArray.getInt(R.styleable.CoustomTextView_stroke_join_style, 0)) {
                    case 0:
                        strokeJoin = Paint.Join.MITER;
                        break;
                    case 1:
                        strokeJoin = Paint.Join.BEVEL;
                        break;
                    case 2:
                        strokeJoin = Paint.Join.ROUND;
                        break;
                }

                setStroke(strokeWidth, strokeColor, strokeJoin, strokeMiter);
            }
        }
    }

    /**
     * Only stores the values, and the next onDraw uses them. Setting a colour here turns the
     * outline pass on for the life of the view, because nothing in the class sets strokeColor back
     * to null.
     */
    public void setStroke(float width, int color, Paint.Join join, float miter) {
        strokeWidth = width;
        strokeColor = color;
        strokeJoin = join;
        strokeMiter = miter;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Read before the stroke pass changes the text colour, so the fill colour can be put back
        // afterwards.
        final int  curColor = getCurrentTextColor();
        if (strokeColor != null) {
            // Draw the outline over the filled text, then restore fill style and colour
            TextPaint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(strokeJoin);
            paint.setStrokeMiter(strokeMiter);
            setTextColor(strokeColor);
            paint.setStrokeWidth(strokeWidth);
            super.onDraw(canvas);
            paint.setStyle(Paint.Style.FILL);
            setTextColor(curColor);
        }
    }
}
