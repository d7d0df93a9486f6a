/*
 * Tests the snapshot options value: its defaults and how withInterestingOnly derives variants.
 */
package org.openqa.selenium;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Checks that defaults() keeps only interesting nodes and that withInterestingOnly returns the
 * same instance when the flag does not change. A changed flag yields a new value on each call that
 * equals and hashes like its twin, and the defaults keep reporting true afterwards.
 */
class AccessibilitySnapshotOptionsTest {

  @Test
  void withInterestingOnlyDerivesVariants() {
    AccessibilitySnapshotOptions defaults = AccessibilitySnapshotOptions.defaults();
    assertTrue(defaults.isInterestingOnly());
    assertSame(defaults, defaults.withInterestingOnly(true));

    AccessibilitySnapshotOptions all = defaults.withInterestingOnly(false);
    AccessibilitySnapshotOptions other = defaults.withInterestingOnly(false);
    assertFalse(all.isInterestingOnly());
    assertNotSame(all, other);
    assertEquals(all, other);
    assertEquals(all.hashCode(), other.hashCode());
    assertTrue(defaults.isInterestingOnly());
    assertFalse(all.equals(defaults));
  }
}
