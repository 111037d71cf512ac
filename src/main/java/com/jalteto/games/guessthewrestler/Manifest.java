/*
 * Declares the package-scoped C2D_MESSAGE permission name as a compile-time constant.
 */
package com.jalteto.games.guessthewrestler;

public final class Manifest {
  public static final class permission {
    public final static String C2D_MESSAGE = "com.jalteto.games.guessthewrestler.permission.C2D_MESSAGE";
  }
}
