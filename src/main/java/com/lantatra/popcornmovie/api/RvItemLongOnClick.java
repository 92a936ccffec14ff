/*
 * Callback that receives an item's position and movie id on a long click.
 */
package com.lantatra.popcornmovie.api;

public interface RvItemLongOnClick {
    void onItemLongClick(int position, String movie_id);
}
