/*
 * Shows a three-slide intro on first launch and otherwise opens MainActivity right away, finishing
 * itself in both cases. The first-run flag is read and cleared in onCreate before any slides are
 * added, and the done and skip callbacks both route through openMainActivity.
 */
package com.ixsavio.calculator.welcome;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.calc.util.prefs.FirstRunManager;
import com.ixsavio.calculator.MainActivity;
import com.ixsavio.calculator.R;
import com.github.paolorotolo.appintro.AppIntro2;
import com.github.paolorotolo.appintro.AppIntro2Fragment;
import com.github.paolorotolo.appintro.model.SliderPage;
import com.github.paolorotolo.appintro.model.SliderPagerBuilder;

public final class WelcomeActivity extends AppIntro2 {
    public FirstRunManager manager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        manager = new FirstRunManager(this);

        setFadeAnimation();

        // The flag defaults to true when absent, so a fresh install takes the intro branch; it is
        // written as false straight away, so the next launch that reads it goes to MainActivity
        // even if this intro was never finished.
        if (manager.prefs.getBoolean("isFirstRun", true)) {
            manager.editor.putBoolean("isFirstRun", false).commit();
            manager.editor.commit();

            // The three slides share title, image and background and differ only in their
            // description string.
            SliderPage sliderPage1 = new SliderPagerBuilder()
                    .title(getString(R.string.epsilon_calculator))
                    .description(getString(R.string.app_intro_desc_1))
                    .imageDrawable(R.drawable.ic_calc)
                    .bgColor(getColor(R.color.colorButtonFunction))
                    .build();
            SliderPage sliderPage2 = new SliderPagerBuilder()
                    .title(getString(R.string.epsilon_calculator))
                    .description(getString(R.string.app_intro_desc_2))
                    .imageDrawable(R.drawable.ic_calc)
                    .bgColor(getColor(R.color.colorButtonFunction))
                    .build();
            SliderPage sliderPage3 = new SliderPagerBuilder()
                    .title(getString(R.string.epsilon_calculator))
                    .description(getString(R.string.app_intro_desc_3))
                    .imageDrawable(R.drawable.ic_calc)
                    .bgColor(getColor(R.color.colorButtonFunction))
                    .build();
            addSlide(AppIntro2Fragment.newInstance(sliderPage1));
            addSlide(AppIntro2Fragment.newInstance(sliderPage2));
            addSlide(AppIntro2Fragment.newInstance(sliderPage3));
        }
        else {
            openMainActivity();
        }
    }

    public final void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the intro from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        openMainActivity();
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        openMainActivity();
    }
}
