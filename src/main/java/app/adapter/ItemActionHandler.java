/*
 * A WidgetStyleProvider subclass with no behaviour of its own; its constructor passes kind and
 * activity straight to the parent.
 */
package app.adapter;

/**
 * AnimalActivity's row handler (kind 11); the behaviour is WidgetStyleProvider's.
 */
public final class ItemActionHandler extends WidgetStyleProvider {
    public ItemActionHandler(int kind, Object activity) {
        super(kind, activity);
    }
}
