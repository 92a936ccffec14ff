/*
 * Small stand-in for BGASwipeBackLayout's BGASwipeBackHelper (cn.bingoogolapple.swipebacklayout),
 * written for this app from its calls; no swipe-back library is served. A no-op stand-in (no swipe
 * gesture): the settings the activities make are dropped and the delegate is never called back.
 */
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;

public class BGASwipeBackHelper {

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
    }

    public BGASwipeBackHelper setSwipeBackEnable(boolean swipeBackEnable) {
        return this;
    }

    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean isOnlyTrackingLeftEdge) {
        return this;
    }

    public interface Delegate {
        boolean isSupportSwipeBack();
    }
}
