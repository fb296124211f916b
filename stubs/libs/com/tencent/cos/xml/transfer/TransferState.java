/* Replacement (stubs/) for Tencent COS XML SDK's TransferState: written from this app's calls. */
package com.tencent.cos.xml.transfer;

public enum TransferState {
    WAITING,
    IN_PROGRESS,
    COMPLETED,
    FAILED,
    CANCELED
}
