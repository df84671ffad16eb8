/*
 * Returns a HomeMaterialDetailItemBinding on each invoke, so it can be passed wherever a binding
 * factory function is expected.
 */
package com.velmetix.egm_home.module.material2.view

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.home.binding.HomeMaterialDetailItemBinding
import com.welvilio.veffecto.base.extend.Mode
import app.util2.ContextUtils

// 按 mode 创建 ViewBinding：Inflate 时新建布局，Bind 时绑定已有的根视图
class MaterialDetailItemFragment2ViewBinding(
    private val fragment: Fragment,
    private val mode: Mode,
) : Function0<ViewBinding> {
    /**
     * Inflate needs an attached context and creates views that are not yet added to any parent;
     * Bind needs the fragment's view to exist, or requireView throws.
     */
    override fun invoke(): ViewBinding {
        return when (mode) {
            Mode.Inflate -> HomeMaterialDetailItemBinding.inflate(
                ContextUtils.getInflater(fragment.requireContext())
            )

            Mode.Bind -> HomeMaterialDetailItemBinding.bind(
                fragment.requireView()
            )
        }
    }
}
