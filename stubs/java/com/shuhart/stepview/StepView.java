// Stand-in for com.shuhart.stepview:stepview's StepView, written from the app's callers.
package com.shuhart.stepview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A row of numbered steps joined by lines, each with its label below. Steps before the current
 * one and, after {@link #done(boolean) done(true)}, all steps are drawn as done (filled); the
 * current step is filled and its label bold; later steps are outlined. The step count is the
 * number of labels, or {@link State#stepsNumber(int)} when no labels are given. Changes are
 * shown at once (animationDuration is kept but nothing is animated).
 */
public class StepView extends View {

    private final List<String> steps = new ArrayList<>();
    private int stepsNumber;
    private int animationDuration;
    private int currentStep;
    private boolean done;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int accentColor;
    private final int pendingColor = Color.LTGRAY;
    private final float radius;
    private final float gap;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray theme = context.obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
        try {
            accentColor = theme.getColor(0, Color.rgb(0x00, 0x85, 0x77));
        } finally {
            theme.recycle();
        }
        radius = dp(12);
        gap = dp(6);
        linePaint.setStrokeWidth(dp(2));
        circlePaint.setStrokeWidth(dp(2));
        numberPaint.setTextAlign(Paint.Align.CENTER);
        numberPaint.setTextSize(sp(12));
        numberPaint.setFakeBoldText(true);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(sp(12));
        labelPaint.setColor(Color.DKGRAY);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                getResources().getDisplayMetrics());
    }

    /** A new set of settings, applied by {@link State#commit()}. */
    public State getState() {
        return new State();
    }

    public int getStepCount() {
        return steps.isEmpty() ? stepsNumber : steps.size();
    }

    public int getCurrentStep() {
        return currentStep;
    }

    /** Makes step (0-based) current; a step outside 0..count-1 is ignored. */
    public void go(int step, boolean animate) {
        if (step < 0 || step >= getStepCount()) {
            return;
        }
        currentStep = step;
        done = false;
        invalidate();
    }

    /** Marks every step done, or undoes that. */
    public void done(boolean isDone) {
        done = isDone;
        invalidate();
    }

    public boolean isDone() {
        return done;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        int wanted = (int) Math.ceil(getPaddingTop() + 2 * radius + gap
                + (fm.descent - fm.ascent) + getPaddingBottom());
        setMeasuredDimension(
                getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getStepCount();
        if (count <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        float cy = getPaddingTop() + radius;
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        float labelBaseline = cy + radius + gap - fm.ascent;

        for (int i = 0; i < count - 1; i++) {
            float x1 = left + cellWidth * (i + 0.5f) + radius;
            float x2 = left + cellWidth * (i + 1.5f) - radius;
            linePaint.setColor(done || i < currentStep ? accentColor : pendingColor);
            canvas.drawLine(x1, cy, x2, cy, linePaint);
        }
        for (int i = 0; i < count; i++) {
            float cx = left + cellWidth * (i + 0.5f);
            boolean reached = done || i <= currentStep;
            circlePaint.setColor(reached ? accentColor : pendingColor);
            circlePaint.setStyle(reached ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(cx, cy, reached ? radius : radius - dp(1), circlePaint);
            numberPaint.setColor(reached ? Color.WHITE : pendingColor);
            float numberBaseline = cy - (numberPaint.descent() + numberPaint.ascent()) / 2;
            canvas.drawText(String.valueOf(i + 1), cx, numberBaseline, numberPaint);
            if (i < steps.size()) {
                labelPaint.setFakeBoldText(!done && i == currentStep);
                CharSequence label = TextUtils.ellipsize(steps.get(i),
                        new android.text.TextPaint(labelPaint), cellWidth - gap,
                        TextUtils.TruncateAt.END);
                canvas.drawText(label.toString(), cx, labelBaseline, labelPaint);
            }
        }
    }

    /** Settings gathered by the chain and applied together by {@link #commit()}. */
    public class State {
        private List<String> newSteps;
        private Integer newStepsNumber;
        private Integer newAnimationDuration;

        State() {
        }

        /** The step labels, one per step. */
        public State steps(List<String> labels) {
            newSteps = labels == null ? Collections.<String>emptyList() : new ArrayList<>(labels);
            return this;
        }

        /** The step count to use when no labels are given. */
        public State stepsNumber(int number) {
            newStepsNumber = number;
            return this;
        }

        public State animationDuration(int duration) {
            newAnimationDuration = duration;
            return this;
        }

        /** Applies the settings; the current step is kept within the new count. */
        public void commit() {
            if (newSteps != null) {
                steps.clear();
                steps.addAll(newSteps);
            }
            if (newStepsNumber != null) {
                stepsNumber = Math.max(0, newStepsNumber);
            }
            if (newAnimationDuration != null) {
                animationDuration = newAnimationDuration;
            }
            currentStep = Math.max(0, Math.min(currentStep, getStepCount() - 1));
            requestLayout();
            invalidate();
        }
    }
}
