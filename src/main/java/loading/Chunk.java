package loading;

/** A load whose data is parsed into one result (here a server time, in milliseconds). */
public class Chunk implements LoadableChunk {
    public final DataSource dataSource;
    public final int dataType;
    /** Set when the load completes. */
    public Object result;

    public Chunk(DataSource dataSource, int dataType) {
        this.dataSource = dataSource;
        this.dataType = dataType;
    }
}
