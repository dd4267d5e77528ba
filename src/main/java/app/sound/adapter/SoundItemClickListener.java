package app.sound.adapter;

import android.view.View;

import app.ui.base.BaseAdapter;
import app.ui.clapping.ClappingFragment;
import com.galnero.phone.itg.clap.findphone.models.SoundModel;

import kotlin.jvm.internal.Intrinsics;
import tracking.TrackingHelper;

/**
 * Serves both sound lists; the constructor used sets kind, and kind decides which adapter type
 * this_ is cast to in onClick.
 */
public final class SoundItemClickListener implements View.OnClickListener {
  // 0: click on a SoundAdapter item, 1: click on a sound.SoundAdapter item
  public final int kind;

  public final BaseAdapter this_;
  public final SoundModel soundModel;
  public final int position;

  /**
   * Position is fixed when the item is bound, so the callback gets the index from that bind.
   */
  public SoundItemClickListener(SoundAdapter sound, SoundModel model, int i) {
    this.kind = 0;
    this_ = sound;
    soundModel = model;
    position = i;
  }

  @Override
  public void onClick(View view) {
    switch (kind) {
      case 0:
        SoundAdapter soundAdapter = (SoundAdapter) this_;
        Intrinsics.checkNotNullParameter(soundAdapter, "this$0");
        Intrinsics.checkNotNullParameter(soundModel, "$obj");
        SoundModel obj = (SoundModel) soundModel;
        Integer i2 = (Integer) position;
        // The click callback runs before the event is logged; the event is tagged with the
        // ClappingFragment class name and the sound's name resource id as text.
        soundAdapter.clickCallback.invoke(obj, i2);
        TrackingHelper.INSTANCE.logEvent(ClappingFragment.class.getSimpleName(), String.valueOf(obj.getNameSound()));
        break;
      default:
        sound.SoundAdapter pickerAdapter = (sound.SoundAdapter) this_;
        Intrinsics.checkNotNullParameter(pickerAdapter, "this$0");
        Intrinsics.checkNotNullParameter(soundModel, "$obj");
        // The selection is stored and the list redrawn before clickHandler runs, so the handler
        // already sees the new selectedPosition.
        pickerAdapter.selectedPosition = ((Integer) position).intValue();
        pickerAdapter.notifyDataSetChanged();
        pickerAdapter.clickHandler.invoke(soundModel, position);
        break;
    }
  }

  public SoundItemClickListener(sound.SoundAdapter pickerAdapter, int i, SoundModel model) {
    this.kind = 1;
    this_ = pickerAdapter;
    position = i;
    soundModel = model;
  }
}
