/*
 * Holds one global static flag, enabled, which starts false by default.
 */
package com.ixrotra.vpn;

public class AppFlags
{
    public static boolean enabled;
}
