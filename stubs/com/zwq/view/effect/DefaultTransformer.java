package com.zwq.view.effect;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the com.zwq.view.effect transformer of this name, a library that no registry
 * serves for androidx: a plain slide, with every transformation undone.
 */
public class DefaultTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(1);
        page.setTranslationX(0);
        page.setScaleX(1);
        page.setScaleY(1);
        page.setRotation(0);
        page.setRotationY(0);
    }
}
