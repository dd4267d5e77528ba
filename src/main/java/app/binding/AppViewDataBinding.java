package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The base of the app's hand-written bindings: ViewDataBinding, with the argument order (root,
 * localFieldCount, bindingComponent) the bindings call.
 *
 * <p>None of the app's layouts declares a variable or observes a field, so setVariable and
 * onFieldChange are answered here as the Android Gradle plugin answers them for such layouts. The
 * app's mapper is not a subclass of ViewDataBinding, so setRootTag, setContainedBinding and
 * mapBindings, which are protected there, are made public here for it.
 */
public abstract class AppViewDataBinding extends ViewDataBinding {

    public AppViewDataBinding(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    /** No variables: the generated code reports every id as set. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    /** No observed fields, so no change ever needs a rebind. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    /** Makes this binding the one that included is part of, so its rebinds go through this one. */
    @Override
    public void setContainedBinding(ViewDataBinding included) {
        super.setContainedBinding(included);
    }

    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }
}
