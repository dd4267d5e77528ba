/*
 * View-model component that keeps only the retained-activity component it was built with, behind
 * the injector, callback and entry interfaces it implements.
 */
package app.di;

import app.component.ComponentType;
import app.control.ActionCallback;
import app.entry.ViewModelEntry;
import app.models.ModelInjector;

public final class ViewModelComponentImpl implements ModelInjector, ActionCallback, ViewModelEntry, ComponentType {
    public final ActivityRetainedComponentImpl activityImpl;

    public ViewModelComponentImpl(ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.activityImpl = activityRetainedComponentImpl;
    }
}
