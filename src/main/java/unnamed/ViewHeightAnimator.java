/*
 * Animates a view's layout height from its current height to a target over duration milliseconds,
 * easing out. On each frame it writes the animated value into the view's LayoutParams and requests
 * a new layout. expandHeight first makes the view visible; animateHeight leaves visibility alone,
 * so shrinking to 0 leaves the view VISIBLE. The view must already have LayoutParams.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class ViewHeightAnimator {

    public static void expandHeight(View root, int duration, int height) {
        root.setVisibility(View.VISIBLE);

        // getHeight() is 0 for a view not yet laid out, such as one that was GONE, so the
        // animation then starts from 0.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(root.getHeight(), height);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator1) {
                int levelint = (Integer) valueAnimator1.getAnimatedValue();
                root.getLayoutParams().height = levelint;
                root.requestLayout();
            }
        });
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    public static void animateHeight(View root, int duration, int height) {


        // Also works for shrinking, because ofInt accepts a target below the start value.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(root.getHeight(), height);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator1) {
                int levelint = (Integer) valueAnimator1.getAnimatedValue();
                root.getLayoutParams().height = levelint;
                root.requestLayout();
            }
        });

        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }


}
