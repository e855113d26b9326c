package com.sy.shiye.st.adapter;

/**
 * Exposes the items of an array through {@link ItemProvider}.
 */
public final class ObjectArrayCursor implements ItemProvider {

    private Object[] items;
    private int position;


    @Override
    public final int getCount() {

        return items.length;
    }

    @Override
    public final int getTypeCount() {
        return position;

    }

    @Override
    public final String getTitle(int position) {
        // Out-of-range positions give null instead of throwing; a null element still throws on
        // toString.
        return (position >= 0 && position < items.length) ? items[position].toString()
                : null;
    }

    /**
     * Constructs an object array cursor.
     *
     * @param values The values. Must not be null.
     */
    private ObjectArrayCursor(final Object[] values) {
        items = values;
        position = -1;
    }

    /**
     * The flag byte is ignored; it only gives this public constructor its own signature.
     */
    public ObjectArrayCursor(Object[] values, byte flag) {
        this(values);
    }

}
