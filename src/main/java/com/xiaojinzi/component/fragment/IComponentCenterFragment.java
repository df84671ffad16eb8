package com.xiaojinzi.component.fragment;

import com.xiaojinzi.component.support.IComponentCenter;

/**
 * @Description 基于Fragment的路由中心接口
 */
public interface IComponentCenterFragment extends IComponentCenter<IComponentHostFragment> {

}
