/*
 * Base class for SettingFragment that supplies its dependency component, a wrapped context, a
 * wrapping layout inflater and a view-model factory. The component manager is created lazily under
 * double-checked locking on componentLock. The context wrapper is made once in initContext. Both
 * onAttach overloads set injected so the component lookup runs once. The Activity overload also
 * checks that the activity under the wrapper is the one being attached.
 */
package app.control;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.OooO_2;

import app.ui.base.BaseBindingFragment;

import builder.ComponentBuilder;

import collect.ImmutableSetBase;
import collect.SingleElementSet;

import components.ComponentHolder;

import app.di.ActivityComponentImpl;
import app.di.ActivityRetainedComponentImpl;
import core.FragmentComponentImpl;
import app.di.SingletonComponentImpl;

import factory.FragmentEntry;
import factory.ViewModelFactory;

import app.support.utils.SupportUtils;

public abstract class BaseHiltFragment<VB extends ViewDataBinding> extends BaseBindingFragment<VB>
        implements ComponentHolder {

    /**
     * volatile lets the unlocked first check in generatedComponent see a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.OooO0oO_2 componentManager;

    public final Object componentLock = new Object();

    public OooO_2 hiltContext;

    public boolean contextInjected;

    public boolean injected = false;

    public final void initContext() {
        // Only the first call builds the wrapper; later calls keep it even if the base context
        // changed.
        if (hiltContext == null) {
            hiltContext = new OooO_2(super.getContext(), this);
            contextInjected = SupportUtils.shouldApplyFragmentContextFix(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check under the lock stops two racing threads from each creating a
                // manager.
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.OooO0oO_2(this);
                }
            }
        }
        return componentManager.OooO0oo();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and no wrapper was ever set up; once
        // initContext has run, contextInjected may be true and the existing wrapper is returned
        // instead.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        ActivityComponentImpl activityComponent = ((FragmentComponentImpl) (FragmentEntry) com.facebook.appevents.OooO_2
                .OooO0o0(this, FragmentEntry.class)).activityComponent;
        int sizeHint = ImmutableSetBase.SIZE_HINT;
        // The key set holds one view-model class name, which is handed to ViewModelFactory with
        // the default factory and a ComponentBuilder.
        SingleElementSet viewModelKeys =
                new SingleElementSet("com.galnero.phone.itg.clap.findphone.ui.component.splash.SplashViewModel");
        ActivityRetainedComponentImpl retainedComponent = activityComponent.activityRetainedComponent;
        SingletonComponentImpl singletonComponent = activityComponent.singletonComponent;
        ComponentBuilder componentBuilder = new ComponentBuilder(2, singletonComponent, retainedComponent);
        return new ViewModelFactory(viewModelKeys, defaultViewModelProviderFactory, componentBuilder);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the wrapped context, so views inflated by this fragment see
        // it.
        return layoutInflater.cloneInContext(new OooO_2(layoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Checked in both overloads so the cast to SettingFragmentInjector happens once per
        // instance.
        if (!injected) {
            injected = true;
            // The injector sets no members; only the component and fragment types are checked.
            SettingFragmentInjector injector = (SettingFragmentInjector) generatedComponent();
            SettingFragment fragment = (SettingFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        OooO_2 contextWrapper = this.hiltContext;
        if (contextWrapper != null) {
            Context contextWrapperContext = contextWrapper;
            // Walks the base-context chain until it reaches an Activity or a context that is not a
            // wrapper.
            while (contextWrapperContext instanceof ContextWrapper) {
                if (contextWrapperContext instanceof Activity) {
                    break;
                }
                contextWrapperContext = ((ContextWrapper) contextWrapperContext).getBaseContext();
            }
            // Identity comparison: attaching the same instance to a different activity throws.
            if (contextWrapperContext != activity) {
                throw new IllegalStateException("onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
            }
        }
        initContext();
        if (!injected) {
            injected = true;
            SettingFragmentInjector injector = (SettingFragmentInjector) generatedComponent();
            SettingFragment fragment = (SettingFragment) this;
        }
    }
}
