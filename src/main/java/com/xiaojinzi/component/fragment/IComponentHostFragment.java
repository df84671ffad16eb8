package com.xiaojinzi.component.fragment;

import com.xiaojinzi.component.support.IBaseLifecycle;
import com.xiaojinzi.component.support.IHost;

import java.util.Set;

/**
 * @Description 基于Fragment的路由宿主
 */
public interface IComponentHostFragment extends IBaseLifecycle, IHost {

    /**
     * @return 获取被路由宿主管理的 Fragment 名称构建的 set
     */
    Set<String> getFragmentNameSet();

}
