/*
 * A base fragment that sets up Hilt injection for the clapping fragment. It wraps its context in a
 * component-manager context, builds the fragment component lazily, fetches that component as the
 * injector on first attach, and supplies a view-model factory built from the activity's
 * components. getContext and onGetLayoutInflater both hand out wrapping contexts, so lookups and
 * inflated views reach the fragment component. Both onAttach overloads share the injected flag, so
 * only the first to run fetches the injector.
 */
package app.ui.clapping;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import collect.ImmutableSetBase;
import collect.SingletonSet;

import app.support.utils.SupportUtils;

import components.GeneratedComponentProvider;

import builders.ViewModelComponentBuilder;

import viewmodel.FragmentEntryPoint;
import viewmodel.InjectingViewModelFactory;

import app.ui.base.BaseBindingFragment;

import app.di.ActivityComponentImpl;
import app.di.ActivityRetainedComponentImpl;
import app.di.FragmentComponentImpl;
import app.di.SingletonComponentImpl;

public abstract class BaseHiltFragment<VB extends ViewDataBinding> extends BaseBindingFragment<VB> implements GeneratedComponentProvider {

    // Whether the Hilt members have already been injected.
    public boolean injected = false;

    /**
     * Created when first needed and then kept, so every later getContext call returns this same
     * wrapper.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;

    // Cached component manager; volatile for the lazy, thread-safe getter.
    public volatile FragmentComponentManager generatedComponent;
    /**
     * Set by SupportUtils from the host context when the wrapper is made. When true, getContext
     * returns the wrapper instead of null even though the fragment has no host context.
     */
    public boolean disableGetContext;

    /**
     * Guards the one-time creation in generatedComponent.
     */
    public final Object lock = new Object();

    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            disableGetContext = SupportUtils.shouldApplyFragmentContextFix(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the outer read skips the lock once the manager exists, and the re-check
        // inside the lock stops two threads from each building one.
        if (generatedComponent == null) {
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null, so unless the flag is set, callers get null
        // instead of a wrapper around no context.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        ActivityComponentImpl activityComponent = ((FragmentComponentImpl) (FragmentEntryPoint) com.facebook.appevents.OooO_2.OooO0o0(this,
                FragmentEntryPoint.class)).activityComponent;
        int initialSize = ImmutableSetBase.INITIAL_SIZE;
        // The factory gets a key set holding one view model class name, alongside the default
        // factory.
        SingletonSet viewModelKeys = new SingletonSet("com.galnero.phone.itg.clap.findphone.ui.component.splash.SplashViewModel");
        ActivityRetainedComponentImpl activityRetainedComponent = activityComponent.activityRetainedComponent;
        SingletonComponentImpl singletonComponent = activityComponent.singletonComponent;
        ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder(2, singletonComponent, activityRetainedComponent);
        return new InjectingViewModelFactory(viewModelKeys, defaultViewModelProviderFactory, viewModelComponentBuilder);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            ClappingFragmentInjector injector = (ClappingFragmentInjector) generatedComponent();
            ClappingFragment fragment = (ClappingFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a wrapper gives views inflated for this fragment the
        // fragment's component context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Unwrap the previous context down to its activity and make sure it is the same host.
        Context baseContext = componentManager;
        boolean matchedContexts;
        if (baseContext != null) {
            while (baseContext instanceof ContextWrapper && !(baseContext instanceof Activity)) {
                baseContext = ((ContextWrapper) baseContext).getBaseContext();
            }
            // Example: a wrapper around a wrapper around activity A unwraps to A, so a later
            // attach to activity B throws below. When no wrapper exists yet, any activity is
            // accepted.
            matchedContexts = baseContext == activity;
        } else {
            matchedContexts = true;
        }
        if (!matchedContexts) {
            throw new IllegalStateException(
                    "onAttach called multiple times with different Context! Hilt Fragments "
                            + "should not be retained.");
        }

        initComponentManager();

        if (!injected) {
            injected = true;
            ClappingFragmentInjector injector = (ClappingFragmentInjector) generatedComponent();
            ClappingFragment fragment = (ClappingFragment) this;
            injector.getClass();
        }
    }
}
