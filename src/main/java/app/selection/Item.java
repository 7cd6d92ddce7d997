package app.selection;

/**
 * One row of the selection list; the key tells items apart and keeps their selection.
 */
public final class Item {
    private final Object key;
    private final String title;
    private final String description;

    public Item(Object key, String title, String description) {
        this.key = key;
        this.title = title;
        this.description = description;
    }

    public Object getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
