/*
 * Receives the text QrCodeScanner read from a successful scan.
 */
package com.seldelin.hlga.util.scan;

public interface ScanResultCallback {
    void onResult(String code);
}
