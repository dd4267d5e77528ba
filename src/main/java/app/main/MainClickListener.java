/*
 * Handles clicks on MainActivity's header controls, with kind choosing the action. Kind 0 starts
 * UseActivity. Kind 1 shows the settings fragment, sets the settings title, shows the back image
 * and hides the settings image. Any other kind reverses this: it restores the clapping fragment
 * with the main title and calls stopSos on the settings fragment. The fragment fields are read
 * from the activity at click time, and each one this branch needs must already be set, or Kotlin's
 * uninitialized-property exception is thrown.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import app.control.SettingFragment;
import app.ui.clapping.ClappingFragment;
import com.galnero.phone.itg.clap.findphone.R;
import com.galnero.phone.itg.clap.findphone.ui.component.main.MainActivity;
import com.galnero.phone.itg.clap.findphone.ui.component.use.UseActivity;
import kotlin.jvm.internal.Intrinsics;
import views.Views;

public final class MainClickListener implements View.OnClickListener {
  // 0: open the how-to screen, 1: show settings, other: back to the clapping screen
  public final int kind;
  /**
   * Read on each click, so fragments assigned to it after this listener was built are still seen.
   */
  public final MainActivity activity;

  public MainClickListener(MainActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    switch (this.kind) {
      case 0:
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.startActivity(new Intent(activity, UseActivity.class));
        break;
      case 1:
        Intrinsics.checkNotNullParameter(activity, "activity");
        SettingFragment fragment = activity.settingFragment;
        if (fragment != null) {
          activity.showFragment(fragment);
          activity.getBinding().titleText.setText(activity.getString(R.string.text_setting));
          Views.visible(activity.getBinding().imageBack);
          Views.gone(activity.getBinding().imageSetting);
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("settingFragment");
          // throwUninitializedPropertyAccessException always throws; the throw null only closes
          // the branch for the compiler.
          throw null;
        }
        break;
      default:
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The images are toggled before clappingFragment is checked, so they change even when that
        // field is missing and the exception follows.
        Views.gone(activity.getBinding().imageBack);
        Views.visible(activity.getBinding().imageSetting);
        ClappingFragment clappingFragment = activity.clappingFragment;
        if (clappingFragment != null) {
          activity.showFragment(clappingFragment);
          activity.getBinding().titleText.setText(activity.getString(R.string.txt_title_main));
          SettingFragment settingFragment = activity.settingFragment;
          if (settingFragment != null) {
            // Runs on every return to the clapping screen, so settingFragment must be set even if
            // settings were never opened.
            settingFragment.stopSos();
            break;
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("settingFragment");
            throw null;
          }

        } else {
          Intrinsics.throwUninitializedPropertyAccessException("clappingFragment");
          throw null;
        }

    }
  }
}
