/*
 * Shared base for screens that bind their layout with data binding and host fragments in
 * R.id.frame_container. onCreate runs in a fixed order: the onBeforeCreate hook, loading default
 * preferences, applying the saved language, inflating getLayoutId through DataBindingUtil, logging
 * screen events, then initViews and onAfterCreate. addFragment records fragments in fragmentList,
 * and showFragment uses that list to hide every other added one. fragmentList has no initializer
 * here, so a subclass must assign it before either fragment method runs, or they throw. System
 * bars are hidden again on every resume and configuration change.
 */
package app.ui.base;

import app.dialog.HostActivity;

import app.ui.clapping.ClappingFragment;


import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galnero.phone.itg.clap.findphone.R;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;


import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import analytics.EventLogger;

public abstract class BaseActivity<T extends ViewDataBinding> extends HostActivity {
    /**
     * Assigned in onCreate from DataBindingUtil.setContentView; until then getBinding throws the
     * Kotlin uninitialized-property exception.
     */
    public T binding;
    /**
     * Holds fragments in the order addFragment recorded them; showFragment's index refers to
     * positions in this list.
     */
    public ArrayList fragmentList;
    public SharedPreferences prefs;

    /**
     * Throws rather than returning null when called before onCreate has loaded the default
     * preferences, for example from onBeforeCreate.
     */
    public final SharedPreferences getPrefs() {
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences != null) {
            return sharedPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prefs");
        throw null;
    }

    public final void showFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Stays -1 when the fragment is not in fragmentList, so the hide loop below skips no
        // position and hides every added tracked fragment.
        int index = -1;
        ArrayList arrayList = this.fragmentList;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentList");
            throw null;
        }
        int size = arrayList.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                break;
            } else if (fragment.hashCode() == ((Fragment) arrayList.get(i)).hashCode()) {
                index = i;
                break;
            } else {
                i++;
            }
        }
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction(...)");
        // An added but hidden fragment is shown and an added visible one is left alone. One not
        // yet added is put into the container without a tag and without being recorded in
        // fragmentList.
        if (fragment.isAdded()) {
            if (fragment.isHidden()) {
                beginTransaction.show(fragment);
            }
        } else {
            beginTransaction.add(R.id.frame_container, fragment);
        }
        ArrayList arrayList2 = this.fragmentList;
        if (arrayList2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentList");
            throw null;
        }
        int size2 = arrayList2.size();
        // Hides each tracked fragment that is added and not at index; in the [A, B, C] example A
        // and C are hidden if added, while B is shown.
        for (int j = 0; j < size2; j++) {
            ArrayList arrayList3 = this.fragmentList;
            if (arrayList3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fragmentList");
                throw null;
            }
            if (((Fragment) arrayList3.get(j)).isAdded() && j != index) {
                ArrayList arrayList4 = this.fragmentList;
                if (arrayList4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentList");
                    throw null;
                }
                beginTransaction.hide((Fragment) arrayList4.get(j));
            }
        }
        // Plain commit throws IllegalStateException if the activity has already saved its state.
        beginTransaction.commit();
    }

    /**
     * Does nothing for a fragment that is already added, so a second call creates neither a second
     * list entry nor a second container entry.
     */
    public final void addFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        if (fragment.isAdded()) {
            return;
        }
        ArrayList arrayList = this.fragmentList;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentList");
            throw null;
        }
        arrayList.add(fragment);
        // The fragment's class name serves as its tag, so two instances of one class share a tag.
        getSupportFragmentManager().beginTransaction().add(R.id.frame_container, fragment, fragment.getClass().getName()).commit();
        if (fragment.equals(new ClappingFragment())) {
            getSupportFragmentManager().beginTransaction().addToBackStack(fragment.getClass().getName()).commitAllowingStateLoss();
        }
    }

    public final T getBinding() {
        T viewDataBinding = this.binding;
        if (viewDataBinding != null) {
            return viewDataBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    public abstract int getLayoutId();

    /**
     * On API 30 and above, the compat insets controller hides the status and navigation bars and
     * lets a swipe reveal them briefly. Older versions add immersive-sticky, hide-navigation and
     * low-profile flags to whatever flags the decor view already has.
     */
    public final void hideSystemBars() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Lets the content lay out behind the bars instead of being inset by them.
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, decorView);
            controller.hide(WindowInsetsCompat.Type.systemBars());
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            return;
        }
        View decorView = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
        // Sticky immersive mode with hidden navigation and low-profile bars.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

    public abstract void initViews();

    public void onAfterCreate() {
    }

    public void onBeforeCreate() {
    }

    /**
     * Final, so subclasses cannot override it; the bars are hidden again after every configuration
     * change the activity handles itself.
     */
    @Override // android.app.Activity, android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        super.onConfigurationChanged(configuration);
        hideSystemBars();
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before prefs and binding are assigned, so getPrefs and getBinding throw if called
        // from this hook.
        onBeforeCreate();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(...)");
        this.prefs = defaultSharedPreferences;
        // An empty KEY_LANGUAGE reapplies the device default locale. Any other value, such as
        // "fr", becomes a new Locale that is set as the default and applied to the resources
        // before the layout inflates, so inflated strings use it.
        String string = getPrefs().getString("KEY_LANGUAGE", "");
        if (Intrinsics.areEqual(string, "")) {
            Configuration configuration = new Configuration();
            Locale locale = Locale.getDefault();
            Locale.setDefault(locale);
            configuration.locale = locale;
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        } else if (!string.equalsIgnoreCase("")) {
            Locale locale = new Locale(string);
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        }
        int layoutId = getLayoutId();
        // The binding is built from the children of android.R.id.content that setContentView
        // inflates; a layout with several roots binds all of its children.
        T dataBinder = DataBindingUtil.setContentView(this, layoutId);
        Intrinsics.checkNotNullExpressionValue(dataBinder, "setContentView(...)");
        this.binding = dataBinder;
        Log.d("BaseActivity", "onCreate: name Class: " + getClass().getSimpleName());
        // The simple class name is logged as an event. When the intent carries
        // key_tracking_screen_from, a second event joins both names, so "Home" opening
        // SettingsActivity logs "Home_SettingsActivity".
        String simpleName = getClass().getSimpleName();
        EventLogger.getInstance().logEvent(null, simpleName);
        if (getIntent().getStringExtra("key_tracking_screen_from") != null) {
            String fromScreen = String.valueOf(getIntent().getStringExtra("key_tracking_screen_from"));
            Log.d("AppTrackingHelper", "fromScreenToScreen: " + fromScreen + " to " + simpleName);
            EventLogger.getInstance().logEvent(null, fromScreen + "_" + simpleName);
        }
        // Lets the binding observe LiveData against this activity's lifecycle; it is set before
        // initViews so views bound there update.
        getBinding().setLifecycleOwner(this);
        initViews();
        onAfterCreate();
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        hideSystemBars();
    }
}
