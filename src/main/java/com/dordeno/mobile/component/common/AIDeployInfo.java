/*
 * Plain holder for two integer settings passed when initialising an algorithm.
 */
package com.dordeno.mobile.component.common;

/**
 * @data AI初始化配置参数，根据不同的模块区分，使用时请注意各个配置参数
 */
public class AIDeployInfo {
    public int frameType; // 算法运行使用的输入数据类型，根据不同算法进行设定
    public int precision; // 算法配置参数，根据不同算法进行设定
}
