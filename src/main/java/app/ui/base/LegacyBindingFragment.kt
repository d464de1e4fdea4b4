package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class LegacyBindingFragment<T : ViewBinding>(
  private val inflate: (LayoutInflater) -> T,
) : DialogFragment() {
  
  private var binding: T? = null
  
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    binding = inflate(inflater)
    return getBinding().root
  }
  
  override fun onDestroyView() {
    super.onDestroyView()
    // Released with the view; the dialog fragment itself can outlive it.
    binding = null
  }
  
  protected fun getBinding(): T {
    // Valid only between onCreateView and onDestroyView; otherwise throws NullPointerException.
    return binding!!
  }
}
