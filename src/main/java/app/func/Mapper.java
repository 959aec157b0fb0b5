/*
 * Function that maps one input value to one result value.
 */
package app.func;

public interface Mapper<T, R> { R apply(T input); }
