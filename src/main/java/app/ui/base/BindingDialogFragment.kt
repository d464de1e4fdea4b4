/*
 * Dialog fragment base that inflates a ViewBinding with the constructor's factory in onCreateView
 * and returns its root. The binding is kept only while the view exists.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BindingDialogFragment<T : ViewBinding>(
  private val inflate: (LayoutInflater) -> T,
) : DialogFragment() {
  
  private var _binding: T? = null
  
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    // Assigned before binding is read on the next line, whose getter would otherwise throw.
    _binding = inflate(inflater)
    return binding.root
  }
  
  override fun onDestroyView() {
    super.onDestroyView()
    // Released with the view; the dialog fragment itself can outlive it.
    _binding = null
  }
  
  protected val binding: T
    // Valid only between onCreateView and onDestroyView; otherwise throws NullPointerException.
    get() = _binding!!
}
