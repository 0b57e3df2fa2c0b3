package com.mlsdev.animatedrv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Replacement for the AnimatedRecyclerView library (not served here; see README): a RecyclerView
 * whose items fade in one after another when scheduleLayoutAnimation() runs.
 */
public class AnimatedRecyclerView extends RecyclerView {

    public AnimatedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutAnimation(new LayoutAnimationController(AnimationUtils.loadAnimation(context, android.R.anim.fade_in), 0.1f));
    }
}
