/* Replacement (stubs/) for Tencent COS XML SDK's CosXmlProgressListener: written from this app's calls. */
package com.tencent.cos.xml.listener;

/**
 * Bytes moved so far. Called on the transfer's background thread; target is -1 when the size is
 * not known.
 */
public interface CosXmlProgressListener {

    void onProgress(long complete, long target);
}
