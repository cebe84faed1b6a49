package com.zwq.view.effect;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the com.zwq.view.effect transformer of this name, a library that no registry
 * serves for androidx: the page on the right waits behind, fading and shrinking, while the left
 * one slides away.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        if (position <= 0) {
            page.setAlpha(1);
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
        } else {
            float scale = 0.75f + 0.25f * (1 - position);
            page.setAlpha(1 - position);
            page.setTranslationX(-page.getWidth() * position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
