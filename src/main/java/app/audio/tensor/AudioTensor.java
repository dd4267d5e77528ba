package app.audio.tensor;

import app.audio.format.AudioFormatSpec;

/**
 * A fixed window of the latest float samples; load appends and drops the oldest, so the window
 * always ends with the newest sound.
 */
public final class AudioTensor {
    public final AudioFormatSpec format;
    private final float[] buffer;

    public AudioTensor(AudioFormatSpec format, int sampleCount) {
        this.format = format;
        this.buffer = new float[sampleCount * format.channels];
    }

    /** Appends the first size samples of data; more than the window keeps only its tail. */
    public void load(float[] data, int size) {
        int count = Math.min(size, buffer.length);
        int from = size - count;
        System.arraycopy(buffer, count, buffer, 0, buffer.length - count);
        System.arraycopy(data, from, buffer, buffer.length - count, count);
    }

    /** The window, oldest sample first. */
    public float[] getBuffer() {
        return buffer.clone();
    }
}
