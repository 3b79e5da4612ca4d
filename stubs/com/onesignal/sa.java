// Stand-in for a push library class that ua holds; nothing calls a member of it.
package com.onesignal;

public class sa {
}
