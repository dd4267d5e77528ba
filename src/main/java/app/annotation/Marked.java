/*
 * Member-less annotation; without @Retention, runtime reflection cannot read it.
 */
package app.annotation;

public @interface Marked {
}
