/*
 * Predicate that answers true or false for one input value.
 */
package app.func;

public interface Checker<T> { boolean test(T input); }
