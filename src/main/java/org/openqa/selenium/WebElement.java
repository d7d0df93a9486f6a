/*
 * The element type a caller hands in with an accessibility node. The node only holds it and returns
 * it from getElement, so the library needs no members of it.
 */
package org.openqa.selenium;

/** An element of the page that a caller associates with an {@link AccessibilityNode}. */
public interface WebElement {}
