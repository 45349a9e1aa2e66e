// Stand-in for eo.view:batterymeter's BatteryMeterView (not served here): a small view that draws a
// battery outline filled to the charge level it is given, in the colours of its batteryMeter* attributes.
package eo.view.batterymeter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.prilazo.win11xlauncher.release.R;

public class BatteryMeterView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int color;
    private final int chargingColor;
    private final int criticalColor;
    private final int unknownColor;
    private final int criticalChargeLevel;
    private Integer chargeLevel;
    private boolean charging;

    public BatteryMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        color = readColor(context, attrs, R.attr.batteryMeterColor, Color.WHITE);
        chargingColor = readColor(context, attrs, R.attr.batteryMeterChargingColor, Color.GREEN);
        criticalColor = readColor(context, attrs, R.attr.batteryMeterCriticalColor, Color.RED);
        unknownColor = readColor(context, attrs, R.attr.batteryMeterUnknownColor, Color.GRAY);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.batteryMeterCriticalChargeLevel});
        criticalChargeLevel = a.getInt(0, 15);
        a.recycle();
        a = context.obtainStyledAttributes(attrs, new int[]{R.attr.batteryMeterChargeLevel});
        chargeLevel = a.hasValue(0) ? a.getInt(0, 0) : null;
        a.recycle();
        a = context.obtainStyledAttributes(attrs, new int[]{R.attr.batteryMeterIsCharging});
        charging = a.getBoolean(0, false);
        a.recycle();
    }

    private static int readColor(Context context, AttributeSet attrs, int attr, int fallback) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        int value = a.getColor(0, fallback);
        a.recycle();
        return value;
    }

    public Integer getChargeLevel() {
        return chargeLevel;
    }

    /** The level in percent, 0..100; null means unknown. */
    public void setChargeLevel(Integer level) {
        chargeLevel = level == null ? null : Math.max(0, Math.min(100, level));
        invalidate();
    }

    public boolean isCharging() {
        return charging;
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float stroke = Math.max(1f, w / 10f);
        float bodyTop = top + h / 10f;
        int fill = chargeLevel == null ? unknownColor
                : charging ? chargingColor
                : chargeLevel <= criticalChargeLevel ? criticalColor : color;
        paint.setColor(chargeLevel == null ? unknownColor : color);
        // the terminal on top, then the outline of the body
        canvas.drawRect(left + w / 3f, top, left + 2f * w / 3f, bodyTop, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        canvas.drawRect(left + stroke / 2f, bodyTop + stroke / 2f, left + w - stroke / 2f, top + h - stroke / 2f, paint);
        paint.setStyle(Paint.Style.FILL);
        if (chargeLevel != null) {
            paint.setColor(fill);
            float inner = h - (bodyTop - top) - 2f * stroke;
            float level = inner * chargeLevel / 100f;
            canvas.drawRect(left + stroke, top + h - stroke - level, left + w - stroke, top + h - stroke, paint);
        }
    }
}
