package com.zwq.view.effect;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the com.zwq.view.effect transformer of this name, a library that no registry
 * serves for androidx: the page swings in from the right, standing on its bottom edge, going up.
 */
public class InRightUpTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(page.getHeight());
        page.setRotation(30 * position);
    }
}
