/*
 * Immutable carrier of a payload with its Priority and optional ProductData, compared and hashed
 * by all three fields.
 */
package app.model;

/**
 * Immutable
 */
public final class Event {
    public final Object payload;

    public final ProductData productData;
    public final Priority priority;


    /**
     * Stores arguments as given, nulls included; equals and hashCode later dereference payload and
     * priority, so both are expected non-null.
     */
    public Event(Object payload, Priority priority, ProductData productData) {
        this.payload = payload;
        this.priority = priority;
        this.productData = productData;
    }


    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof Event) {
            Event event = (Event) obj;
            // Only productData is compared null-tolerantly; two events with null productData match
            // when payload and priority are equal.
            return payload.equals(event.payload)
                    && priority.equals(event.priority)
                    && (productData == null ? event.productData == null : productData.equals(event.productData));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in one field's hash; null productData
        // contributes 0 before the final multiply.
        int h$ = 1;
        h$ *= 1000003;
        // the code is always null and contributes 0
        h$ *= 1000003;
        h$ ^= payload.hashCode();
        h$ *= 1000003;
        h$ ^= priority.hashCode();
        h$ *= 1000003;
        h$ ^= productData == null ? 0 : productData.hashCode();
        h$ *= 1000003;
        return h$;
    }

    @Override
    public String toString() {
        return "Event{" +
                "code=" + null + ", " +
                "payload=" + payload + ", " +
                "priority=" + priority + ", " +
                "productData=" + productData + ", " +
                "eventContext=" + null +
                "}";
    }
}
