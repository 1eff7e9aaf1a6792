/*
 * Abstract carrier whose subclasses supply a string value through getValue.
 */
package app.result;

public abstract class Token {

    public abstract String getValue();
}
