/*
 * Tests a destination, returning true when the controller's savedBackStacks has no key equal to
 * the destination's info id. Both kind values run the same test.
 */
package app.ads;

import function.Callback;

import navigation.Destination;

public final class DestinationFilter implements Callback {
    public final int kind;
    public final BackStackController this$0;

    public DestinationFilter(BackStackController controller, int kind) {
        this.kind = kind;
        this$0 = controller;
    }

    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;
        Destination destination = (Destination) argument;
        boolean containsKey;
        switch (kind) {
            case 0:
                containsKey = this$0.savedBackStacks.containsKey(destination.info.id);
                break;
            default:
                containsKey = this$0.savedBackStacks.containsKey(destination.info.id);
                break;
        }
        // The result is negated, so destinations that have a saved back stack are rejected.
        return !containsKey;
    }
}
