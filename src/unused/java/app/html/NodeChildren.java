/*
 * Maps a Node to an iterable of its children and never returns null: a null node or a null child
 * collection gives EmptyList.INSTANCE.
 */
package app.html;

import java.util.Collection;

import app.node.Node;
import app.util.collection.IterableFunction;
import app.util4.EmptyList;

public final class NodeChildren implements IterableFunction {

    public boolean recursive;

    @Override
    public Iterable toIterable(final Object o) {
        Node node = (Node) o;
        // When recursive is set, children come from getOriginal() instead.
        Node target = (recursive ? (node == null ? null : node.getOriginal()) : node);
        Collection children = (target == null ? null : target.getChildren());
        return (children == null ? EmptyList.INSTANCE : (Iterable) children);
    }
}
