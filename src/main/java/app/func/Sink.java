/*
 * Consumer that takes one item and returns nothing.
 */
package app.func;

public interface Sink<T> { void accept(T item); }
