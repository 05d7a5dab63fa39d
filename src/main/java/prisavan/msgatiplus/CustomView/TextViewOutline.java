/*
 * Draws outlined text by running the TextView draw twice: first with a stroked paint in the
 * outline color and no shadow, then filled in the normal color with the shadow from the XML
 * attributes. Outline and shadow values are read once in the constructor. setTextColor keeps
 * originalTextColor current so that the second pass can restore it, and onMeasure measures with
 * the stroked paint.
 */
package prisavan.msgatiplus.CustomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui2.AttrIds;

public class TextViewOutline extends AppCompatTextView {

    public int originalTextColor;
    public int outlineColor;
    public int outlineSize;
    public float shadowDx;
    public float shadowDy;
    public float shadowRadius;
    public int shadowColor;
    public boolean skipInvalidate = false; // invalidate() is ignored while an outlined draw is in progress
    public final TextPaint strokePaint;

    public TextViewOutline(Context context, AttributeSet attrs) {
        super(context, attrs);

        setAttributes(attrs);

        // getPaint returns the view's own paint, so strokePaint and getPaint() are the same object
        // and a change to one shows in the other.
        strokePaint = getPaint();
    }

    private void setAttributes(AttributeSet attrs) {
        outlineSize = 0;
        outlineColor = 0;
        // Read after the super constructor has applied any XML text color.
        originalTextColor = getCurrentTextColor();

        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, AttrIds.attrsStyle);

            // outline size
            if (array.hasValue(5)) {
                // getDimension turns dp or sp into pixels; the int cast truncates the result.
                outlineSize = (int) array.getDimension(5, 0);
            }
            // outline color
            if (array.hasValue(4)) {
                outlineColor = array.getColor(4, 0);
            }

            // shadow radius, dx, dy and color
            if (array.hasValue(3) || array.hasValue(1) || array.hasValue(2) || array.hasValue(0)) {
                shadowRadius = array.getFloat(3, 0);
                shadowDx = array.getFloat(1, 0);
                shadowDy = array.getFloat(2, 0);
                shadowColor = array.getColor(0, 0);
            }

            array.recycle();
        }
    }

    @Override
    public final void invalidate() {
        // Without this check, the color and shadow setters called inside onDraw would request
        // another redraw while drawing is in progress.
        if (skipInvalidate) {
            return;
        }

        super.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (outlineSize > 0) {
            skipInvalidate = true;

            // When drawing the border, the shadow is removed and the outline color is used
            this.getPaint().setStyle(Paint.Style.STROKE);
            this.getPaint().setStrokeWidth(outlineSize);
            super.setTextColor(outlineColor);
            super.setShadowLayer(0, 0, 0, 0);

            // Saved because the overridden setTextColor on the next line overwrites
            // originalTextColor; it is put back after the outline pass.
            int textColor = originalTextColor;
            setTextColor(outlineColor);
            strokePaint.setStrokeWidth(outlineSize);
            strokePaint.setStyle(Paint.Style.STROKE);

            super.onDraw(canvas); // first call - we draw the border

            setTextColor(textColor);

            // basic reset
            strokePaint.setStrokeWidth(0);
            strokePaint.setStyle(Paint.Style.FILL);
            TextPaint paint = this.getPaint();
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);

            // now we make sure that were back to pre-onDraw call state
            super.setTextColor(originalTextColor);
            // The shadow is reset to the constructor values, so a shadow set in code is lost once
            // an outline has been drawn.
            super.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);

            skipInvalidate = false;
            super.onDraw(canvas); // second call - we draw the text with its shadow
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Leaves the paint stroked, the color set to the outline and the shadow cleared until
        // onDraw resets them.
        if (outlineSize > 0) {
            TextPaint paintOutline = this.getPaint();
            paintOutline.setStyle(Paint.Style.STROKE);
            paintOutline.setStrokeWidth(outlineSize);
            super.setTextColor(outlineColor);
            super.setShadowLayer(0, 0, 0, 0);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Neither setter invalidates or remeasures the view; the new value takes effect on the next
     * measure or draw.
     */
    public void setOutlineColor(int outlineColor) {
        this.outlineColor = outlineColor;
    }

    public void setOutlineSize(int outlineSize) {
        this.outlineSize = outlineSize;
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);

        originalTextColor = color;
    }
}
