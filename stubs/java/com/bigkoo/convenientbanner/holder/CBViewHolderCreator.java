/*
 * Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), a library no registry serves.
 * Written from its callers in this app.
 */
package com.bigkoo.convenientbanner.holder;

/**
 * Gives a new Holder for each banner page.
 */
public interface CBViewHolderCreator<Holder> {

    Holder createHolder();
}
