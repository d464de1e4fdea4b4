/*
 * Holds a ViewBinding inflated in onCreateView and dropped in onDestroyView, without registering
 * on any event bus.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BindingFragmentNoBus<T : ViewBinding> constructor(
  private val inflate: (LayoutInflater) -> T,
) : Fragment() {
  
  private var _binding: T? = null
  
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    _binding = inflate(inflater)
    return binding.root
  }
  
  override fun onDestroyView() {
    super.onDestroyView()
    // This releases the destroyed view; after this, binding throws until onCreateView runs again.
    _binding = null
  }
  
  protected val binding: T
    get() = _binding!!
}
