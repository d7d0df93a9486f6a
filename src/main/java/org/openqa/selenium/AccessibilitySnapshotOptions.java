/*
 * Holds a single flag, as an immutable value, that chooses whether a snapshot keeps only
 * interesting nodes. defaults() returns one shared instance with the flag set, and
 * withInterestingOnly derives variants rather than changing state.
 */
package org.openqa.selenium;

import java.util.Objects;

/** Options that refine what is captured by an accessibility snapshot. */
public final class AccessibilitySnapshotOptions {

  private static final AccessibilitySnapshotOptions DEFAULTS =
      new AccessibilitySnapshotOptions(true);

  private final boolean interestingOnly;

  private AccessibilitySnapshotOptions(boolean interestingOnly) {
    this.interestingOnly = interestingOnly;
  }

  /** The default options: only the "interesting" nodes are captured. */
  public static AccessibilitySnapshotOptions defaults() {
    return DEFAULTS;
  }

  /**
   * Sets whether only the "interesting" nodes should be kept. {@code true} is the default. Returns
   * this instance if the setting is unchanged.
   */
  public AccessibilitySnapshotOptions withInterestingOnly(boolean interestingOnly) {
    // Callers must use the returned object. When the flag already matches, nothing is allocated,
    // so defaults().withInterestingOnly(true) is the same instance as defaults().
    return interestingOnly == this.interestingOnly
        ? this
        : new AccessibilitySnapshotOptions(interestingOnly);
  }

  /** Whether only the "interesting" nodes should be kept. */
  public boolean isInterestingOnly() {
    return interestingOnly;
  }

  @Override
  public boolean equals(Object o) {
    // Equality depends only on the flag, so two separately built instances set to false are equal;
    // for null, instanceof yields false.
    return o instanceof AccessibilitySnapshotOptions
        && ((AccessibilitySnapshotOptions) o).interestingOnly == interestingOnly;
  }

  @Override
  public int hashCode() {
    return Objects.hash(interestingOnly);
  }

  @Override
  public String toString() {
    return "AccessibilitySnapshotOptions{interestingOnly=" + interestingOnly + '}';
  }
}
