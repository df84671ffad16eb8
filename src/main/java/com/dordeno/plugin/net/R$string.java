/*
 * Holds the integer resource id constant for the app_name string of this package.
 */
package com.dordeno.plugin.net;

public final class R$string
{

    public static final int app_name = 2131755047;

    public R$string()
    {
    }
}
