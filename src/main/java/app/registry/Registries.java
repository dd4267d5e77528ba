/*
 * Holds public, mutable lookup tables: three by-name maps each paired with a seen-set, an
 * annotation map, a pending-type set and a weakly keyed cache.
 */
package app.registry;

import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;

public final class Registries {

	public final HashMap classesByName       = new HashMap();
	public final HashMap fieldsByName        = new HashMap();
	public final HashMap methodsByName       = new HashMap();

	public final HashSet seenClasses         = new HashSet();
	public final HashSet seenFields          = new HashSet();
	public final HashSet seenMethods         = new HashSet();

	public final HashMap annotationsByName   = new HashMap();
	public final HashSet pendingTypes        = new HashSet();
	/**
	 * Entries drop out once their keys are otherwise unreachable.
	 */
	public final WeakHashMap weakCache       = new WeakHashMap();

	public boolean dirty;
}
