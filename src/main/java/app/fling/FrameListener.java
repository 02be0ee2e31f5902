/*
 * Callback contract for frame events, whose default dispatch simply forwards each event to handle.
 */
package app.fling;

public interface FrameListener {
    void handle(FrameEvent frameEvent);

    void onCancel();

    void onReset();

    default void dispatch(FrameEvent frameEvent) {
        handle(frameEvent);
    }

    void onChange(FrameEvent frameEvent);

    void onUpdate(FrameEvent frameEvent);
}
