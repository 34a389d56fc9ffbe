/*
 * Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), a library no registry serves.
 * Written from its callers in this app.
 */
package com.bigkoo.convenientbanner.listener;

/**
 * Called with the page's position when a banner page is tapped.
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
