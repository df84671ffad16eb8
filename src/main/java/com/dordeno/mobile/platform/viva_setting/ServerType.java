/*
 * Lists the server environments to choose from: production, pre-production and QA variants.
 */
package com.dordeno.mobile.platform.viva_setting;

public enum ServerType {
    Production,// 正式线上服务器
    PreProduction,
    QA,// 测试环境
    QA_ABROAD,// 测试环境-海外
    QA_XJP,
}
