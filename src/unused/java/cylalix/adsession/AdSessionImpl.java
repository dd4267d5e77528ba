/*
 * Holds four Object fields and a finished flag; each of three constructors stores different kinds
 * of values in them, so a field's name does not tell what it holds. finish serves the cache-holder
 * form: it locks on the holder, sets the flag once, closes the sink and calls back into the
 * session object.
 */
package cylalix.adsession;

import com.bumptech.glide.manager.OooOOo_2;

import java.io.IOException;

import stream.DataSink;

public final class AdSessionImpl {
    public final Object creativeOwner;
    public final Object impressionOwner;
    public final Object impressionType;
    public final Object creativeType;
    public boolean finished;

    /**
     * The value from session.OooO0oo(1) must be a DataSink, since it is cast to one here and in
     * finish.
     */
    public AdSessionImpl(cache.CacheStore holder, OooOOo_2 session) {
        this.impressionType = holder;
        this.impressionOwner = session;
        this.creativeOwner = session.OooO0oo(1);
        this.creativeType = new cache.EntrySink(holder, this, (DataSink) this.creativeOwner);
    }

    public static AdSessionImpl createImpression(ImpressionType impressionType, Owner creativeOwner) {
        // Rejects DEFINED_BY_JAVASCRIPT whatever the owner; other types reach the constructor that
        // fixes timing to BEGIN_TO_RENDER and impression owner to NATIVE.
        if (impressionType == ImpressionType.DEFINED_BY_JAVASCRIPT) {
            throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
        } else {
            return new AdSessionImpl(impressionType, creativeOwner);
        }
    }

    public static AdSessionImpl createSession(measurement.MeasuredCreativeType adType, measurement.MeasuredImpressionType impressionType, measurement.MeasuredOwner impressionOwner, measurement.MeasuredOwner creativeOwner) {
        // Checks run in order: a NONE impression owner fails first, then a DEFINED_BY_JAVASCRIPT
        // creative or impression type fails only with a NATIVE owner; a NATIVE owner with neither
        // type DEFINED_BY_JAVASCRIPT passes.
        if (impressionOwner == measurement.MeasuredOwner.NONE) {
            throw new IllegalArgumentException("Impression owner is none");
        } else if (adType == measurement.MeasuredCreativeType.DEFINED_BY_JAVASCRIPT && impressionOwner == measurement.MeasuredOwner.NATIVE) {
            throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
        } else if (impressionType == measurement.MeasuredImpressionType.DEFINED_BY_JAVASCRIPT && impressionOwner == measurement.MeasuredOwner.NATIVE) {
            throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
        } else {
            return new AdSessionImpl(adType, impressionType, impressionOwner, creativeOwner);
        }
    }

    public void finish() {
        // Testing and setting the flag under the holder's lock makes finish run once: a second or
        // racing call returns before closing the sink again.
        synchronized ((cache.CacheStore) this.impressionType) {
            if (this.finished) {
                return;
            }

            this.finished = true;
        }

        util.StreamUtils.close((DataSink) this.creativeOwner);

        try {
            // keeps the IOException catch below legal
            if (false) {
                throw (IOException) null;
            }
            ((OooOOo_2) this.impressionOwner).OooO00o();
        } catch (IOException e) {
        }
    }

    public AdSessionImpl(ImpressionType type, Owner owner) {
        this.impressionType = ImpressionTiming.BEGIN_TO_RENDER;
        this.impressionOwner = Owner.NATIVE;
        this.creativeType = type;
        this.creativeOwner = owner;
        this.finished = false;
    }


    public AdSessionImpl(measurement.MeasuredCreativeType creative, measurement.MeasuredImpressionType impression, final measurement.MeasuredOwner impressionOwner, final measurement.MeasuredOwner mediaEventsOwner) {
        this.creativeType = creative;
        this.impressionType = impression;
        this.impressionOwner = impressionOwner;
        this.creativeOwner = mediaEventsOwner;
        this.finished = false;
    }

}
