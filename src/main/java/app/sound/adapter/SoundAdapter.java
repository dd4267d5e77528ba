/*
 * Shows SoundModel items in item_sound rows. prepareBinding gives each row full width and margins.
 * bindItem attaches a click listener that captures the row's model and position. bindData fills
 * the icon and name from resource IDs and chooses the outlined background when the position equals
 * selectedPosition. A click goes through SoundItemClickListener to clickCallback.
 */
package app.sound.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.binding.AbstractSoundItemBinding;
import app.ui.base.BaseAdapter;
import com.galnero.phone.itg.clap.findphone.R;
import com.galnero.phone.itg.clap.findphone.models.SoundModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * List adapter for the sound items; each click is passed to clickCallback together with the item's
 * position. selectedPosition marks the chosen sound with the outlined background.
 */
public final class SoundAdapter extends BaseAdapter {


  public final Function2 clickCallback;

  /**
   * As an int field it starts at 0, so the first row is outlined until this value changes.
   */
  public int selectedPosition;

  public SoundAdapter(Function2 clickCallback) {
    this.clickCallback = clickCallback;
  }

  @Override
  public final void bindItem(ViewDataBinding binding, Object item, int position) {
    SoundModel soundModel = (SoundModel) item;
    Intrinsics.checkNotNullParameter(binding, "binding");
    Intrinsics.checkNotNullParameter(soundModel, "item");
    if (binding instanceof AbstractSoundItemBinding) {
      AbstractSoundItemBinding traitItemBinding = (AbstractSoundItemBinding) binding;
      // A fresh listener is created on each bind, so the position handed to clickCallback is the
      // one from the latest bind of that row.
      traitItemBinding.itemRoot.setOnClickListener(new SoundItemClickListener(this,
          soundModel, position));
    }
  }

  @Override
  public final int getItemCount() {
    // items is held by BaseAdapter; an empty list gives a count of 0 and no rows.
    return items.size();
  }

  @Override
  public final int getLayoutId() {
    return R.layout.item_sound;
  }

  @Override
  public final void prepareBinding(ViewDataBinding binder) {

    Intrinsics.checkNotNullParameter(binder, "binding");
    if (binder instanceof AbstractSoundItemBinding) {
      // -1 is MATCH_PARENT width and -2 WRAP_CONTENT height; the margins are raw pixels, 5 on the
      // left and right and 10 on the top and bottom.
      ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
      ((LinearLayout.LayoutParams) layoutParams).setMargins(5, 10, 5, 10);
      AbstractSoundItemBinding abstractSoundItemBinding = (AbstractSoundItemBinding) binder;
      abstractSoundItemBinding.itemRoot.setLayoutParams(layoutParams);
    }

  }

  @Override
  public final void bindData(ViewDataBinding binding, Object item, int position) {
    SoundModel soundModel = (SoundModel) item;
    Intrinsics.checkNotNullParameter(binding, "binding");
    Intrinsics.checkNotNullParameter(soundModel, "item");
    if (binding instanceof AbstractSoundItemBinding) {
      Context context = this.context;
      // When the context is null the icon and name keep their previous contents, but the
      // background below is still updated.
      if (context != null) {

        AbstractSoundItemBinding soundItemBinding = (AbstractSoundItemBinding) binding;
        // getImageTurnOnSound and getNameSound return resource IDs that are resolved here against
        // the adapter's context.
        Drawable drawable = context.getDrawable(soundModel.getImageTurnOnSound());
        soundItemBinding.imageSound.setImageDrawable(drawable);
        String text = context.getString(soundModel.getNameSound());
        soundItemBinding.textSound.setText(text);
      }

      ((AbstractSoundItemBinding) binding).itemRoot.setBackgroundResource(
          position == selectedPosition ? R.drawable.bg_radius_8_while_strocker : R.drawable.bg_radius_8_while);

    }

  }
}
