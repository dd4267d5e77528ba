/*
 * One class plays several unrelated roles, chosen by the type each constructor sets, and every
 * method casts the shared data field to what its role needs. The roles are: a dialog builder whose
 * create() turns stored settings into an AlertDialogImpl; a growable char buffer fed by append and
 * read by toString; a bitmap encoder; a capped list of rollout assignments; and a list cursor. The
 * count field means theme id, used length, quality, limit or position, depending on the role.
 * Calling a method of another role fails at the cast.
 */
package app.dialog;

import app.view.ViewActionListener;
import app.encoder.ResourceEncoder;
import app.engine.Resource;
import app.options.Options;
import app.bytes.ByteResource;
import app.pool.CharArrayPool;
import app.checks.Preconditions;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class TextBuffer implements ViewActionListener, ResourceEncoder {
    public Object data;
    // Selects which role this instance plays; set by the constructors.
    public int type;
    public int count;

    public TextBuffer(int type, char c) {
        this.type = type;
    }

    public TextBuffer(int count, int i, Object data) {
        this.type = i;
        this.data = data;
        this.count = count;
    }

    public TextBuffer(int count, Serializable serializable, int i) {
        this.type = i;
        this.count = count;
        this.data = serializable;
    }

    /**
     * The byte argument only picks this overload. Type 6 gets an empty list with a limit of 128
     * entries, and any other type gets JPEG with quality 100 for encode.
     */
    public TextBuffer(byte b, int i) {
        this.type = i;
        if (i != 6) {
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
            this.data = compressFormat;
            this.count = 100;
        } else {
            this.data = new ArrayList();
            this.count = 128;
        }
    }

    public TextBuffer(ArrayList arrayList) {
        this.type = 10;
        this.data = arrayList;
    }

    /**
     * Type 11 starts with count 0 and a float array of the given length.
     */
    public TextBuffer(int i) {
        this.type = 11;
        this.count = 0;
        this.data = new float[i];
    }

    /**
     * Requires data to be the builder made by the Context constructors, whose context is a
     * ContextThemeWrapper, and passes count to the new dialog as its theme.
     */
    public AlertDialogImpl create() {
        CheckedChangeListener checkedChangeListener = (CheckedChangeListener) this.data;
        Context context = checkedChangeListener.context;
        int i = this.count;
        ContextThemeWrapper contextThemeWrapper = (ContextThemeWrapper) context;
        AlertDialogImpl alertDialogImpl = new AlertDialogImpl(contextThemeWrapper, i);
        View view = checkedChangeListener.customView;
        DialogController controller = alertDialogImpl.controller;
        // A custom title view takes the place of the plain title and icon, so those are only
        // copied when there is none.
        if (view != null) {
            controller.customView = view;
        } else {
            CharSequence charSequence = checkedChangeListener.title;
            if (charSequence != null) {
                controller.title = charSequence;
                TextView textView = controller.titleView;
                // The title view may not exist yet, but the text is kept on the controller either
                // way.
                if (textView != null) {
                    textView.setText(charSequence);
                }
            }
            Drawable drawable = checkedChangeListener.icon;
            if (drawable != null) {
                controller.icon = drawable;
                controller.iconId = 0;
                ImageView imageView = controller.iconView;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                    controller.iconView.setImageDrawable(drawable);
                }
            }
        }
        CharSequence charSequence2 = checkedChangeListener.message;
        if (charSequence2 != null) {
            controller.message = charSequence2;
            TextView textView2 = controller.messageView;
            if (textView2 != null) {
                textView2.setText(charSequence2);
            }
        }
        CharSequence charSequence3 = checkedChangeListener.positiveText;
        if (charSequence3 != null) {
            controller.setButton(DialogInterface.BUTTON_POSITIVE, charSequence3, checkedChangeListener.positiveListener);
        }
        CharSequence charSequence4 = checkedChangeListener.negativeText;
        if (charSequence4 != null) {
            controller.setButton(DialogInterface.BUTTON_NEGATIVE, charSequence4, checkedChangeListener.negativeListener);
        }
        CharSequence charSequence5 = checkedChangeListener.neutralText;
        if (charSequence5 != null) {
            controller.setButton(DialogInterface.BUTTON_NEUTRAL, charSequence5, checkedChangeListener.neutralListener);
        }
        // List setup runs only when an adapter was given. The item listener is attached only when
        // one exists, which DialogItemClickListener relies on when it calls it.
        if (checkedChangeListener.adapter != null) {
            AlertController.RecycleListView listView = (AlertController.RecycleListView) checkedChangeListener.inflater.inflate(controller.listLayout, null);
            int layout = checkedChangeListener.isSingleChoice ? controller.singleChoiceLayout : controller.multiChoiceLayout;
            ListAdapter listAdapter = checkedChangeListener.adapter;
            if (listAdapter == null) {
                listAdapter = new StableIdArrayAdapter(checkedChangeListener.context, layout, android.R.id.text1, null);
            }
            controller.adapter = listAdapter;
            controller.checkedItem = checkedChangeListener.checkedItem;
            if (checkedChangeListener.itemClickListener != null) {
                listView.setOnItemClickListener(new DialogItemClickListener(checkedChangeListener, controller));
            }
            if (checkedChangeListener.isSingleChoice) {
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            }
            controller.listView = listView;
        }
        alertDialogImpl.setCancelable(checkedChangeListener.cancelable);
        // A cancelable dialog is also canceled on touch outside; for a non-cancelable one, that
        // setting is not touched here.
        if (checkedChangeListener.cancelable) {
            alertDialogImpl.setCanceledOnTouchOutside(true);
        }
        // Cancel and dismiss listeners are cleared, while a key listener is set only when the
        // builder has one.
        alertDialogImpl.setOnCancelListener(null);
        alertDialogImpl.setOnDismissListener(null);
        DialogInterface.OnKeyListener onKeyListener = checkedChangeListener.keyListener;
        if (onKeyListener != null) {
            alertDialogImpl.setOnKeyListener(onKeyListener);
        }
        return alertDialogImpl;
    }

    /**
     * Grows the char array when the needed size i + i2 reaches or exceeds its length, to the
     * larger of that size and twice i. For example, length 16 with i 10 and i2 8 needs 18 and
     * grows to 20; with i 0 the new size is just i2.
     */
    public void ensureCapacity(int i, int i2) {
        int i3 = i + i2;
        int length = ((char[]) this.data).length;
        if (length <= i3) {
            int i4 = i * 2;
            if (i3 < i4) {
                i3 = i4;
            }
            char[] cArrCopyOf = Arrays.copyOf((char[]) this.data, i3);
            Preconditions.checkNotNullExpressionValue(cArrCopyOf, "copyOf(this, newSize)");
            this.data = cArrCopyOf;
        }
    }

    /**
     * Synchronized on this instance, like addRolloutAssignments, so the copy never sees a
     * half-done replace. The returned list is a snapshot that later changes do not reach.
     */
    public synchronized List getItems() {
        ArrayList arrayList;
        arrayList = new ArrayList((ArrayList) this.data);
        return Collections.unmodifiableList(arrayList);
    }

    @Override
    public Resource encode(Resource resource, Options options) {
        // Compresses with the format and quality set in the byte constructor, then recycles the
        // input resource because only the bytes are kept.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) this.data, this.count, byteArrayOutputStream);
        resource.recycle();
        return new ByteResource(byteArrayOutputStream.toByteArray());
    }

    /**
     * Hands the char array to the shared pool only when the pool's total stays below maxSize after
     * adding it; otherwise the array is not pooled. The check and the update both happen under the
     * pool's lock.
     */
    public void recycle() {
        CharArrayPool charArrayPool = CharArrayPool.instance;
        char[] array = (char[]) this.data;
        Preconditions.checkNotNullParameter(array, "array");
        synchronized (charArrayPool) {
            int i = CharArrayPool.currentSize;
            if (array.length + i < CharArrayPool.maxSize) {
                CharArrayPool.currentSize = i + array.length;
                CharArrayPool.pool.addLast(array);
            }
        }
    }

    public TextBuffer(Context context) {
        this(context, AlertDialogImpl.resolveDialogTheme(context, 0));
    }

    /**
     * Type 0 is the dialog builder role. count keeps the passed theme id i, which create later
     * hands to AlertDialogImpl.
     */
    public TextBuffer(Context context, int i) {
        this.type = 0;
        this.data = new CheckedChangeListener(new ContextThemeWrapper(context, AlertDialogImpl.resolveDialogTheme(context, i)));
        this.count = i;
    }

    @Override
    public boolean onViewAction(View view) {
        ((BottomSheetBehavior) this.data).OooOoo0(this.count);
        return true;
    }

    /**
     * count acts as a cursor here, and this is true while it points before the end of the list.
     */
    public boolean hasMore() {
        return this.count < ((List) this.data).size();
    }

    public synchronized boolean addRolloutAssignments(List list) {
        ((ArrayList) this.data).clear();
        // Entries past the limit in count are dropped with a warning: with a limit of 128, a
        // 130-entry list logs 2 ignored and keeps the first 128. The old contents are cleared
        // first, so this replaces the list rather than adding to it.
        if (list.size() > this.count) {
            Log.w("FirebaseCrashlytics", "Ignored " + (list.size() - this.count) + " entries when adding rollout assignments. Maximum allowable: " + this.count, null);
            list = list.subList(0, this.count);
        }
        // Returns false when the given list is empty, since nothing was added.
        return ((ArrayList) this.data).addAll(list);
    }

    public void append(String str) {
        Preconditions.checkNotNullParameter(str, "text");
        int length = str.length();
        // Empty text returns early, so the buffer is never grown for nothing.
        if (length == 0) {
            return;
        }
        // Makes room for count + length chars before copying, then count advances by length.
        // Appending three chars at count 5 writes indices 5 to 7 and leaves count at 8.
        ensureCapacity(this.count, length);
        char[] cArr = (char[]) this.data;
        int i = this.count;
        str.getChars(0, str.length(), cArr, i);
        this.count += length;
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 9:
                // Only the first count chars are used, so spare capacity left by ensureCapacity
                // never shows up in the text.
                return new String((char[]) this.data, 0, this.count);
            default:
                return super.toString();
        }
    }
}
