// Stand-in for the push library's entry class: the application context it was started with.
package com.onesignal;

import android.content.Context;

class Xa {
    static Context e;
}
