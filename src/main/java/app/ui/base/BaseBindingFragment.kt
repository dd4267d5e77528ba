/*
 * Inflates a subclass's data-binding layout and loads default shared preferences when the view is
 * created, then runs two setup hooks once the view exists. Subclasses supply the layout and
 * override the hooks; because both lifecycle overrides are final, binding and prefs are set before
 * onPreSetup, which always runs before onPostSetup.
 */
package app.ui.base

import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * @param VB The type of the [ViewDataBinding] used by this fragment
 */
abstract class BaseBindingFragment<VB : ViewDataBinding> : Fragment() {

    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun onPreSetup() {}
    open fun onPostSetup() {}

    /**
     * Reading binding before onCreateView runs throws UninitializedPropertyAccessException, since
     * it is lateinit.
     */
    lateinit var binding: VB
    lateinit var prefs: SharedPreferences

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onPreSetup()
        onPostSetup()
    }
}
