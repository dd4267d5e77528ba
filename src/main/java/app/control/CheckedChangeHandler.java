/*
 * Dispatches a compound button's checked change on the action number fixed at construction. For
 * action 0 the owner is treated as a SettingFragment, and the new checked state is passed to
 * AdCallback.save with the key action_light_screen and that fragment's preferences. Any other
 * action is ignored.
 */
package app.control;

import android.content.SharedPreferences;
import android.widget.CompoundButton;


import app.ui.base.BaseBindingFragment;

import ads.callback.AdCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Action 0 saves the settings page's light-screen switch (the owner is its SettingFragment); other
 * actions do nothing.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

    public final int action;
    public final Object owner;

    public CheckedChangeHandler(Object owner,int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton chip, boolean checked) {
        switch (action) {

            case 0:
                // The cast throws ClassCastException if action 0 is paired with an owner that is
                // not a SettingFragment.
                BaseBindingFragment fragment = (SettingFragment) this.owner;
                Intrinsics.checkNotNull(fragment, "fragment");
                SharedPreferences prefs = fragment.getPrefs();
                AdCallback.save(
                        "action_light_screen",
                        checked,
                        prefs
                );
                break;
            default:
                break;
        }
    }
}
