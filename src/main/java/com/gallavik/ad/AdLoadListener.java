/*
 * Load outcome callbacks: success, an error with its message, or a timeout.
 */
package com.gallavik.ad;

public interface AdLoadListener {
    void onLoaded();

    void onError(String msg);

    void onTimeout();
}
