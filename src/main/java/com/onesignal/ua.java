/*
 * Holds two public fields, a and b, and has no methods.
 */
package com.onesignal;

public class ua {

  public sa a;
  public ta b;
}
