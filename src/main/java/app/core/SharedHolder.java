package app.core;

/**
 * A static holder for a shared instance of this class.
 */
public class SharedHolder {
    /**
     * Public and mutable; stays null until some code assigns it.
     */
    public static SharedHolder instance;
}
