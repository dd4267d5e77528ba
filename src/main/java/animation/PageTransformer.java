package animation;

import android.view.View;

import com.galnero.phone.itg.clap.findphone.ui.component.onboarding.OnBoardingActivity;

import androidx.viewpager2.widget.ViewPager2;

public final class PageTransformer implements ViewPager2.PageTransformer {
    @Override
    public final void transformPage(View page, float position) {
        int pageWidth = OnBoardingActivity.INITIAL_PAGE;
        // Pages shrink vertically to 80% and fade out as they move away from the center.
        float scaleFactor = (1 - Math.abs(position)) * 0.2F + 0.8F;
        page.setScaleY(scaleFactor);
        // Example: position 0 gives scale 1.0 and alpha 1.0; position ±1 gives scale 0.8 and alpha
        // 0.3, so neighbours stay faintly visible.
        page.setAlpha(1.0F - Math.abs(position) * 0.7F);
    }
}
