package androidx.databinding;

import android.view.View;

/**
 * Stand-in for androidx.databinding's ViewDataBinding (androidx.databinding is not served): the base of
 * a layout's binding, holding the layout's inflated root.
 */
public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    /** Writes the bound values into the views; a generated binding implements it. */
    protected abstract void executeBindings();
}
