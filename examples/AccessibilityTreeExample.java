/*
 * A caller's part in one file: builds a small accessibility tree, prints it with toText, prints one
 * node's toString, and prints the default options and their variant that keeps every node. The
 * first command-line argument, if any, becomes the text box's value.
 */
import java.util.List;
import java.util.Map;
import org.openqa.selenium.AccessibilityNode;
import org.openqa.selenium.AccessibilitySnapshotOptions;

public class AccessibilityTreeExample {

  /** Prints the tree, one node and both options. */
  public static void main(String[] args) {
    String typed = args.length > 0 ? args[0] : "hello";
    AccessibilityNode heading = node("heading", "Welcome", null, Map.of("level", 1));
    AccessibilityNode root = new AccessibilityNode("document", "Example", "", null, null, Map.of(),
        null, List.of(
            heading,
            node("checkbox", "Accept", null, Map.of("checked", true, "disabled", false)),
            node("textbox", "Search", typed, Map.of()),
            node("text", "All done", null, Map.of())));
    System.out.println(root.toText());
    System.out.println(heading);
    System.out.println(AccessibilitySnapshotOptions.defaults());
    System.out.println(AccessibilitySnapshotOptions.defaults().withInterestingOnly(false));
  }

  private static AccessibilityNode node(
      String role, String name, String value, Map<String, Object> states) {
    return new AccessibilityNode(role, name, "", value, null, states, null, List.of());
  }
}
