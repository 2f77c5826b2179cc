/*
 * Binding-resource id table; its single entry _all is zero.
 */
package com.af.vpnline;

public class BR {
	public static final int _all = 0;
}
