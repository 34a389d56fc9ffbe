/*
 * Splash screen that shows a banner image for 3.5 seconds, then opens MainActivity and closes
 * itself. The wait comes from an AlphaAnimation that goes from full opacity to full opacity, so
 * the image never visibly changes. The animation's end callback performs the navigation.
 */
package com.renrinor.beveragewholesale.ui;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrinor.beveragewholesale.MainActivity;
import com.renrinor.beveragewholesale.R;

public class LoadingActivity extends BaseNotSwipeActivity{

    @BindView(R.id.iv_banner)
    ImageView ivBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Makes the status bar translucent so the banner layout can draw beneath it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        setContentView(R.layout.activity_loading);
        ButterKnife.bind(this);

        // Both alpha values are 1f, so nothing fades; the animation only serves as a 3500 ms
        // timer.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 1f);
        alphaAnimation.setDuration(3500);
        ivBanner.startAnimation(alphaAnimation);
        // The listener is attached right after startAnimation. The animation begins only on the
        // next frame, so its start and end callbacks are still received.
        alphaAnimation.setAnimationListener(new AlphaAnimation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ivBanner.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                ivBanner.setVisibility(View.VISIBLE);
                startAct(MainActivity.class);
                overridePendingTransition(R.anim.fade, R.anim.hold);
                // Finishing removes the splash from the back stack, so Back in MainActivity does
                // not return here.
                finish();
            }
        });
    }


}
