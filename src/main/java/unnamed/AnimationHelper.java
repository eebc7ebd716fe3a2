/*
 * Static helpers for short view animations: showView and hideView play XML view animations set to
 * 200 ms, and animateHeight resizes a ViewGroup by rewriting its layout height on each frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class AnimationHelper {

    private static Animation loadAnimation(Context context, int animation) {
        Animation anim = AnimationUtils.loadAnimation(context, animation);
        // Overrides whatever duration the animation resource declares, so both show and hide last
        // 200 ms.
        anim.setDuration(200);
        return anim;
    }

    public static void showView(Context context, View view) {
        Animation anim = loadAnimation(context, R.anim.show_view_anim);
        view.startAnimation(anim);
    }

    public static void animateHeight(final ViewGroup viewGroup, int start, int end) {
        // Equal heights would animate nothing, so no animator is created.
        if (start == end) return;

        final ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int height = (Integer)valueAnimator.getAnimatedValue();

                // The same LayoutParams object is changed and set back, which makes the view lay
                // out again at the new height.
                ViewGroup.LayoutParams lp = viewGroup.getLayoutParams();
                lp.height = height;
                viewGroup.setLayoutParams(lp);
            }

        });

        valueAnimator.setDuration(200);
        valueAnimator.start();
    }

    public static void hideView(Context context, View view) {
        Animation anim = loadAnimation(context, R.anim.hide_view_anim);
        view.startAnimation(anim);
    }

}
