package app.main;

import com.galnero.phone.itg.clap.findphone.ui.component.main.MainActivity;

import core.UnitValue;
import functions.Callback0;
import runtime.LambdaBase;

/**
 * Always returns UnitValue.INSTANCE; only kind 0 does anything, and it closes the activity.
 */
public final class MainActivityFunction extends LambdaBase implements Callback0 {
  // 0: finish the activity, other: no action
  public final int kind;

  public final MainActivity activity;

  public MainActivityFunction(MainActivity activity, int i) {
    super(0);
    this.kind = i;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    UnitValue unitValue;
    switch (kind) {
      case 0:

        this.activity.finish();
        unitValue = UnitValue.INSTANCE;
        break;
      default:
        int i = MainActivity.DEFAULT_INDEX;

        unitValue = UnitValue.INSTANCE;
        break;
    }
    return unitValue;
  }
}
