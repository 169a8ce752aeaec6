/*
 * Abstract data-binding base for one layout, passing the binding component, root view and
 * observed-field count to ViewDataBinding.
 */
package com.obraren.game.commongamenew.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogPauseVideoBinding extends ViewDataBinding {

    protected DialogPauseVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
