package vincent.silding.menu;

/** Stand-in for the sliding menu's callback type; SlidingMenu never calls it. */
public interface MenuCallback {
}
