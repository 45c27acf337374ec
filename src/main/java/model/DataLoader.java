package model;

/** Loads data of one class for models of another. */
public interface DataLoader {
}
