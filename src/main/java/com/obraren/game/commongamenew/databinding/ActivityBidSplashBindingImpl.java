/*
 * Concrete binding that observes no fields, since it passes a count of zero, and sets nothing when
 * bindings execute.
 */
package com.obraren.game.commongamenew.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityBidSplashBindingImpl extends ActivityBidSplashBinding {

    public ActivityBidSplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    protected void executeBindings() {
    }
}
