/*
 * Empty abstract class that declares no fields, constructors or methods.
 */
package app.task;

public abstract class BaseHolder {
}
