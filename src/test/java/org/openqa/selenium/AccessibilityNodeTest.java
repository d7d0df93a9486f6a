/*
 * Tests building accessibility nodes and rendering trees of them with toText: the required parts,
 * the defensive copies, the indented depth-first layout and the rules each node's line follows.
 */
package org.openqa.selenium;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

/**
 * Builds nodes through the node helper and checks the constructor's null checks and copying,
 * toString, and what toText prints: one "- role" line per node, with children two spaces deeper
 * and visited depth-first, then the rules for names, values, states and text nodes.
 */
class AccessibilityNodeTest {

  private static AccessibilityNode node(
      String role, String name, String value, Map<String, Object> states, AccessibilityNode... kids) {
    // The varargs kids become the children list; description is fixed to "" because the
    // constructor rejects null there, while value may stay null.
    return new AccessibilityNode(role, name, "", value, null, states, null, List.of(kids));
  }

  @Test
  void buildingRefusesNullPartsAndCopiesCollections() {
    Map<String, Object> states = new HashMap<>(Map.of("checked", true));
    List<AccessibilityNode> kids = new ArrayList<>(List.of(node("text", "a", null, Map.of())));
    assertEquals("Role must be set", assertThrows(NullPointerException.class,
        () -> new AccessibilityNode(null, "", "", null, null, states, null, kids)).getMessage());
    assertEquals("Name must be set", assertThrows(NullPointerException.class,
        () -> new AccessibilityNode("b", null, "", null, null, states, null, kids)).getMessage());
    assertEquals("Description must be set", assertThrows(NullPointerException.class,
        () -> new AccessibilityNode("b", "", null, null, null, states, null, kids)).getMessage());
    assertEquals("States must be set", assertThrows(NullPointerException.class,
        () -> new AccessibilityNode("b", "", "", null, null, null, null, kids)).getMessage());
    assertEquals("Children must be set", assertThrows(NullPointerException.class,
        () -> new AccessibilityNode("b", "", "", null, null, states, null, null)).getMessage());

    AccessibilityNode node = new AccessibilityNode("button", "Go", "", "v", null, states, null, kids);
    // Editing states and kids after construction shows the node kept its own copies: the map still
    // holds only checked and one child remains.
    states.put("pressed", true);
    kids.clear();
    assertEquals(Map.of("checked", true), node.getStates());
    assertEquals(1, node.getChildren().size());
    assertThrows(UnsupportedOperationException.class, () -> node.getStates().put("x", 1));
    assertThrows(UnsupportedOperationException.class, () -> node.getChildren().clear());
    assertEquals("AccessibilityNode{role=button, name=\"Go\"}", node.toString());
  }

  @Test
  void toTextIndentsTreeDepthFirst() {
    AccessibilityNode root = node("document", "Page", null, Map.of(),
        node("list", "", null, Map.of(), node("listitem", "One", null, Map.of())),
        node("button", "OK", null, Map.of()));
    assertEquals("- document \"Page\"\n  - list\n    - listitem \"One\"\n  - button \"OK\"",
        root.toText());
  }

  /**
   * Of the five entries, unknown and disabled=false are dropped, and the rest print as checked,
   * level, focused despite being inserted as focused, level, checked; valued states show as
   * [key=value] and true flags as [key].
   */
  @Test
  void statesFollowFixedOrderAndKind() {
    Map<String, Object> states = new LinkedHashMap<>();
    states.put("unknown", true);
    states.put("focused", true);
    states.put("disabled", false);
    states.put("level", 2);
    states.put("checked", "mixed");
    assertEquals("- heading \"H\" [checked=mixed] [level=2] [focused]",
        node("heading", "H", null, states).toText());
  }

  @Test
  void emptyNameAndValueAreLeftOut() {
    // An empty name and an empty value both leave only the role.
    assertEquals("- textbox", node("textbox", "", "", Map.of()).toText());
  }

  @Test
  void namesAndValuesAreEscaped() {
    // The name's quote and backslash get a backslash each, and the value follows a colon with its
    // backslash doubled and CR and LF written as \r and \n.
    assertEquals("- textbox \"a\\\"b\\\\c\": x\\\\n\\r\\ny",
        node("textbox", "a\"b\\c", "x\\n\r\ny", Map.of()).toText());
  }

  @Test
  void textNodeIsPlain() {
    // A text node prints its name after a colon without quotes or escaping, and drops its value
    // and states.
    assertEquals("- text: say \"hi\"",
        node("text", "say \"hi\"", "ignored", Map.of("checked", true)).toText());
  }
}
