/*
 * Abstract binding base that holds a frame, an image view and a recycler view, assigned in
 * constructor-argument order and final for the binding's life; LanguageBinding adds the dirty-flag
 * handling on top.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseFrameRecyclerBinding extends AppViewDataBinding {
    public final FrameLayout frame;
    public final ImageView imageView;
    public final RecyclerView recyclerView;

    public BaseFrameRecyclerBinding(Object bindingComponent, View view, FrameLayout frameLayout, ImageView imageView, RecyclerView recyclerView) {
        super(view, 0, bindingComponent);
        this.frame = frameLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }
}
