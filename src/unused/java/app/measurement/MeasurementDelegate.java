/*
 * Adapter that implements zzkk by passing every call straight to a wrapped zzdq and returning its
 * result unchanged. It keeps no state beyond that single reference and adds no checks, caching or
 * threading of its own.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdq;
import com.google.android.gms.measurement.internal.zzir;
import com.google.android.gms.measurement.internal.zziu;
import com.google.android.gms.measurement.internal.zzkk;

import java.util.List;
import java.util.Map;

public final class MeasurementDelegate implements zzkk {

    /**
     * Assigned once in the constructor and never null-checked, so a null argument makes every
     * later call throw NullPointerException.
     */
    public final zzdq delegate;

    public MeasurementDelegate(zzdq generatedInterface) {
        this.delegate = generatedInterface;
    }

    /**
     * Getter names are shifted: zzf calls delegate.zza, and zzg through zzj call zzf through zzi,
     * so a rename on either side must keep this offset.
     */
    @Override
    public final long zzf() {
        return delegate.zza();
    }

    @Override
    public final String zzg() {
        return delegate.zzf();
    }

    @Override
    public final String zzh() {
        return delegate.zzg();
    }

    @Override
    public final String zzi() {
        return delegate.zzh();
    }

    @Override
    public final String zzj() {
        return delegate.zzi();
    }

    /**
     * From here on each override calls the delegate method with the same name and argument list.
     */
    @Override
    public final int zza(String str) {
        return delegate.zza(str);
    }

    @Override
    public final Object zza(int i) {
        return delegate.zza(i);
    }

    @Override
    public final void zza(Bundle bundle) {
        delegate.zza(bundle);
    }

    @Override
    public final void zza(String str, String str2, Bundle bundle) {
        delegate.zza(str, str2, bundle);
    }

    @Override
    public final void zza(String str, String str2, Bundle bundle, long j) {
        delegate.zza(str, str2, bundle, j);
    }

    @Override
    public final void zza(zziu zziu) {
        delegate.zza(zziu);
    }

    @Override
    public final void zza(zzir zzir) {
        delegate.zza(zzir);
    }

    @Override
    public final void zzb(String str) {
        delegate.zzb(str);
    }

    @Override
    public final void zzb(String str, String str2, Bundle bundle) {
        delegate.zzb(str, str2, bundle);
    }

    @Override
    public final void zzb(zziu zziu) {
        delegate.zzb(zziu);
    }

    @Override
    public final void zzc(String str) {
        delegate.zzc(str);
    }

    /**
     * The delegate's List and Map results are returned directly, not wrapped or copied here.
     */
    @Override
    public final List zza(String str, String str2) {
        return delegate.zza(str, str2);
    }

    @Override
    public final Map zza(String str, String str2, boolean z) {
        return delegate.zza(str, str2, z);
    }
}
