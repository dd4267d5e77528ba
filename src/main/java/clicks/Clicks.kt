package clicks

import android.view.View
import tracking.DebouncedClickListener

/** A click listener that ignores a second tap within the debounce interval. */
infix fun View.setOnSingleClickListener(action: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener(action))
}
