/*
 * Member-less annotation; without @Retention, runtime reflection cannot read it either.
 */
package app.annotation;

public @interface Tagged {
}
