/*
 * Declares three possible results as a package-private enum: GRANTED, DENIED and NOT_FOUND.
 */
package com.renrinor.beveragewholesale.runtimepermissions;

enum Permissions {GRANTED, DENIED, NOT_FOUND}
