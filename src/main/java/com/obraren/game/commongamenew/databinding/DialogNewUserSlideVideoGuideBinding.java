/*
 * Abstract data-binding base for one layout, which only passes the binding component, root view
 * and observed-field count to ViewDataBinding.
 */
package com.obraren.game.commongamenew.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogNewUserSlideVideoGuideBinding extends ViewDataBinding {

    protected DialogNewUserSlideVideoGuideBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
