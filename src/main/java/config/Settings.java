package config;

/** The app's settings, passed along with a permission tracker. */
public class Settings {
}
