/*
 * Binding base for the hot-drama layout. It passes the component, root and observed-field count to
 * ViewDataBinding, and keeps the layout's RecyclerView in a final field for callers to fill.
 */
package com.obraren.game.commongamenew.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHotDramaBinding extends ViewDataBinding {
    public final RecyclerView rcyHotDrama;

    protected FragmentHotDramaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rcyHotDrama) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcyHotDrama = rcyHotDrama;
    }
}
