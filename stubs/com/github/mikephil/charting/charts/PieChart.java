/*
 * Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting), which no registry here
 * serves. Written from the two chart fragments' calls: it keeps the PieData it is given and draws
 * one slice per entry, sized by its share of the sum, with its value on it and the names in a
 * legend below; a drag turns the pie, and a tap tells the OnChartValueSelectedListener which slice
 * it hit, or that it hit none.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends View directly, while the library's PieChart descends from its Chart base class, which is
 * a ViewGroup.
 */
public class PieChart extends View {

    private PieData mData;
    private final Legend mLegend = new Legend();
    private OnChartValueSelectedListener mListener;
    private boolean mUsePercentValues;
    private String mDescription = "";
    private float mDescriptionX = Float.NaN;
    private float mDescriptionY = Float.NaN;
    private boolean mDrawHole = true;
    private boolean mHoleTransparent;
    /** Hole and translucent circle radii, in percent of the pie's radius. */
    private float mHoleRadius = 50f;
    private float mTransparentCircleRadius = 55f;
    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    private float mRotationAngle;
    private boolean mRotationEnabled = true;
    /** The x index of the selected slice, or -1. */
    private int mSelected = -1;
    private float mPhaseX = 1f;
    private float mPhaseY = 1f;
    private ValueAnimator mAnimator;

    private final float mDensity;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLegendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mOval = new RectF();
    /** The pie's centre and full radius, and the top of the legend, as layoutPie() found them. */
    private float mCenterX, mCenterY, mRadius, mLegendTop;
    private final List<Integer> mLegendLines = new ArrayList<>();
    private float mDownX, mDownY, mGrabAngle;
    private boolean mTurning;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mLegendPaint.setTextSize(12f * mDensity);
    }

    /** Sweeps the slices round and grows them out from the centre, each over its own time. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        final float durationX = Math.max(1, durationMillisX);
        final float durationY = Math.max(1, durationMillisY);
        final float total = Math.max(durationX, durationY);
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration((long) total);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float time = animation.getAnimatedFraction() * total;
                mPhaseX = Math.min(1f, time / durationX);
                mPhaseY = Math.min(1f, time / durationY);
                invalidate();
            }
        });
        mAnimator.start();
    }

    /** Writes each slice's share of the sum, in percent, instead of its value. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
        invalidate();
    }

    public void setDescription(String desc) {
        mDescription = desc;
        invalidate();
    }

    /** Where the description ends, in pixels; by default at the bottom right corner. */
    public void setDescriptionPosition(float x, float y) {
        mDescriptionX = x;
        mDescriptionY = y;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
        invalidate();
    }

    /** A transparent hole lets the background show; otherwise the hole is painted white. */
    public void setHoleColorTransparent(boolean enable) {
        mHoleTransparent = enable;
        invalidate();
    }

    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
        invalidate();
    }

    /** A translucent ring round the hole, out to this radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
        invalidate();
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
        invalidate();
    }

    /** Whether a drag across the pie turns it. */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mListener = l;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setData(PieData data) {
        mData = data;
        invalidate();
    }

    public PieData getData() {
        return mData;
    }

    /** Selects the slice of the first highlight; null or none clears the selection. */
    public void highlightValues(Highlight[] highs) {
        mSelected = highs == null || highs.length == 0 ? -1 : highs[0].getXIndex();
        invalidate();
    }

    /** Sum of the entries that can be drawn: the positive ones. */
    private static float sum(List<Entry> entries) {
        float sum = 0f;
        for (Entry e : entries) {
            if (e.getVal() > 0f) {
                sum += e.getVal();
            }
        }
        return sum;
    }

    /** The angle a slice takes; 0 for an entry that gets no slice (zero, negative or NaN). */
    private static float sweepOf(Entry e, float sum) {
        return sum > 0f && e.getVal() > 0f ? e.getVal() / sum * 360f : 0f;
    }

    private float legendEntryWidth(String name) {
        float form = mLegendPaint.getTextSize();
        return form * 1.5f + mLegendPaint.measureText(name);
    }

    /** Breaks the legend into lines that fit the width, then places the pie in the room above. */
    private void layoutPie() {
        float pad = 8f * mDensity;
        float space = mLegend.getXEntrySpace() * mDensity;
        float lineHeight = mLegendPaint.getTextSize() * 1.3f;
        float maxWidth = getWidth() - 2 * pad;
        List<String> names = mData.getXVals();
        mLegendLines.clear();
        float x = 0f;
        for (int i = 0; i < names.size(); i++) {
            float w = legendEntryWidth(names.get(i));
            if (mLegendLines.isEmpty() || x + w > maxWidth) {
                mLegendLines.add(i);
                x = 0f;
            }
            x += w + space;
        }
        int lines = mLegendLines.size();
        float legendHeight = lines == 0 ? 0f
                : lines * lineHeight + (lines - 1) * mLegend.getYEntrySpace() * mDensity + pad;
        mLegendTop = getHeight() - legendHeight;
        float h = getHeight() - 2 * pad - legendHeight;
        float shift = mData.getDataSet().getSelectionShift() * mDensity;
        mRadius = Math.max(0f, Math.min(maxWidth, h) / 2f - shift);
        mCenterX = getWidth() / 2f;
        mCenterY = pad + h / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, where the library's chart writes its no-data text
        // in the middle of the view.
        if (mData == null) {
            return;
        }
        layoutPie();
        PieDataSet set = mData.getDataSet();
        List<Entry> entries = set.getYVals();
        float sum = sum(entries);
        float radius = mRadius * mPhaseY;
        float hole = mDrawHole ? radius * mHoleRadius / 100f : 0f;
        int slices = 0;
        for (Entry e : entries) {
            if (sweepOf(e, sum) > 0f) {
                slices++;
            }
        }

        mPaint.setStyle(Paint.Style.FILL);
        float angle = mRotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float sweep = sweepOf(e, sum) * mPhaseX;
            if (sweep <= 0f) {
                continue;
            }
            float cx = mCenterX;
            float cy = mCenterY;
            if (e.getXIndex() == mSelected) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float shift = set.getSelectionShift() * mDensity;
                cx += (float) (shift * Math.cos(mid));
                cy += (float) (shift * Math.sin(mid));
            }
            float gap = slices > 1 ? Math.min(set.getSliceSpace(), sweep / 2f) : 0f;
            float start = angle + gap / 2f;
            float arc = sweep - gap;
            mPath.reset();
            if (arc >= 360f) {
                mPath.addCircle(cx, cy, radius, Path.Direction.CW);
                if (hole > 0f) {
                    mPath.addCircle(cx, cy, hole, Path.Direction.CCW);
                }
            } else {
                mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
                if (hole > 0f) {
                    mPath.arcTo(mOval, start, arc);
                    mOval.set(cx - hole, cy - hole, cx + hole, cy + hole);
                    mPath.arcTo(mOval, start + arc, -arc);
                } else {
                    mPath.moveTo(cx, cy);
                    mPath.arcTo(mOval, start, arc);
                }
                mPath.close();
            }
            mPaint.setColor(set.getColor(i));
            canvas.drawPath(mPath, mPaint);
            angle += sweep;
        }

        if (hole > 0f) {
            float ring = radius * mTransparentCircleRadius / 100f;
            if (ring > hole) {
                mPath.reset();
                mPath.addCircle(mCenterX, mCenterY, ring, Path.Direction.CW);
                mPath.addCircle(mCenterX, mCenterY, hole, Path.Direction.CCW);
                mPaint.setColor(Color.argb(100, 255, 255, 255));
                canvas.drawPath(mPath, mPaint);
            }
            if (!mHoleTransparent) {
                mPaint.setColor(Color.WHITE);
                canvas.drawCircle(mCenterX, mCenterY, hole, mPaint);
            }
        }

        mPaint.setColor(mData.getValueTextColor());
        mPaint.setTextSize(mData.getValueTextSize() * mDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
        float labelRadius = hole > 0f ? (radius + hole) / 2f : radius * 0.7f;
        angle = mRotationAngle;
        // Only the values are written on the slices here, while the library by default also writes
        // each slice's name on it.
        for (Entry e : entries) {
            float sweep = sweepOf(e, sum) * mPhaseX;
            if (sweep <= 0f) {
                continue;
            }
            double mid = Math.toRadians(angle + sweep / 2f);
            float value = mUsePercentValues ? e.getVal() / sum * 100f : e.getVal();
            canvas.drawText(mData.formatValue(value),
                    mCenterX + (float) (labelRadius * Math.cos(mid)),
                    mCenterY + (float) (labelRadius * Math.sin(mid)) + mPaint.getTextSize() / 3f, mPaint);
            angle += sweep;
        }

        drawLegend(canvas, set);

        if (mDescription != null && !mDescription.isEmpty()) {
            mLegendPaint.setColor(Color.BLACK);
            mLegendPaint.setTextAlign(Paint.Align.RIGHT);
            float pad = 8f * mDensity;
            canvas.drawText(mDescription, Float.isNaN(mDescriptionX) ? getWidth() - pad : mDescriptionX,
                    Float.isNaN(mDescriptionY) ? getHeight() - pad : mDescriptionY, mLegendPaint);
            mLegendPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    /** One coloured square and name per slice name, line by line, from the left or centred. */
    private void drawLegend(Canvas canvas, PieDataSet set) {
        List<String> names = mData.getXVals();
        float form = mLegendPaint.getTextSize();
        float lineHeight = form * 1.3f;
        float space = mLegend.getXEntrySpace() * mDensity;
        float y = mLegendTop;
        for (int line = 0; line < mLegendLines.size(); line++) {
            int first = mLegendLines.get(line);
            int end = line + 1 < mLegendLines.size() ? mLegendLines.get(line + 1) : names.size();
            float width = 0f;
            for (int i = first; i < end; i++) {
                width += legendEntryWidth(names.get(i)) + (i > first ? space : 0f);
            }
            float x = mLegend.getPosition() == Legend.LegendPosition.BELOW_CHART_CENTER
                    ? (getWidth() - width) / 2f : 8f * mDensity;
            for (int i = first; i < end; i++) {
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(x, y + (lineHeight - form) / 2f, x + form, y + (lineHeight + form) / 2f, mPaint);
                mLegendPaint.setColor(Color.DKGRAY);
                canvas.drawText(names.get(i), x + form * 1.5f, y + form, mLegendPaint);
                x += legendEntryWidth(names.get(i)) + space;
            }
            y += lineHeight + mLegend.getYEntrySpace() * mDensity;
        }
    }

    /** The angle of a point round the pie's centre, clockwise from three o'clock, in [0, 360). */
    private float angleAt(float x, float y) {
        float a = (float) Math.toDegrees(Math.atan2(y - mCenterY, x - mCenterX));
        return ((a % 360f) + 360f) % 360f;
    }

    /** The entry whose slice holds the point, or null for the hole, the outside or no slice. */
    private Entry entryAt(float x, float y) {
        float d = (float) Math.hypot(x - mCenterX, y - mCenterY);
        if (d > mRadius || (mDrawHole && d < mRadius * mHoleRadius / 100f)) {
            return null;
        }
        float at = ((angleAt(x, y) - mRotationAngle) % 360f + 360f) % 360f;
        List<Entry> entries = mData.getDataSet().getYVals();
        float sum = sum(entries);
        float start = 0f;
        for (Entry e : entries) {
            float sweep = sweepOf(e, sum);
            if (sweep > 0f && at < start + sweep) {
                return e;
            }
            start += sweep;
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                layoutPie();
                mDownX = event.getX();
                mDownY = event.getY();
                mGrabAngle = angleAt(mDownX, mDownY) - mRotationAngle;
                mTurning = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mRotationEnabled && (mTurning || Math.hypot(event.getX() - mDownX, event.getY() - mDownY)
                        > ViewConfiguration.get(getContext()).getScaledTouchSlop())) {
                    mTurning = true;
                    mRotationAngle = ((angleAt(event.getX(), event.getY()) - mGrabAngle) % 360f + 360f) % 360f;
                    invalidate();
                }
                return true;
            // Lifting the finger after a drag stops the pie at once in this stub, while the
            // library by default lets it keep turning and slow down.
            case MotionEvent.ACTION_UP:
                if (!mTurning) {
                    Entry hit = entryAt(event.getX(), event.getY());
                    mSelected = hit == null ? -1 : hit.getXIndex();
                    invalidate();
                    if (mListener != null && hit != null) {
                        mListener.onValueSelected(hit, 0, new Highlight(hit.getXIndex()));
                    } else if (mListener != null) {
                        mListener.onNothingSelected();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
