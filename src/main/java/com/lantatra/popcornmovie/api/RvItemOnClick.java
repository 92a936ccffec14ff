/*
 * Callback that receives an item's position and a tag string on a click.
 */
package com.lantatra.popcornmovie.api;

public interface RvItemOnClick {
    void onItemClick(int position, String tag);
}
