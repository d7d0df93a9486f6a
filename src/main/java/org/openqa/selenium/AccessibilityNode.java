/*
 * Models one node of an accessibility tree as a value object and renders a tree of them as
 * indented text. The constructor rejects null required strings, states and children. It copies the
 * state map and child list into unmodifiable collections, so later changes to the caller's map or
 * list do not show through. toText starts a recursive walk in which each node writes its own line
 * via line and then visits its children one level deeper.
 */
package org.openqa.selenium;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jspecify.annotations.Nullable;
import org.openqa.selenium.internal.Require;

/**
 * A single node in an accessibility tree.
 *
 * <p>This is an immutable value object. The tree of nodes can be rendered as indented,
 * ARIA-role-flavoured text via {@link #toText()}.
 */
public final class AccessibilityNode {

  /** The state names that are rendered after a node's name, in the order they are rendered. */
  private static final List<String> STATE_ORDER =
      List.of("checked", "pressed", "expanded", "selected", "level", "disabled", "focused");

  private final String role;
  private final String name;
  private final String description;
  private final @Nullable String value;
  private final @Nullable String url;
  private final Map<String, Object> states;
  private final @Nullable WebElement element;
  private final List<AccessibilityNode> children;

  public AccessibilityNode(
      String role,
      String name,
      String description,
      @Nullable String value,
      @Nullable String url,
      Map<String, Object> states,
      @Nullable WebElement element,
      List<AccessibilityNode> children) {
    this.role = Require.nonNull("Role", role);
    this.name = Require.nonNull("Name", name);
    this.description = Require.nonNull("Description", description);
    this.value = value;
    this.url = url;
    // The LinkedHashMap copy keeps the caller's iteration order for getStates, but rendering
    // ignores that order and follows STATE_ORDER instead.
    this.states = Collections.unmodifiableMap(new LinkedHashMap<>(Require.nonNull("States", states)));
    this.element = element;
    // Only the list is copied; the child node objects themselves are shared with the caller.
    this.children = Collections.unmodifiableList(new ArrayList<>(Require.nonNull("Children", children)));
  }

  /** The ARIA role of the node (for example {@code button} or {@code heading}). */
  public String getRole() {
    return role;
  }

  /** The accessible name of the node, which may be empty when the node is unnamed. */
  public String getName() {
    return name;
  }

  /** The accessible description of the node, which may be empty when there is none. */
  public String getDescription() {
    return description;
  }

  /** The accessible value of the node, such as the text inside a text box, if any. */
  public @Nullable String getValue() {
    return value;
  }

  /** The URL associated with the node, if any. */
  public @Nullable String getUrl() {
    return url;
  }

  /**
   * The node's states (such as {@code checked}, {@code expanded} or {@code level}), keyed by their
   * lower-case names.
   */
  public Map<String, Object> getStates() {
    return states;
  }

  /** The {@link WebElement} for the node, if one is available. */
  public @Nullable WebElement getElement() {
    return element;
  }

  /** The child nodes. */
  public List<AccessibilityNode> getChildren() {
    return children;
  }

  /**
   * Renders the tree rooted at this node as indented, ARIA-role-flavoured text. Each node appears
   * on its own line, indented two spaces per level, in the form:
   *
   * <pre>
   * - &lt;role&gt; "&lt;name&gt;" [&lt;state&gt;...]: &lt;value&gt;
   * </pre>
   *
   * where boolean states are rendered as a bare name when true and omitted when false (for example
   * {@code [checked]}) and other states as {@code [name=value]}. {@code value} is only shown when
   * the node has a non-empty one. Nodes with the role {@code text} are rendered as
   * {@code - text: <name>} rather than with a quoted name.
   */
  public String toText() {
    StringBuilder out = new StringBuilder();
    // The root is written with no indent.
    appendLines("", out);
    return out.toString();
  }

  private void appendLines(String indent, StringBuilder out) {
    // An empty builder means this is the first line of the walk, so the result neither starts nor
    // ends with a newline.
    if (out.length() > 0) {
      out.append('\n');
    }
    out.append(indent).append(line());
    for (AccessibilityNode child : children) {
      // Children are written depth-first in list order, each level adding two spaces; for example,
      // a grandchild's line starts with four spaces.
      child.appendLines(indent + "  ", out);
    }
  }

  private String line() {
    // The match is case-sensitive, and a text node's states and value are never rendered.
    if ("text".equals(role)) {
      // Text nodes are rendered as their plain, unquoted name.
      return "- text: " + name;
    }
    StringBuilder out = new StringBuilder("- ").append(role);
    if (!name.isEmpty()) {
      out.append(' ').append(quote(name));
    }
    // Only keys listed in STATE_ORDER are printed, in that fixed order, and other map keys are
    // skipped. For example, states {level=2, checked=true, disabled=false} on a checkbox named
    // Accept give - checkbox "Accept" [checked] [level=2].
    for (String key : STATE_ORDER) {
      if (!states.containsKey(key)) {
        continue;
      }
      Object state = states.get(key);
      if (Boolean.TRUE.equals(state)) {
        out.append(" [").append(key).append(']');
      } else if (!Boolean.FALSE.equals(state)) {
        out.append(" [").append(key).append('=').append(state).append(']');
      }
    }
    if (value != null && !value.isEmpty()) {
      out.append(": ").append(oneLine(value));
    }
    return out.toString();
  }

  /** Wraps {@code text} in double quotes, escaping embedded quotes and backslashes. */
  private static String quote(String text) {
    // Backslashes are escaped before quotes; reversing the order would double the backslash just
    // added for each quote. For example, a"b becomes "a\"b".
    return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
  }

  /** Escapes the characters that would otherwise break the one-line-per-node layout. */
  private static String oneLine(String text) {
    // The backslash goes first for the same reason as in quote, so an input containing a literal
    // backslash followed by n stays distinct from an escaped newline.
    return text.replace("\\", "\\\\").replace("\r", "\\r").replace("\n", "\\n");
  }

  @Override
  public String toString() {
    // Shows only the role and quoted name; states, value and children are left out.
    return "AccessibilityNode{role=" + role + ", name=" + quote(name) + '}';
  }
}
