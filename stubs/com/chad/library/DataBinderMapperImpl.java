package com.chad.library;

/**
 * Stand-in for the BaseRecyclerViewAdapterHelper library's data-binding mapper (that library is not
 * served): no layouts of its own.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
