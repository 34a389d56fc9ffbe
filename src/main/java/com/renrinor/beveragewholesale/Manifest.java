package com.renrinor.beveragewholesale;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
	public static final class permission {
		public static final String beveragewholesale="getui.permission.GetuiService.com.renrinor.beveragewholesale";
	}
}
