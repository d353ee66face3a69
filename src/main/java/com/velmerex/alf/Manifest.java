/*
 * Holds the permission name string constant under a nested permission class.
 */
package com.velmerex.alf;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.velmerex.alf.permission.C2D_MESSAGE";
  }
}
