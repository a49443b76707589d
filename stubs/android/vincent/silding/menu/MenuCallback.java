package vincent.silding.menu;

/** Stand-in for the sliding menu's callback type; SlidingMenu only keeps it. */
public interface MenuCallback {
}
