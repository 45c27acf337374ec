package work;

/** A piece of work: its id and its constraints. */
public class WorkSpec {
    /**
     * Identifies the work; its constraints are fixed with it here.
     */
    public final String id;
    public final Constraints constraints;

    public WorkSpec(String id, Constraints constraints) {
        this.id = id;
        this.constraints = constraints;
    }
}
