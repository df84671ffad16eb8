/*
 * Where a template comes from: none, local, or cloud.
 */
package com.dordeno.jallarix.templatex.entity;

import androidx.annotation.Keep;

@Keep
public enum TemplateMode {
    None, Local, Cloud
}
