// Stand-in for the face SDK (licensed, camera-bound; not served here), written from its callers
// (LoggedInHomeFragment, PassportInfoFragment, FaceAreaAnimationEndListener). It holds no licence
// and refuses every licence: initialisation fails and liveness / face matching end in the error
// path their callers handle.
package com.ralnevio.facesdk.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ralnevio.facesdk.api.FaceOvalView;

import java.util.ArrayList;

/** The face area: a main oval plus overlay ovals, all given ovalRectF when its animation ends. */
public class FaceAreaView extends FrameLayout {
    public final FaceOvalView ovalView;
    public final RectF ovalRectF = new RectF();
    private final ArrayList<FaceOvalView> overlayOvals = new ArrayList<>();

    public FaceAreaView(Context context) {
        this(context, null);
    }

    public FaceAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ovalView = new FaceOvalView(context, null);
        addView(ovalView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The overlay ovals (FaceAreaAnimationEndListener reads them through this). */
    static ArrayList<FaceOvalView> getOverlayOvals(FaceAreaView view) {
        return view.overlayOvals;
    }
}
