/*
 * Stand-in for the MSA OAID SDK's IIdentifierListener (com.bun.supplier), which no registry serves:
 * told whether the device supports the identifiers, with their supplier.
 */
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
