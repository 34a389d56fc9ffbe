/*
 * Declares one method that sets an animation speed, given as a rate per second.
 */
package com.renrinor.beveragewholesale.custom;

public interface Indeterminate {
    void setAnimationSpeed(float per_second);
}
