package app.main;

import com.galnero.phone.itg.clap.findphone.ui.component.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Always returns Unit.INSTANCE; only kind 0 does anything, and it closes the activity.
 */
public final class MainActivityFunction extends Lambda implements Function0 {
  // 0: finish the activity, other: no action
  public final int kind;

  public final MainActivity activity;

  public MainActivityFunction(MainActivity activity, int kind) {
    super(0);
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    Unit unitValue;
    switch (kind) {
      case 0:

        this.activity.finish();
        unitValue = Unit.INSTANCE;
        break;
      default:
        int i = MainActivity.DEFAULT_INDEX;

        unitValue = Unit.INSTANCE;
        break;
    }
    return unitValue;
  }
}
