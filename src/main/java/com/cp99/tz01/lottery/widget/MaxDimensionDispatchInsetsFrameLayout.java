/*
 * Hands its measuring to a MaxDimensionHelper while keeping the rest of
 * DispatchInsetsFrameLayout's behaviour. Each constructor builds the helper with a delegate that
 * calls the superclass onMeasure, and then has the helper read its attributes. onMeasure here does
 * not call super itself and only forwards the specs to the helper. The delegate is therefore the
 * only route to the superclass measuring.
 */
package com.cp99.tz01.lottery.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

/**
 * 能计算最大尺寸的 FrameLayout, 可分发 insets,
 *
 * 测量交给 {@link MaxDimensionHelper} 处理
 */
public class MaxDimensionDispatchInsetsFrameLayout extends DispatchInsetsFrameLayout {

    // 测量助手
    private MaxDimensionHelper measureHelper;

    public MaxDimensionDispatchInsetsFrameLayout(Context context) {
        super(context);
        // The qualified super call runs the superclass measuring instead of recursing into this
        // class's onMeasure; the lint suppression covers calling onMeasure directly.
        measureHelper = new MaxDimensionHelper(new MaxDimensionHelper.SuperMeasureDelegate() {
            @Override
            @SuppressLint("WrongCall")
            public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                MaxDimensionDispatchInsetsFrameLayout.super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        });
        // The helper must exist before this call, because initAttributes reads attributes into it.
        initAttributes(getContext(), null, 0, 0);
    }

    public MaxDimensionDispatchInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        measureHelper = new MaxDimensionHelper(new MaxDimensionHelper.SuperMeasureDelegate() {
            @Override
            @SuppressLint("WrongCall")
            public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                MaxDimensionDispatchInsetsFrameLayout.super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        });
        initAttributes(getContext(), attrs, 0, 0);
    }

    public MaxDimensionDispatchInsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        measureHelper = new MaxDimensionHelper(new MaxDimensionHelper.SuperMeasureDelegate() {
            @Override
            @SuppressLint("WrongCall")
            public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                MaxDimensionDispatchInsetsFrameLayout.super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        });
        initAttributes(getContext(), attrs, defStyleAttr, 0);
    }

    public MaxDimensionDispatchInsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        measureHelper = new MaxDimensionHelper(new MaxDimensionHelper.SuperMeasureDelegate() {
            @Override
            @SuppressLint("WrongCall")
            public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                MaxDimensionDispatchInsetsFrameLayout.super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        });
        initAttributes(getContext(), attrs, defStyleAttr, defStyleRes);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Both default style arguments are passed so the helper resolves attributes the same way
        // the view does.
        measureHelper.readAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Superclass measuring happens only if the helper calls the delegate.
        measureHelper.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
