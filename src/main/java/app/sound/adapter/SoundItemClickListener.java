/*
 * Passes a click on a sound row to the owning adapter along with that row's model and position.
 * For a SoundAdapter row it calls clickCallback, then logs a tracking event under
 * ClappingFragment's simple class name with the sound's name ID as the value. For a
 * sound.SoundAdapter row it first moves selectedPosition to the clicked row and refreshes the
 * whole list, then calls clickHandler.
 */
package app.sound.adapter;

import android.view.View;

import app.ui.base.BaseAdapter;
import app.ui.clapping.ClappingFragment;
import com.galnero.phone.itg.clap.findphone.models.SoundModel;

import kotlin.jvm.internal.Intrinsics;
import tracking.TrackingHelper;

/**
 * Serves both sound lists; the constructor used sets kind, and kind decides which adapter type
 * adapter is cast to in onClick.
 */
public final class SoundItemClickListener implements View.OnClickListener {
  // 0: click on a SoundAdapter item, 1: click on a sound.SoundAdapter item
  public final int kind;

  /**
   * Typed as the shared BaseAdapter so one field can hold either adapter; onClick casts it back
   * according to kind.
   */
  public final BaseAdapter adapter;
  public final SoundModel soundModel;
  public final int position;

  public SoundItemClickListener(SoundAdapter soundAdapter, SoundModel model, int position) {
    this.kind = 0;
    adapter = soundAdapter;
    soundModel = model;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    switch (kind) {
      case 0:
        SoundAdapter soundAdapter = (SoundAdapter) adapter;
        Intrinsics.checkNotNullParameter(soundAdapter, "soundAdapter");
        Intrinsics.checkNotNullParameter(soundModel, "soundModel");
        soundAdapter.clickCallback.invoke(soundModel, position);
        // getNameSound returns an int resource ID, so the logged value is that number as text and
        // not the displayed name.
        TrackingHelper.INSTANCE.logEvent(ClappingFragment.class.getSimpleName(), String.valueOf(soundModel.getNameSound()));
        break;
      default:
        sound.SoundAdapter pickerAdapter = (sound.SoundAdapter) adapter;
        Intrinsics.checkNotNullParameter(pickerAdapter, "pickerAdapter");
        Intrinsics.checkNotNullParameter(soundModel, "soundModel");
        pickerAdapter.selectedPosition = position;
        // Rebinds every row, so the highlight can move from the old row to the clicked one.
        pickerAdapter.notifyDataSetChanged();
        pickerAdapter.clickHandler.invoke(soundModel, position);
        break;
    }
  }

  /**
   * Position comes before the model here, the reverse of the other constructor; that parameter
   * order is how Java tells the two constructors apart.
   */
  public SoundItemClickListener(sound.SoundAdapter pickerAdapter, int position, SoundModel model) {
    this.kind = 1;
    adapter = pickerAdapter;
    this.position = position;
    soundModel = model;
  }
}
