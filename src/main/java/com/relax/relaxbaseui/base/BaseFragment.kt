/*
 * Fragment base that inflates layoutId through DataBindingUtil into binding and returns that
 * binding's root as the fragment view. Once the view exists, it calls the subclass's initView and
 * then initData. binding is lateinit, so reading it before onCreateView throws.
 */
package com.relax.relaxbaseui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * 基础 Fragment：用 DataBinding 加载布局，然后调用 initView 与 initData
 */
abstract class BaseFragment<B : ViewDataBinding>(private val layoutId: Int) : Fragment() {

    protected lateinit var binding: B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    abstract fun initView()

    abstract fun initData()

    /**
     * Activity 范围的 ViewModel，同一 Activity 内的 Fragment 共用一个实例
     */
    fun <T : ViewModel> getActivityScopeViewModel(modelClass: Class<T>): T {
        return ViewModelProvider.create(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(modelClass.kotlin)
    }
}
