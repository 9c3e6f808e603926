/*
 * Implements both ad listener interfaces and appends one string per callback. Tests can then
 * compare whole sequences.
 */
package com.gallavik.ad;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Records, in order, what an ad reports to its load and show listeners.
 */
public class Recorder implements AdLoadListener, AdShowListener {
    /**
     * Events are stored in call order. An error is stored as "error:" followed by its message.
     */
    public final List<String> events = new ArrayList<>();

    @Override
    public void onLoaded() {
        events.add("loaded");
    }

    @Override
    public void onError(String msg) {
        events.add("error:" + msg);
    }

    @Override
    public void onTimeout() {
        events.add("timeout");
    }

    @Override
    public void onShown(JSONObject msg) {
        events.add("shown");
    }

    @Override
    public void onClose() {
        events.add("close");
    }

    @Override
    public void onRewarded() {
        events.add("rewarded");
    }
}
