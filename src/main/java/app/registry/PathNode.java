/*
 * Pairs a session owner with a growable name list that starts with the constructor's name.
 */
package app.registry;

import java.util.ArrayList;

import app.viewability.ViewSession;

public final class PathNode {

    public final ArrayList names = new ArrayList();
    public final ViewSession owner;

    public PathNode(final ViewSession parent, final String name){
        owner = parent;
        names.add(name);
    }
}
