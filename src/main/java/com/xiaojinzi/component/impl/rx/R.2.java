package com.xiaojinzi.component.impl.rx;

/**
 * <p>
 * 资源类
 *
 */
public final class R {

}
