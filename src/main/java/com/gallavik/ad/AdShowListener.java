/*
 * Display callbacks: shown with a JSON payload, closed, rewarded, or failed with a message.
 */
package com.gallavik.ad;

import org.json.JSONObject;

public interface AdShowListener {
    void onShown(JSONObject msg);

    void onClose();

    void onRewarded();

    void onError(String msg);
}
