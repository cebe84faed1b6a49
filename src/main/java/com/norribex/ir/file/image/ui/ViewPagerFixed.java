/*
 * ViewPager that turns a TransitionEffect choice into a page transformer. It catches
 * IllegalArgumentException thrown by the base class while handling or intercepting touches and
 * answers false instead of failing. setViewTransition can be called at any time to swap the page
 * animation. Every transformer is installed with reverse drawing order enabled.
 */
package com.norribex.ir.file.image.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.zwq.view.effect.AccordionTransformer;
import com.zwq.view.effect.CubeTransformer;
import com.zwq.view.effect.DefaultTransformer;
import com.zwq.view.effect.DepthPageTransformer;
import com.zwq.view.effect.InRightDownTransformer;
import com.zwq.view.effect.InRightUpTransformer;
import com.zwq.view.effect.RotateTransformer;
import com.zwq.view.effect.ZoomOutPageTransformer;

/**
 * ViewPager that swallows IllegalArgumentException thrown
 * while handling touch events.
 */
@SuppressLint("Override")
public class ViewPagerFixed extends ViewPager {


    public ViewPagerFixed(Context context) {
        super(context);
    }


    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Named page animations; ZoomIn maps to the depth transformer and RotateUp/RotateDown to the
     * in-right-up/down transformers, so names and transformer classes don't match one to one.
     */
    public enum TransitionEffect {
        Standard,
        Rotate,
        CubeOut,
        ZoomIn,
        ZoomOut,
        RotateUp,
        RotateDown,
        Accordion
    }


    /**
     * Sets the page transformer matching the given effect.
     *
     * @param effect
     */
    public void setViewTransition(TransitionEffect effect) {

        // Every case passes true as reverseDrawingOrder, so pages are drawn from last to first for
        // every effect.
        switch (effect) {
            case Standard:
                setPageTransformer(true, new DefaultTransformer());
                break;

            case Rotate:
                setPageTransformer(true, new RotateTransformer());
                break;

            case CubeOut:
                setPageTransformer(true, new CubeTransformer());
                break;

            case ZoomIn:
                setPageTransformer(true, new DepthPageTransformer());
                break;

            case ZoomOut:
                setPageTransformer(true, new ZoomOutPageTransformer());
                break;

            case RotateUp:
                setPageTransformer(true, new InRightUpTransformer());
                break;

            case RotateDown:
                setPageTransformer(true, new InRightDownTransformer());
                break;

            case Accordion:
                setPageTransformer(true, new AccordionTransformer());
                break;

            // Not reached by any current constant; a null effect throws NullPointerException at
            // the switch before any case runs.
            default:
                setPageTransformer(true, new DefaultTransformer());
                break;
        }

    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When the base class throws IllegalArgumentException, prints the trace and reports the
        // event as not handled.
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        return false;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Same guard for interception; returning false means the pager does not take over the
        // touch, so it goes on to the child page.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            // ignore
        }
        return false;
    }


}
