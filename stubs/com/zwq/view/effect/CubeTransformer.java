package com.zwq.view.effect;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the com.zwq.view.effect transformer of this name, a library that no registry
 * serves for androidx: the pages turn as the faces of a cube.
 */
public class CubeTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setPivotX(position < 0 ? page.getWidth() : 0);
        page.setPivotY(page.getHeight() / 2f);
        page.setRotationY(90 * position);
    }
}
