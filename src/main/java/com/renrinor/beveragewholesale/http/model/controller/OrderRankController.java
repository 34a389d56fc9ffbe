/*
 * Declares appOrderRank, a single call taking no arguments and returning nothing.
 */
package com.renrinor.beveragewholesale.http.model.controller;

public interface OrderRankController {
    void appOrderRank();
}
