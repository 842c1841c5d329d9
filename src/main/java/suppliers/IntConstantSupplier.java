/*
 * Kotlin no-argument function whose invoke returns the stored int, boxed as an Integer. The
 * constructor takes value before kind, which is the reverse of the field declaration order.
 */
package suppliers;

import kotlin.jvm.functions.Function0;

public final class IntConstantSupplier implements Function0 {
    public final int kind;
    public final int value;

    @Override
    public final Object invoke() {
        // Every kind yields the stored value.
        switch (kind) {
            case 0:
                return value;
            case 1:
                return value;
            case 2:
                return value;
            default:
                return value;
        }
    }

    public IntConstantSupplier(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }
}
