package app.audio.format;

/**
 * The channel count and sample rate an audio tensor holds; two specs are equal when both match.
 */
public final class AudioFormatSpec {
    public final int channels;
    public final int sampleRate;

    public AudioFormatSpec(int channels, int sampleRate) {
        this.channels = channels;
        this.sampleRate = sampleRate;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AudioFormatSpec)) {
            return false;
        }
        AudioFormatSpec spec = (AudioFormatSpec) other;
        return channels == spec.channels && sampleRate == spec.sampleRate;
    }

    @Override
    public int hashCode() {
        return channels * 31 + sampleRate;
    }
}
