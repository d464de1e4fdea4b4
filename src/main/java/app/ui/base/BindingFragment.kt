/*
 * A base fragment that inflates its ViewBinding through the constructor-supplied function and
 * holds it only between onCreateView and onDestroyView. It registers itself on the Otto bus while
 * resumed and unregisters on pause. eventBus is lateinit and must be assigned before onResume.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.squareup.otto.Bus

abstract class BindingFragment<T : ViewBinding>(
  private val inflate: (LayoutInflater) -> T,
) : Fragment() {
  
  lateinit var eventBus: Bus
  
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
    // Dropped so the destroyed view isn't held; binding throws until onCreateView runs again.
    _binding = null
  }
  
  override fun onResume() {
    super.onResume()
    eventBus.register(this)
  }
  
  override fun onPause() {
    super.onPause()
    eventBus.unregister(this)
  }
  
  protected val binding: T
    get() = _binding!!
}
