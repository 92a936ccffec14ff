/*
 * Lets a layout set the bga_refresh_delegate attribute; the generated binding code then calls
 * setDelegate, which hands the value to the refresh layout.
 */
package com.evvania.uikit.refreshlayout.adapters;

import android.databinding.BindingAdapter;

import com.evvania.uikit.refreshlayout.BGARefreshLayout;

public class BGARefreshLayoutAdapter {
    @BindingAdapter("bga_refresh_delegate")
    public static void setDelegate(BGARefreshLayout refreshLayout, BGARefreshLayout.BGARefreshLayoutDelegate delegate)
    {
        refreshLayout.setDelegate(delegate);
    }
}
