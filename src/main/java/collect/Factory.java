package collect;

/** Makes the maps that multimap builders keep their keys in. */
public class Factory {
}
