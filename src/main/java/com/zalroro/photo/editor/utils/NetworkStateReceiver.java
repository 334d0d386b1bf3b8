/*
 * On each broadcast, or when notifyState is called, it checks AppConfig.isOnline once and calls
 * onNetworkAvailable or onNetworkUnavailable on every listener in list order. Listeners are called
 * every time, even when the state has not changed.
 */
package com.zalroro.photo.editor.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners whether the network is available, when asked and on every connectivity
 * broadcast.
 */
public class NetworkStateReceiver extends BroadcastReceiver {
    /**
     * Listeners are added straight to this list; with none, nothing happens.
     */
    public final List<NetworkStateListener> listeners = new ArrayList<>();

    public interface NetworkStateListener {
        void onNetworkAvailable();

        void onNetworkUnavailable();
    }

    public void notifyState(Context context) {
        // Checked once before the loop, so all listeners get the same answer.
        boolean online = AppConfig.isOnline(context);
        for (NetworkStateListener listener : listeners) {
            if (online) {
                listener.onNetworkAvailable();
            } else {
                listener.onNetworkUnavailable();
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's extras are not read; the current state is queried instead.
        notifyState(context);
    }
}
