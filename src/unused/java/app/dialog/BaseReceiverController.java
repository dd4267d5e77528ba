/*
 * Abstract base whose two untyped fields take different roles depending on the constructor used.
 * With a ReceiverHost, it registers and unregisters a broadcast receiver for the IntentFilter a
 * subclass supplies. With a context and model class, it acts as a LoaderFactory that builds a
 * MediaFetcher from File and Uri loaders. With only a context, it caches one MenuItemWrapper per
 * SupportMenuItem. Each method casts the fields to the types its own constructor stores, so it
 * only works on an instance built for that use.
 */
package app.dialog;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.MenuItem;

import app.task.MenuItemWrapper;
import com.facebook.internal.OooO0Oo_2;
import menu.SupportMenuItem;
import collection.WrapperMap;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.ModelLoader;
import fetcher.MediaFetcher;

import java.io.File;

public abstract class BaseReceiverController implements LoaderFactory {
   // Holds the receiver host, the model class or the wrapped-item map, depending on use.
   public Object state_factory;
   // Holds the context or the registered receiver, depending on use.
   public Object state_context;
   public abstract int getRequestCode();
   public abstract IntentFilter getIntentFilter();
   public abstract void onReceiverChanged();
   public BaseReceiverController(ReceiverHost baseReceiverHost) {
      this.state_factory = baseReceiverHost;
   }
   

   public BaseReceiverController(Context context, Class modelClass) {
      this.state_context = context;
      this.state_factory = modelClass;
   }

   @Override
   public ModelLoader build(LoaderRegistry registry) {
      // Both loaders are built for the same model class, and the fetcher receives the context
      // stored by the same two-argument constructor.
      ModelLoader fileLoader = registry.build(File.class, (Class) state_factory);
      ModelLoader uriLoader = registry.build(Uri.class, (Class) state_factory);
      return new MediaFetcher((Context) state_context, fileLoader, uriLoader,  (Class)state_factory);
   }
   

   public BaseReceiverController(Context context) {
      this.state_context = context;
   }



   public void unregisterReceiver() {
      // A null state_context means no receiver is registered. Context.unregisterReceiver throws
      // IllegalArgumentException for a receiver it does not know, and that exception is swallowed.
      // The field is then cleared, so a second call does nothing.
      if (this.state_context != null) {
         try {
            ((ReceiverHost) this.state_factory).context.unregisterReceiver((OooO0Oo_2) this.state_context);
         } catch (IllegalArgumentException ignored) {
         }
         this.state_context = null;
      }
   }
   public MenuItem wrapMenuItem(MenuItem menuItem) {
      if (menuItem instanceof SupportMenuItem) {
         SupportMenuItem supportItem = (SupportMenuItem) menuItem;
         // The map is created lazily on the first SupportMenuItem.
         if (this.state_factory == null) {
            this.state_factory = new WrapperMap();
         }
         MenuItem menuItemWrapper = (MenuItem) ((WrapperMap)this.state_factory).getOrDefault(supportItem, null);
         // On a miss, one wrapper is created and stored, so repeated calls with the same item
         // return the same wrapper instance.
         if (menuItemWrapper == null) {
            menuItemWrapper = new MenuItemWrapper((Context) this.state_context, supportItem);
            ((WrapperMap)this.state_factory).put(supportItem, menuItemWrapper);
         }
         return menuItemWrapper;
      }
      // Items that are not SupportMenuItem are returned unwrapped.
      return menuItem;
   }
   public void registerReceiver() {
      // Unregistering first keeps at most one registration. A filter with zero actions leaves
      // nothing registered.
      unregisterReceiver();
      IntentFilter intentFilter = getIntentFilter();
      if (intentFilter.countActions() == 0) {
         return;
      }
      // unregisterReceiver has just cleared state_context, so a new receiver bound to this
      // controller is created on each registration.
      if (((OooO0Oo_2) this.state_context) == null) {
         this.state_context = new OooO0Oo_2(this, 1);
      }
      ((ReceiverHost) this.state_factory).context.registerReceiver((OooO0Oo_2) this.state_context, intentFilter);
   }
}
