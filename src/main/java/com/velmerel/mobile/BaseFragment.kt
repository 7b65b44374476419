package com.velmerel.mobile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Fragment base that inflates a subclass layout and hands the view to initUI once it exists.
 */
abstract class BaseFragment : Fragment() {

    /**
     * The hosting activity when it can navigate, else null.
     */
    val router: Router?
        get() = activity as? Router

    @LayoutRes
    abstract fun getLayoutResId(): Int

    abstract fun initUI(view: View, savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutResId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI(view, savedInstanceState)
    }
}
