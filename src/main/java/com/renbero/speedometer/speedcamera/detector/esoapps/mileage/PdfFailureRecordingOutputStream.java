package com.renbero.speedometer.speedcamera.detector.esoapps.mileage;

import java.io.OutputStream;

/**
 * Forwards writes to the destination until the first failure. The failure is kept
 * instead of thrown, later writes are skipped, and {@link #throwIfFailed()} rethrows it.
 */
public final class PdfFailureRecordingOutputStream extends OutputStream {
    private final OutputStream destination;
    /**
     * Only the first throwable is kept. Once it is set, every write and flush is a no-op, so bytes
     * after a failure are dropped.
     */
    private Throwable failure;

    public PdfFailureRecordingOutputStream(final OutputStream destination) {
        this.destination = destination;
    }

    @Override
    public void flush() {
        if (failure != null) return;
        try { destination.flush(); } catch (Throwable th) { failure = th; }
    }

    public final void throwIfFailed() {
        Throwable recorded = failure;
        // Rethrows the original throwable, checked ones included, and does not clear it, so every
        // later call throws again.
        if (recorded != null) throw PdfFailureRecordingOutputStream.<RuntimeException>sneakyThrow(recorded);
    }

    @Override
    public void write(final int value) {
        if (failure != null) return;
        try { destination.write(value); } catch (Throwable th) { failure = th; }
    }

    @Override
    public void write(final byte[] bytes, final int off, final int len) {
        if (failure != null) return;
        try { destination.write(bytes, off, len); } catch (Throwable th) { failure = th; }
    }

    /** Leaves the destination open. */
    @Override
    public void close() {}

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
