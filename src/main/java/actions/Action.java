package actions;

/** Marks an action. */
public interface Action {
}
