package constraints;

import trackers.Tracker;
import work.WorkSpec;

/** Holds work back while its tracker's state does not meet one constraint. */
public abstract class ConstraintController {
    /**
     * The tracker is fixed for the life of the controller.
     */
    public final Tracker tracker;

    protected ConstraintController(Tracker tracker) {
        this.tracker = tracker;
    }

    /** Whether the spec asks for this constraint. */
    public abstract boolean hasConstraint(WorkSpec workSpec);

    /** Whether the tracker's state keeps the constraint from being met. */
    public abstract boolean isConstrained(Object state);
}
