/*
 * Pairs a compiled pattern, matching only letters, digits and spaces, with a public untyped list.
 */
package app.omid.core;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class IdRegistry
{
  private static final Pattern  regex                  = Pattern.compile( "^[a-zA-Z0-9 ]+$" );

  public        final ArrayList items                  = new ArrayList();
}
