/*
 * Argument checks shared by the library's constructors. nonNull hands back the checked argument so a
 * constructor can check and assign a field in one expression.
 */
package org.openqa.selenium.internal;

/** Checks on arguments passed in by callers. */
public final class Require {

  private Require() {}

  /**
   * Returns {@code arg} when it is not null.
   *
   * @throws NullPointerException naming {@code argName} when {@code arg} is null
   */
  public static <T> T nonNull(String argName, T arg) {
    if (arg == null) {
      throw new NullPointerException(argName + " must be set");
    }
    return arg;
  }
}
