/*
 * Drives page turns from a main-thread handler. startAutoScroll posts scrollStep after one
 * interval, and each run turns a page and then reposts itself, so turns continue until
 * stopAutoScroll or detach removes the callback. A down event pauses the loop and an up or cancel
 * resumes it, and stoppedByTouch ensures that only a pause caused by touch is resumed. The
 * constructor swaps the pager's private scroller by reflection for a ScaledScroller, which the
 * duration factor then scales.
 */
package com.prilazo.windix11launcherr22.iap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import app.iap.ui.ScaledScroller;

/**
 * A ViewPager that turns to the next page every interval while auto-scroll runs. With cycle on, the last
 * page is followed by the first (animated only with border animation); touching the pager pauses it when
 * stopScrollWhenTouch is set. Page turns take the scroller's time times the duration factor.
 */
public class AutoScrollViewPager extends ViewPager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself with the interval read at each run, so a setInterval change applies from the
     * next turn.
     */
    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            handler.postDelayed(this, interval);
        }
    };
    private long interval = 1500;
    private boolean cycle = true;
    private boolean stopScrollWhenTouch = true;
    private boolean borderAnimation = true;
    private boolean autoScroll;
    /**
     * True only while a touch has paused a running scroll, which keeps an up event from starting a
     * scroll the caller had stopped.
     */
    private boolean stoppedByTouch;
    private ScaledScroller scroller;

    public AutoScrollViewPager(Context context) {
        super(context);
        setUpScroller();
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpScroller();
    }

    /**
     * Reuses ViewPager's own interpolator so that only the duration differs. If either private
     * field is absent, the error is printed and scroller stays null, so
     * setAutoScrollDurationFactor has no effect.
     */
    private void setUpScroller() {
        try {
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scroller = new ScaledScroller(getContext(), (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, scroller);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    public void setAutoScrollDurationFactor(double factor) {
        if (scroller != null) {
            scroller.setScale(factor);
        }
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing first keeps repeated starts from stacking several loops that each turn pages.
        handler.removeCallbacks(scrollStep);
        handler.postDelayed(scrollStep, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(scrollStep);
    }

    /** Turns to the next page, or with cycle on from the last page back to the first. */
    public void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next < count) {
            setCurrentItem(next, true);
        } else if (cycle) {
            // Example: with 3 pages and page 2 showing, next is 3, which is not below count, so
            // the pager returns to page 0. With cycle off it stays put.
            setCurrentItem(0, borderAnimation);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (stopScrollWhenTouch) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN && autoScroll) {
                stoppedByTouch = true;
                stopAutoScroll();
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && stoppedByTouch) {
                stoppedByTouch = false;
                startAutoScroll();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes pending steps so no page turn runs after detach, and autoScroll keeps its value.
        handler.removeCallbacks(scrollStep);
        super.onDetachedFromWindow();
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public boolean getCycle() {
        return cycle;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public boolean getStopScrollWhenTouch() {
        return stopScrollWhenTouch;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    public void setBorderAnimation(boolean borderAnimation) {
        this.borderAnimation = borderAnimation;
    }
}
