package com.zwq.view.effect;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the com.zwq.view.effect transformer of this name, a library that no registry
 * serves for androidx: the page folds up like an accordion towards its outer edge.
 */
public class AccordionTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setPivotX(position < 0 ? 0 : page.getWidth());
        page.setScaleX(1 - Math.abs(position));
    }
}
