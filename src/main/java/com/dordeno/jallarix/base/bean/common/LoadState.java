package com.dordeno.jallarix.base.bean.common;

/**
 * Where a load stands; None before it has started.
 */
public enum LoadState {
    None
}
