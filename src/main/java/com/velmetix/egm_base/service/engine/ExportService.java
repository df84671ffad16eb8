/*
 * Declares only a checked exception type, ExportTooLongException, which has no fields.
 */
package com.velmetix.egm_base.service.engine;

public interface ExportService {

    public static class ExportTooLongException extends Exception {
    }
}
