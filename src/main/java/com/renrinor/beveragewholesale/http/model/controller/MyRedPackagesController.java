/*
 * Declares appMyRedPackages, a single parameterless call returning void to callers.
 */
package com.renrinor.beveragewholesale.http.model.controller;

public interface MyRedPackagesController {
    void appMyRedPackages();
}
