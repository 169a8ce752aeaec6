/*
 * Concrete hot-drama binding. It looks up rcy_hot_drama in the root and hands it to the base
 * constructor, registering zero observed fields. Its executeBindings is empty, so binding applies
 * nothing further.
 */
package com.obraren.game.commongamenew.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.game.commongamenew.R;

public class FragmentHotDramaBindingImpl extends FragmentHotDramaBinding {

    public FragmentHotDramaBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (RecyclerView) root.findViewById(R.id.rcy_hot_drama));
    }

    @Override
    protected void executeBindings() {
    }
}
