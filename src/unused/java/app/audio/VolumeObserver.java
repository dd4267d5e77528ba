/*
 * Watches for content changes, reads the music stream volume as a fraction and, when it differs
 * from the last stored value, pushes it to every tracked ad session. onChange drives the flow:
 * computeVolume reads the level, the volume field keeps the last published value, and
 * publishVolume stores that value on the notifier and calls setDeviceVolume in each session's
 * WebView. The variant field is fixed by whichever constructor runs, and it selects between two
 * parallel sets of registry and session classes.
 */
package app.audio;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.webkit.WebView;

import java.util.Collections;
import java.util.Iterator;

import app.tracking.EventHub;

import app.viewability.SessionRegistry;
import app.viewability.VisibilityNotifier;
import app.viewability.OmidBridge;

import app.registry.SessionEntry;

import app.omid.core.AppStateListener;
import app.omid.core.JavascriptExecutor;

import app.session.AdSession;

import cylalix.adsession.TrackedViewEntry;

public final class VolumeObserver extends ContentObserver {
   public final Object sessionConfig;
   public final AudioManager audioManager;
   public final Context context;
   public final AppStateListener target;
   /**
    * Last value sent to sessions. It starts at 0, so a reading that is still 0 publishes nothing.
    */
   public float volume;
   /**
    * 0 selects the app.viewability path in publishVolume and 1 the app.omid path; the two branches
    * of computeVolume do the same thing.
    */
   public final int variant;

   /**
    * The trailing byte only picks this overload and is not stored; its sole effect is variant 1.
    */
   public VolumeObserver(Handler handler, Context context, EventHub eventHub, VisibilityNotifier notifier, byte marker) {
      super(handler);
      this.variant = 1;
      this.context = context;
      this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
      this.sessionConfig = eventHub;
      this.target = notifier;
   }

   public VolumeObserver(Handler handler, Context context, EventHub eventHub, VisibilityNotifier notifier) {
      super(handler);
      this.variant = 0;
      this.context = context;
      this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
      this.sessionConfig = eventHub;
      this.target = notifier;
   }

   // Music stream volume (stream 3) as a fraction between 0 and 1
   public final float computeVolume() {
      switch(this.variant) {
      case 0: {
         int streamVolume = this.audioManager.getStreamVolume(3);
         int streamMaxVolume = this.audioManager.getStreamMaxVolume(3);
         float fraction;
         // A maximum of 0 would divide by zero, and a non-positive level means silence, so both
         // cases give 0. Example: level 7 with a maximum of 15 gives about 0.467.
         if (streamMaxVolume <= 0 || streamVolume <= 0) {
            fraction = 0.0F;
         } else {
            fraction = (float)streamVolume / (float)streamMaxVolume;
            // Clamps a level reported above the maximum to 1.
            if (fraction > 1.0F) {
               fraction = 1.0F;
            }
         }

         return fraction;
      }
      default: {
         int streamVolume = this.audioManager.getStreamVolume(3);
         int streamMaxVolume = this.audioManager.getStreamMaxVolume(3);
         float fraction;
         if (streamMaxVolume <= 0 || streamVolume <= 0) {
            fraction = 0.0F;
         } else {
            fraction = (float)streamVolume / (float)streamMaxVolume;
            if (fraction > 1.0F) {
               fraction = 1.0F;
            }
         }

         return fraction;
      }
      }
   }

   public final void publishVolume() {
      switch(this.variant) {
      case 0: {
         float value = this.volume;
         // The cast holds because both constructors take a VisibilityNotifier for target.
         VisibilityNotifier notifier = (VisibilityNotifier)this.target;
         notifier.visibleFraction = value;
         // Falls back to the shared registry singleton the first time no token is set, and keeps
         // it for later calls.
         if ((SessionRegistry)notifier.token == null) {
            notifier.token = SessionRegistry.INSTANCE;
         }

         // Iterates a read-only view, so the loop cannot add or remove watchers.
         Iterator iterator = Collections.unmodifiableCollection(((SessionRegistry)notifier.token).watchers).iterator();

         while(iterator.hasNext()) {
            Object[] args = new Object[2];
            AdSession session = ((TrackedViewEntry)iterator.next()).session;
            OmidBridge bridge = OmidBridge.INSTANCE;
            WebView webView = session.getWebView();
            args[0] = value;
            args[1] = session.sessionId;
            // The volume is sent as the first argument and the session id as the second.
            bridge.callMethod(webView, "setDeviceVolume", args);
         }
         return;
      }
      default: {
         float value = this.volume;
         VisibilityNotifier notifier = (VisibilityNotifier)this.target;
         notifier.visibleFraction = value;
         if ((app.omid.core.SessionRegistry)notifier.token == null) {
            notifier.token = app.omid.core.SessionRegistry.INSTANCE;
         }

         Iterator iterator = Collections.unmodifiableCollection(((app.omid.core.SessionRegistry)notifier.token).viewEntries).iterator();

         while(iterator.hasNext()) {
            Object[] args = new Object[2];
            app.omid.session.AdSession session = ((SessionEntry)iterator.next()).session;
            JavascriptExecutor executor = JavascriptExecutor.INSTANCE;
            WebView webView = session.getWebView();
            args[0] = value;
            args[1] = session.sessionId;
            executor.callMethod(webView, "setDeviceVolume", args);
         }
         return;
      }
      }
   }

   @Override
   public final void onChange(boolean selfChange) {
      switch(this.variant) {
      case 0: {
         super.onChange(selfChange);
         float current = this.computeVolume();
         // Uses exact float comparison, so only a reading that differs from the last published one
         // triggers publishing. volume is assigned first so that publishVolume sends the new
         // value.
         if (current != this.volume) {
            this.volume = current;
            this.publishVolume();
         }
         break;
      }
      default: {
         super.onChange(selfChange);
         float current = this.computeVolume();
         if (current != this.volume) {
            this.volume = current;
            this.publishVolume();
         }
      }
      }

   }
}
