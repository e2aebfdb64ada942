/*
 * Finishes a face-oval animation: once the animator ends, it copies the owning view's final oval
 * rectangle onto the main oval and then onto each overlay oval, making the overlays visible.
 */
package com.ralnevio.facesdk.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.ralnevio.facesdk.api.FaceOvalView;

import java.util.Iterator;

public final class FaceAreaAnimationEndListener extends AnimatorListenerAdapter {
    public final FaceAreaView faceAreaView;

    public FaceAreaAnimationEndListener(FaceAreaView faceAreaView) {
        this.faceAreaView = faceAreaView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // The main oval gets the same rectangle as the overlays, so all ovals end at identical
        // bounds.
        this.faceAreaView.ovalView.setOvalRectF(this.faceAreaView.ovalRectF);
        // Show every oval overlay again and give it the final oval bounds
        Iterator<FaceOvalView> it = FaceAreaView.getOverlayOvals(this.faceAreaView).iterator();
        while (it.hasNext()) {
            FaceOvalView faceOvalView = it.next();
            faceOvalView.setVisibility(View.VISIBLE);
            faceOvalView.setOvalRectF(this.faceAreaView.ovalRectF);
        }
    }
}
