/*
 * Empty base type; every entry in a DevelopGroupVO's itemList has this type.
 */
package com.welvilio.veffecto.develop.module.module.bean;

import androidx.annotation.Keep;

@Keep
public class DevelopGroupItemVO {
}
