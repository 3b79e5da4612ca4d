/*
 * Holds a static create method that takes an activity and returns null.
 */
package com.ixrotra.vpn;

import android.app.Activity;
import android.os.Bundle;

class BundleFactory
{
    public static BundleFactory create(Activity activity)
    {
        new Bundle();
        return null;
    }
}
