/*
 * Lists SoundModel items in the item_sound_play layout and highlights one selected position.
 * prepareBinding gives each row wrap-content size and margins. bindItem attaches a
 * SoundItemClickListener carrying this adapter, the position and the model. bindData sets the row
 * image and chooses the stroked background when the row's position equals selectedPosition.
 */
package sound;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.galnero.phone.itg.clap.findphone.R;
import com.galnero.phone.itg.clap.findphone.models.SoundModel;

import app.ui.base.BaseAdapter;

import app.binding.AbstractSoundPlayBinding;

import app.sound.adapter.SoundItemClickListener;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;



public final class SoundAdapter extends BaseAdapter {
    public final Function2 clickHandler;

    /**
     * It starts at 0, so the first row is highlighted until this changes; backgrounds are chosen
     * only in bindData, so a change shows only on rows bound again.
     */
    public int selectedPosition;


    public SoundAdapter(Function2 clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_sound_play;
    }

    @Override
    public final void bindItem(ViewDataBinding binding, Object item, int position) {
        SoundModel model = (SoundModel) item;
        Intrinsics.checkNotNull(binding, "binding");
        Intrinsics.checkNotNull(model, "item");
        if (binding instanceof AbstractSoundPlayBinding) {
            // The listener captures the position at bind time, so a row that moves without being
            // bound again still reports its old position.
            ViewDataBinding viewBinding = (AbstractSoundPlayBinding) binding;
            viewBinding.getRoot().setOnClickListener(
                    new SoundItemClickListener(this, position, model)
            );
        }
    }

    @Override
    public final void prepareBinding(ViewDataBinding binding) {
        Intrinsics.checkNotNull(binding, "binding");
        if (binding instanceof AbstractSoundPlayBinding) {
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
            // setMargins takes pixels, not dp: 5 px left and right, 10 px top and bottom.
            params.setMargins(5, 10, 5, 10);
            ((AbstractSoundPlayBinding) binding).getRoot().setLayoutParams(params);
        }
    }

    @Override
    public final void bindData(ViewDataBinding binding, Object item, int position) {
        SoundModel soundModel = (SoundModel) item;
        Intrinsics.checkNotNull(binding, "binding");
        Intrinsics.checkNotNull(soundModel, "item");
        if (binding instanceof AbstractSoundPlayBinding) {
            Context context = this.context;
            // With no context the image is not set, and a recycled row keeps its previous
            // drawable.
            if (context != null) {
                ((AbstractSoundPlayBinding) binding).imageSoundPlay.setImageDrawable(
                        context.getDrawable(soundModel.getImageTurnOnSound())
                );
            }

            // With selectedPosition 2, row 2 gets bg_radius_8_while_strocker and every other row
            // gets bg_radius_8_while.
            if (position == this.selectedPosition) {
                ((AbstractSoundPlayBinding) binding).layoutSoundPlay.setBackgroundResource(
                        R.drawable.bg_radius_8_while_strocker
                );
            } else {
                ((AbstractSoundPlayBinding) binding).layoutSoundPlay.setBackgroundResource(
                        R.drawable.bg_radius_8_while
                );
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
