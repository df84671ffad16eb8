package com.dordeno.mobile.platform.mediasource;

/**
 * Constants are listed in lifecycle order; ordinal() and compareTo follow this declaration order.
 */
public enum WorkState {
    //未初始化
    unInit,
    //初始化中
    initing,
    //初始化完成
    inited,
    //工作中
    Working,
    //休眠中
    Sleep
}
