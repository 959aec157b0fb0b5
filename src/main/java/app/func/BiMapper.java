/*
 * Function that combines one value of each of two types into one result.
 */
package app.func;

public interface BiMapper<T1, T2, R> { R combine(T1 t1, T2 t2); }
