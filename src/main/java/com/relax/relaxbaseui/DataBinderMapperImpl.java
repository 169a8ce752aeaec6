package com.relax.relaxbaseui;

/** The base UI library's data-binding mapper: no layouts of its own. */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
