/*
 * Stand-in for the MSA OAID SDK's IdSupplier (com.bun.supplier), which no registry serves: gives the
 * OAID and is shut down after use.
 */
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();

    void shutDown();
}
