/*
 * Empty marker class in the app package, declaring no members.
 */
package com.af.vpnline;

public class DataBindingInfo {
}
