/*
 * Small stand-in for Walle's WalleChannelReader (com.meituan.android.walle), written for this app
 * from its calls; no registry serves the library. Walle reads a channel that its build plugin writes
 * into the APK's signing block; builds made here carry no such block, so there is no channel to read
 * and getChannel answers null (the app then uses its default channel).
 */
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
