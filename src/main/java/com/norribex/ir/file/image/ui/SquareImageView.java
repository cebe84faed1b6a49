/*
 * Image view that always measures as a square: after the normal measurement it reuses the measured
 * width as the height.
 */
package com.norribex.ir.file.image.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {


    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //测量出当前控件的宽高(以宽为基准，高与宽一致)
        int width = getMeasuredWidth();
        // The height deliberately takes the measured width, so a view measured 300 pixels wide is
        // also 300 high, whatever height the layout asked for.
        int height = getMeasuredWidth();

        //重新把宽高保存
        setMeasuredDimension(width, height);
    }
}
